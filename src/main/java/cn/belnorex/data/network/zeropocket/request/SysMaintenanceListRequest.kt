package cn.belnorex.data.network.zeropocket.request

// 维护系统列表
class SysMaintenanceListRequest : BaseRequest<SysMaintenanceListParams>()

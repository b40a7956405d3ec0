package cn.belnorex.data.network.zeropocket.request

// 系统维护
data class SysMaintenanceListParams(
        val sysType: Int = 1,
        val loginState: Int = 0,
        val openState: Int = 0
) : BizParams()

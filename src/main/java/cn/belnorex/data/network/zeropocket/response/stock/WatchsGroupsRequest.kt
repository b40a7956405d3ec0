package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.data.network.zeropocket.request.BaseRequest

/**
 *查询自选股分组请求体
 */
open class WatchsGroupsRequest : BaseRequest<WatchsGroupsRequestParams>()

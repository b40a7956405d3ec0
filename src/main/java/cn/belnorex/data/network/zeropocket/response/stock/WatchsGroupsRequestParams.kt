package cn.belnorex.data.network.zeropocket.response.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

//根据 groupId 查自选股分组
data class WatchsGroupsRequestParams(
        val groupId: Long?

): BizParams()

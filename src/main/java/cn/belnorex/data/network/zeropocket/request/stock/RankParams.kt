/*
 * Groups rankType, module, paging, sort field, sort direction and an optional mktCode as
 * BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.stock

import cn.belnorex.data.network.zeropocket.request.BizParams

data class RankParams(
    val rankType: String,
    val module: String,
    val pageNum: Int,
    val pageSize: Int,
    val sortField: Int,
    val sortDir: Int,
    val mktCode: String?
) :BizParams()

/*
 * Paging and sort-direction parameters, carried as BizParams inside AHListRequest.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.zeropocket.request.BizParams

data class AHParams(
// 当前页数
        val pageNum: Int,
// 每页数量
        val pageSize: Int,
// 排序方向
        val sortDir: Int
) : BizParams()

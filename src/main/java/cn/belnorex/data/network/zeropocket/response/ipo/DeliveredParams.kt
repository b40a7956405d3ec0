/*
 * Delivered-list query parameters as a BizParams; only pageIndex lacks a default, and page size
 * defaults to 20.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

data class DeliveredParams(
    val pageIndex: Int,
    val sortField: String = "",
    val sortDirection: Int? = null,
    val selStatus: Int = 0,
    val selType: Int = 0,
    val pageSize: Int = 20,
) : BizParams()

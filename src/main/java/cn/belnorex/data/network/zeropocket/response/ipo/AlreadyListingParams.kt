/*
 * Holds the paging and sorting inputs for a list query: a required page index, plus a page size of
 * 20 unless given.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

import cn.belnorex.data.network.zeropocket.request.BizParams

/**
 * The sort field and direction are nullable and default to null.
 */
data class AlreadyListingParams(
    val pageIndex: Int,
    val sortField: String? = null,
    val sortDirection: Int? = null,
    val pageSize: Int = 20,
) : BizParams()

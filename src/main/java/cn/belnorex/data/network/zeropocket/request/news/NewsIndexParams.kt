/*
 * Bundles count, nullable sortNo, optional isHeadline string and optional type as BizParams
 * request fields.
 */
package cn.belnorex.data.network.zeropocket.request.news

import cn.belnorex.data.network.zeropocket.request.BizParams

class NewsIndexParams(
    val count: Int,
    val isHeadline: String? = null,
    val sortNo: Long?,
    val type: Int? = null
    ): BizParams()

/*
 * Payload for FavorNewsRequest with a count and a sortNo that may be null.
 */
package cn.belnorex.data.network.zeropocket.request

data class FavorNewsParams(
        val count: Int,
        val sortNo: Long?
        ) : BizParams()

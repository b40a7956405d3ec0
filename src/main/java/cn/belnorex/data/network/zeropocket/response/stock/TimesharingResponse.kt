/*
 * Carries one timesharing reply: string rows, max and min price, and optional previous close,
 * asset id and time ranges.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class TimesharingResponse(
        val data: List<List<String>>?,
        val maxPrice: String,
        val minPrice: String,
        val preClose: String?,
        val assetId: String? = null,
        val tradeTimeRange: List<TimeRange>?
)

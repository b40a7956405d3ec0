/*
 * Market quote response holding the company name, rows of string cells, a half-day flag and margin
 * info.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class MKTQuotResponse(
    val companyName: String,
    val data: List<List<String>>,
    val isHalfDay: Int,
    val marginStockVo: MarginStockVo
)

/*
 * Margin info for a stock: an isHave flag and optional margin ratio text, null by default.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class MarginStockVo(
    val isHave: Int,
    val marginRatioStr: String? = null
)

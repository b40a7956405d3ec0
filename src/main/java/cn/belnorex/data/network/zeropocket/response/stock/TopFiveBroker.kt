/*
 * Holds one broker entry as received, mostly strings, with shareRatio a Double and isUp an Int.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class TopFiveBroker(
        val brokerCode: String,
        val brokerName: String,
        val close: String,
        val date: String,
        val shareRatio: Double,
        val isCloseUp: String,
        val isUp: Int,
        val open: String,
        val upDownScope: String,
        val recentHoldingChange: String
)

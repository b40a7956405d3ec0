/*
 * Holds one cornerstone investor's name, share holding and percentage, all as strings.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class CornerstoneInvestor(
    val institutionName: String,
    val shareHolding: String,
    val percentage: String,
)

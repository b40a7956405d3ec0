/*
 * Groups stock detail with its investor and sponsor lists, placing result and system date.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class NewStockDetail(
    val investorList: List<CornerstoneInvestor>,
    val placingResult: String,
    val sponsorList: List<Sponsor>,
    val stockDetail: StockDetail,
    val sysDate: String,
)

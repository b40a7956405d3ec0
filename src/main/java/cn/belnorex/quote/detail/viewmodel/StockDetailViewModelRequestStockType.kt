/*
 * Requests only field "36" for an asset and hands the stock type to the callback, or "" when it is
 * null. A null quote throws at the !! check.
 */
package cn.belnorex.quote.detail.viewmodel

suspend fun StockDetailViewModel.requestStockType(
    assetId: String,
    callBack: (stockType: String) -> Unit
) {
    val fields = arrayOf("36")
    val stock = requestQuote(assetId, fields, stockData.value, null)
    callBack.invoke(stock!!.stype.orEmpty())
}

package cn.belnorex.stock.model

/**
 * The remind banner of the stock page: its id (kept once the user closes it) and its text.
 */
data class StockRemindModel(
    val remindId: String,
    val content: String
)

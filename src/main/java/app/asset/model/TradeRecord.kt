/*
 * Holds one trade record's fields, all kept as display strings.
 */
package app.asset.model

class TradeRecord(
    val title: String,
    val currency: String,
    val tradeAmount: String,
    val amount: String,
    val quantity: String,
    val status: String,
    val type: String,
    val byType: String,
)

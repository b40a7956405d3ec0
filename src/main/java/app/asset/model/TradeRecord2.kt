/*
 * Holds a trade's time, price and amount strings; rivalBroker is nullable.
 */
package app.asset.model

class TradeRecord2(
    val yearTime: String,
    val hourTime: String,
    val price: String,
    val amount: String,
    val rivalBroker: String?
)

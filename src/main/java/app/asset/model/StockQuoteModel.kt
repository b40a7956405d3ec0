/*
 * Mutable holder for one quote: four prices kept as strings, plus a market code, a transaction
 * type and buy/sell flags.
 */
package app.asset.model

class StockQuoteModel(
    var stockPrice: String,
    var lastPrice: String,
    var buyOnePrice: String,
    var sellOnePrice: String,
    var marketCode: String = "",
    var transactionType: String = "0",
    var isBuy:Boolean = false,
    var isSell:Boolean = false
)

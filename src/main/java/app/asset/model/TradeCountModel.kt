/*
 * Mutable string counts for cash buy, biggest sell and biggest buy.
 */
package app.asset.model

class TradeCountModel(
    var cashBuyCount: String,
    var biggestSellCount: String,
    var biggestBuyCount: String
)

/*
 * Known markets, each pairing a currency code with the type string that keys asset groups.
 */
package cn.belnorex.trade.model

 sealed class TradeMarket(
    val currencyStr: String,
    val type: String
) {
    // 人民币
    object CnhMarket : TradeMarket("CNH", "0")

    // 港元
    object HkdMarket : TradeMarket("HKD", "2")

    object UsdMarket : TradeMarket("USD", "1")
}

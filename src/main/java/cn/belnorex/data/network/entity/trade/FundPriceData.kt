/*
 * Holds one fund price as three nullable strings: currency, date and value.
 */
package cn.belnorex.data.network.entity.trade

class FundPriceData(
    val currency: String?,
    val date: String?,
    val value: String?
)

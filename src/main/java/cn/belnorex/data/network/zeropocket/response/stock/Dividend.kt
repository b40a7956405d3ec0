/*
 * Holds four required strings; unlike DividendModel, none of them may be null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class Dividend(
    val details: String,
    val exDate: String,
    val symbol: String,
    val yearEnd: String
)

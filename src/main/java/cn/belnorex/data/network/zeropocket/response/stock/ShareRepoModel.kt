/*
 * Share buyback record with amount, high and low price as strings, publish date and stock code,
 * all nullable and null by default.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class ShareRepoModel(
    val buybackMoney: String? = null,
    val highPrice: String? = null,
    val id: Long? = null,
    val lowPrice: String? = null,
    val publDate: String? = null,
    val stockCode: String? = null
)

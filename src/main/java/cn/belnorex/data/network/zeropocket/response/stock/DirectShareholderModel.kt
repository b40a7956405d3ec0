/*
 * Holds a holder's name and ratio, which must always be given; the other four fields default to
 * null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class DirectShareholderModel(
    val holderName: String?,
    val holdingRatio: Double,
    val id: Long? = null,
    val publDate: String? = null,
    val stockCode: String? = null,
    val controlName: String? = null
)

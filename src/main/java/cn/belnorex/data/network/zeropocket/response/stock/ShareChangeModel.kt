/*
 * Shareholding change record with holder, direction, change volume, volume and ratio afterwards,
 * event date and stock code; only id is non-null.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class ShareChangeModel(
    val changeDirect: Int?,
    val changeVol: String?,
    val changeVolAfter: String?,
    val eventDate: String?,
    val holderName: String?,
    val id: Long,
    val ratioAfter: String?,
    val stockCode: String?
)

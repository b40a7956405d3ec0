/*
 * Review record for one stock, with an id, modify date, prospect and retrospection text, all
 * nullable and null by default.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class OperateReviewModel(
    val id: Long? = null,
    val modifyDate: String? = null,
    val prospect: String? = null,
    val retrospection: String? = null,
    val stockCode: String? = null
)

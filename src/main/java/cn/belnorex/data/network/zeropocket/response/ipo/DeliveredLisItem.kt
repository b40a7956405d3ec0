/*
 * One delivered-list entry; all fields, dates and status included, stay raw strings.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class DeliveredLisItem(
    val applicationDate: String,
    val applicationLink: String,
    val institutionName: String,
    val majorBusiness: String,
    val passDate: String,//通过日期
    val selectionType: String,
    val sponsors: String,
    val status: String,//审核状态
)

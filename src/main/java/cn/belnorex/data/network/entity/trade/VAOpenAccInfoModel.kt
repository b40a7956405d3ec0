/*
 * Data class holding an integer status and custId, plus nullable failMsg and jsonInfo text.
 */
package cn.belnorex.data.network.entity.trade

data class VAOpenAccInfoModel(
    val custId: Int,
    val failMsg: String?,
    val jsonInfo: String?,
    val status: Int
)

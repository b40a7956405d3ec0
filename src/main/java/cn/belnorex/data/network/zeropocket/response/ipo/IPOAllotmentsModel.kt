/*
 * Holds one IPO allotment row; every field is a nullable string.
 */
package cn.belnorex.data.network.zeropocket.response.ipo

data class IPOAllotmentsModel(
    val stkName: String?,
    val assetId: String?,
    val quantityAllotted: String?,
    val finalAmount: String?,
)

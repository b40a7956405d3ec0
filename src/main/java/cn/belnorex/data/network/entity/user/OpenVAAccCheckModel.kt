/*
 * Holds one result with account status, IP address and type, risk type, region flag and open
 * status, with an optional failure message.
 */
package cn.belnorex.data.network.entity.user

data class OpenVAAccCheckModel(
    val accountStatus: String,
    val ipAddress: String,
    val ipType: String,
    val riskType: Int,
    val chnOrUSA: Boolean,
    val vaOpenStatus: String,
    val vaOpenFailMsg: String?,
)

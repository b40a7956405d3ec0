/*
 * Bundles session fields with the UserInfoData profile in one data class.
 */
package cn.belnorex.data.network.zeropocket.response

data class UserLoginResponse(
    val deviceCode: String,
    val ef07000001VO: DelayQuotationVo,
    val isNewUser: Boolean,
    val sessionId: String,
    val userId: Long,
    val userInfo: UserInfoData
)

/*
 * Holds a user's profile fields, all non-null, in a data class with value equality.
 */
package cn.belnorex.data.network.zeropocket.response

/**
 * Unlike the Int invUserId, userId is a Long.
 */
data class UserInfoData(
    val email: String,
    val gender: Int,
    val imId: String,
    val imPwd: String,
    val invUserId: Int,
    val isNewForThParty: Boolean,
    val nickname: String,
    val phoneNum: String,
    val trdAccount: String,
    val uType: Int,
    val userCode: String,
    val userId: Long,
    val userSourceChannelId: String,
    val username: String,
    val vType: Int
)

package app.messenger

/**
 * 登录结果
 */
data class LoginResultMessenger(
    val uin: String = "",
    val session: String = "",
    val account: String = ""
)

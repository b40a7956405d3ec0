package app.messenger

/**
 * 登录状态
 */
data class LoginStatusMessenger(val isLoggedIn: Boolean = false)

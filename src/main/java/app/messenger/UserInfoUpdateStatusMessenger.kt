package app.messenger

/**
 * 用户更新信息事件
 */
data class UserInfoUpdateStatusMessenger(val isUpdateSuccess: Boolean = false)

package app.message.model

/**
 * The user a message is addressed to, as carried by [MessageDetailModel].
 */
class UserInfoModel

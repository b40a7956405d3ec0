package cn.belnorex.user.account.entity

/**
 * Every field defaults to empty or zero, so a fresh instance carries no session or tokens.
 */
class UserBaseEntity(
    var uin: String = "",// zeroPocket id
    var session: String = "",// zeroPocket session
    var randomKey: String = "",// zeroPocket randomKey
    var loginId: Long = 0,//zeroPocket loginId
    var loginSalt: String = "",// zeroPocket loginSalt
    var accessToken: String = "",// 交易token
    var refreshToken: String = "",//交易 refreshToken
    var quotToken: String = "",// 行情token
)

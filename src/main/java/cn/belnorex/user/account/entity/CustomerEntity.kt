package cn.belnorex.user.account.entity

/**
 * Defaults describe a new user: password state unknown (-1) and trade-password unlock already
 * expired (-1).
 */
class CustomerEntity (
    var customerId: Int = 0,//用户id
    var type: Int = 0, //开户状态 0新用户 1个人开户 2机构开户
    var status: Int = 0,
    var pwdStatus: Int = -1,//是否设置过密码 0未设置 1已设置  -1表示未知状态
    var aver: Int = 0,//投资旅程 版本
    var inviteCode: String = "", //邀请码
    var piIdentification: Int = 0,
    var activeExpiry: Int = 0,
    var salt: String = "", //密码加密 salt
    var bioPwdStatus: Int = 0, //生物识别密码状态 0:未设置，1:登录生物密码，2:交易密码生物识别
    var tradeUnlockTime: Long = -1,//交易密码解锁时间戳，单位ms，大于0表示交易密码未过期,-1表示已过期
)

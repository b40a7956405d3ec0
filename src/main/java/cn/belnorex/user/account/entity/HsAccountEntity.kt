package cn.belnorex.user.account.entity

/**
 * 恒生子账号信息
 */
class HsAccountEntity(
    var hsClientId: String,//恒生userid
    var subAccounts: List<HsSubAccountEntity>
)

package cn.belnorex.user.account.entity

/**
 * 美股开户信息
 */
class FnzAccountEntity(
    var fnzAcctId: String,
    var subAcctHierarchyId: String
)

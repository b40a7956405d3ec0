package cn.belnorex.constant

/**
 * 账户类型
 *
 */
enum class AccountType(val type:Int) {
    /**
     * DEFAULT(-1) is a sentinel outside the 1..4 range of real account types.
     */
    DEFAULT(-1),//不存在
    PERSONAL_ACCOUNT(1),//个人户
    JOINT_ACCOUNT(2),//联名户,预留
    COMPANY_ACCOUNT(3),//公司户
    ESOP(4)//ESOP户
}

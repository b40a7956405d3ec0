package cn.belnorex.constant

/**
 * 用户状态
 */
enum class CustomerStatus(val status: Int) {
    /**
     * Status codes run 0..4 and equal each constant's ordinal.
     */
    Deactivate(0),//未开户
    Normal(1),//正常
    Lock(2),//锁定用户
    LogOff(3),//注销/销户
    NotSyncLoginPhone(4)//用户登录手机号未同步
}

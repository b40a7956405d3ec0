package cn.belnorex.constant

/**
 * 开户状态
 *
 */
enum class OpenAccountStatus {
    /**
     * 未开始开户流程
     */
    NOT_START,

    /**
     * 编辑中
     */
    EDITING,

    /**
     * 线上审核驳回
     */
    ONLINE_REJECTED,

    /**
     * 已线上提交，等待线上审核
     */
    ONLINE_REVIEWING,

    /**
     * 线上复核通过，等待线下审核
     */
    ONLINE_PASSED,

    /**
     * 已开户
     */
    COMPLETE
}

package cn.belnorex.middleware.agent

/**
 * 登录状态
 */
enum class LoginStatus {
    /**
     * 登录完成
     */
    LOGIN_FINISH,

    /**
     * 用户取消了当前的登录
     */
    LOGIN_CANCEL
}

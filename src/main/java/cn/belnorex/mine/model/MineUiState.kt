package cn.belnorex.mine.model

import cn.belnorex.middleware.manager.MiddlewareManager

/**
 * Protocol texts are read once at construction; reassign the fields to refresh them.
 */
class MineUiState(isLogin: Boolean) {

    /**
     * 当前是否登录状态
     */
    var loggedIn = isLogin

    /**
     * 用户协议
     */
    var userProtocol: String = MiddlewareManager.userProtocol.userAgreement()

    /**
     * 隐私政策
     */
    var privacyPolicy: String = MiddlewareManager.userProtocol.privacyPolicy()

    var subtitle: String = ""

    /**
     * 当前是否同意隐私协议
     */
    var privacyAgreed = false

    /**
     * 是否允许接收推送
     */
    var pushEnabled = false

    /**
     * 是否允许营销消息
     */
    var marketingEnabled = false

}

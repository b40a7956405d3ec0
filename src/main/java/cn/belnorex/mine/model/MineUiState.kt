package cn.belnorex.mine.model

import cn.belnorex.middleware.manager.MiddlewareManager

/**
 * The agreement flag and the shown name are read once at construction; reassign the fields to refresh them.
 */
class MineUiState(isLogin: Boolean) {

    /**
     * 当前是否登录状态
     */
    var isLoggedIn = isLogin

    /**
     * 用户协议
     */
    var userAgreement: Boolean = MiddlewareManager.userProtocol.isSignedAgreement()

    /**
     * 隐私政策
     */
    var privacyPolicy: String = MiddlewareManager.userProtocol.getUserNickName()

    var subtitle: String = ""

    /**
     * 当前是否同意隐私协议
     */
    var privacyAgreed = false

    /**
     * 是否允许接收推送
     */
    var isPushEnabled = false

    /**
     * 是否允许营销消息
     */
    var marketingEnabled = false

}

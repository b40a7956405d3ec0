package cn.belnorex.data.network.component

/**
 * 互踢的错误信息
 */
class SessionError(
    // 互踢时服务器返回的提示信息
    val message: String,
    // 互踢的登录终端
    val terminal: String,
    // 上次登录时间
    val loginTime: String,
)

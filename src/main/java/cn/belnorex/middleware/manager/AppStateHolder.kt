/*
 * Process-wide foreground flags: state is 1 in the foreground and 0 otherwise, and resetState
 * returns state to 0 and backgroundTimeMillis to Long.MAX_VALUE.
 */
package cn.belnorex.middleware.manager

/**
 * 前后台状态
 */
object AppStateHolder {

    /**
     * 0 在后台，1 在前台
     */
    var state = 0
    var backgroundTimeMillis = Long.MAX_VALUE

    var active = true

    /**
     * 是否在前台
     */
    val isActiveState: Boolean
        get() = state == 1

    /**
     * 重置状态：在后台，时长为[Long.MAX_VALUE]
     */
    fun resetState() {
        backgroundTimeMillis = Long.MAX_VALUE
        state = 0
    }
}

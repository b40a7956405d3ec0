/*
 * Holds one app-wide flag for whether customer activity is present, reached through getInstance.
 * updateActivityState changes the flag only while isNeedToMonitor is true, so monitoring must be
 * enabled before updates take effect.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.logger.Logs
import java.util.Date

/**
 * 监控是否有客户活动的状态
 */
class ActivityMonitor {

    private object InstanceHolder {
        val INSTANCE = ActivityMonitor()
    }

    /**
     * 获取当前是否有客户活动的状态
     */
    var isActivityActive: Boolean = false
        private set

    /**
     * 是否需要一直监控客户活动情况
     */
    var isNeedToMonitor: Boolean = false

    /**
     * 更新客户是否有活动的状态
     */
    fun updateActivityState(isHasActivity: Boolean) {
        // A repeated state is ignored, so the warning is logged only on a real change. With
        // monitoring off, the flag keeps its last value.
        if (isNeedToMonitor && isActivityActive != isHasActivity) {
            val currentTime = Date(System.currentTimeMillis())
            Logs.warn("the customer has active activities, currentTime = $currentTime, isNeedToMonitor = $isNeedToMonitor")
            isActivityActive = isHasActivity
        }
    }

    companion object {
        fun getInstance(): ActivityMonitor {
            return InstanceHolder.INSTANCE
        }
    }

}

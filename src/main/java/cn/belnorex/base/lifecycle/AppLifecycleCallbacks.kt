package cn.belnorex.base.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities: the app is in the foreground while one is started. The listener
 * hears when the first activity starts and when the last one stops.
 */
open class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    interface PublishListener {
        fun onPublishActive(activity: Activity)

        fun onPublishInactive(activity: Activity)
    }

    var publishListener: PublishListener? = null

    private var startedCount = 0

    fun isForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            publishListener?.onPublishActive(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) {
            publishListener?.onPublishInactive(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * Holds a weak reference to the most recently resumed activity, updated by the lifecycle callbacks
 * that ShareManager.init2 registers on the Application.
 */
package cn.belnorex.share.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.RestrictTo
import java.lang.ref.WeakReference

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ShareAppActivityManager private constructor() {

    /**
     * Only onActivityResumed writes this. Pause, stop and destroy leave it in place, so get() may
     * yield an activity no longer in front, or null once it is collected.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set

    companion object {

        private val lazyInstance = lazy { ShareAppActivityManager() }

        val instance: ShareAppActivityManager
            get() {
                return lazyInstance.value
            }
    }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {



            // A weak reference lets a finished activity be garbage-collected rather than kept
            // alive by this singleton.
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

}

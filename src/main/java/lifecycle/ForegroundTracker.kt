/*
 * Tracks whether the app as a whole is in the foreground by counting started activities. A start
 * that raises the count from zero marks the app foreground and notifies the listener. A stop that
 * returns the count to zero marks it background. The tracker must be registered as Application
 * activity lifecycle callbacks to receive events. Logging through logLifecycle is skipped in
 * release builds, while the created, resumed and destroyed events always log through Logs.wtf.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.BuildInfo
import cn.belnorex.logger.Logs

/**
 * 跟踪应用前后台状态，并通知已设置的监听者。
 */
open class ForegroundTracker : Application.ActivityLifecycleCallbacks {

	interface ForegroundListener {
		fun onEnterForeground(activity: Activity?)
		fun onEnterBackground(activity: Activity?)
	}

	var foreground = false

	/**
	 * Moving between activities keeps the count above zero, because the next activity starts
	 * before the previous one stops.
	 */
	var startedCount = 0

	/**
	 * Holds a single listener; setting another one replaces it, and a null listener means
	 * notifications are dropped.
	 */
	var listener: ForegroundListener? = null

	fun setForegroundListener(foregroundListener: ForegroundListener) {
		listener = foregroundListener
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		Logs.wtf("%s : onActivityCreated", activity.javaClass.canonicalName)
	}

	override fun onActivityStarted(activity: Activity) {
		logLifecycle(activity, "onActivityStarted")
		// Checking before incrementing makes only the transition out of zero notify, not every
		// start.
		if (startedCount == 0) {
			foreground = true
			notifyEnterForeground(activity)
		}
		startedCount += 1
	}

	override fun onActivityResumed(activity: Activity) {
		Logs.wtf("%s : onActivityResumed", activity.javaClass.canonicalName)
	}

	override fun onActivityPaused(activity: Activity) {
		logLifecycle(activity, "onActivityPaused")
	}

	override fun onActivityStopped(activity: Activity) {
		logLifecycle(activity, "onActivityStopped")
		startedCount -= 1
		if (startedCount == 0) {
			foreground = false
			notifyEnterBackground(activity)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		logLifecycle(activity, "onActivitySaveInstanceState")
	}

	override fun onActivityDestroyed(activity: Activity) {
		Logs.wtf("%s : onActivityDestroyed", activity.javaClass.canonicalName)
	}

	fun isForeground(): Boolean = foreground

	fun notifyEnterForeground(activity: Activity) {
		logLifecycle(activity, "onAppEnterForeground")
		listener?.onEnterForeground(activity)
	}

	fun notifyEnterBackground(activity: Activity) {
		logLifecycle(activity, "onAppEnterBackground")
		listener?.onEnterBackground(activity)
	}

	fun logLifecycle(activity: Activity, lifecycle: String) {
		if (BuildInfo.isReleaseBuild()) {
			return
		}
		Logs.debug("%s : %s", activity.javaClass.canonicalName, lifecycle)
	}
}

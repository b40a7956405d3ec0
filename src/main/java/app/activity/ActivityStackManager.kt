/*
 * Records the app's activities from lifecycle callbacks built once in the singleton's constructor:
 * each creation appends a weak reference, each destruction removes the matching one, and each
 * resume replaces the current-activity reference. The same callbacks attach fragment lifecycle
 * listeners and track ExcludeFromStack activities in a flag, while foreground changes are posted
 * to the event bus. getTopActivity and the other queries read that state, and exitApp walks it.
 * Nothing here registers activityCallbacks, so the state stays empty until the caller registers
 * it.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.lifecycle.SupportFragmentLifecycleCallbacks
import cn.belnorex.logger.Logs
import events.EventBus
import events.Foreground
import java.lang.ref.WeakReference
import java.util.LinkedList
import lifecycle.ForegroundTracker

class ActivityStackManager private constructor() {
    /**
     * Kept in creation order; entries whose activity has been collected return null from get() and
     * are skipped by readers.
     */
    private val activities: LinkedList<WeakReference<Activity>> = LinkedList<WeakReference<Activity>>()
    /**
     * Holds the last resumed activity and is never cleared, so it may point to one that has
     * already finished.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var excludedActive: Boolean = false
    val activityCallbacks: ForegroundTracker

    init {
        val fragmentLifecycleCallbacks = SupportFragmentLifecycleCallbacks()
        val fragmentCallbacks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            object : android.app.FragmentManager.FragmentLifecycleCallbacks() {}
        else
            null
        val tracker: ForegroundTracker = object : ForegroundTracker() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                val fragmentCallbacks = fragmentCallbacks
                // The true argument makes the registration cover nested child fragments as well.
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager
                        .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragmentCallbacks != null) {
                    activity.fragmentManager.registerFragmentLifecycleCallbacks(
                        fragmentCallbacks, true
                    )
                }
                if (hasExcludeAnnotation(activity))
                    excludedActive = true
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Only the first entry holding this exact instance is removed; references already
                // cleared stay in the list.
                val iterator = activities.iterator()
                if (hasExcludeAnnotation(activity))
                    excludedActive = false
                while (iterator.hasNext()) {
                    val cur = iterator.next()
                    if (cur.get() === activity) {
                        iterator.remove()
                        break
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                currentActivityRef = WeakReference(activity)
            }
        }
        tracker.setForegroundListener(ForegroundListener())
        this.activityCallbacks = tracker
    }

    /**
     * Returns the backing list itself, so callers see later lifecycle changes and may meet cleared
     * references.
     */
    fun getActivities() =
        this.activities

    fun getCurrentActivity(): Activity? {
        val weakReference = this.currentActivityRef
        return weakReference?.get()
    }

    /**
     * The JvmName avoids a JVM signature clash with the getCurrentActivity method.
     */
    @get:JvmName("currentActivityOrNull")
    val currentActivity: Activity?
        get() = getCurrentActivity()

    @get:JvmName("topActivityOrNull")
    val topActivity: Activity?
        get() = getTopActivity()

    fun isExcludedActive(): Boolean =
        this.excludedActive

    fun isForeground(): Boolean =
        activityCallbacks.isForeground()

    /**
     * Keeps the last live entry in creation order: for [A, B finishing, C collected] it returns A,
     * and if no entry is live it returns null.
     */
    fun getTopActivity(): Activity? {
        var activity: Activity? = null
        for (weakReference in this.activities) {
            var activity2: Activity? = weakReference.get()
            if (activity2 != null) {
                if (activity2.isFinishing || activity2.isDestroyed) {
                    activity2 = null
                }
                if (activity2 != null) {
                    activity = activity2
                }
            }
        }
        return activity
    }

    fun backToDesktop() {
        try {
            val intent = Intent("android.intent.action.MAIN")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            val currentActivity: Activity? = getCurrentActivity()
            // If no resumed activity is recorded, nothing starts; a failure to start is only
            // logged.
            currentActivity?.startActivity(intent)
        } catch (e: Exception) {
            Logs.debug("back to desktop fail -> $e")
            return
        }
    }

    /**
     * finish only schedules destruction, so the process may be killed before those activities run
     * onDestroy.
     */
    fun exitApp() {
        this.backToDesktop()
        for (weakReference in this.activities) {
            val activity: Activity? = weakReference.get()
            activity?.finish()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * The RUNTIME retention declared on ExcludeFromStack is what lets this reflective lookup see
     * the annotation.
     */
    private fun hasExcludeAnnotation(activity: Activity): Boolean {
        val cls: Class<*> = activity.javaClass
        val annotation = cls.getAnnotation(ExcludeFromStack::class.java)
        return annotation != null
    }

    class ForegroundListener : ForegroundTracker.ForegroundListener {
        override fun onEnterBackground(activity: Activity?) {
            EventBus.getInstance().post(Foreground(false))
        }

        override fun onEnterForeground(activity: Activity?) {
            EventBus.getInstance().post(Foreground(true))
        }
    }

    /**
     * Annotated activities still enter the list; they only toggle excludedActive.
     */
    @Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ExcludeFromStack

    /**
     * by lazy is synchronized by default, and instance, get and getInstance all return the same
     * object.
     */
    companion object {
        @get:JvmName("instance")
        val instance: ActivityStackManager by lazy { ActivityStackManager() }
        fun get(): ActivityStackManager = instance
        fun getInstance(): ActivityStackManager = instance
    }
}

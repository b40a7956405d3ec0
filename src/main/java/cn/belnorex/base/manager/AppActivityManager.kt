/*
 * Tracks the app's activities through a single lifecycle callback object. Each created activity is
 * added as a weak reference and removed again when it is destroyed, and the last resumed one
 * becomes topActivity. The same callbacks register fragment callbacks on each new activity and
 * keep a flag for activities annotated with MarkedActivity. They also post AppActiveEvent on RxBus
 * when the base class reports the app becoming active or inactive. None of this state fills in
 * until lifecycleCallbacks is registered with the Application.
 */
package cn.belnorex.base.manager

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.fragment.app.FragmentActivity
import cn.belnorex.base.lifecycle.AppLifecycleCallbacks
import cn.belnorex.base.lifecycle.FragmentLifecycleCallbacks
import cn.belnorex.base.lifecycle.SupportFragmentLifecycleCallbacks
import rx.AppActiveEvent
import rx.RxBus
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 应用 Activity 的入栈出栈管理
 */
class AppActivityManager private constructor() {
    companion object {
        val default by lazy { AppActivityManager() }
    }

    /**
     * Kept in creation order, so the last entry is the newest. A reference cleared by the garbage
     * collector never matches in onActivityDestroyed and stays in the list, so readers must skip
     * null get() results.
     */
    val activities = LinkedList<WeakReference<Activity>>()

    /**
     * Set on every resume and never cleared on pause or destroy, so it can still point to a
     * finishing activity.
     */
    val topActivity: Activity? get() = topActivityRef?.get()
    private var topActivityRef: WeakReference<Activity>? = null

    /**
     * A single flag, not a count: creating any marked activity sets it and destroying a marked
     * activity clears it unless another tracked marked activity remains.
     */
    var markedActivityPresent: Boolean = false
        private set

    /**
     * 进入后台
     *
     */
    private fun navigateHome() {
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        // If no activity has resumed yet, topActivity is null and the home screen is not launched.
        topActivity?.startActivity(home)
    }

    /**
     * 退出应用
     *
     */
    fun exitApp() {
        // Sends the app home first, then finishes every activity that is still referenced, and
        // finally kills the current process.
        navigateHome()
        activities.forEach {
            it.get()?.finish()
        }
        Process.killProcess(Process.myPid())
    }

    val lifecycleCallbacks: AppLifecycleCallbacks = run {
        val fragmentCallbacks = SupportFragmentLifecycleCallbacks()
        // Platform fragment callbacks are created only on API 26 and above; on older versions the
        // value is null.
        val fragmentLifecycleCallbacks =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FragmentLifecycleCallbacks()
            } else {
                null
            }

        object : AppLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // The true flag also covers child fragments. Non-FragmentActivity activities get
                // platform callbacks only on API 26 and above.
                if (activity is FragmentActivity) {
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    fragmentLifecycleCallbacks?.let {
                        activity.fragmentManager.registerFragmentLifecycleCallbacks(it, true)
                    }
                }
                if (activity.isMarkedActivity()) {
                    markedActivityPresent = true
                }
                activities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                val iterator = activities.iterator()
                if (activity.isMarkedActivity()) {
                    // Runs before the entry is removed, so the destroyed activity is still in the
                    // list and is excluded by identity. Example: with marked A and B alive,
                    // destroying A leaves the flag true because B remains; destroying B afterwards
                    // sets it false.
                    markedActivityPresent = activities.any { ref ->
                        ref.get().let { it != null && it !== activity && it.isMarkedActivity() }
                    }
                }
                while (iterator.hasNext()) {
                    // Compares the referent with the destroyed activity and removes only the first
                    // match.
                    if (iterator.next().get() == activity) {
                        iterator.remove()
                        break
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                topActivityRef = WeakReference(activity)
            }
        }.apply {
            // set a listener when activity actived or inactived
            publishListener = object : AppLifecycleCallbacks.PublishListener {
                override fun onPublishInactive(activity: Activity) {
                    RxBus.default.post(AppActiveEvent(false))
                }

                override fun onPublishActive(activity: Activity) {
                    RxBus.default.post(AppActiveEvent(true))
                }

            }
        }
    }

    /**
     * Delegates to the foreground state kept by the AppLifecycleCallbacks base class.
     */
    fun isAppForeground(): Boolean = lifecycleCallbacks.isForeground()

    /**
     * The reflective lookup works because MarkedActivity has RUNTIME retention.
     */
    private fun Activity.isMarkedActivity() = javaClass.getAnnotation(MarkedActivity::class.java) != null

    fun latestAliveActivity(): Activity? {
        // Returns the newest tracked activity that is neither finishing nor destroyed, or null if
        // there is none.
        return activities.lastOrNull { activity ->
            activity.get()?.let { !it.isFinishing && !it.isDestroyed } == true
        }?.get()
    }

    /**
     * 标记需要跟踪是否存在的 Activity
     */
    @Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkedActivity()
}

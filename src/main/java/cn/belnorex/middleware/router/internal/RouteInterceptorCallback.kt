/*
 * Bridges the router's interceptor chain to an activity launch that reports its result. When the
 * interceptors let a postcard through, onContinue starts the target activity for a result on the
 * main thread and hands the outcome to onSuccess, onCanceled or onDefined through observeAll. When
 * they interrupt, only onCanceled runs. The companion startForResult builds its intent with
 * RouteManager.buildIntent, so flags, extras and action follow that method's rules.
 */
package cn.belnorex.middleware.router.internal

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceStatus
import cn.belnorex.utils.android.activityresult.startActivityForResult
import cn.belnorex.utils.android.activityresult.startSupportActivityForResult

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback

internal class RouteInterceptorCallback(
    private val activity: Activity,
    private val onSuccess: (Intent) -> Unit,
    private val onCanceled: () -> Unit,
    private val onDefined: (Int, Intent?) -> Unit
) : InterceptorCallback {

    /**
     * The interceptor service calls this once every interceptor has passed the postcard, possibly
     * on a worker thread, so the launch is posted to the main thread.
     */
    override fun onContinue(postcard: Postcard) {
        DeviceStatus.runOnMainThread {
            startForResult(activity, postcard, onSuccess, onCanceled, onDefined)
        }
    }

    override fun onInterrupt(exception: Throwable) {
        Logs.warn("route interrupt, e = $exception")
        // Interceptors can interrupt off the main thread, so the cancel callback is posted to it.
        DeviceStatus.runOnMainThread {
            onCanceled.invoke()
        }
    }

    companion object {
        fun startForResult(
            activity: Activity,
            postcard: Postcard,
            onSuccess: (Intent) -> Unit,
            onCanceled: () -> Unit,
            onDefined: (Int, Intent?) -> Unit
        ) {
            // The two branches differ only in which result helper launches the same intent.
            if (activity is FragmentActivity) {
                activity.startSupportActivityForResult(RouteManager.buildIntent(activity, postcard), postcard.optionsBundle)
                    .observeAll(onSuccess, onCanceled, onDefined)
            } else {
                activity.startActivityForResult(RouteManager.buildIntent(activity, postcard), postcard.optionsBundle)
                    .observeAll(onSuccess, onCanceled, onDefined)
            }
        }
    }

}

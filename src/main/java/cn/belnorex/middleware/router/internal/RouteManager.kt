/*
 * Wraps ARouter behind static calls for navigation and for starting activities that report a
 * result. Plain navigation builds a postcard, stores the need_to_login flag in its extras and lets
 * ARouter navigate. Result-based routes first complete the postcard from the route tables.
 * dispatch then either runs the interceptor service, whose RouteInterceptorCallback starts the
 * activity later, or starts a green-channel postcard at once; both paths share buildIntent. init
 * must run before the first result-based route or provider lookup, since the interceptor service
 * and route tables come from ARouter.
 */
package cn.belnorex.middleware.router.internal

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.activityresult.startActivityForResult
import cn.belnorex.utils.android.activityresult.startSupportActivityForResult

import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.IProvider

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils

@Suppress("unused", "MemberVisibilityCanBePrivate")
internal object RouteManager {

    @JvmStatic
    fun init(application: Application) = ARouter.init(application)

    @JvmStatic
    fun openLog() = ARouter.openLog()

    @JvmStatic
    fun openDebug() = ARouter.openDebug()

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun router(): ARouter = ARouter.getInstance()

    /**
     * Resolved once, on the first route, after init has set up the router.
     */
    private val interceptorService by lazy {
        // If this initializer throws, for example when the cast fails because navigation yields
        // nothing, lazy stays uninitialized and the next dispatch tries again.
        ARouter.getInstance().build("/arouter/service/interceptor")
            .navigation() as InterceptorService
    }

    @JvmStatic
    fun routeTo(
        path: String,
        context: Context? = null,
        callback: NavigationCallback? = null,
        block: Postcard.() -> Unit = {}
    ): Any? {
        // Always routes with needLogin false and without the green channel, so the interceptors
        // still run.
        return routeToLogin(path, context, callback, block, false)
    }

    @JvmStatic
    fun routeToDefault(
        path: String,
        context: Context?
    ): Any? {
        return routeTo(path, context)
    }

    @JvmStatic
    fun routeToForResult(
        path: String,
        activity: Activity,
        block: Postcard.() -> Unit = {},
        needLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (Int, Intent?) -> Unit = { _, _ -> }
    ) {
        val postcard = ARouter.getInstance().build(path)
        block.invoke(postcard)
        postcard.withBoolean("need_to_login", needLogin)
        try {
            // Fills in the destination and route metadata; an unknown path throws
            // NoRouteFoundException, which ends in onCanceled with no activity started.
            LogisticsCenter.completion(postcard)

            // add the 0x2710 marker to the postcard's extra flags
            postcard.extra = postcard.extra or 0x2710

            dispatch(activity, postcard, onSuccess, onCanceled, onDefined)
        } catch (e: NoRouteFoundException) {
            Logs.debug("route failed, e = $e")
            onCanceled.invoke()
        }
    }

    @JvmStatic
    fun routeToForResult(
        path: String,
        fragment: Fragment,
        block: Postcard.() -> Unit = {},
        needLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (Int, Intent?) -> Unit = { _, _ -> }
    ) {
        val postcard = ARouter.getInstance().build(path)
        block.invoke(postcard)
        postcard.withBoolean("need_to_login", needLogin)
        try {
            // requireActivity throws IllegalStateException for a detached fragment; only
            // NoRouteFoundException is caught, so that error reaches the caller rather than
            // onCanceled.
            val activity = fragment.requireActivity()
            LogisticsCenter.completion(postcard)

            // add the 0x2710 marker to the postcard's extra flags
            postcard.extra = postcard.extra or 0x2710

            dispatch(activity, postcard, onSuccess, onCanceled, onDefined)
        } catch (e: NoRouteFoundException) {
            Logs.debug("route failed, e = $e")
            onCanceled.invoke()
        }
    }

    @JvmStatic
    fun routeToLogin(
        path: String,
        context: Context? = null,
        callback: NavigationCallback? = null,
        block: Postcard.() -> Unit = {},
        needLogin: Boolean = false,
        greenChannel: Boolean = false
    ): Any? {
        val postcard = newPostcard(path)
        block.invoke(postcard)
        // Set after block runs, so it overrides any need_to_login the block wrote; the flag
        // travels in the postcard extras through the interceptors.
        postcard.withBoolean("need_to_login", needLogin)
        // A green-channel postcard skips the interceptors.
        if (greenChannel) postcard.greenChannel()
        return postcard.navigation(context, callback)
    }

    fun dispatch(
        activity: Activity,
        postcard: Postcard,
        onSuccess: (Intent) -> Unit,
        onCanceled: () -> Unit,
        onDefined: (Int, Intent?) -> Unit
    ) {
        // Non-green postcards wait for the interceptor service, which may start the activity later
        // or cancel; green-channel ones launch at once on the calling thread.
        if (!postcard.isGreenChannel) {
            interceptorService.doInterceptions(
                postcard,
                RouteInterceptorCallback(activity, onSuccess, onCanceled, onDefined)
            )
        } else if (activity is FragmentActivity) {
            activity.startSupportActivityForResult(buildIntent(activity, postcard), postcard.optionsBundle)
                .observeAll(onSuccess, onCanceled, onDefined)
        } else {
            activity.startActivityForResult(buildIntent(activity, postcard), postcard.optionsBundle)
                .observeAll(onSuccess, onCanceled, onDefined)
        }
    }

    /**
     * Returns the instance ARouter's navigation yields; a path outside the provider prefix throws
     * before any navigation, and a target that is not an IProvider fails the cast.
     */
    fun findProvider(
        path: String
    ): IProvider {
        val meta = ARouter.getInstance().build(path)
        // The path with its group cut off must begin with /belnorex_provider/. For example, group
        // "app" and path "/app/belnorex_provider/x" leave "/belnorex_provider/x". If the group is not in
        // the path, the whole path is tested.
        return if (meta.path.substringAfter(meta.group).startsWith("/belnorex_provider/")) {
            ARouter.getInstance().build(path).navigation() as IProvider
        } else {
            //路由地址有误
            throw IllegalArgumentException("SuperApp illegal path, make sure you pass a correct provider path, error path = ${meta.path}")
        }
    }

    fun buildIntent(
        context: Context,
        postcard: Postcard
    ): Intent {
        val intent = Intent(context, postcard.destination)
        intent.putExtras(postcard.extras)

        val flags = postcard.flags
        // -1 means the postcard has no flags set. Any flags that are set replace the intent's
        // flags entirely: FLAG_ACTIVITY_CLEAR_TOP alone from an application context gets no
        // FLAG_ACTIVITY_NEW_TASK. Only unset flags with a non-Activity context get
        // FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside an
        // activity.
        if (-1 != flags) {
            intent.flags = flags
        } else if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val action = postcard.action
        // A null or empty action is skipped, so the explicit component alone picks the target.
        if (!TextUtils.isEmpty(action)) {
            intent.action = action
        }
        return intent
    }

    /**
     * Only the path is set; unlike ARouter's build, no group is derived from it.
     */
    fun newPostcard(path: String): Postcard {
        return Postcard().apply {
            this.path = path
        }
    }
}

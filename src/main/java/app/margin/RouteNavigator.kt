/*
 * Opens screens by route path through the ARouter postcard API, either one-way or with the
 * activity result delivered through callbacks. The navigate family builds a postcard, writes the
 * need_to_login flag and hands it to the router, while the routeTo pair forwards to
 * ArouterManager. The result-based methods resolve the postcard with RouteLogistics and OR a fixed
 * mask into its extra bits. They then launch at once for green-channel routes, or run the postcard
 * through the shared interceptor service, whose callback resumes on the main thread. Every launch
 * builds its intent with buildIntent and hands onSuccess, onCanceled and onDefined to observeAll,
 * and a missing route or an interrupt ends in onCanceled.
 */
package app.margin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.belnorex.logger.Logs
import cn.belnorex.utils.android.DeviceStatus
import cn.belnorex.utils.android.activityresult.startActivityForResult
import cn.belnorex.utils.android.activityresult.startSupportActivityForResult
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.IProvider
import hb.RouteLogistics
import ib.ArouterManager
import kb.StringUtils

object RouteNavigator {

    /**
     * Looked up once, when RouteNavigator is first used, by navigating to the interceptor service
     * path and casting the result; every non-green-channel launch from startRoute shares this
     * instance.
     */
    private val interceptorService =
        ArouterManager.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService

    fun navigate(
        path: String,
        ctx: Context? = null,
        routeCallback: NavigationCallback? = null,
        block: Postcard.() -> Unit = {},
        isNeedLogin: Boolean = false
    ): Any? {
        // The block runs before need_to_login is written, so isNeedLogin overrides any value the
        // block stored under that key: a block calling withBoolean("need_to_login", true) with
        // isNeedLogin false ends with false.
        return newPostcard(path).apply(block).withBoolean("need_to_login", isNeedLogin)
            .navigation(ctx, routeCallback)
    }

    fun navigateWithBlock(
        path: String,
        ctx: Context? = null,
        routeCallback: NavigationCallback? = null,
        block: Postcard.() -> Unit = {}
    ): Any? {
        // Always writes need_to_login as false.
        return navigate(path, ctx, routeCallback, block, false)
    }

    fun navigateTo(
        path: String,
        ctx: Context?
    ): Any? {
        return navigateWithBlock(path = path, ctx = ctx)
    }

    /**
     * The router facade's entry under the name its callers use here: the same as
     * ArouterManager.routeTo.
     */
    fun routeTo(
        path: String,
        ctx: Context? = null,
        routeCallback: NavigationCallback? = null,
        block: Postcard.() -> Unit = {}
    ): Any? = ArouterManager.routeTo(path, ctx, routeCallback, block)

    /**
     * Result-based routes under the facade's name: the same as ArouterManager.routeToForResult.
     */
    fun routeToForResult(
        path: String,
        activity: Activity,
        block: Postcard.() -> Unit = {},
        needLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (Int, Intent?) -> Unit = { _, _ -> }
    ) = ArouterManager.routeToForResult(path, activity, block, needLogin, onSuccess, onCanceled, onDefined)

    fun routeToForResult(
        path: String,
        fragment: Fragment,
        block: Postcard.() -> Unit = {},
        needLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (Int, Intent?) -> Unit = { _, _ -> }
    ) = ArouterManager.routeToForResult(path, fragment, block, needLogin, onSuccess, onCanceled, onDefined)

    /**
     * 通过arouter的[path] 进行路由跳转
     * 1. 可以配合[isNeedLogin]对目标页面是否需要前置登录需求进行添加
     */
    fun navigateForActivity(
        path: String,
        activity: Activity,
        block: Postcard.() -> Unit = {},
        isNeedLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (resultCode: Int, Intent?) -> Unit = { _, _ -> }
    ) {
        // Built through ArouterManager rather than newPostcard; as in navigate, need_to_login is
        // written after the block and overrides it.
        val postcard = ArouterManager.getInstance().build(path)
            .apply(block)
            .withBoolean("need_to_login", isNeedLogin)

        try {
            // Runs before startRoute, so an unknown path ends in the catch with onCanceled and
            // nothing is launched; only NoRouteFoundException is caught, any other exception
            // reaches the caller.
            RouteLogistics.completion(postcard)

            // The bitwise OR adds this fixed mask and keeps any extra bits the block already set.
            postcard.extra = postcard.extra or 0x2710
            startRoute(activity, postcard, onSuccess, onCanceled, onDefined)
        } catch (e: NoRouteFoundException) {
            Logs.d("route failed, e = $e")
            onCanceled()
        }
    }

    /**
     * 通过arouter的[path] 进行路由跳转
     * 1. 可以配合[isNeedLogin]对目标页面是否需要前置登录需求进行添加
     */
    fun navigateForFragment(
        path: String,
        fragment: Fragment,
        block: Postcard.() -> Unit = {},
        isNeedLogin: Boolean = false,
        onSuccess: (Intent) -> Unit = {},
        onCanceled: () -> Unit = {},
        onDefined: (resultCode: Int, Intent?) -> Unit = { _, _ -> }
    ) {
        val postcard = ArouterManager.getInstance().build(path)
            .apply(block)
            .withBoolean("need_to_login", isNeedLogin)

        try {
            // requireActivity throws IllegalStateException when the fragment has no activity, and
            // that is not caught here; the launch then goes from the host activity exactly as in
            // navigateForActivity.
            val activity = fragment.requireActivity()
            RouteLogistics.completion(postcard)

            postcard.extra = postcard.extra or 0x2710
            startRoute(activity, postcard, onSuccess, onCanceled, onDefined)
        } catch (e: NoRouteFoundException) {
            Logs.d("route failed, e = $e")
            onCanceled()
        }
    }

    /**
     * 获取arouter的服务提供类
     */
    fun getProvider(path: String): IProvider {
        val providerCommonRoute: RouteMeta = ArouterManager.getInstance().build(path)
        // The part of the path after the group must begin with "/belnorex_provider/". For example,
        // path "/abc/belnorex_provider/x" with group "abc" leaves "/belnorex_provider/x" and passes;
        // otherwise require throws IllegalArgumentException.
        require(providerCommonRoute.path.substringAfter(providerCommonRoute.group)
            .startsWith("/belnorex_provider/")) { "SuperApp illegal path, make sure you pass a correct provider path, error path = ${providerCommonRoute.path}" }

        return ArouterManager.getInstance().build(path).navigation() as IProvider
    }

    private fun startRoute(
        activity: Activity,
        postcard: Postcard,
        onSuccess: (Intent) -> Unit,
        onCanceled: () -> Unit,
        onDefined: (resultCode: Int, Intent?) -> Unit
    ) {
        // Routes off the green channel go to the interceptors, which continue or interrupt later,
        // possibly asynchronously, and the launch then happens in NavigationInterceptorCallback;
        // green-channel routes skip them and launch at once.
        if (!postcard.isGreenChannel) {
            val callback = NavigationInterceptorCallback(
                activity = activity,
                onSuccess = onSuccess,
                onCanceled = onCanceled,
                onDefined = onDefined
            )

            interceptorService.doInterceptions(postcard, callback)
        } else {
            // A FragmentActivity gets the support variant of the result helper and any other
            // activity the platform one; both receive the same three callbacks through observeAll.
            if (activity is FragmentActivity) {
                activity.startSupportActivityForResult(
                    buildIntent(activity, postcard),
                    postcard.optionsBundle
                ).observeAll(onSuccess, onCanceled, onDefined)
            } else {
                activity.startActivityForResult(
                    buildIntent(activity, postcard),
                    postcard.optionsBundle
                ).observeAll(onSuccess, onCanceled, onDefined)
            }
        }
    }

    /**
     * Carries the caller's activity and result callbacks across the interceptor chain until it
     * either continues or interrupts.
     */
    private class NavigationInterceptorCallback(
        val activity: Activity,
        val onSuccess: (Intent) -> Unit,
        val onCanceled: () -> Unit,
        val onDefined: (resultCode: Int, Intent?) -> Unit,
    ) : InterceptorCallback {
        override fun onContinue(postcard: Postcard) {
            // Moves to the main thread before launching, as onInterrupt does before cancelling.
            DeviceStatus.runOnMainThread {
                continueRoute(
                    activity = activity,
                    postcard = postcard,
                    onSuccess = onSuccess,
                    onCanceled = onCanceled,
                    onDefined = onDefined
                )
            }
        }

        override fun onInterrupt(exception: Throwable) {
            Logs.wtf("route interrupt, e = $exception")
            // Interceptors can interrupt off the main thread, so the cancel callback is posted to it.
            DeviceStatus.runOnMainThread {
                onCanceled()
            }
        }

        companion object {
            /**
             * Repeats the green-channel branch of startRoute for postcards that passed the
             * interceptors.
             */
            private fun continueRoute(
                activity: Activity,
                postcard: Postcard,
                onSuccess: (Intent) -> Unit,
                onCanceled: () -> Unit,
                onDefined: (resultCode: Int, data: Intent?) -> Unit,
            ) {
                if (activity is FragmentActivity) {
                    activity.startSupportActivityForResult(
                        buildIntent(activity, postcard),
                        postcard.optionsBundle
                    ).observeAll(onSuccess, onCanceled, onDefined)
                } else {
                    activity.startActivityForResult(
                        buildIntent(activity, postcard),
                        postcard.optionsBundle
                    ).observeAll(onSuccess, onCanceled, onDefined)
                }
            }
        }
    }

    private fun buildIntent(context: Context, postcard: Postcard): Intent {
        // The target class comes from postcard.destination; both callers reach this only after
        // RouteLogistics.completion has run on the postcard.
        return Intent(context, postcard.destination).apply {
            this.putExtras(postcard.extras)

            // A value of -1 leaves the flags empty unless the context is not an Activity, where
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity; any other value, 0 included,
            // replaces the flags through setFlags. Both callers here pass an Activity.
            when (val flag = postcard.flags) {
                -1 -> if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                else -> setFlags(flag)
            }

            // The action is copied only when StringUtils.isBlank is false for it; otherwise the
            // intent keeps no action.
            if (!StringUtils.isBlank(postcard.action)) action = postcard.action
        }
    }

    /**
     * Only the path is set, unlike the result-based methods, which build their postcards through
     * ArouterManager.
     */
    private fun newPostcard(path: String) = Postcard().also {
        it.path = path
    }
}

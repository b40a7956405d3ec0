package router

import android.content.Context
import cn.belnorex.middleware.router.internal.RouteManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * The router facade the app names: RouteManager under its public name.
 */
internal typealias ArouterManager = RouteManager

fun routeTo(
    path: String,
    context: Context? = null,
    callback: NavigationCallback? = null,
    block: Postcard.() -> Unit = {}
): Any? = RouteManager.routeTo(path, context, callback, block)

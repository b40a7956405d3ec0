/*
 * Runs before each ARouter navigation and returns true to let the default jump proceed or false to
 * stop it. Postcards that already have a group pass through unchanged. Links that embed an http(s)
 * url are unwrapped, and asset URLs are redirected to JockeyActivity. Network URLs are probed on
 * an IO coroutine and opened as a PDF, an in-app web page or an external view, chosen by content
 * type. Other paths are resolved through PageRouter into a replacement postcard.
 */
package cn.belnorex.middleware.router.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.activity.ActivityStackManager
import app.resources.ResourceIds3
import app.router.PageRouter
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.widget.CustomToast
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.core.LogisticsCenter
import router.ArouterManager
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 路由预处理服务
 */
@Route(path = "/belnorex_middleware/belnorex_provider/RoutePretreatmentProvider")
class RoutePretreatmentService : PretreatmentService {

    /**
     * Stays unset until init runs. resolvePostcard reads it only when it receives a null context
     * and several postcards.
     */
    lateinit var mContext: Context

    /**
     * LogisticsCenter.completion fills in each postcard's destination before its Intent is built.
     * A postcard with no route is logged and skipped, so the array can be shorter than the input,
     * or empty.
     */
    fun toIntents(context: Context, postcards: List<Postcard>): Array<Intent> {
        val intents: MutableList<Intent> = ArrayList()
        postcards.forEach {
            try {
                LogisticsCenter.completion(it)
                val intent = Intent(context, it.destination)
                intent.putExtras(it.extras)
                intents.add(intent)
            } catch (e: NoRouteFoundException) {
                Logs.wtf("web page path route parse failed, e = $e, path = ${it.path}")
            }
        }
        return intents.toTypedArray()
    }

    override fun init(context: Context) {
        this.mContext = context
    }

    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        // A postcard with a group set is sent on unchanged. This method sets a group whenever it
        // rewrites a postcard for the default jump.
        if (postcard?.path == null || postcard.group != null) {
            // 都执行默认的跳转
            return true
        }

        var path = postcard.path
        if (path.startsWith("yystock://webview")) {
            // url 预处理，从 yystock://webview 链接中取出 url= 后面的地址
            // 只有它以 http 或 https 开头时，后续才用它来处理
            var urlIndex = path.indexOf("url=")
            if (urlIndex != -1) {
                urlIndex += "url=".length
                val url = path.substring(urlIndex).trim()

                if (url.startsWith("http") || url.startsWith("https")) {
                    path = url
                }
            }
        }
        if (URLUtil.isAssetUrl(path)) {
            // url 预处理。本地网页跳转 JockeyActivity
            postcard.path = "/belnorex_middleware/JockeyActivity"
            // The group is recomputed for the new path, giving "belnorex_middleware", because
            // postcards only reach this point with a null group.
            postcard.group = PathGroupHelper.extractGroup(postcard.path)
            postcard.withString("web.url", path)
            return true
        } else if (URLUtil.isNetworkUrl(path)) {
            // If there is no current activity, no probe starts, yet false is still returned and
            // the default jump stops.
            ActivityStackManager.getInstance().currentActivity?.let { activity ->
                // 采用 IO 线程
                CoroutineScope(Dispatchers.IO).launch(NetworkErrorHandler()) {
                    try {
                        val url = URL(path)
                        val urlConnection = url.openConnection()
                        // Only the response headers are used, to choose the viewer by content
                        // type; the body is not read.
                        urlConnection.connect()
                        Logs.warn("open url, contentType = ${urlConnection.contentType}")

                        // 增加标题的参数
                        val bundle = postcard.extras
                        var title = ""
                        var subTitle = ""
                        if (bundle != null) {
                            title = bundle.getString("title") ?: ""
                            subTitle = bundle.getString("subTitle") ?: ""
                        }

                        // Keeps only the media type, so "text/html; charset=utf-8" becomes
                        // "text/html". A missing header gives null and falls through to the
                        // external view intent.
                        val contentType = urlConnection.contentType?.substringBefore(';')?.trim()
                        (urlConnection as? HttpURLConnection)?.disconnect()
                        if (contentType == "application/pdf") {
                            // 执行 pdf 展示
                            Navigator.openSuperPdf(activity, path, title, subTitle)
                        } else if (contentType == "text/html") {
                            val uri = Uri.parse(path)
                            // 是否需要登录
                            val needLogin = uri.getQueryParameter("isLogin") == "1"
                            // 是否需要校验交易账户
                            val needCheckTradeAccount = uri.getQueryParameter("isOpenAcc") == "1"
                            // 执行页面展示
                            ArouterManager.router().build("/belnorex_middleware/JockeyActivity")
                                .withString("web.url", path)
                                .withString("title", title)
                                .withString("subTitle", subTitle)
                                .withBoolean("need_to_login", needLogin)
                                .withBoolean("need_check_trade_account", needCheckTradeAccount)
                                .navigation()
                        } else {
                            // 用 startActivity 跳转。比如要打开第三方网页
                            val uri = Uri.parse(path)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            activity.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Logs.info("open url error, path = $path , e = $e")
                        // 在主线程提示打开失败
                        MainScope().launch {
                            CustomToast.show(activity, ResourceIds3.openUrlFailed)
                        }
                    }
                }
            }
            // 结束默认的跳转
            return false
        } else if (path.startsWith("yystock://")) {
            // yystock:// 链接继续往下解析
        } else if (!PathGroupHelper.hasGroup(path)) {
            // 结束默认的跳转
            return false
        }

        val newPostcard = resolvePostcard(context, path)
        if (newPostcard != null) {
            // 修改原 postcard 的信息
            postcard.path = newPostcard.path
            // When the resolved postcard has no group, the group is derived from its path so the
            // default jump can locate the route group.
            postcard.group = newPostcard.group ?: PathGroupHelper.extractGroup(newPostcard.path)
            // Bundle.putAll overwrites, so resolved extras replace original values that have the
            // same key.
            postcard.extras.putAll(newPostcard.extras)
            // 执行默认的跳转
            return true
        }
        // 结束默认的跳转
        return false
    }

    /**
     * Returns a postcard only when PageRouter yields exactly one. With none, it opens the path as
     * a view intent on the top activity, skipping an empty path. With several, it starts them all
     * at once. Both of those cases return null, so the caller stops the default jump.
     */
    fun resolvePostcard(context: Context?, path: String): Postcard? {
        val postcards = PageRouter().resolvePostcards(context, path)
        if (postcards.isEmpty()) {
            if (path.isEmpty()) {
                return null
            }

            Logs.wtf("route parse failed, path = $path")
            // 降级处理
            ActivityStackManager.getInstance().topActivity?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                val u = Uri.parse(path)
                intent.data = u
                it.startActivity(intent)
            }
        } else if (postcards.size == 1) {
            return postcards[0]
        } else {
            Logs.warn("parse result postcard list size is more than one, execute startActivities")
            val startContext = context ?: this.mContext
            startContext.startActivities(toIntents(startContext, postcards))
        }
        return null
    }

    private class NetworkErrorHandler: AbstractCoroutineContextElement(
            CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {

        /**
         * Only logs throwables that escape the body's catch of Exception, so they do not crash the
         * app.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("analysis network url failed, error = $exception")
        }

    }
}

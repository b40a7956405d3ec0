/*
 * Serves H5 requests about the status bar, navigation bar and page layout. Navigation requests go
 * to one NavigationBridge along with the host's presenter, and back and menu results are forwarded
 * to the host's reportEvent. A layout request reads an integer mode. setLayoutMode then changes
 * the window flags through applyOverlayLayout or applyImmersiveLayout and shows or hides the
 * host's presenter and view. The status bar height is measured from the host activity and
 * converted with pxToDp.
 */
package jockey

import android.view.View
import android.view.Window
import app.host.activity
import app.host.activityHolder
import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.NavigationBridge
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.StatusBarUtils
import org.json.JSONException
import org.json.JSONObject
import webview.bridge.JsMethodAlias

// 窗口和导航栏相关的 Jockey 接口

class WindowJockey(hostContract: NewsPageHost) : JockeyBase(hostContract) {
    private val navBridgeProvider = NavigationBridge(mHostContract)

    /**
     * 获取设备statusBar高度<br/>
     */
    @JsMethodAlias("getStatusBarHeight")
    private fun handleGetStatusBarHeight(payloads: JockeyRequest) {
        val result = JSONObject()
        // A failed put is only logged; the reply is still sent, in that case as an empty object
        // without height.
        try {
            result.put("height", getStatusBarHeight())
        } catch (e: JSONException) {
            Logs.info("get status bar height failed, e = $e")
        }
        Logs.warn("get statusBar height for Jockey response = $result")
        payloads.respond(result)
    }

    fun getStatusBarHeight(): Int {
        // Reads the status bar height for the holder's activity and converts it through
        // ScreenUtils.pxToDp. The activity must be reachable from the holder when this is called.
        return ScreenUtils.pxToDp(
            StatusBarUtils.getStatusBarHeight(
                mHostContract.activityHolder.activity
            ).toFloat()
        )
    }

    // 处理后退按钮点击
    @JsMethodAlias("handleBack")
    fun handleBack(payloads: JockeyRequest) {
        // The back result is not a reply to the request; it is forwarded to reportEvent with a
        // null second argument.
        navBridgeProvider.handleBack(payloads.request) { data ->
            mHostContract.reportEvent(
                data,
                null
            )
        }
    }

    // 隐藏状态栏和导航栏，进入沉浸式布局
    fun applyImmersiveLayout(window: Window) {
        // Adds the flags to the current value instead of replacing it, so unrelated bits already
        // set survive. IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and hide again,
        // and LAYOUT_STABLE keeps the insets the content sees from changing as the bars come and
        // go.
        window.decorView.systemUiVisibility = (
                window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    // 处理设置导航栏关闭按钮
    @JsMethodAlias("setCloseBtn")
    fun handleSetCloseBtn(payloads: JockeyRequest) {
        navBridgeProvider.setCloseButton(payloads.request, mHostContract.presenter)
    }

    // 处理设置导航栏多级标题
    @JsMethodAlias("setMultiTitle")
    fun handleSetMultiTitle(payloads: JockeyRequest) {
        navBridgeProvider.setMultiTitle(payloads.request, mHostContract.presenter)
    }

    // 处理设置导航栏底部分割线
    @JsMethodAlias("setNaviBottomLine")
    fun handleSetNaviBottomLine(payloads: JockeyRequest) {
        navBridgeProvider.setNaviBottomLine(payloads.request, mHostContract.presenter)
    }

    // 处理设置导航栏颜色
    @JsMethodAlias("setNaviColor")
    fun handleSetNaviColor(payloads: JockeyRequest) {
        navBridgeProvider.setNaviColor(payloads.request, mHostContract.presenter)
    }

    // 处理导航栏菜单设置
    @JsMethodAlias("setNaviMenu")
    fun handleSetNaviMenu(payloads: JockeyRequest) {
        // As with back, menu results go to reportEvent rather than back to the request.
        navBridgeProvider.setNaviMenu(payloads.request, mHostContract.presenter) { data ->
            mHostContract.reportEvent(
                data,
                null
            )
        }
    }

    // 处理设置导航栏标题
    @JsMethodAlias("setNaviTitle")
    fun handleSetNaviTitle(payloads: JockeyRequest) {
        navBridgeProvider.setTitle(payloads.request, mHostContract.presenter)
    }

    // 内容延伸到状态栏后面，同时显示系统栏并退出沉浸式
    fun applyOverlayLayout(window: Window) {
        // Sets LAYOUT_STABLE and LAYOUT_FULLSCREEN, then masks out the four flags that
        // applyImmersiveLayout sets to hide the bars. Starting from the immersive value, only
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN of those six flags remain, so the bars show again
        // while content still lies under the status bar.
        window.decorView.systemUiVisibility = (
                (window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv())
    }

    @JsMethodAlias("setWebLayoutMode")
    private fun handleSetWebLayoutMode(payloads: JockeyRequest) {
        // optInt falls back to 0 when mode is missing or not a number, so a request without mode
        // gets the overlay layout with everything shown. A numeric string such as "2" is coerced
        // to 2.
        val layoutMode = payloads.request.optInt("mode", 0)
        Logs.warn("start to exec setWebLayoutMode jockey event, with layoutmodel = $layoutMode")
        setLayoutMode(layoutMode)
    }

    // 根据 H5 传入的 mode 切换页面布局：
    // * 0: 内容延伸到状态栏后面，显示 view 和工具栏
    // * 1: 内容延伸到状态栏后面，隐藏工具栏，显示 view
    // * 2: 内容延伸到状态栏后面，隐藏工具栏和 view
    // * 3: 沉浸式，隐藏工具栏和 view
    // * 其它: 显示 view 和工具栏
    fun setLayoutMode(layoutMode: Int) {
        // Only modes 0 to 3 change window flags; any other value leaves them as they were. So mode
        // 3 followed by mode 7 shows the presenter and view again but keeps the bars hidden.
        when (layoutMode) {
            0 -> {
                applyOverlayLayout(mHostContract.activityHolder.activity.window)
                // view and presenter are reached through safe calls, so a host without them simply
                // skips these steps.
                mHostContract.view?.visibility = View.VISIBLE
                mHostContract.presenter?.show()
            }
            1 -> {
                applyOverlayLayout(mHostContract.activityHolder.activity.window)
                mHostContract.presenter?.hide()
                mHostContract.view?.visibility = View.VISIBLE
            }
            2 -> {
                applyOverlayLayout(mHostContract.activityHolder.activity.window)
                mHostContract.presenter?.hide()
                mHostContract.view?.visibility = View.GONE
            }
            3 -> {
                applyImmersiveLayout(mHostContract.activityHolder.activity.window)
                mHostContract.presenter?.hide()
                mHostContract.view?.visibility = View.GONE
            }
            else -> {
                mHostContract.view?.visibility = View.VISIBLE
                mHostContract.presenter?.show()
            }

        }
    }
}

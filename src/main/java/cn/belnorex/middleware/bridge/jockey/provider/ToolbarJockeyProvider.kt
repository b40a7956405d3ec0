/*
 * Handles toolbar-related Jockey actions from the web page. Most handlers pass the payload content
 * and the host's toolbar to a ToolbarBridgeProvider, while layout mode and status bar height are
 * handled locally. The handleBack and setNaviMenu handlers pass a callback that sends its value
 * back to the page through host.sendJockeyEvent with a null payload. getStatusBarHeight answers
 * through payloads.sendResponse instead. The toolbar and status bar view from the host may be
 * null, and the safe calls then skip them.
 */
package cn.belnorex.middleware.bridge.jockey.provider

import android.view.View
import android.view.Window
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.ToolbarBridgeProvider
import cn.belnorex.utils.android.ActivityUtil
import cn.belnorex.utils.android.DimenUtils
import jockeyaction.JockeyAction
import jockeyhost.HostContract
import jockeypayload.JockeyPayloads
import org.json.JSONException
import org.json.JSONObject

class ToolbarJockeyProvider(
    hostContract: HostContract,
) : BaseJockeyProvider(hostContract) {

    /**
     * Built from the same host this provider wraps, so both act on the host's toolbar and bridge
     * view.
     */
    private val bridgeProvider: ToolbarBridgeProvider =
        ToolbarBridgeProvider(host)

    @JockeyAction("handleBack")
    fun registerBackHandler(payloads: JockeyPayloads) {
        // Whatever value the bridge provider hands to the callback is sent to the page as a Jockey
        // event with no data.
        bridgeProvider.handleBack(payloads.content) {
            host.sendJockeyEvent(it, null)
        }
    }

    @JockeyAction("setWebLayoutMode")
    private fun setWebLayoutMode(payloads: JockeyPayloads) {
        // optInt falls back to 0 when "mode" is missing or cannot be coerced, and 0 shows the
        // toolbar and leaves full screen. A numeric string such as "2" is coerced to 2.
        val mode = payloads.content.optInt("mode", 0)
        Logs.log.info("start to exec setWebLayoutMode jockey event, with layoutmodel = $mode")

        applyLayoutMode(mode)
    }

    @JockeyAction("getStatusBarHeight")
    private fun replyStatusBarHeight(payloads: JockeyPayloads) {
        val result = JSONObject()
        // If put fails, the response below is still sent, as an empty object.
        try {
            result.put("height", getStatusBarHeight())
        } catch (e: JSONException) {
            Logs.log.warn("get status bar height failed, e = $e")
        }
        Logs.log.info("get statusBar height for Jockey response = $result")
        // The response is sent on every path, so the page always gets an answer even without a
        // height.
        payloads.sendResponse(result)
    }

    @JockeyAction("setNaviTitle")
    fun setTitle(payloads: JockeyPayloads) {
        bridgeProvider.setTitle(payloads.content, host.getToolbar())
    }

    @JockeyAction("setMultiTitle")
    fun setMultiTitle(payloads: JockeyPayloads) {
        bridgeProvider.setMultiTitle(payloads.content, host.getToolbar())
    }

    @JockeyAction("setNaviMenu")
    fun setNaviMenu(payloads: JockeyPayloads) {
        bridgeProvider.setNaviMenu(payloads.content, host.getToolbar()) {
            host.sendJockeyEvent(it, null)
        }
    }

    @JockeyAction("setNaviBottomLine")
    fun setNaviBottomLine(payloads: JockeyPayloads) {
        bridgeProvider.setNaviBottomLine(payloads.content, host.getToolbar())
    }

    @JockeyAction("setNaviColor")
    fun setNaviColor(payloads: JockeyPayloads) {
        bridgeProvider.setNaviColor(payloads.content, host.getToolbar())
    }

    @JockeyAction("setCloseBtn")
    fun setCloseBtn(payloads: JockeyPayloads) {
        bridgeProvider.setCloseButton(payloads.content, host.getToolbar())
    }

    fun getStatusBarHeight(): Int {
        // The activity's status bar height is converted with DimenUtils.px2dp before it is
        // returned, so the page receives the converted value rather than the raw one.
        val statusBarHeight = ActivityUtil.getStatusBarHeight(host.getBridgeView().getActivity())
        return DimenUtils.px2dp(statusBarHeight)
    }

    fun enterFullScreen(window: Window) {
        // Starts from the current flags so unrelated bits survive. The added flags let content lay
        // out behind both bars, hide both bars, and keep them hidden except for transient reveals
        // on swipe.
        var uiFlags = window.decorView.systemUiVisibility
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = uiFlags
    }

    fun exitFullScreen(window: Window) {
        // Layout-fullscreen and layout-stable stay set, so content still lays out behind the
        // status bar. The hide, fullscreen and immersive-sticky bits are cleared, so both bars
        // become visible again.
        var uiFlags = window.decorView.systemUiVisibility
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        uiFlags = uiFlags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv() and
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and
                View.SYSTEM_UI_FLAG_FULLSCREEN.inv() and
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()

        window.decorView.systemUiVisibility = uiFlags
    }

    /**
     * 0 shows the toolbar, 1 hides it, 2 also hides the status bar view and
     * 3 additionally enters immersive full screen; other values only restore the views.
     */
    fun applyLayoutMode(mode: Int) {
        // Example: mode 2 clears full-screen flags, hides the toolbar and sets the status bar view
        // to GONE. The else branch does not touch window flags, so a full screen entered by an
        // earlier mode 3 stays in effect.
        when (mode) {
            0 -> {
                exitFullScreen(host.getBridgeView().getActivity().window)
                host.getStatusBarView()?.visibility = View.VISIBLE
                host.getToolbar()?.show()
            }
            1 -> {
                exitFullScreen(host.getBridgeView().getActivity().window)
                host.getToolbar()?.hide()
                host.getStatusBarView()?.visibility = View.VISIBLE
            }
            2 -> {
                exitFullScreen(host.getBridgeView().getActivity().window)
                host.getToolbar()?.hide()
                host.getStatusBarView()?.visibility = View.GONE
            }
            3 -> {
                enterFullScreen(host.getBridgeView().getActivity().window)
                host.getToolbar()?.hide()
                host.getStatusBarView()?.visibility = View.GONE
            }
            else -> {
                host.getStatusBarView()?.visibility = View.VISIBLE
                host.getToolbar()?.show()
            }
        }
    }
}

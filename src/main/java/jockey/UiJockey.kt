/*
 * Turns H5 UI requests into calls on one JockeyBridgeProvider built from the page host. Handlers
 * that get a result through a callback serialize it with JsonUtils, parse it into a JSONObject and
 * send it as the reply. The rest, such as toast, overlay alerts, previews and navigation hiding,
 * hand the request over and send nothing back. Some results go to the host's reportEvent instead
 * of the request, and some calls also pass the host's container, presenter or view.
 */
package jockey

import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.JockeyBridgeProvider
import org.json.JSONObject
import webview.bridge.JsMethodAlias

// H5 页面 UI 相关的 Jockey 接口

class UiJockey(hostContract: NewsPageHost) : JockeyBase(hostContract) {

    /**
     * Constructed once per jockey; mHostContract is already set by the base constructor when this
     * initializer runs.
     */
    private val bridgeProvider = JockeyBridgeProvider(mHostContract)

    @JsMethodAlias("showNaviDropDownMenu")
    fun handleShowNaviDropDownMenu(payloads: JockeyRequest) {
        Logs.warn("start to exec showNaviDropDownMenu jockey event")

        // The menu result is not sent as a reply. It goes to reportEvent with a null second
        // argument, and a null result becomes an empty value through orEmpty.
        bridgeProvider.showNaviDropDownMenu(payloads.request, mHostContract.container) { data ->
            mHostContract.reportEvent(
                data.orEmpty(),
                null
            )
        }
    }

    @JsMethodAlias("takePicture")
    // 弹出摄像头
    fun handleTakePicture(payloads: JockeyRequest) {
        // Version one goes through takePictureEntry, while takePictureV2 below starts from
        // requestCameraPermission; both reply with whatever their callback supplies.
        bridgeProvider.takePictureEntry(payloads.request) { resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }
    }

    @JsMethodAlias("takePictureV2")
    fun handleTakePictureV2(payloads: JockeyRequest) {
        bridgeProvider.requestCameraPermission(payloads.request) { resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }
    }

    @JsMethodAlias("toast")
    fun handleToast(payloads: JockeyRequest) {
        bridgeProvider.showToast(payloads.request)
    }

    @JsMethodAlias("analyzeEvent")
    fun handleAnalyzeEvent(payloads: JockeyRequest) {
        Logs.warn("start to exec analyzeEvent jockey event")
    }

    // 用来做页面埋点的
    @JsMethodAlias("analyzeLogPageView")
    fun handleAnalyzeLogPageView(payloads: JockeyRequest) {
        Logs.warn("start to exec analyzeLogPageView jockey event")

        // The provider receives the request and no reply is sent.
        bridgeProvider.onVoidRequest(payloads.request)
    }

    @JsMethodAlias("closeSelf")
    // 关闭自身页面
    fun handleCloseSelf(payloads: JockeyRequest) {
        Logs.warn("start to exec closeSelf jockey event")

        // Delegates entirely to hideNavi on the provider; nothing else is done here and no reply
        // is sent.
        bridgeProvider.hideNavi()
    }

    @JsMethodAlias("hideNaviDropDownMenu")
    // 关闭下拉菜单
    fun handleHideNaviDropDownMenu(payloads: JockeyRequest) {
        Logs.warn("start to exec hideNaviDropDownMenu jockey event")

        bridgeProvider.dismissNaviMenu()
    }

    @JsMethodAlias("isShowingNaviDropDownMenu")
    // 判断下拉菜单是否显示中
    fun handleIsShowingNaviDropDownMenu(payloads: JockeyRequest) {
        Logs.warn("start to exec isShowingNaviDropDownMenu jockey event")

        // The reply is built from the callback's value alone, serialized by JsonUtils and then
        // parsed into a JSONObject.
        bridgeProvider.isNaviMenuShowing { isShowing ->
            payloads.respond(JSONObject(JsonUtils.toJson(isShowing)))
        }
    }

    @JsMethodAlias("notifyStatusError")
    // 通知状态错误
    fun handleNotifyStatusError(payloads: JockeyRequest) {
        bridgeProvider.onBridgeError(payloads.request)
    }

    @JsMethodAlias("overlayAlert")
    fun handleOverlayAlert(payloads: JockeyRequest) {
        bridgeProvider.showOverlayAlert(payloads.request)
    }

    @JsMethodAlias("previewDocument")
    // 提供文档预览功能
    fun handlePreviewDocument(payloads: JockeyRequest) {
        bridgeProvider.previewDocument(payloads.request)
    }

    @JsMethodAlias("previewImage")
    // 预览图片
    fun handlePreviewImage(payloads: JockeyRequest) {
        bridgeProvider.previewImages(payloads.request)
    }

    @JsMethodAlias("requestShareBuyingInfo")
    // 请求分享，结果 code 回传给 H5
    fun handleRequestShareBuyingInfo(payloads: JockeyRequest) {
        Logs.warn("start to exec requestShareBuyingInfo jockey event")

        // The error code is put in a map under the key code before serializing, so an error code
        // of 3 reaches H5 as an object whose code field is 3.
        bridgeProvider.shareBuyingInfo(payloads.request) { errorCode ->
            payloads.respond(JSONObject(JsonUtils.toJson(mapOf("code" to errorCode))))
        }
    }

    @JsMethodAlias("rotateScreen")
    // 手动切换横竖屏
    fun handleRotateScreen(payloads: JockeyRequest) {
        // The host's presenter and view are passed as they are, possibly null, together with the
        // request.
        bridgeProvider.rotateScreen(payloads.request, mHostContract.presenter, mHostContract.view) {
            resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }
    }

    @JsMethodAlias("showAlert")
    fun handleShowAlert(payloads: JockeyRequest) {
        bridgeProvider.showAlert(payloads.request) { resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }
    }

    @JsMethodAlias("showFullScreenTips")
    // 显示全屏提示
    fun handleShowFullScreenTips(payloads: JockeyRequest) {
        Logs.warn("start to exec showFullScreenTips jockey event")

        bridgeProvider.showFullScreenTips(payloads.request) { resp ->
            payloads.respond(JSONObject(JsonUtils.toJson(resp)))
        }
    }

}

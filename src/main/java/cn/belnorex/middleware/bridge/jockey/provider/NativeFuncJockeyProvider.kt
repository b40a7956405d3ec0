/*
 * Maps named Jockey actions from a web page onto native screen, media and analytics operations
 * handled by a single NativeFuncBridgeProvider. Each handler is tied to its action name by the
 * annotation and passes the payload's request on to the bridge provider. For actions that return a
 * value, the handler turns the callback value into JSON with JsonUtil and answers through
 * payloads.respond. Some handlers also pass host views read from hostContract() when the handler
 * runs. Handlers with no callback send no reply from this class.
 */
package cn.belnorex.middleware.bridge.jockey.provider

import annotation.JockeyAction
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.NativeFuncBridgeProvider
import host.HostContract
import org.json.JSONObject
import payload.JockeyPayloads

public class NativeFuncJockeyProvider(hostContract: HostContract) :
    BaseJockeyProvider(hostContract) {

    /**
     * Built once from the host contract at construction and shared by every handler, so all
     * actions act on the same host.
     */
    private val bridgeProvider: NativeFuncBridgeProvider = NativeFuncBridgeProvider(hostContract())

    @JockeyAction(
        "analyzeEvent"
    )
    public fun handleAnalyzeEvent(payloads: JockeyPayloads) {
        Logs.info("start to exec analyzeEvent jockey event")
    }

    @JockeyAction(
        "analyzeLogPageView"
    )
    public fun handleAnalyzeLogPageView(payloads: JockeyPayloads) {
        Logs.info("start to exec analyzeLogPageView jockey event")
        bridgeProvider.analyzeLogPageView(payloads.request)
    }

    @JockeyAction(
        "closeSelf"
    )
    public fun handleCloseSelf(payloads: JockeyPayloads) {
        Logs.info("start to exec closeSelf jockey event")
        bridgeProvider.closeSelf()
    }

    @JockeyAction(
        "hideNaviDropDownMenu"
    )
    public fun handleHideNaviDropDownMenu(payloads: JockeyPayloads) {
        Logs.info("start to exec hideNaviDropDownMenu jockey event")
        bridgeProvider.hideNaviDropDownMenu()
    }

    @JockeyAction(
        "isShowingNaviDropDownMenu"
    )
    public fun handleIsShowingNaviDropDownMenu(payloads: JockeyPayloads) {
        Logs.info("start to exec isShowingNaviDropDownMenu jockey event")
        // JsonUtil.toJson output is parsed by the org.json JSONObject constructor, which throws
        // unless the text is a JSON object, so the callback value must serialise to an object.
        bridgeProvider.isShowingNaviDropDownMenu {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "notifyStatusError"
    )
    public fun handleNotifyStatusError(payloads: JockeyPayloads) {
        // Forwards the request with no log line and no reply.
        bridgeProvider.notifyStatusError(payloads.request)
    }

    @JockeyAction(
        "overlayAlert"
    )
    public fun handleOverlayAlert(payloads: JockeyPayloads) {
        bridgeProvider.overlayAlert(payloads.request)
    }

    @JockeyAction(
        "previewDocument"
    )
    public fun handlePreviewDocument(payloads: JockeyPayloads) {
        bridgeProvider.previewDocument(payloads.request)
    }

    @JockeyAction(
        "previewImage"
    )
    public fun handlePreviewImage(payloads: JockeyPayloads) {
        bridgeProvider.previewImage(payloads.request)
    }

    @JockeyAction(
        "requestShareBuyingInfo"
    )
    public fun handleRequestShareBuyingInfo(payloads: JockeyPayloads) {
        Logs.info("start to exec requestShareBuyingInfo jockey event")
        // The callback value goes into a map under the key "code", so the page receives an object
        // such as {"code": value} rather than the bare value.
        bridgeProvider.requestShareBuyingInfo(payloads.request) {
            payloads.respond(JSONObject(JsonUtil.toJson(mapOf("code" to it))))
        }
    }

    @JockeyAction(
        "rotateScreen"
    )
    public fun handleRotateScreen(payloads: JockeyPayloads) {
        // The toolbar host and root view are read from the host contract on every call, not
        // cached, so rotation works on the views current at that moment.
        bridgeProvider.rotateScreen(payloads.request, hostContract().toolbarHost, hostContract().rootView) {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "showAlert"
    )
    public fun handleShowAlert(payloads: JockeyPayloads) {
        // Same reply pattern as the other callbacks: the value is serialised and must form a JSON
        // object.
        bridgeProvider.showAlert(payloads.request)  {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "showFullScreenTips"
    )
    public fun handleShowFullScreenTips(payloads: JockeyPayloads) {
        Logs.info("start to exec showFullScreenTips jockey event")
        bridgeProvider.showFullScreenTips(payloads.request) {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "showNaviDropDownMenu"
    )
    public fun handleShowNaviDropDownMenu(payloads: JockeyPayloads) {
        Logs.info("start to exec showNaviDropDownMenu jockey event")
        // The navigation container from the host is passed to the bridge provider so the menu can
        // be attached to it.
        bridgeProvider.showNaviDropDownMenu(payloads.request, hostContract().naviContainer) {
            // A menu selection does not answer this request. Instead, the callback value is
            // emitted as a host event name with a null payload, so the page must listen for that
            // event.
            hostContract().emit(it, null)
        }
    }

    @JockeyAction(
        "takePicture"
    )
    public fun handleTakePicture(payloads: JockeyPayloads) {
        bridgeProvider.takePicture(payloads.request) {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "takePictureV2"
    )
    public fun handleTakePictureV2(payloads: JockeyPayloads) {
        // Handled the same way as takePicture, but through the bridge provider's separate V2 entry
        // point.
        bridgeProvider.takePictureV2(payloads.request) {
            payloads.respond(JSONObject(JsonUtil.toJson(it)))
        }
    }

    @JockeyAction(
        "toast"
    )
    public fun handleToast(payloads: JockeyPayloads) {
        // The "toast" action maps to showToast and sends no reply.
        bridgeProvider.showToast(payloads.request)
    }
}

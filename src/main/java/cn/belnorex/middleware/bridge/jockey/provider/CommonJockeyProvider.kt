/*
 * Serves native actions to web pages. Each @JockeyAction method takes the JockeyPayloads for its
 * action name and delegates to one shared CommonBridgeProvider built on the host. Where there is a
 * result, it is written back as a JSONObject in payloads.response. Each handler logs a start line
 * and a finish line around the delegate call. appLog and jumpWithPrivateURL only pass the request
 * through and set no response.
 */
package cn.belnorex.middleware.bridge.jockey.provider

import action.JockeyAction
import cn.belnorex.base.utils.JsonUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.provider.CommonBridgeProvider
import host.HostContract
import org.json.JSONObject
import payload.JockeyPayloads

/**
 * @description Web调用native接口定义
 */
class CommonJockeyProvider(hostContract: HostContract) : BaseJockeyProvider(hostContract) {

    /**
     * Built once per provider from the base class's host, and shared by all handlers.
     */
    private val bridgeProvider: CommonBridgeProvider = CommonBridgeProvider(host)

    /**
     * Web调用APP
     */
    @JockeyAction("appEvent")
    fun handleAppEvent(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to app event")
        val resp = bridgeProvider.appEvent(payloads.request)
        // Unlike the other handlers, the result goes straight to JSONObject without
        // JsonUtil.toJson.
        payloads.response = JSONObject(resp)
        Logs.jsBridge.info("exec app event jockey event finished")
    }


    /**
     * JSBridge打印日志接口
     */
    @JockeyAction("appLog")
    fun handleAppLog(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to exec appLog jockey event")
        bridgeProvider.appLog(payloads.request, "JSBridge Log")
        Logs.jsBridge.info("exec appLog jockey event finished")
    }

    /**
     * Web主动调用APP风控
     */
    @JockeyAction("confirmRisk")
    fun handleConfirmRisk(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to exec confirmRisk jockey event")
        // The response is set inside the callback, so it is filled only when confirmRisk calls
        // back. If that happens later, the finish log below runs first.
        bridgeProvider.confirmRisk { resp ->
            payloads.response = JSONObject(JsonUtil.toJson(resp))
        }
        Logs.jsBridge.info("exec confirmRisk jockey event finished")
    }

    /**
     * 前端获取APP信息
     */
    @JockeyAction("getAppInfo")
    fun handleGetAppInfo(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to exec getAppInfo jockey event")
        val resp = bridgeProvider.getAppInfo()
        // The result is serialised with JsonUtil and then parsed, turning the response object into
        // a JSONObject.
        payloads.response = JSONObject(JsonUtil.toJson(resp))
        Logs.jsBridge.info("exec getAppInfo jockey event finished")
    }

    /**
     * 前端获取当期网络环境的域名
     */
    @JockeyAction("getCurrentAP")
    fun handleGetCurrentAp(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to exec getCurrentAP jockey event")
        val resp = bridgeProvider.getCurrentAP()
        payloads.response = JSONObject(JsonUtil.toJson(resp))
        Logs.jsBridge.info("exec getCurrentAP jockey event finished")
    }

    /**
     * 前端请求native跳转私有链接
     */
    @JockeyAction("jumpWithPrivateURL")
    fun handleJumpWithPrivateUrl(payloads: JockeyPayloads) {
        Logs.jsBridge.info("start to exec jumpWithPrivateURL jockey event")
        bridgeProvider.jumpWithPrivateURL(payloads.request)
        Logs.jsBridge.info("exec jumpWithPrivateURL jockey event finished")
    }
}

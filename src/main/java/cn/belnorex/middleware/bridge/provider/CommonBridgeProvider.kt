/*
 * Answers requests from a host page that arrive as JSON objects or plain calls, each producing a
 * map, an entity or a callback result. Most methods read the current activity from the
 * constructor's host contract at call time, while getAppLocation uses the activity of the host
 * passed to it. Log calls map the request's 0 to 3 level scale onto the reporter's and the
 * logger's levels. The location check runs in the activity's lifecycle coroutine scope, and
 * LocationErrorHandler makes sure the callback still receives code 2 when that coroutine throws.
 */
package cn.belnorex.middleware.bridge.provider

import app.host.activityHolder
import app.host.activity
import app.activity.ActivityStackManager
import analytics.AppEventReporter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.VpnDetector
import cn.belnorex.data.bridge.BridgeRequestEntity
import cn.belnorex.data.bridge.ConfirmRiskBridgeEntity
import cn.belnorex.data.bridge.GetAppInfoJockeyEntity
import cn.belnorex.data.commonentity.NetDomainEntity
import cn.belnorex.data.network.repository.BridgeRequestRepository
import cn.belnorex.data.network.repository.CommonRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.biometrics.FingerprintBiometricsController
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.manager.AccessPointManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.utils.android.DeviceUtil
import cn.belnorex.utils.android.NetworkUtils
import app.common.BuildInfo
import app.common.ThemeIdMap
import config.EnvConfig
import app.host.HostContract
import app.margin.RouteNavigator
import app.host2.NewsPageHost
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommonBridgeProvider(private val hostContract: HostContract) {

    /**
     * Built on first access, so the activity is read from the host at that moment rather than at
     * construction.
     */
    private val component by lazy { createComponent() }

    private fun createComponent() = FingerprintBiometricsController(
        activity = hostContract.activityHolder.activity
    )


    /**
     * 上报日志
     */
    fun verifyLog(req: JSONObject): Map<String, String> {
        // level	日志级别	0:debug、1:info、2:wanning、3:error
        val code = when (req.optString("level")) {
            "0" -> "DEBUG"
            "1" -> "INFO"
            "2" -> "WARN"
            "3" -> "ERROR"
            else -> "INFO"
        }
        // A missing or unknown level (optString gives an empty string) falls back to INFO; result
        // is "0" when logText returns true and "1" otherwise.
        return if (AppEventReporter.logText(code, req.optString("type"), req.optString("msg")))
            mapOf("result" to "0")
        else
            mapOf("result" to "1")
    }

    /**
     * 打印日志
     */
    fun printLog(json: JSONObject, tag: String) {
        // Absent keys yield empty strings, so a request without msg logs empty text.
        val msg = json.optString("msg")
        val level = json.optString("level")
        // 日志级别：1:debug、2:info、3:warn、4:error
        val levelInt = when (level) {
            "0" -> 1
            "1" -> 2
            "2" -> 3
            "3" -> 4
            else -> 2
        }
        // The request's level is shifted up by one, e.g. "3" becomes 4, and an unknown level
        // becomes 2.
        Logs.withTag(tag).log(levelInt, msg)
    }

    /**
     * 确认风险
     */
    fun confirmRisk(resultGetter: (ConfirmRiskBridgeEntity.Resp?) -> Unit) {
        val userProtocolCenter = MiddlewareManager.userProtocol
        val flags = userProtocolCenter.getPermissionFlags()
        // An unsigned agreement answers "0" without showing any dialog.
        if (!userProtocolCenter.isSignedAgreement()) {
            resultGetter.invoke(ConfirmRiskBridgeEntity.Resp("0"))
            return
        }
        // Signed but lacking the flag at bit 48 shows the notice dialog and answers "0"; only both
        // conditions together give "1".
        if (!userProtocolCenter.hasPermissionFlag(1L shl 48)) {
            DialogHelper.showNoticeDialog(hostContract.activityHolder.activity)
            resultGetter.invoke(ConfirmRiskBridgeEntity.Resp("0"))
        } else {
            resultGetter.invoke(ConfirmRiskBridgeEntity.Resp("1"))
        }
    }

    /**
     * 获取App信息
     */
    fun getAppInfo(): GetAppInfoJockeyEntity.Resp {
        val activity = hostContract.activityHolder.activity
        // getNetworkType 0 gives type 2 and 1 gives type 3, while -1 and any other value give 1.
        val networkType = when (NetworkUtils.getNetworkType(activity)) {
            -1 -> 1
            0 -> 2
            1 -> 3
            else -> 1
        }
        val isMetered = NetworkUtils.isMetered(activity)
        // dev, sit and uat map to "1", "2" and "3"; every other environment name maps to "4".
        val env = when (EnvConfig.currentEnv()) {
            "dev" -> "1"
            "sit" -> "2"
            "uat" -> "3"
            else -> "4"
        }
        val operatingSystem = if (DeviceUtil.isHarmonyOs()) "3" else "2"
        val language = LocaleNameResolver.getCurrentLocaleTag()
        // A skin name missing from the theme map falls back to theme 1.
        val themeId = ThemeIdMap.themeIds[SkinManager.getInstance().getCurSkinName()] ?: 1
        // active is 1 only when the connection is metered.
        val network = GetAppInfoJockeyEntity.Resp.Network(
            type = networkType,
            active = if (isMetered) 1 else 0
        )
        return GetAppInfoJockeyEntity.Resp(
            lang = language,
            theme = themeId,
            network = network,
            env = env,
            upsDownsColor = StockColorHelper.getColorSchemeKey(),
            platform = operatingSystem,
            productId = "01",
            deviceId = DeviceInfo2.getDeviceId(activity),
            appVersion = BuildInfo.getVersionName()
        )
    }

    /**
     * app的位置信息
     */
    fun getAppLocation(mHostContract: NewsPageHost, callback: (String) -> Unit) {
        val activity = mHostContract.activityHolder.activity
        // The handler is added to the coroutine context, so an exception thrown in this block,
        // such as one from checkIp, still answers the callback; the scope follows the activity's
        // lifecycle.
        activity.lifecycleScope.launch(LocationErrorHandler(activity, callback)) {
            // 检查VPN连接状态
            val isVpnConnected = VpnDetector.isVpnConnected(activity)
            // With a VPN connected the answer is code 1 at once and the IP check is skipped.
            if (isVpnConnected) {
                callback.invoke(JsonUtils.toJson(mapOf("code" to 1)))
                return@launch
            }
            val allowed = CommonRepository.checkIp()
            // Only an explicit true gives code 1; false or null gives code 2.
            if (allowed == true) {
                callback.invoke(JsonUtils.toJson(mapOf("code" to 1)))
            } else {
                callback.invoke(JsonUtils.toJson(mapOf("code" to 2)))
            }
        }
    }

    /**
     * 位置检查失败时的异常处理
     */
    class LocationErrorHandler(
        private val activity: FragmentActivity,
        private val callback: (String) -> Unit,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Logs the failure and hands it to ErrorHelper, then answers code 2 so the caller is never
         * left waiting.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Logs.d("check ip fail = $exception")
            ErrorHelper.handleSpecialError(activity, exception, null)
            callback.invoke(JsonUtils.toJson(mapOf("code" to 2)))
        }
    }

    fun getNetDomain(): NetDomainEntity {
        return AccessPointManager.currentDomain()
    }

    /**
     * 跳转页面
     */
    fun openUrl(json: JSONObject) {
        val route = json.optString("url")
        val closeCurrent = json.optString("closeCurrent")
        // The activity is finished before navigation, which still uses that same activity; when
        // the app is not in the foreground, closeCurrent "1" closes the page and nothing is
        // opened.
        if (closeCurrent == "1") {
            hostContract.activityHolder.activity.finish()
        }
        if (ActivityStackManager.getInstance().isForeground()) {
            RouteNavigator.navigate(route, hostContract.activityHolder.activity)
        }
    }

    /**
     * 请求数据
     */
    private suspend fun requestAndRespond(
        req: BridgeRequestEntity.Req?,
        resultGetter: (BridgeRequestEntity.Response?) -> Unit,
        id: String,
    ) {
        // req must be non-null; a null request throws before any call is made.
        val responseData =
            BridgeRequestRepository.bridgeRequest(req!!)
        // A null response gives code "2" with an empty resp; otherwise code "0" carries the
        // response as text. In both cases the id is echoed back to identify the request.
        if (responseData == null) {
            resultGetter.invoke(BridgeRequestEntity.Response(id = id, code = "2", resp = "", msg = ""))
        } else {
            resultGetter.invoke(
                BridgeRequestEntity.Response(id = id, code = "0", resp = responseData.toString(), msg = "")
            )
        }
    }

}

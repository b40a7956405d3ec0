/*
 * Runs a trade confirmation dialog that turns the entered password into an auth header and sends
 * one or two trade bridge requests described by `tradePageParams`, publishing progress through
 * `mutableResultState`. `launchTrade` sends the first request and, only when `position` is set,
 * marks the state Loading and forwards the first response's data to a second request. Uncaught
 * failures go to `TradeExceptionHandler`, which reads the current state to decide how to report
 * the failure. `buildVerifyItems` turns the page's display info into the rows the dialog shows.
 */
package cn.belnorex.trade.widget.fundtradekeyboard

import android.content.Context

import androidx.lifecycle.viewModelScope

import analytics.AppEventReporter

import app.trade.model.HeaderInfo
import app.trade.model.HeaderViewModel
import app.trade.model.KeyValueItem
import app.trade.model.LoadState

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.trade.TradeBridgeResp
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.BaseTradeViewModel
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.helper.AuthHeaderBuilder
import cn.belnorex.middleware.service.TradeBridgeService
import cn.belnorex.trade.service.TradeStockService

import crypto.StringPair

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CustomTradeDialogViewModel :
    BaseTradeViewModel<CustomTradeModel>(true, false, false, true) {

    /**
     * Installed on the coroutine started by `launchTrade`. When 2FA info was supplied, every
     * failure becomes Rejected. Otherwise a Loading state yields Failure and any other state
     * yields Exception. In `launchTrade`, Loading is set only just before the second request.
     */
    inner class TradeExceptionHandler(
        private val passwordType: Int,
        private val verify2FAInfo: Verify2FAInfo?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.info("custom trade dialog verify password failed, passwordType = $passwordType, verify2FAInfo == null: ${verify2FAInfo == null}, error = $exception")
            if (verify2FAInfo == null) {
                if (mutableResultState.value is LoadState.Loading) {
                    val eventLog = "${tradePageParams.eventReportDesc} request failed"
                    AppEventReporter.logError("super_app_trade", exception, eventLog)
                    Logs.info("$eventLog, the error = $exception")
                    mutableResultState.value = LoadState.Failure(exception)
                } else {
                    val eventLog = "${tradePageParams.loadingText} request failed"
                    AppEventReporter.logError("super_app_trade", exception, eventLog)
                    Logs.info("$eventLog, the error = $exception")
                    mutableResultState.value = LoadState.Exception(exception)
                }
                // Forces an upload of the reported events, but only on the path without 2FA info.
                AppEventReporter.triggerForceUpload()
            } else {
                mutableResultState.value = LoadState.Rejected(exception)
            }
        }
    }

    override fun allowsFingerFallback(): Boolean {
        return true
    }

    override fun loginWithPassword(tradeAccount: String, password: String): Job {
        TODO("Not yet implemented")
    }

    /**
     * Only `tradePassword`, `passwordType` and `verify2FAInfo` are passed on, and they also
     * configure the exception handler for this attempt.
     */
    override fun submitTradeVerify(isFingerLogin: Boolean, tradePassword: String, passwordType: Int, verify2FAInfo: Verify2FAInfo?, cancel2fa: String): Job {
        return launchTrade(tradePassword, passwordType, verify2FAInfo)
    }

    /**
     * When true, both request bodies go through `buildVerifyJson`, and the 2.0 auth header variant
     * is never chosen in `launchTrade`.
     */
    private fun isTypeThree(): Boolean {
        return tradePageParams.extraText == "3"
    }

    /**
     * Sends the first trade bridge request and, when a second step is configured, the follow-up request with the same auth.
     */
    private fun launchTrade(tradePassword: String, passwordType: Int, verify2FAInfo: Verify2FAInfo?): Job {
        val exceptionHandler = TradeExceptionHandler(passwordType, verify2FAInfo)
        return viewModelScope.launch(exceptionHandler) {
            // Yields the auth pair, an extra header, and a flag that picks between the two header
            // builders below.
            val (auth, header, is2faV2) = TradeStockService.getTradeAuth(tradePassword, passwordType, enableWithoutPassword, verify2FAInfo)
            // The 2.0 header variant is used only when `enable2Fa` is on, the type is not "3" and
            // `is2faV2` is false. For example, with `enable2Fa` true, `extraText` "1" and
            // `is2faV2` false, the header is built with "2.0" and `header`.
            val tradeAuth = if (enable2Fa && !isTypeThree() && !is2faV2) {
                StringPair(auth.first, AuthHeaderBuilder.buildAuthHeader(auth.second, passwordType, "2.0", header))
            } else {
                StringPair(auth.first, AuthHeaderBuilder.buildAuthHeader(auth.second, passwordType))
            }
            "${tradePageParams.eventReportDesc} start request".also {
                Logs.warn(it)
                AppEventReporter.logInfo("super_app_trade", it)
            }
            val createResponse: TradeBridgeResp = TradeBridgeService.tradeBridgeRequest(
                tradePageParams.method,
                tradeAuth,
                tradePageParams.url,
                if (isTypeThree()) buildVerifyJson(tradePageParams.successText) else tradePageParams.successText
            )
            // Stores the raw JSON of each response. After a two-step run it holds the second
            // response.
            tradeAccount = JsonUtils.toJson(createResponse)
            // Throwing here hands the code, message and data to `TradeExceptionHandler` instead of
            // returning a result.
            if (!createResponse.isStrictSuccess()) {
                Logs.info("first trade bridge request failed, errorCode = ${createResponse.code}")
                throw NetRequestFailedWithDataException(createResponse.code, createResponse.msg, createResponse.data)
            }
            if (tradePageParams.position == null) { // 如果没有配置position，就直接结束
                "${tradePageParams.eventReportDesc} request success".also {
                    AppEventReporter.logInfo("super_app_trade", it)
                    Logs.warn(it)
                }
                // Empty marks a completed single-step trade.
                mutableResultState.value = LoadState.Empty
            } else {
                // Setting Loading first lets the exception handler tell failures raised after this
                // point apart from earlier ones.
                mutableResultState.value = LoadState.Loading
                "${tradePageParams.loadingText} start request".also {
                    Logs.warn(it)
                    AppEventReporter.logInfo("super_app_trade", it)
                }
                // `position` acts as the method and `titleText` as the URL, which falls back to an
                // empty string when null. The first response's data becomes the body.
                val tradeResponse: TradeBridgeResp = TradeBridgeService.tradeBridgeRequest(
                    tradePageParams.position!!,
                    tradeAuth,
                    tradePageParams.titleText ?: "",
                    if (isTypeThree()) buildVerifyJson(createResponse.data) else createResponse.data
                )
                tradeAccount = JsonUtils.toJson(tradeResponse)
                if (!tradeResponse.isStrictSuccess()) {
                    Logs.info("second trade bridge request failed, errorCode = ${tradeResponse.code}")
                    throw NetRequestFailedWithDataException(tradeResponse.code, tradeResponse.msg, tradeResponse.data)
                }
                "${tradePageParams.loadingText} request success".also {
                    AppEventReporter.logInfo("super_app_trade", it)
                    Logs.warn("create fund order success")
                }
                // Empty marks completion of both steps.
                mutableResultState.value = LoadState.Empty
            }
        }
    }

    /**
     * Parses a string as JSON, or serializes any other value first, then adds "auth-ver": "2.0"
     * and, if given, "verify". If parsing fails or the result is not a JSON object, the input is
     * returned unchanged. For example, "{\"a\":1}" becomes {"a":1,"auth-ver":"2.0"}, while a JSON
     * array or plain text comes back as is.
     */
    private fun buildVerifyJson(any: Any?, verifyEncryptString: String? = null): Any? {
        return try {
            val jsonObj = if (any is String) {
                JsonUtils.parseJson(any)
            } else {
                JsonUtils.parseJson(JsonUtils.toJson(any))
            }.asJsonObject
            jsonObj.addProperty("auth-ver", "2.0")
            verifyEncryptString?.let {
                jsonObj.addProperty("verify", verifyEncryptString)
            }
            jsonObj
        } catch (e: Exception) {
            any
        }
    }

    /**
     * Orders the rows as the amount header first, then key-value rows, then `HeaderInfo` last. A
     * null header with a null or empty key-value list counts as empty and yields only
     * `HeaderInfo`, even when its title and desc are blank.
     */
    override fun buildVerifyItems(
        context: Context,
    ): List<Any> {

        // Fixed zeros and false fill the layout slots, and only the key, value and colors come
        // from the display info.
        val headerViewModel: HeaderViewModel? = tradePageParams.displayInfo.headerAmountModel?.let { HeaderViewModel(it.key, it.value, 0, 0, false, it.valueColor, it.keyColor) }
        // Each row carries its key, value and colors plus the delete flag and delete color from
        // the config.
        val keyValueItems: List<KeyValueItem>? = tradePageParams.displayInfo.contentKeyValueList?.map { KeyValueItem(it.key, it.value, 0, it.valueColor, it.keyColor, it.delete, it.deleteColor) }
        // 使用 list 动态添加非空项
        val items = mutableListOf<Any>().apply {
            headerViewModel?.let { add(it) }
            keyValueItems?.let { addAll(it) }
        }
        // 如果 list 为空，走旧结构
        if (items.isEmpty()) {
            items.add(
                HeaderInfo(
                    tradePageParams.displayInfo.title,
                    tradePageParams.displayInfo.desc
                )
            )
            return items
        }
        // list非空的情况下，title和amount都为空时不展示headerInfo
        if (tradePageParams.displayInfo.title.isNotEmpty() || tradePageParams.displayInfo.desc.isNotEmpty()) {
            // `HeaderInfo` is appended after the configured rows, so it shows below them.
            items.add(HeaderInfo(tradePageParams.displayInfo.title, tradePageParams.displayInfo.desc))
        }
        return items
    }
}

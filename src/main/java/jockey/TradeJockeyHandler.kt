/*
 * Answers trade requests that a web page sends over the jockey bridge; each handler is exposed
 * under the name given in its JsMethodAlias. A handler parses the request's JSON data into a
 * parameter model, then opens a native screen or a trade dialog on the host activity. Dialog
 * outcomes go back to the page through payloads.respond, as JSON objects built by buildResultJson
 * or buildResultJsonHandled. Parse failures, a locked trade password and an empty trade URL end
 * the handler without any reply to the page.
 */
package jockey

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import app.host.activityHolder
import app.host.hostActivity
import app.host2.NewsPageHost
import app.jockey.JockeyRequest
import app.resources.R
import app.util.StringUtils
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.jockey.ParamBeginTradeAction
import cn.belnorex.data.network.entity.jockey.ParamVerifyPassword
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.component.tradedialog.model.TradeDialogKeyValueDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.trade.H5TransactionStockModel
import cn.belnorex.middleware.model.trade.OrderParams
import analytics.AppEventReporter
import org.json.JSONObject
import webview.bridge.JsMethodAlias

/**
 * The host passed to JockeyBase supplies mHostContract, whose activity holder provides the
 * activity that dialogs and the order page open on.
 */
@SuppressLint("RestrictedApi")
internal class TradeJockeyHandler : JockeyBase {

    constructor(hostContract: NewsPageHost) : super(hostContract)

    @JsMethodAlias("goChangeOrder")
    fun changeOrder(payloads: JockeyRequest) {
        try {
            // Parsing and opening the page share one try, so a malformed payload or a failing page
            // open is only logged, and the page gets no reply.
            val stockModel: H5TransactionStockModel = JsonUtils.fromJson(payloads.data.toString(), H5TransactionStockModel::class.java)

            // An orderType of "2" becomes true in the seventh OrderParams argument, and any other
            // value, such as "1", becomes false; stockType is passed as its string form.
            TradeHelper.openOrderPage(
                mHostContract.activityHolder.hostActivity,
                stockModel.marketCode,
                stockModel.assetId,
                stockModel.stockType.toString(),
                OrderParams(
                    stockModel.orderParams.bidAsk,
                    stockModel.orderParams.orderProp,
                    stockModel.orderParams.orderPrice,
                    stockModel.orderParams.orderVol,
                    stockModel.orderParams.businessVol,
                    stockModel.orderParams.orderId,
                    stockModel.orderParams.orderType == "2",
                    stockModel.orderParams.triggerPrice,
                    stockModel.deadlineDate,
                    stockModel.sessionType
                )
            )
        } catch (e1: Exception) {
            Logs.error(e1, "H5 change order is abnormal")
        }
    }

    @JsMethodAlias("goResetTradePwd")
    fun resetTradePwd(payloads: JockeyRequest) {
        // The payload is not read; the trade password screen opens whatever the page sent.
        Navigator.openTradePassword()
    }


    /**
     * H5 发起交易：展示交易弹窗，调用交易 API，并把结果回传给 H5
     */
    @JsMethodAlias("beginTradeAction")
    fun beginTrade(payloads: JockeyRequest) {
        Logs.warn("start to exec beginTradeAction jockey event")

        // 1、解析数据
        var parseParam: ParamBeginTradeAction
        try {
            // A malformed payload stops here without a reply, unlike the display-info failures
            // below, which do answer the page.
            parseParam = JsonUtils.fromJson(payloads.data.toString(), ParamBeginTradeAction::class.java)
            AppEventReporter.logInfo("super_app_trade", "H5 request trade action, url = ${parseParam.url}")
        } catch (e1: Exception) {
            Logs.error(e1, "H5 trading parameter is abnormal")
            return
        }

        // 2、获取数据
        val url = parseParam.url ?: ""
        val params = parseParam.params
        // A JSON primitive contributes its bare content, so the string "a=1" gives a=1 without
        // quotes; objects and arrays are serialized as JSON text, and a missing params gives an
        // empty body.
        val body = when {
            params == null -> ""
            params.isJsonPrimitive -> params.asString
            else -> params.toString()
        }

        // When url is missing or empty, no dialog is shown and the page gets no reply.
        if (TextUtils.isEmpty(url)) {
            Logs.info("H5 transaction URL is empty")
            return
        }

        val activity = mHostContract.activityHolder.hostActivity

        // 字段缺省时使用默认文案
        val displayInfo = parseParam.displayInfo
        // The title, processing texts and success text fall back to resources when null or empty,
        // while desc1 and desc2 only turn null into an empty string.
        val title = displayInfo?.title.takeIf { !it.isNullOrEmpty() } ?: activity.getString(R.string.trade_dialog_title)
        val topText = displayInfo?.desc1 ?: ""
        val bottomText = displayInfo?.desc2 ?: ""
        val processText1 = displayInfo?.processText1.takeIf { !it.isNullOrEmpty() } ?: activity.getString(R.string.trade_dialog_processing)
        val processText2 = displayInfo?.processText2.takeIf { !it.isNullOrEmpty() } ?: activity.getString(R.string.trade_dialog_processing)
        val successText = displayInfo?.successText.takeIf { !it.isNullOrEmpty() } ?: activity.getString(R.string.trade_dialog_success)
        // Any exception while building the header, for example a color string that
        // Color.parseColor rejects, answers the page with isCanceled false, an empty result object
        // and errorHandled false, then stops before any dialog appears.
        val headerAmount = try { displayInfo?.headerAmount?.run {
            TradeDialogKeyValueDisplayInfo(
                this.keyText ?: "",
                this.valueText ?: "",
                Color.parseColor(this.keyColor),
                Color.parseColor(this.valueColor),
                null,
                null
            )
        } } catch (e1: Exception) {
            Logs.error(e1, "H5 trade display info is abnormal")
            payloads.respond(buildResultJsonHandled(false, null, false))
            return
        }
        // Null entries are dropped, and deleteColor is parsed only when present; a failure here
        // gets the same reply as a failure in the header.
        val contentArray = try { displayInfo?.contentArray?.mapNotNullTo(ArrayList()) {
            it?.run {
                TradeDialogKeyValueDisplayInfo(
                    this.keyText ?: "",
                    this.valueText ?: "",
                    Color.parseColor(this.keyColor),
                    Color.parseColor(this.valueColor),
                    this.deleteText,
                    this.deleteColor?.run { Color.parseColor(this)  }
                )
            }
        } } catch (e1: Exception) {
            Logs.error(e1, "H5 trade display info is abnormal")
            payloads.respond(buildResultJsonHandled(false, null, false))
            return
        }

        val failedPage = parseParam.failedPage ?: ""
        val supportBiometrics = parseParam.supportBiometrics ?: true
        val verifyMode = parseParam.verify2FAMode ?: "1"
        var maxRetry: Int = 1
        // Only an accountInfoModel of 1, 2 or 3 becomes maxRetry; any other value, or null, gives
        // 1, so 5 yields 1.
        when (parseParam.accountInfoModel) {
            1, 2, 3 -> maxRetry = parseParam.accountInfoModel ?: 1
            else -> maxRetry = 1
        }
        val method = parseParam.method ?: ""
        // Tokens are not trimmed, and unknown tokens count as POST. For example, "PUT,DELETE"
        // gives netMethod 1 and position 2, while "POST, PUT" gives 0 and 0 because " PUT" starts
        // with a space. An empty method gives netMethod 0 and position null.
        val methodIndex = method.split(",").map {
            when {
                "POST".equals(it, ignoreCase = true) -> 0
                "PUT".equals(it, ignoreCase = true) -> 1
                "DELETE".equals(it, ignoreCase = true) -> 2
                // 默认按 POST 处理
                else -> 0
            }
        }
        val netMethod = methodIndex.firstOrNull() ?: 0
        val position = methodIndex.getOrNull(1)

        // CustomTradeDialogDisplayInfo takes its texts by position, so processText2 must stay
        // third and processText1 seventh.
        CustomTradeModel(
            url,
            netMethod,
            "H5 request trade action",
            CustomTradeDialogDisplayInfo(
                topText,
                bottomText,
                processText2,
                headerAmount,
                contentArray,
                title,
                processText1,
                successText
            )
        ).apply {
            // The request values travel in the model's text fields: titleText holds the URL,
            // successText the request body, failText the failed page, extraText the verification
            // mode and showBack the biometrics flag.
            this.needConfirm = true
            this.position = position
            this.titleText = url
            this.loadingText = "H5 request trade action2"
            this.successText = body
            this.failText = failedPage
            this.extraText = verifyMode
            this.showBack = supportBiometrics
            this.maxRetry = maxRetry
        }.run {
            // The first callback replies with isCanceled false and the second with isCanceled
            // true. The third forwards the dialog's errorHandled through !!, so that value must be
            // non-null. All three send result {} when the account code is null.
            BaseTradeDialog.Companion.showCustomTrade(
                activity.supportFragmentManager, this,
                { payloads.respond(buildResultJsonHandled(false, it?.accountCode, true)) },
                { payloads.respond(buildResultJsonHandled(true, it.accountCode, true)) },
                { dialog, errorHandled, _ -> payloads.respond(buildResultJsonHandled(false, dialog.accountCode, errorHandled!!)) })
        }
    }

    /**
     * 交易密码验证
     */
    @JsMethodAlias("verifyPassword")
    fun verifyPassword(payloads: JockeyRequest) {
        Logs.warn("start to exec verifyPassword jockey event")

        // 是否锁定
        if (MiddlewareManager.isTradePwdLocked()) {
            DialogHelper.showTradeOptionList(mHostContract.activityHolder.hostActivity)
            return
        }

        // 1、解析数据
        var parseParam: ParamVerifyPassword
        try {
            parseParam = JsonUtils.fromJson(payloads.data.toString(), ParamVerifyPassword::class.java)
            AppEventReporter.logInfo("super_app_trade", "H5 request verify trade pwd")
        } catch (e1: Exception) {
            Logs.error(e1, "H5 trading parameter is abnormal")
            return
        }

        // 2、展示验证弹窗
        showVerifyDialog(payloads, parseParam)
    }

    /**
     * Texts here fall back to resources only when null, so an empty title from the page is shown
     * empty. The retry callback calls this method again with the same payload and parameters,
     * building a fresh dialog, so one request can pass through several dialogs before a reply is
     * sent.
     */
    fun showVerifyDialog(payloads: JockeyRequest, parseParam: ParamVerifyPassword) {
        val activity = mHostContract.activityHolder.hostActivity

        // 字段缺省时使用默认文案
        val displayInfo = parseParam.displayInfo
        val desc = displayInfo?.desc ?: activity.getString(R.string.trade_verify_desc)
        val title = displayInfo?.title ?: activity.getString(R.string.trade_dialog_title)
        val loadingDesc = displayInfo?.loadingDesc ?: activity.getString(R.string.trade_dialog_processing)
        val successDesc = displayInfo?.successDesc ?: activity.getString(R.string.trade_dialog_success)
        val displayInfoD = VerifyTradeDialogDisplayInfo(desc, title, loadingDesc, successDesc)
        val model = VerifyTradeModel(displayInfoD, true)

        // 3、验证交易密码
        BaseTradeDialog.Companion.showVerifyTradeWithRetry(activity.supportFragmentManager, model, {
            // 用户取消
            payloads.respond(buildResultJson(false, it?.accountCode))
        }, {
            // 验证成功
            payloads.respond(buildResultJson(true, it.accountCode))
        }, { dialog, _, _ ->
            // 验证失败
            payloads.respond(buildResultJson(false, dialog.accountCode))
        }, {
            // 重新验证
            showVerifyDialog(payloads, parseParam)
        })
    }


    /**
     * Encodes isCanceled as the string "1" or "0". When the call is not canceled, a null response
     * becomes {}; when it is canceled, a null response drops the result field, so (true, null)
     * yields only isCanceled "1". The response is spliced in unquoted, so it must already be JSON
     * text, or the JSONObject constructor throws a JSONException.
     */
    fun buildResultJson(isCanceled: Boolean, response: String?): JSONObject {
        val fixedResponse = when {
            isCanceled -> response
            response == null -> "{}"
            else -> response
        }

        val results = mutableListOf<String>()
        results.add("\"isCanceled\":" + if (isCanceled) "\"1\"" else "\"0\"")
        if (null != fixedResponse) {
            results.add("\"result\":$fixedResponse")
        }
        val jsonStr = "{" + StringUtils.joinIterable(",", "", results) + "}"
        return JSONObject(jsonStr)
    }

    /**
     * Unlike buildResultJson, this writes isCanceled and errorHandled as JSON booleans, and result
     * is always present, with null replaced by {}. For example, (false, null, false) yields
     * isCanceled false, result {} and errorHandled false. The response is spliced in unquoted, so
     * it must be valid JSON value text.
     */
    fun buildResultJsonHandled(isCanceled: Boolean, response: String?, errorHandled: Boolean): JSONObject {
        val fixedResponse = response ?: "{}"

        val results = mutableListOf<String>()
        results.add("\"isCanceled\":$isCanceled")
        results.add("\"result\":$fixedResponse")
        results.add("\"errorHandled\":$errorHandled")
        val jsonStr = "{" + StringUtils.joinIterable(",", "", results) + "}"
        return JSONObject(jsonStr)
    }
}

/*
 * Opens app screens by route path and fills each target's extras from the arguments, mostly
 * through ArouterManager.routeTo with a Postcard block. Web pages all go through openWebPage,
 * which first applies optional gates (a maintenance dialog, account or trade login, or the
 * open-account check) and only then starts JockeyActivity with the URL and titles. toAgent and
 * toOpenVAAcc show a loading dialog, fetch a status object on an IO coroutine, then switch to the
 * main scope to show one dialog or to continue. The object keeps no state of its own, so calls do
 * not depend on each other's order.
 */
package cn.belnorex.middleware.component

import android.content.Context
import android.content.Intent
import android.view.Gravity
import resources.ResourceIds
import router.ArouterManager
import app.trade.UrlBuilder
import app.util.UrlUtils
import util.parseIntOrDefault
import singleton.DebugSwitch
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.repository.AgentRepository
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.fund.TradeInfo
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * ARouter 路由工具类
 *
 * 统一管理应用内页面路由跳转。
 */
object Navigator {

    // ── 私有辅助 ─────────────────────────────────────────────────────────

    /** 将股票提醒相关参数写入 Postcard（仅供 openStockRemind 内部使用） */
    private fun Postcard.addStockRemindParams(marketCode: String, stockName: String, stockCode: String) {
        // The keys match the first three that buildPostcard writes. The parameter order is
        // marketCode, stockName, stockCode, so positional callers must pass the name before the
        // code.
        withString("market_code", marketCode)
        withString("stock_name", stockName)
        withString("stock_code", stockCode)
    }

    /** 将 StockInfoActivity 相关参数写入 Postcard（仅供 openStockInfo 内部使用） */
    private fun Postcard.buildPostcard(marketCode: String, stockName: String, stockCode: String, stockType: String, tab: String, isBottom: Boolean) {
        withString("market_code", marketCode)
        withString("stock_name", stockName)
        withString("stock_code", stockCode)
        withString("stock_type", stockType)
        withString("tab", tab)
        // The flag is stored as the string "1" or "0" and not as a boolean, so the target must
        // read it as a string.
        withString("isBottom", if (isBottom) "1" else "0")
    }

    @JvmStatic
    fun openDepositBankArea(context: Context) {
        // With checkOpenAccount = true, checkTradeOpenAccount = false and checkFundOpenAccount
        // left false, openWebPage takes its last branch: the maintenance dialog may block first,
        // then a user without an opened account is sent to the open-account page instead of the
        // deposit page, with no login step.
        openWebPage(
            context,
            ApiUrlBuilder.buildTertiaryUrl("/security/#/deposit/bank-area?fromPage=securities"),
            context.getString(ResourceIds.deposit_title),
            checkOpenAccount = true,
            checkTradeOpenAccount = false
        )
    }


    /**
     * subTitle defaults to "" and download to false, so a plain call shows the PDF with only a
     * title.
     */
    fun openSuperPdf(context: Context, url: String, title: String, subTitle: String = "", downLoad: Boolean = false) {
        ArouterManager.routeTo("/belnorex_middleware/SuperPdfActivity", context) {
            withString("title", title)
            withString("subTitle", subTitle)
            withString("pdf_url", url)
            withBoolean("download", downLoad)
        }
    }


    @JvmStatic
    fun openFundRedeem(context: Context, tradeInfo: TradeInfo) {
        // withParcelable needs TradeInfo to be Parcelable; the target reads it back under the
        // "trade_info" key.
        ArouterManager.routeTo("/belnorex_fund/FundRedeemActivity", context) {
            withParcelable("trade_info", tradeInfo)
        }
    }

    /**
     * When the caller gives no type, key_account_type is sent as 0.
     */
    fun openAccountBinded(context: Context, type: Int = 0) {
        ArouterManager.routeTo("/belnorex_open_account/AccountBindedActivity", context) {
            withInt("key_account_type", type)
        }
    }

    /** 查询 Agent 信息，根据账户状态弹出不同提示框 */
    fun toAgent(context: Context, isFinancialSummary: Boolean = false, onClick: () -> Unit) {
        // The loading dialog receives the request as its coroutine action. The request runs in a
        // new IO scope, and any exception goes to the handler, which posts the error alert to the
        // main thread and logs it.
        DialogManager.createLoadingDialog(context, loadingActionCoroutine = {
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                MainScope().launch { ErrorHelper.handleErrorAlt(context, throwable) }
                Logs.d("fetch Agent info fail-> $throwable")
            }) {
                // fetchAgentInfo may return null. Every `== "0"` test below is then false, so a
                // null agent shows the used-up dialog when isFinancialSummary is true (null times
                // fall back to 0) and otherwise calls onClick.
                val agent = AgentRepository.fetchAgentInfo()
                // Dialogs and onClick must run on the main thread, so the result is handed to
                // MainScope. That scope uses Dispatchers.Main.
                MainScope().launch {
                    // Only the first matching branch runs. An unopened account is reported before
                    // closed services, then an unavailable agent, then summary quota, and onClick
                    // runs only when no check blocks.
                    when {
                        agent?.accOpenStatus == "0" ->
                            DialogManager.createTwoButtonDialog(
                                context,
                                alertMsg = getStringValue(ResourceIds.agent_account_not_opened),
                                leftButton = getStringValue(ResourceIds.cancel),
                                rightButton = getStringValue(ResourceIds.go_open_account),
                                confirmAction = { _, _ ->
                                    openWebPage(context, ApiUrlBuilder.buildTertiaryUrl("/open-account/"), context.getString(ResourceIds.open_account))
                                }
                            ).show()

                        // mainStatus "0" closes both features. The chatbot flag is checked only
                        // for a plain agent call and the finance flag only for a financial
                        // summary. For example, chatBotStatus "0" with isFinancialSummary = true
                        // does not block.
                        agent?.mainStatus == "0"
                                || (!isFinancialSummary && agent?.chatBotStatus == "0")
                                || (isFinancialSummary && agent?.financeStatus == "0") ->
                            DialogManager.createSingleButtonDialog(
                                context,
                                alertMsg = getStringValue(ResourceIds.agent_service_closed),
                                button = getStringValue(ResourceIds.got_it),
                                confirmAction = { _, dialog ->
                                    dialog.dismiss()
                                }
                            ).show()

                        agent?.status == "0" ->
                            DialogManager.createSingleButtonDialog(
                                context,
                                alertMsg = getStringValue(ResourceIds.agent_unavailable),
                                button = getStringValue(ResourceIds.got_it),
                                confirmAction = { _, dialog ->
                                    dialog.dismiss()
                                },
                                alertMsgGravity = Gravity.START
                            ).show()

                        // The remaining count applies only to financial summaries. A count of 0, a
                        // negative count, or no value all count as used up, and 1 or more passes
                        // through to onClick.
                        isFinancialSummary && (agent?.summaryRemainingTimes ?: 0L) <= 0L ->
                            DialogManager.createSingleButtonDialog(
                                context,
                                alertMsg = getStringValue(ResourceIds.agent_summary_times_used_up),
                                button = getStringValue(ResourceIds.got_it),
                                confirmAction = { _, dialog ->
                                    dialog.dismiss()
                                },
                                alertMsgGravity = Gravity.START
                            ).show()

                        else -> onClick()
                    }
                }
            }
        })
    }

    /**
     * The client id is sent as an Int under the upper-case key KEY_CLIENT_ID.
     */
    fun openBasicInfo(context: Context, clientId: Int) {
        ArouterManager.routeTo("/belnorex_mine/BasicInfoActivity", context) {
            withInt("KEY_CLIENT_ID", clientId)
        }
    }

    /**
     * The asset type goes under "stock_type", the same key the stock pages use. openStockInfo
     * forwards crypto stocks here.
     */
    fun openCryptoDetail(context: Context, asstId: String, asstName: String, type: String) {
        ArouterManager.routeTo("/belnorex_va/CryptoDetailActivity", context) {
            withString("asset_id", asstId)
            withString("asset_name", asstName)
            withString("stock_type", type)
        }
    }


    fun openFundProduct(context: Context, productId: String) {
        // The base product URL is built on the tertiary host. The current language tag and
        // productId are then added as query parameters.
        var url = ApiUrlBuilder.buildTertiaryUrl("/fund/app?")
        url = UrlUtils.appendParams(url, mapOf(
            "lang"      to LocaleUtils.getLanguageTag(),
            "productId" to productId
        ))
        // Both titles are empty and the check flags keep their defaults. Because checkOpenAccount
        // is false, the page opens directly with no account check.
        openWebPage(context, url, "", "")
    }

    fun openFundSingleRecord(context: Context, productId: String, fundName: String, assetClass: String, isin: String) {
        ArouterManager.routeTo("/belnorex_trade/FundSingleRecordActivity", context) {
            withString("key_fund_product_id", productId)
            withString("key_fund_name", fundName)
            withString("key_fund_asset_class", assetClass)
            withString("key_fund_isin", isin)
        }
    }

    fun openClientConsent(context: Context, title: String) {
        // English and Traditional Chinese locales get the EN&TC agreement, and every other locale
        // gets EN&SC. The path is resolved on the secondary host, not the tertiary one used for
        // web pages.
        val suffix = if (LocaleUtils.isEnglish() || LocaleUtils.isTraditional())
            "/agreement/ClientConsent-EN&TC.pdf" else "/agreement/ClientConsent-EN&SC.pdf"
        // No subtitle is passed and download stays false.
        openSuperPdf(context, ApiUrlBuilder.buildSecondaryUrl(suffix), title)
    }

    fun openHkidrIntro(context: Context, title: String) {
        val suffix = if (LocaleUtils.isEnglish() || LocaleUtils.isTraditional())
            "/agreement/HKIDR&OTCR&FINIIntroduction-EN&TC.pdf" else "/agreement/HKIDR&OTCR&FINIIntroduction-EN&SC.pdf"
        openSuperPdf(context, ApiUrlBuilder.buildSecondaryUrl(suffix), title)
    }

    /**
     * Gates run only when checkOpenAccount is true. In that case a fund login takes priority over
     * a trade login, and with both off the method falls back to a plain opened-account test.
     * checkMaintenance can skip only the maintenance dialog.
     */
    fun openWebPage(
        context: Context,
        url: String,
        title: String,
        subTitle: String = "",
        checkOpenAccount: Boolean = false,
        checkFundOpenAccount: Boolean = false,
        checkTradeOpenAccount: Boolean = true,
        checkMaintenance: Boolean = true
    ) {
        // Navigation is wrapped in a lambda so it can be passed to the login callbacks and run
        // later, or run at once.
        val jump: () -> Unit = {
            ArouterManager.routeTo("/belnorex_middleware/JockeyActivity", context) {
                withString("web.url", url)
                withString("title", title)
                withString("subTitle", subTitle)
            }
        }
        // When checkOpenAccount is false, the other three flags are ignored and the page opens
        // right away.
        if (checkOpenAccount) {
            // 系统维护期间阻断需开户的页面访问；checkMaintenance = false 时跳过此检查
            if (checkMaintenance && NotificationPopupHelper.isMaintenanceActive()) {
                // If getMaintenanceTimeText returns null, the default maintenance message is
                // shown. No confirm action is given, so the button only uses the dialog's own
                // handling.
                DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = NotificationPopupHelper.getMaintenanceTimeText(context) ?: context.getString(ResourceIds.maintenance_default_message),
                    button = context.getString(ResourceIds.maintenance_confirm),
                    alertMsgGravity = Gravity.START
                ).show()
                // Returning here keeps the requested page from opening while maintenance is
                // active.
                return
            }
            // checkTradeOpenAccount defaults to true. A caller that wants the plain opened-account
            // check must therefore pass false for it, as openDepositBankArea does.
            if (checkFundOpenAccount) {
                MiddlewareManager.tradeProtocol.runAfterAccountLogin(context) { jump() }
            } else if (checkTradeOpenAccount) {
                MiddlewareManager.tradeProtocol.runAfterTradeLogin(context) { jump() }
            } else {
                if (!MiddlewareManager.userProtocol.isOpenAccount()) {
                    // This recursive call uses default flags, so checkOpenAccount is false and the
                    // open-account page opens directly without looping back into these checks.
                    openWebPage(
                        context,
                        ApiUrlBuilder.buildTertiaryUrl("/open-account/"),
                        context.getString(ResourceIds.open_account)
                    )
                } else {
                    jump()
                }
            }
        } else {
            jump()
        }
    }

    /**
     * No context is passed here. CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the
     * front, finishes the activities above it and delivers the intent to that instance, so no
     * second copy is stacked.
     */
    fun openMainActivity() {
        ArouterManager.routeTo("/belnorex_app/MainActivity") {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    fun openModifyLoginAccount(context: Context, type: Int) {
        ArouterManager.routeTo("/belnorex_open_account/ModifyLoginAccountActivity", context) {
            withInt("key_modify_account_type", type)
        }
    }

    /**
     * The default type is the fixed string "value_change_pass_word_by_old", sent under
     * KEY_CHANGE_PASS_WORD_TYPE.
     */
    fun openModifyPassword(context: Context, type: String = "value_change_pass_word_by_old") {
        ArouterManager.routeTo("/belnorex_passport/ModifyPasswordActivity", context) {
            withString("KEY_CHANGE_PASS_WORD_TYPE", type)
        }
    }

    /**
     * Default flags leave checkOpenAccount false, so the quotes page opens without any account
     * check.
     */
    fun openMyQuotes(context: Context) {
        openWebPage(
            context,
            ApiUrlBuilder.buildTertiaryUrl("/common/quotes/my/"),
            context.getString(ResourceIds.quotes_title)
        )
    }

    fun openIpoTradePage(context: Context, marketCode: String, stockCode: String, stockName: String, stockType: String, depositRate: String) {
        // The IPO page is routed only inside the trade-login callback, so it opens only after that
        // step lets the callback run.
        MiddlewareManager.tradeProtocol.runAfterTradeLogin(context) {
            ArouterManager.routeTo("/belnorex_stock/IPOTradeActivity", context) {
                withString("marketCode", marketCode)
                withString("stockCode", stockCode)
                withString("stockName", stockName)
                withString("stockType", stockType)
                withString("depositRate", depositRate)
            }
        }
    }

    /**
     * The extras use snake_case keys, unlike the camelCase keys that openIpoTradePage sends for
     * the same stock fields.
     */
    fun openNewStock(context: Context, marketCode: String, stockCode: String, stockName: String, stockType: String, marginFlag: Boolean = false, ) {
        ArouterManager.routeTo("/belnorex_stock/NewStockActivity", context) {
            withString("market_code", marketCode)
            withString("stock_code", stockCode)
            withString("stock_name", stockName)
            withString("stock_type", stockType)
            withBoolean("margin_flag", marginFlag)
        }
    }

    /**
     * status is forwarded only to openAccountStatusUrl in the last two branches of the final when.
     * It may be null.
     */
    fun toOpenVAAcc(context: Context, isOrder: Boolean = false, status: Int? = 0) {
        DialogManager.createLoadingDialog(context, loadingActionCoroutine = {
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                MainScope().launch { ErrorHelper.handleErrorAlt(context, throwable) }
                Logs.d("to open va acc -> $throwable")
            }) {
                // checkOpenVAAccount may return null. Each check below is written with ?. so a
                // null result falls through to the final when.
                val info = UserRepository.checkOpenVAAccount()
                MainScope().launch {
                    // The checks run in order: reviewing ("1"), failed ("2"), then the region and
                    // IP checks (only when DebugSwitch is on), then account status and risk level.
                    if (info?.vaOpenStatus == "1") {
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = getStringValue(ResourceIds.va_account_reviewing),
                            button = getStringValue(ResourceIds.got_it),
                            confirmAction = { _, dialog ->
                                dialog.dismiss()
                            },
                            alertMsgGravity = Gravity.START
                        ).show()
                    } else if (info?.vaOpenStatus == "2") {
                        // The failure reason is formatted into the message. The reopen URL uses
                        // the parsed vaOpenStatus, which is 2 here, not the status parameter, and
                        // the maintenance check is skipped for it.
                        DialogManager.createTopBottomDialog(
                            context,
                            alertMsg = getFormattedString(ResourceIds.va_account_open_failed, info.vaOpenFailMsg),
                            topButton = getStringValue(ResourceIds.va_reopen),
                            bottomButton = getStringValue(ResourceIds.cancel),
                            topAction = { _, dialog ->
                                dialog.dismiss()
                                openWebPage(
                                    context,
                                    ApiUrlBuilder.buildTertiaryUrl(
                                        UrlBuilder.openAccountStatusUrl(info.vaOpenStatus.parseIntOrDefault(0))
                                    ),
                                    getStringValue(ResourceIds.va_open_account_title),
                                    checkOpenAccount = true,
                                    checkMaintenance = false
                                )
                            },
                            alertMsgGravity = Gravity.START
                        ).show()
                    } else if (info?.chnOrUSA == true && DebugSwitch.isEnabled() && info.ipType == "1") {
                        // This branch needs chnOrUSA true, DebugSwitch on and ipType "1". With
                        // DebugSwitch off, the region and IP branches are skipped.
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = getStringValue(ResourceIds.va_region_not_supported),
                            button = getStringValue(ResourceIds.got_it),
                            confirmAction = { _, dialog ->
                                dialog.dismiss()
                            },
                            alertMsgGravity = Gravity.START
                        ).show()
                    } else if (DebugSwitch.isEnabled() && (info?.ipType == "1" && !info.chnOrUSA || info?.ipType == "0")) {
                        // && binds tighter than ||, so this matches ipType "1" with chnOrUSA
                        // false, or ipType "0". Either match means info is not null, so info!!
                        // cannot throw here.
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = getFormattedString(ResourceIds.va_ip_not_supported, info!!.ipAddress),
                            button = getStringValue(ResourceIds.got_it),
                            confirmAction = { _, dialog ->
                                dialog.dismiss()
                            },
                            alertMsgGravity = Gravity.START
                        ).show()
                    } else {
                        // A null info, or any accountStatus other than "0", stops at the first
                        // branch. Reaching a later branch therefore means accountStatus was "0"
                        // and info is not null.
                        when {
                            info?.accountStatus != "0" ->
                                DialogManager.createSingleButtonDialog(
                                    context,
                                    alertMsg = getStringValue(ResourceIds.va_account_status_abnormal),
                                    button = getStringValue(ResourceIds.got_it),
                                    confirmAction = { _, dialog ->
                                        dialog.dismiss()
                                    }
                                ).show()

                            // A riskType below 1, such as 0, means no risk evaluation has been
                            // done. The button sends the user to the evaluation page behind the
                            // open-account check.
                            info.riskType < 1 ->
                                DialogManager.createTopBottomDialog(
                                    context,
                                    alertMsg = getStringValue(ResourceIds.risk_not_evaluated),
                                    topButton = getStringValue(ResourceIds.go_risk_evaluation),
                                    bottomButton = getStringValue(ResourceIds.cancel),
                                    topAction = { _, dialog ->
                                        dialog.dismiss()
                                        openWebPage(
                                            context,
                                            ApiUrlBuilder.buildTertiaryUrl("/common/risk-evaluation/"),
                                            context.getString(ResourceIds.risk_evaluation_title),
                                            checkOpenAccount = true
                                        )
                                    },
                                    alertMsgGravity = Gravity.START
                                ).show()

                            // Levels 1 to 4 land here. For example, riskType 3 picks the
                            // risk_level_3 text for the mismatch message. Only users at level 5 or
                            // above go on.
                            info.riskType < 5 -> {
                                val riskText = when (info.riskType) {
                                    1 -> getStringValue(ResourceIds.risk_level_1)
                                    2 -> getStringValue(ResourceIds.risk_level_2)
                                    3 -> getStringValue(ResourceIds.risk_level_3)
                                    4 -> getStringValue(ResourceIds.risk_level_4)
                                    5 -> getStringValue(ResourceIds.risk_level_5)
                                    else -> getStringValue(ResourceIds.risk_level_unknown)
                                }

                                // Unlike the branch above, this dialog passes an explicit bottom
                                // action that dismisses it.
                                DialogManager.createTopBottomDialog(
                                    context,
                                    alertMsg = getFormattedString(ResourceIds.risk_level_not_matched, riskText),
                                    topButton = getStringValue(ResourceIds.risk_re_evaluate),
                                    bottomButton = getStringValue(ResourceIds.cancel),
                                    topAction = { _, dialog ->
                                        dialog.dismiss()
                                        openWebPage(
                                            context,
                                            ApiUrlBuilder.buildTertiaryUrl("/common/risk-evaluation/"),
                                            context.getString(ResourceIds.risk_evaluation_title),
                                            checkOpenAccount = true
                                        )
                                    },
                                    bottomBtnAction = { _, dialog -> dialog.dismiss() },
                                    alertMsgGravity = Gravity.START
                                ).show()
                            }

                            // A user with level 5 or above who passes every check is asked to
                            // confirm first when the call comes from an order. Otherwise the
                            // status page opens directly, with the maintenance check skipped in
                            // both cases.
                            isOrder ->
                                DialogManager.createTwoButtonDialog(
                                    context,
                                    alertMsg = context.getString(ResourceIds.va_account_required),
                                    leftButton = context.getString(ResourceIds.cancel),
                                    rightButton = context.getString(ResourceIds.open_account),
                                    confirmAction = { _, _ ->
                                        openWebPage(
                                            context,
                                            ApiUrlBuilder.buildTertiaryUrl(
                                                UrlBuilder.openAccountStatusUrl(status)
                                            ),
                                            getStringValue(ResourceIds.va_open_account_title),
                                            checkOpenAccount = true,
                                            checkMaintenance = false
                                        )
                                    },
                                    alertMsgGravity = Gravity.START
                                ).show()

                            else ->
                                openWebPage(
                                    context,
                                    ApiUrlBuilder.buildTertiaryUrl(
                                        UrlBuilder.openAccountStatusUrl(status)
                                    ),
                                    getStringValue(ResourceIds.va_open_account_title),
                                    checkOpenAccount = true,
                                    checkMaintenance = false
                                )
                        }
                    }
                }
            }
        })
    }

    /**
     * The success type is sent as an Int under key_success_type.
     */
    fun openSuccessState(context: Context, type: Int) {
        ArouterManager.routeTo("/belnorex_open_account/SuccessStateActivity", context) {
            withInt("key_success_type", type)
        }
    }

    fun openPhotoPreview(list: ArrayList<String>, index: Int) {
        // This call uses ARouter directly instead of ArouterManager and passes no context to
        // navigation(). It sends the URI list and the index of the photo to show first.
        ARouter.getInstance().build("/belnorex_middleware/PhotoPreviewActivity")
            .withStringArrayList("PHOTO_URI_LIST", list)
            .withInt("PHOTO_ITEM_INDEX", index)
            .navigation()
    }

    fun openTradePassword() {
        // No extras and no context are passed.
        ArouterManager.routeTo("/belnorex_open_account/TradePasswordActivity")
    }

    /**
     * This uses the same title resource as openMyQuotes and the default flags, so it opens without
     * any account check.
     */
    fun openMall(context: Context) {
        openWebPage(
            context,
            ApiUrlBuilder.buildTertiaryUrl("/common/quotes/mall/"),
            context.getString(ResourceIds.quotes_title)
        )
    }

    /** 跳转至股票行情详情页（StockInfoActivity），加密货币类型自动跳转 VA 详情页 */
    @JvmStatic
    fun openStockInfo(context: Context, marketCode: String, stockCode: String, stockType: String, stockName: String = "", tab: String = "", isBottom: Boolean = false) {
        // When the parsed stock type is 201, the crypto detail page opens instead, with stockCode
        // as the asset id. The return keeps the stock page from opening as well.
        if (StockUtils.isType201(StockUtils.parseStockType(stockType))) {
            openCryptoDetail(context, stockCode, stockName, stockType)
            return
        }
        ArouterManager.routeTo("/belnorex_stock/StockInfoActivity", context) {
            // All six extras are written by buildPostcard. Empty name and tab values are sent as
            // "".
            buildPostcard(marketCode, stockName, stockCode, stockType, tab, isBottom)
        }
    }

    /** 跳转至股票提醒页 */
    fun openStockRemind(context: Context, marketCode: String, stockCode: String, stockName: String) {
        // The route goes through routeToLogin with greenChannel = true. The block passes the name
        // before the code, matching the order that addStockRemindParams declares.
        ArouterManager.routeToLogin(
            "/belnorex_stock/StockRemindActivity",
            context,
            block = { addStockRemindParams(marketCode, stockName, stockCode) },
            greenChannel = true
        )
    }

}

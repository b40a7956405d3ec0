/*
 * Drives the buy/sell area of an order screen: it wires the buy, sell and unlock buttons, shows a
 * tips line under them, and takes an order through pre-checks before it is submitted. A buy or
 * sell click enters transactionOrder, which either stops with a dialog, starts an asynchronous
 * view-model check, or calls startOrder directly. Check results come back through the LiveData
 * observers registered in observeViewModels, and each route that continues ends in startOrder,
 * whose verifyNew result opens the confirm dialog. The isTrading flag is shared by startOrder and
 * the verifyNewResult handling, and the bidAsk field carries the chosen side from the click to the
 * delayed check results. Unlocking uses a second view model whose state observers chain into
 * fingerprint or password verification and then refresh which buttons are visible.
 */
package cn.belnorex.trade.view.transaction.wrapper

import account2.AccountSummary
import app.heatmap2.AgreementDialogBuilder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.belnorex.base.component.BaseActivity
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.data.network.entity.trade.VAOrderCheckData
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdViewModel
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeDialogDisplayInfo
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.GreetingProvider
import cn.belnorex.middleware.helper.NorthAgreeHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.UserClientTypeChecker
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.NorthAgreeStatus
import cn.belnorex.middleware.model.autologin.AutoLoginVerifyType
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.trade.business.OrderCancelInterceptor
import cn.belnorex.trade.business.TradeOrderVerifyViewModel
import cn.belnorex.trade.widget.stocktradekeyboard.TradeOrderConfirmDialog
import cn.belnorex.supery.R
import app.errors.ErrorCodes
import eventbus.ModuleEventBus
import java.util.Date
import kotlinx.coroutines.Job
import app.trade.order.OrderInterceptors
import app.prefs.PreferenceFacade
import app.asset.model.StockQuote
import app.margin.RouteNavigator
import app.activity.ActivityStackManager
import trade.dialog.TradeDialogFactory
import flow.StateProvider
import app.trade.model.LoadState
import app.trade.model.OrderInputState
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds

/**
 * The constructor callbacks connect the wrapper to its host. orderParamsModelGetter builds the
 * current order input for a side ("1" from the buy button, "2" from the sell button).
 * confirmAgreeAction is handed to the agreement dialog. orderSucceedRefreshAction receives whether
 * the submitted order was a condition order. switchOrderProp is called with "u" and false when a
 * normal-order interceptor fires. resetVoucher runs after a successful order.
 */
@SuppressLint("WrongConstant")
class OrderBuySellViewWrapper(
    buySellLayout: View,
    private val viewModel: TradeOrderVerifyViewModel,
    private val verifyViewModel: VerifyTradePwdViewModel,
    private val activity: BaseActivity,
    private val confirmAgreeAction: () -> Job,
    private val orderParamsModelGetter: (String) -> OrderInputState,
    private val orderSucceedRefreshAction: (Boolean) -> Unit,
    private val switchOrderProp: (String, Boolean) -> Unit,
    private val resetVoucher: () -> Unit,
) {

    /**
     * Taken from the passed layout and used for dialogs, strings and routing; activity is used
     * instead where a LifecycleOwner or fragment manager is needed.
     */
    private val context = buySellLayout.context

    private lateinit var tradeEnabledLayout: ConstraintLayout
    private lateinit var buyButton: TextView
    private lateinit var sellButton: TextView
    private lateinit var unlockButton: TextView
    private lateinit var actionTextView: TextView
    /**
     * Drawable resource ids chosen once in init from the color convention; they stay 0 only until
     * init runs.
     */
    private var buyBackground: Int = 0
    private var sellBackground: Int = 0
    private lateinit var marginTipsView: TextView

    /**
     * True from the moment startOrder begins until the confirm dialog reports success, cancel or
     * failure, or until verifyNewResult delivers a failure or no data. While it is true, further
     * startOrder calls return at once.
     */
    private var isTrading = false

    /**
     * Side of the last order attempt, "1" buy or "2" sell. transactionOrder sets it, and the
     * vaOrderCheckResult observer and checkOrderList read it later, after the asynchronous check,
     * when the click is no longer at hand.
     */
    private var bidAsk = "1"

    init {
        tradeEnabledLayout = buySellLayout.findViewById(ViewIds.tradeLayout)
        buyButton = buySellLayout.findViewById(ViewIds.buyButton)
        sellButton = buySellLayout.findViewById(ViewIds.sellButton)
        unlockButton = buySellLayout.findViewById(ViewIds.unlockButton)
        actionTextView = buySellLayout.findViewById(ViewIds.tipsText)
        marginTipsView = buySellLayout.findViewById(ViewIds.marginTips)
        // Buy and sell swap colors with the user's color convention, so buy always gets the color
        // that means up: green when green means up, red otherwise.
        if (StockColorHelper.isGreenUpRedDown()) {
            buyBackground = DrawableIds.greenButtonBg
            sellBackground = DrawableIds.redButtonBg
        } else {
            buyBackground = DrawableIds.redButtonBg
            sellBackground = DrawableIds.greenButtonBg
        }
        buyButton.setBackgroundResource(buyBackground)
        // Click debounce shared through Settings2: count holds the hashCode of the last accepted
        // button and timeMillis the time of that acceptance. A click on a different button is
        // always accepted and restarts the timer. A repeat click on the same button is accepted
        // only when more than durationMillis has passed; otherwise it is dropped. Example with a
        // 500 ms duration: buy at t=0 is accepted, buy at t=300 is dropped and leaves the timer
        // alone, and buy at t=600 is accepted.
        buyButton.setOnClickListener {
            val hashCode = buyButton.hashCode()
            if (hashCode != Settings2.count) {
                Settings2.count = buyButton.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
            }
            transactionOrder("1")
        }

        sellButton.setBackgroundResource(sellBackground)
        // Same debounce as the buy button; because both buttons share Settings2.count, alternating
        // buy and sell clicks are never dropped.
        sellButton.setOnClickListener {
            val hashCode = sellButton.hashCode()
            if (hashCode != Settings2.count) {
                Settings2.count = sellButton.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
            }
            transactionOrder("2")
        }

        // When fingerprint is the auto-login verify type, verification starts only if biometrics
        // are supported under the current setting. Otherwise the trade verify dialog opens, and it
        // offers the fingerprint tip only when fingerprint hardware is detected.
        unlockButton.setOnClickListener {
            if (AutoLoginManager.getAutoLoginVerifyType() === AutoLoginVerifyType.FINGERPRINT_RECOGNITION) {
                if (BiometricsSettings.checkBiometricsSupportWithSetting(false, context)) {
                    startFingerprintVerify()
                }
            } else {
                val fingerVerifyReservation = BiometricsSettings.isHardwareDetected(context)
                showTradeVerifyDialog(fingerVerifyReservation)
            }
        }
        // Sets the initial layout/unlock visibility before any observer can report state.
        // Observers are registered here, once per wrapper.
        refreshTradeVisibility()
        observeViewModels()
    }

    /**
     * Shows or hides the tips line and fills it. When actionContent is not empty, the text becomes
     * noActionContent followed by actionContent, and only the actionContent part is clickable, in
     * the link color, running clickAction. With empty actionContent the plain noActionContent is
     * shown. A tap on the view runs clickQuestionMarkAction. When showEnable is false the view is
     * hidden and keeps its previous text.
     */
    private fun updateActionText(
        context: Context,
        showEnable: Boolean,
        showQuestionMark: Boolean,
        actionContent: String,
        noActionContent: String,
        clickAction: () -> Unit,
        clickQuestionMarkAction: () -> Unit
    ) {
        actionTextView.visibility = if (showEnable) View.VISIBLE else View.GONE
        actionTextView.setOnClickListener {
            clickQuestionMarkAction.invoke()
        }
        if (showEnable && actionContent.isNotEmpty()) {
            SpanUtils.setClickableSpan(
                actionTextView,
                noActionContent + actionContent,
                actionContent,
                ContextCompat.getColor(context, ColorRes2.linkColor),
                clickAction
            )
        } else if (showEnable && actionContent.isEmpty()) {
            actionTextView.text = noActionContent
        }
    }

    /**
     * Entry point for a buy ("1") or sell ("2") click. The checks run in a fixed order, and the
     * first one that applies ends the call: empty stock code; fund-like type while isAgreementRead
     * is true; the asynchronous HK buy check; the asynchronous type-201 check. Only if none
     * applies does startOrder run immediately. Because the HK test comes first, an HK buy of a
     * type-201 stock goes through the HK check only.
     */
    private fun transactionOrder(bidAsk: String) {
        // Stored before any check so the delayed results handled in observeViewModels use this
        // side.
        this.bidAsk = bidAsk
        val orderInputState = orderParamsModelGetter.invoke(bidAsk)
        // An empty stock code stops here with an informational dialog, and no view-model call is
        // made.
        if (orderInputState.stockCode.isEmpty()) {
            DialogManager.createSingleButtonDialog(
                context = context,
                alertMsg = context.getString(StringIds.stockCodeEmpty),
                button = context.getString(StringIds.gotIt)
            ).show()
            return
        }

        // For fund-like types while userProtocol.isAgreementRead() is true, no order is placed in
        // this call. The dialog's confirm opens the derivatives evaluation page, and the user has
        // to press buy or sell again afterwards.
        if (StockUtils.isFundLikeType(StockUtils.parseStockType(orderInputState.stockType)) && MiddlewareManager.userProtocol.isAgreementRead()) {
            DialogManager.createTopBottomDialog(
                activity,
                context.getString(StringIds.derivativesEvaluationTitle),
                context.getString(StringIds.derivativesEvaluationMessage),
                context.getString(StringIds.confirm),
                context.getString(StringIds.cancel),
                { _, _ ->
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        private var isPaused = false  // 记录是否离开过页面

                        // Registered before the web page opens so the ON_PAUSE caused by leaving
                        // for it is recorded. An ON_RESUME without an earlier ON_PAUSE is ignored.
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_PAUSE) {
                                isPaused = true  // 用户离开页面
                            } else if (event == Lifecycle.Event.ON_RESUME && isPaused) {
                                // 只有在离开后又回来时才触发
                                MiddlewareManager.userProtocol.reloadUser() // 只在回到页面时调用
                                activity.lifecycle.removeObserver(this) // 只调用一次后移除
                            }
                        }
                    })
                    // The page URL is built from a fixed path and opened under the same title
                    // string the dialog shows.
                    val url = ApiUrlBuilder.buildTertiaryUrl("/common/derivatives-evaluation")
                    val title = context.getString(StringIds.derivativesEvaluationTitle)
                    Navigator.openWebPage(context, url, title)
                },
                { _, dialog -> dialog.dismiss() },
                alertMsgGravity = Gravity.START
            ).show()
            return
        }

        //处理港股交易
        if (StockUtils.isHKMarket(orderInputState.marketCode) && TextUtils.equals(bidAsk, "1")) {
            DialogManager.createLoadingDialog(
                activity,
                loadingActionCoroutine = { viewModel.needGrantHKIDR(bidAsk) }
            )
            return
        }
        // Type-201 stocks are checked through vaOrderCheck. Its result arrives on
        // vaOrderCheckResult and is walked by checkOrderList before startOrder runs.
        if (StockUtils.isType201(
                StockUtils.parseStockType(
                    orderInputState.stockType
                )
            )
        ) {
            DialogManager.createLoadingDialog(
                activity,
                loadingActionCoroutine = { viewModel.vaOrderCheck(orderInputState) }
            )
            return
        }
        // Reached only when none of the earlier checks returned.
        startOrder(bidAsk)
    }

    /**
     * 修改订单-根据 orderProp 展示交易类型 tips
     */
    fun updateButtonLayout(
        transactionTips: Pair<Boolean, String>?,
        basicInfo: TransactionStockBasicInfoModel?,
        stockInfo: StockQuote?,
        showMarginTips: Boolean,
    ) {
        // A null transactionTips means an empty order prop and not grey; isGrey is true only for
        // an explicit true first value.
        val isGrey = transactionTips?.first == true
        val orderProp = transactionTips?.second ?: ""
        // The Boolean returned by updateTransactionTips is not used here. isTong is passed as true
        // when the quote or its isTong is null, because only an explicit false counts as not tong.
        updateTransactionTips(
            orderProp,
            isGrey,
            stockInfo?.baseStockInfo?.marketCode ?: "",
            stockInfo?.isTong != false,
            NorthAgreeHelper.getNorthAgreeStatus(),
            UserClientTypeChecker.isCurrentTypeTwoClient(),
            MiddlewareManager.userProtocol.isRealNameRequired(),
            NorthAgreeHelper.getNorthAgreeDate()
        )
        marginTipsView.visibility = if (showMarginTips) View.VISIBLE else View.GONE
        // Unless transactionType is "B" (a null basicInfo also counts as not "B"), both buttons
        // are shown side by side at 0.482 of the parent width each. For "B", orderParams.bidAsk
        // decides which single button remains. "1" keeps buy at full width and hides sell, and "2"
        // keeps sell at full width and hides buy. Any other value only logs and leaves the layout
        // unchanged.
        if (basicInfo?.transactionType != "B") {
            (buyButton.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 0.482f
            (sellButton.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 0.482f
            buyButton.visibility = View.VISIBLE
            sellButton.visibility = View.VISIBLE
            return
        }
        if (basicInfo.orderParams?.bidAsk == "1") {
            (buyButton.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 1.0f
            sellButton.visibility = View.GONE
        } else if (basicInfo.orderParams?.bidAsk == "2") {
            (sellButton.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = 1.0f
            buyButton.visibility = View.GONE
        } else {
            Logs.info("modify order but bid ask is not buy or sell")
        }
    }

    /**
     * Picks the tips line from the order prop, the grey flag and the northbound status, and hands
     * it to updateActionText. The when branches are tested top to bottom, so props d, g, u and w
     * win over the grey flag, and the grey flag wins over every northbound case. Returns false
     * exactly when a northbound-related tip is shown (not tong, isEsopClient, Applying, Unknown,
     * Rejected or Closed), and true otherwise.
     */
    private fun updateTransactionTips(
        orderProp: String, isGreyMarket: Boolean, marketCode: String,
        isTong: Boolean, northAgreeStatus: NorthAgreeStatus?, isEsopClient: Boolean,
        isAuthorizedClient: Boolean, northAgreeDate: Date?
    ): Boolean {
        var tips: String
        var url = ""
        // urlAction runs when the link part of the text is tapped, and questionMarkAction when the
        // tips view itself is tapped. Both default to doing nothing.
        var urlAction: () -> Unit = {}
        var questionMarkAction: () -> Unit = {}
        // false when a northbound tip is shown
        var result = true

        Logs.warn("update transaction tips, orderProp = ${orderProp}, isGreyMarket = $isGreyMarket, marketCode = $marketCode, isTong = $isTong, northAgreeStatus = $northAgreeStatus")

        val showTips: Boolean
        val isOnlyShowTips: Boolean
        when {
            orderProp == "d" -> {
                tips = context.getString(StringIds.orderPropDTips)
                showTips = true
                isOnlyShowTips = false
            }

            orderProp == "g" -> {
                tips = context.getString(StringIds.orderPropGTips)
                showTips = true
                isOnlyShowTips = false
            }

            // Only the "u" prop sets a question-mark action and the isOnlyShowTips flag. The
            // action routes to AppConfig's oddLotUrl2, or to an empty route when that is null.
            orderProp == "u" -> {
                tips = context.getString(StringIds.oddLotTips)
                questionMarkAction = {
                    val url = AppConfig.getInstance().oddLotUrl2
                    Logs.warn("click odd lot question mark, route to faq odd lot page, url = $url")
                    RouteNavigator.routeTo(url.orEmpty(), context)
                }
                showTips = true
                isOnlyShowTips = true
            }

            // "w" picks its text by market: US first, then HK, otherwise the generic text. For
            // example, a US market code gives orderPropWUsTips.
            orderProp == "w" -> {
                tips = when {
                    StockUtils.isUSMarket(marketCode) -> {
                        context.getString(StringIds.orderPropWUsTips)
                    }

                    StockUtils.isHKMarket(marketCode) -> {
                        context.getString(StringIds.orderPropWHkTips)
                    }

                    else -> {
                        context.getString(StringIds.orderPropWTips)
                    }
                }
                showTips = true
                isOnlyShowTips = false
            }

            isGreyMarket -> {
                tips = context.getString(StringIds.greyMarketTips)
                showTips = true
                isOnlyShowTips = false
            }

            // No tip is shown for a market that is not A-share, or when the status read directly
            // from NorthAgreeHelper is Success. This branch reads the helper rather than the
            // northAgreeStatus argument, so the branches below only see A-share markets whose
            // helper status is not Success.
            !StockUtils.isAShareMarket(marketCode) || (NorthAgreeHelper.getNorthAgreeStatus() == NorthAgreeStatus.Success) -> {
                tips = ""
                showTips = false
                isOnlyShowTips = false
            }

            // For an A-share market, a stock marked as not tong shows its tip regardless of the
            // northbound status.
            !isTong -> {
                tips = context.getString(StringIds.notTongTips)
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            northAgreeStatus == NorthAgreeStatus.Success -> {
                tips = ""
                showTips = false
                isOnlyShowTips = false
            }

            // isEsopClient clients get the contact-us link for any status other than Success,
            // ahead of the per-status branches below. A null status also counts as not Success
            // here.
            northAgreeStatus != NorthAgreeStatus.Success && isEsopClient -> {
                tips = context.getString(StringIds.esopNorthTips)
                url = context.getString(StringIds.contactUs)
                urlAction = {
                    Logs.warn("show contact us dialog")
                    DialogHelper.showBottomSelectDialog(context)
                }
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            // With isAuthorizedClient the text carries a contact-us link. Otherwise it has no link
            // and is formatted with a greeting for northAgreeDate, or for the current time when
            // that date is null.
            northAgreeStatus == NorthAgreeStatus.Applying -> {
                if (isAuthorizedClient) {
                    tips = context.getString(StringIds.northApplyingAuthorizedTips)
                    url = context.getString(StringIds.contactUs)
                    urlAction = {
                        Logs.warn("show north confirm dialog")
                        DialogHelper.showBottomSelectDialog(context)
                    }
                } else {
                    tips = context.getString(
                        StringIds.northApplyingTips,
                        GreetingProvider.getGreeting(context, northAgreeDate ?: Date())
                    )
                }
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            // Unknown is the only status whose link, for clients without isAuthorizedClient, opens
            // the agreement dialog with confirmAgreeAction instead of the contact-us sheet.
            northAgreeStatus == NorthAgreeStatus.Unknown -> {
                if (isAuthorizedClient) {
                    tips = context.getString(StringIds.northUnknownAuthorizedTips)
                    url = context.getString(StringIds.contactUs)
                    urlAction = {
                        Logs.warn("show north confirm dialog")
                        DialogHelper.showBottomSelectDialog(context)
                    }
                } else {
                    tips = context.getString(StringIds.northUnknownTips)
                    url = context.getString(StringIds.northConfirmLink)
                    urlAction = {
                        Logs.warn("show north confirm dialog")
                        AgreementDialogBuilder(context).show(confirmAgreeAction)
                    }
                }
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            // Rejected and Closed share the contact-us link; only their text depends on
            // isAuthorizedClient.
            northAgreeStatus == NorthAgreeStatus.Rejected -> {
                tips = if (isAuthorizedClient) {
                    context.getString(StringIds.northRejectedAuthorizedTips)
                } else {
                    context.getString(StringIds.northRejectedTips)
                }
                url = context.getString(StringIds.contactUs)
                urlAction = {
                    Logs.warn("show north confirm dialog")
                    DialogHelper.showBottomSelectDialog(context)
                }
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            northAgreeStatus == NorthAgreeStatus.Closed -> {
                tips = if (isAuthorizedClient) {
                    context.getString(StringIds.northClosedAuthorizedTips)
                } else {
                    context.getString(StringIds.northClosedTips)
                }
                url = context.getString(StringIds.contactUs)
                urlAction = {
                    Logs.warn("show north confirm dialog")
                    DialogHelper.showBottomSelectDialog(context)
                }
                showTips = true
                isOnlyShowTips = false
                result = false
            }

            else -> {
                // Reached, for example, with a null status when isEsopClient is false; no tip is
                // shown.
                tips = ""
                showTips = false
                isOnlyShowTips = false
            }
        }
        // The argument order maps tips to the plain text and url to the clickable suffix, so the
        // link text is appended after the tip.
        updateActionText(
            context,
            showTips,
            isOnlyShowTips,
            url,
            tips,
            urlAction,
            questionMarkAction
        )
        return result
    }

    /**
     * 重置自动登录验证方式
     */
    @SuppressLint("WrongConstant")
    fun resetAutoLoginVerify() {
        // Called when verification fails with code 2406, and from the reset choice of the
        // changed-biometrics dialog.
        AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.NO_VERIFICATION_REQUIRED)
        PreferenceFacade.writeString("key_login_password", "")
    }

    /**
     * 跳转账号设置页
     */
    private fun openAccountSettings() {
        // Sets value_goto_accountsetting_open_fingerprint to true. Used by both the 2406 dialog
        // and the changed-biometrics dialog.
        RouteNavigator.routeTo("/belnorex_mine/AccountSettingActivity", context) {
            withBoolean("value_goto_accountsetting_open_fingerprint", true)
        }
    }

    /**
     * Registers five observers with the activity as owner: three on the order checks and verifyNew
     * of viewModel, and two on the unlock states of verifyViewModel. It is called once, from init.
     */
    private fun observeViewModels() {
        //校验 check list
        viewModel.vaOrderCheckResult.observe(activity) { result ->
            result.onSuccess {
                // A non-empty check list is confirmed item by item through checkOrderList. An
                // empty or null list proceeds directly, and for sells ("2") the crypto low-amount
                // check runs first, with a callback that starts the order.
                if (!it.isNullOrEmpty()) {
                    checkOrderList(it, 0)
                } else {
                    if (bidAsk == "2") {
                        OrderInterceptors.checkCryptoLowAmount(context, orderParamsModelGetter.invoke(bidAsk)) { startOrder(bidAsk) }
                    } else {
                        startOrder(bidAsk)
                    }
                }
            }.onFailure { e ->
                e.let {
                    // A network failure whose code maps to 400 shows the server message in a
                    // dialog, and any other failure goes to ErrorHelper. In both cases the order
                    // is not started.
                    if (it is NetRequestFailedException) {
                        if (ErrorCodes.toErrorNumber(it.code) == 400) {
                            DialogManager.createSingleButtonDialog(
                                context = context,
                                alertMsg = it.msg ?: "",
                                button = getStringValue(StringIds.gotIt),
                                alertMsgGravity = Gravity.START
                            ).show()
                        } else {
                            ErrorHelper.handleError(context, it)
                        }
                    } else {
                        ErrorHelper.handleError(context, it)
                    }
                }
            }
        }
        //下单校验结果
        viewModel.verifyNewResult.observe(activity) { result ->
            val data = result.getOrNull()
            val error = result.exceptionOrNull()
            // Only a success that carries data opens the confirm dialog. A failure is reported,
            // and a success without data just clears isTrading, so startOrder can run again in
            // both cases.
            if (result.isSuccess && data != null) {
                val transactionType = data.transactionType
                val isTopTrade = data.isTopTrade
                // The dialog takes three callbacks, for submitted, cancelled and failed orders,
                // and each of them clears isTrading.
                TradeOrderConfirmDialog.show(
                    activity.supportFragmentManager,
                    data,
                    {
                        Logs.warn("transaction order is succeed, transaction type = $transactionType")
                        CustomToast.showErrorResource(activity, StringIds.orderSubmitted)
                        isTrading = false

                        // After a successful order, the loadParent and loadSibling channels each
                        // receive an AccountSummary and the isEnabled channel receives true.
                        ModuleEventBus.getProvider(StateProvider::class.java).loadParent()
                            .post(AccountSummary())
                        ModuleEventBus.getProvider(StateProvider::class.java).loadSibling()
                            .post(AccountSummary())
                        ModuleEventBus.getProvider(StateProvider::class.java).isEnabled().post(true)

                        // For transactionType "B", isTopTrade reopens the trade page for the same
                        // stock; otherwise the hosting activity is finished. The cast requires
                        // that context is a BaseActivity.
                        if (transactionType == "B") {
                            if (isTopTrade) {
                                TradeHelper.openTrade(
                                    context, data.marketCode, data.stockCode,
                                    data.stockType, data.stockName, data.isGreyMarketTrade
                                )
                            } else {
                                //交易成功，关闭交易页面
                                (context as BaseActivity).finish()
                            }
                        }

                        //重置
                        resetVoucher.invoke()

                        // Runs last, after the voucher reset, and passes whether the order was a
                        // condition order.
                        orderSucceedRefreshAction.invoke(data.isCondition)
                    },
                    {
                        Logs.warn("transaction order is canceled, transaction type = $transactionType")
                        isTrading = false
                    },
                    { throwable ->
                        Logs.info("transaction order is failed, transaction type = $transactionType, error = $throwable")
                        isTrading = false

                        if (throwable is NetRequestFailedException) {
                            // Code 400 failures show the exception message under the order-failed
                            // title; any other failure goes to ErrorHelper.
                            if (ErrorCodes.toErrorNumber(throwable.code) == 400) {
                                DialogManager.createSingleButtonDialog(
                                    context = activity,
                                    title = getStringValue(StringIds.orderFailedTitle),
                                    alertMsg = throwable.message ?: "",
                                    button = getStringValue(StringIds.gotIt),
                                    alertMsgGravity = Gravity.START
                                ).show()
                            } else {
                                ErrorHelper.handleError(context, throwable)
                            }
                        } else {
                            ErrorHelper.handleError(context, throwable)
                        }
                    }
                )
            } else if (result.isFailure && error != null) {
                ErrorHelper.handleError(context, error)
                isTrading = false
            } else {
                isTrading = false
            }
        }

        // needGrantHkidr must be exactly true to require stock signing first; false or null starts
        // the order right away. The side comes from the emitted value, not from the bidAsk field.
        viewModel.needGrantHkIdrLiveData.observe(activity) { value ->
            if (value.data.needGrantHkidr == true) {
                MiddlewareManager.stockProtocol.startStockSign(activity) {
                    startOrder(value.bidAsk)
                }
            } else {
                startOrder(value.bidAsk)
            }
        }

        // Unlock verification result. Empty refreshes which layout is visible. Code 2406 resets
        // auto-login verification and offers account settings or password verification. Any other
        // error goes to ErrorHelper.
        verifyViewModel.resultState.observe(activity, { state ->
            if (state is LoadState.Empty) {
                refreshTradeVisibility()
            } else if (state is LoadState.Exception) {
                val error = state.error
                if (error is NetRequestFailedException) {
                    if (ErrorCodes.toErrorNumber(error.code) == 2406) {
                        // Everything inside let, including the reset, is skipped when there is no
                        // top activity. The dialog is shown on the top activity, not necessarily
                        // on this wrapper's activity.
                        val topActivity = ActivityStackManager.getInstance().getTopActivity()
                        topActivity?.let {
                            resetAutoLoginVerify()
                            PreferenceFacade.writeString("key_login_password", "")
                            DialogManager.createTopBottomDialog(
                                topActivity,
                                alertMsg = getStringValue(StringIds.fingerprintChangedTip),
                                topButton = getStringValue(StringIds.goToSettings),
                                bottomButton = getStringValue(StringIds.usePassword),
                                topAction = { _, _ ->
                                    //跳转账号设置页引导开启指纹登录
                                    openAccountSettings()
                                },
                                bottomBtnAction = { _, _ ->
                                    showTradeVerifyDialog(true)
                                }
                            ).show()
                        }
                    } else {
                        ErrorHelper.handleError(context, error)
                    }
                } else {
                    ErrorHelper.handleError(context, error)
                }
            }
        })

        // Empty continues to verifyFingerprintOrPassword. Code 2405 offers to set the trade
        // password, using the server message when one is present and a default text otherwise. Any
        // other error is reported, and the verify dialog is reopened with the fingerprint tip.
        verifyViewModel.dialogState.observe(activity, { state ->
            if (state is LoadState.Empty) {
                verifyFingerprintOrPassword()
            } else if (state is LoadState.Exception) {
                val error = state.error
                if (error is NetRequestFailedException) {
                    if (ErrorCodes.toErrorNumber(error.code) == 2405) {
                        val topActivity = ActivityStackManager.getInstance().getTopActivity()
                        topActivity?.let {
                            DialogManager.createTopBottomDialog(
                                topActivity,
                                alertMsg = if (!TextUtils.isEmpty(error.msg)) error.msg!! else getStringValue(StringIds.tradePasswordNotSet),
                                topButton = getStringValue(R.string.go_to_set),
                                bottomButton = getStringValue(StringIds.cancel),
                                topAction = { _, _ ->
                                    //设置交易密码
                                    Navigator.openTradePassword()
                                }
                            ).show()
                        }
                    } else {
                        ErrorHelper.handleError(context, error)
                        showTradeVerifyDialog(true)
                    }
                } else {
                    ErrorHelper.handleError(context, error)
                    showTradeVerifyDialog(true)
                }
            }
        })
    }

    /**
     * The trading layout is shown and the unlock button hidden only when the user is logged in and
     * isDeveloperMode() is true; in every other case the unlock button replaces the layout.
     */
    fun refreshTradeVisibility() {
        if (MiddlewareManager.userProtocol.isLoggedIn() && MiddlewareManager.userProtocol.isDeveloperMode()
        ) {
            tradeEnabledLayout.visibility = View.VISIBLE
            unlockButton.visibility = View.GONE
        } else {
            tradeEnabledLayout.visibility = View.GONE
            unlockButton.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the trade verify dialog with the bare display info and model type "1". The lambda
     * passed to it refreshes visibility when the dialog invokes it. Called from the unlock button
     * and as the fallback after unlock errors.
     */
    fun showTradeVerifyDialog(isShowFingerTip: Boolean) {
        BaseTradeDialog.showVerifyTradeWithFinger(
            isShowFingerTip,
            activity.supportFragmentManager,
            VerifyTradeModel(
                TradeDialogFactory.createVerifyDisplayInfoBare(context),
                true
            ).let { it.type = "1"; it },
            { refreshTradeVisibility() },
            null, null
        )
    }

    /**
     * Called from the unlock button when fingerprint is the auto-login verify type and biometrics
     * are supported.
     */
    fun startFingerprintVerify() {
        verifyViewModel.verifyAccountPassword(
            MiddlewareManager.userProtocol.getAccount(),
            ""
        )
    }


    /**
     * 开始下单
     */
    private fun startOrder(bidAsk: String) {
        Logs.warn("click transaction order button and start order, bidAsk = $bidAsk, isTrading = $isTrading, isCondition = ${'$'}")
        // Prevents a second submission while one is in progress; the verifyNewResult handling
        // clears the flag.
        if (isTrading) {
            return
        }
        isTrading = true
        // Everything below runs inside the loading dialog's coroutine, so the order input is read
        // at that moment rather than at click time.
        DialogManager.createLoadingDialog(context, loadingActionCoroutine = {
            val transactionModel = orderParamsModelGetter.invoke(bidAsk)
            val orderCancelList = ArrayList<OrderCancelInterceptor>()
            var orderCancelIndex = 0
            if (transactionModel.isCondition) {
                orderCancelList.addAll(OrderInterceptors.getConditionOrderInterceptors(
                    context, transactionModel
                ) { intercept ->
                    isTrading = true
                    // Once an interceptor is confirmed, verification restarts with only the
                    // interceptors after it, so ones already passed are not asked again. With
                    // three interceptors and the first intercepting, indexOf gives 0 and the
                    // sublist holds the last two; if the last one intercepts, the sublist is
                    // empty. indexOf compares with equals, so the first equal entry counts.
                    // isTrading is set again because this path does not go through startOrder.
                    val noCheckList = orderCancelList.subList(orderCancelList.indexOf(intercept) + 1, orderCancelList.size)
                    Logs.warn("trade order check list is intercepted, confirm to continue, no check list size = ${noCheckList.size}")
                    // The ArrayList copy detaches the list from the sublist view. orderCancelIndex
                    // is captured as a variable, so it reads 2 when the callback runs after the
                    // assignment below.
                    DialogManager.createLoadingDialog(context, loadingActionCoroutine = {
                        viewModel.verifyNew(transactionModel, ArrayList(noCheckList), orderCancelIndex)
                    })
                })
                orderCancelIndex = 2
            } else {
                orderCancelList.addAll(OrderInterceptors.getOrderInterceptors(
                    context, transactionModel
                ) { _ -> switchOrderProp.invoke("u", false) })
            }
            viewModel.verifyNew(transactionModel, orderCancelList, orderCancelIndex)
        })
    }

    /**
     * 解锁方式
     */
    @SuppressLint("WrongConstant")
    private fun verifyFingerprintOrPassword() {
        // When login biometrics are bound, the user gets a two-button dialog and nothing is
        // verified. One choice broadcasts device_biometric_had_change through the application
        // context; the other resets auto-login verification and opens account settings.
        if (BiometricsSettings.isLoginBiometricsBound(context)) {
            AutoLoginHelper.showTwoButtonDialog(
                context,
                { _, _ ->
                    val intent = Intent("device_biometric_had_change")
                    BaseApp.getAppContext().sendBroadcast(intent)
                },
                { _, _ ->
                    //重置自动登录验证方式
                    resetAutoLoginVerify()
                    //进入到设置调用修改登录指纹
                    openAccountSettings()
                }
            )
            Logs.warn("when auto login fingerprint unlock, detected the user fingerprint identification information has changed")
            return
        }

        val fragmentManager = activity.supportFragmentManager
        // Once the encrypt verify dialog calls back, fingerprint becomes the auto-login verify
        // type. The stored login password is then passed to verifyPassword, with a page model
        // whose display info uses the auto-login title and hint.
        AutoLoginHelper.showEncryptVerifyDialog(fragmentManager) { _ ->
            AutoLoginManager.setAutoLoginVerifyType(AutoLoginVerifyType.FINGERPRINT_RECOGNITION)
            CustomToast.showErrorText(context, context.getString(StringIds.fingerprintUnlockEnabled))
            val password = PreferenceFacade.readStringWithSuffix(
                "key_login_password", ""
            )
            // Logs only whether the loaded password is empty, never its value.
            Logs.debug("KEY_LOGIN_PASSWORD loaded, empty = ${password.isEmpty()}")
            val displayInfo = VerifyTradeDialogDisplayInfo(
                "", "",
                activity.getString(R.string.auto_login_verify_title),
                activity.getString(R.string.auto_login_verify_hint),
                0
            )
            //自动登录-->指纹来校验交易密码
            verifyViewModel.tradePageParams = VerifyTradeModel(displayInfo, false)
            verifyViewModel.verifyPassword(true, password, 1)
        }
    }

    /**
     * 默认做交易-显示买卖按钮
     */
    fun showBuySellButtons(orderProp: String) {
        // Only visibility changes; widths set by updateButtonLayout stay as they are.
        buyButton.visibility = View.VISIBLE
        sellButton.visibility = View.VISIBLE
    }

    /**
     * 校验投资需验证的check list
     */
    private fun checkOrderList(dataList: List<VAOrderCheckData>, index: Int) {
        // Walks the check list one dialog at a time, and each confirm recurses with index + 1.
        // Once the index passes the end, the order proceeds, and sells first pass the crypto
        // low-amount check. Example: with two items both confirmed, the index goes 0, then 1, then
        // 2, and since 2 >= 2 the order starts.
        if (index >= dataList.size) {
            if (bidAsk == "2") {
                OrderInterceptors.checkCryptoLowAmount(context, orderParamsModelGetter.invoke(bidAsk)) { startOrder(bidAsk) }
            } else {
                startOrder(bidAsk)
            }
            return
        }
        val data = dataList[index]
        // Code "2417" ends the walk. Its dialog offers the risk evaluation page or dismissal, and
        // neither choice continues to later items or starts the order.
        if (data.code == "2417") {
            DialogManager.createTwoButtonDialog(
                context,
                alertMsg = data.msg.orEmpty(),
                rightButton = getStringValue(StringIds.goRiskEvaluation),
                leftButton = getStringValue(StringIds.notNow),
                confirmAction = { _, dialog ->
                    dialog.dismiss()
                    val url = ApiUrlBuilder.buildTertiaryUrl("/common/risk-evaluation/")
                    val title = context.getString(R.string.risk_evaluation_title)
                    Navigator.openWebPage(context, url, title)
                },
                leftBtnAction = { _, dialog ->
                    dialog.dismiss()
                },
                alertMsgGravity = Gravity.START
            ).show()
            return
        }
        // Any other item needs explicit confirmation. Cancelling dismisses the dialog and stops
        // the walk, so the order is not placed.
        DialogManager.createTopBottomDialog(
            activity,
            alertMsg = data.msg,
            topButton = getStringValue(StringIds.confirm),
            bottomButton = getStringValue(StringIds.cancelOrder),
            topAction = { _, _ -> checkOrderList(dataList, index + 1) },
            bottomBtnAction = { _, dialog -> dialog.dismiss() },
            alertMsgGravity = Gravity.START
        ).show()
    }
}

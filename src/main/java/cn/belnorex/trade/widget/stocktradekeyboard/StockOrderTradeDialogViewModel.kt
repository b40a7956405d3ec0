/*
 * Builds the rows of a stock order confirmation dialog and launches the order coroutine for
 * BaseTradeViewModel's verification step. buildVerifyItems reads tradePageParams and its
 * confirmModel, formats amounts and fees with the private helpers, and caches the header,
 * key-value and text rows in items. Once cached, later calls return the same list.
 * submitTradeVerify forwards to stockOrder, which runs in viewModelScope under a
 * StockOrderExceptionHandler. That handler turns any thrown exception into a result state and an
 * analytics error report, while a normal finish sets mutableResultState to LoadState.Empty.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import analytics.AppEventReporter
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import resources.ColorRes
import app.resources2.StringIds
import app.trade.model.HeaderViewModel
import app.trade.model.KeyValueItem
import app.trade.model.LoadState
import app.trade.model.TextValue
import app.trade.order.OrderFormatter
import app.util.DateUtils
import app.util.NumberParser
import chart.draw.MarketCodes
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.BaseTradeViewModel
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import cn.belnorex.middleware.component.tradedialog.model.TradeConfirmModel
import cn.belnorex.middleware.helper.FareTextFormatter
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Confirm-dialog model for stock create, modify and cancel orders. The flags turn on client
 * switching, trading without password and 2FA, but not biometrics.
 */
class StockOrderTradeDialogViewModel : BaseTradeViewModel<StockOrderTradeModel>(
    enableSwitchClient = true,
    enableWithoutPassword = true,
    enableBiometrics = false,
    enable2Fa = true,
) {

    /**
     * Holds the cached dialog rows that buildVerifyItems fills. Once the list is non-empty it is
     * returned unchanged, so the rows reflect tradePageParams as they were at the first build.
     * Nothing in this class clears it.
     */
    private val items = mutableListOf<Any>()

    /**
     * Catches failures of one stockOrder launch. It keeps that attempt's password type and 2FA
     * info so the failure can be logged and given the right result state.
     */
    class StockOrderExceptionHandler(
        private val passwordType: Int,
        private val verify2FAInfo: Verify2FAInfo?,
        private val viewModel: StockOrderTradeDialogViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("stock order trade dialog verify password failed, passwordType = $passwordType, verify2FAInfo == null: ${verify2FAInfo == null}, error = $exception")
            // Without 2FA info the failure becomes LoadState.Exception, and with 2FA info it
            // becomes LoadState.Rejected, so observers of mutableResultState see two different
            // states.
            if (verify2FAInfo == null) {
                viewModel.mutableResultState.value = LoadState.Exception(exception)
            } else {
                viewModel.mutableResultState.value = LoadState.Rejected(exception)
            }
            // Picks the action word for the analytics message: "0" gives create, "B" gives modify
            // and "2" gives cancel. Any other code gives an empty word, so the message reads
            // "stock trade  order request failed".
            val action = when (viewModel.tradePageParams.orderType) {
                "0" -> "create"
                "B" -> "modify"
                "2" -> "cancel"
                else -> ""
            }
            analytics.AppEventReporter.logError(
                "super_app_trade",
                exception,
                "stock trade $action order request failed"
            )
            analytics.AppEventReporter.triggerForceUpload()
        }

    }

    /**
     * True only for a US market code together with order property "w". In that case the fee
     * detail, margin and platform fee rows show "--" instead of formatted amounts.
     */
    private fun isTradeRestricted(): Boolean {
        val marketCode = tradePageParams.marketCode
        return StockUtils.isUSMarket(marketCode) && tradePageParams.orderProp == "w"
    }

    /**
     * Shows the password step again after the trade login state was cleared; the order is sent
     * once the user verifies again.
     */
    fun retryTrade(context: Context) {
        pwdVerified = false
        refreshContentList(context)
    }

    override fun loginWithPassword(tradeAccount: String, password: String): Job {
        TODO("Not yet implemented")
    }

    /*
    * 提交表单验证，verify2FAInfo是2FA验证，cancel2fa只是为了实现BaseTradeViewModel而定义的
    * */
    @Suppress("DuplicatedCode")
    override fun submitTradeVerify(
        isFingerLogin: Boolean,
        tradePassword: String,
        passwordType: Int,
        verify2FAInfo: Verify2FAInfo?,
        cancel2fa: String,
    ): Job {
        // Hands the password, its type and the 2FA info to stockOrder, and returns that order
        // coroutine's Job.
        return stockOrder(
            password = tradePassword,
            passwordType = passwordType,
            verify2FAInfo = verify2FAInfo,
        )
    }

    /**
     * Joins the currency label and the number with one space. The number is parsed as a double
     * with 0.0 as the default and formatted by formatFixedPlaces with 3 places.
     */
    private fun formatMoneyAmount(moneyType: String, number: String?): String {
        return String.format(
            "%s %s",
            moneyType,
            NumberFormatUtils.formatFixedPlaces(
                NumberParser.parseDoubleOrDefault(
                    number,
                    0.0
                ), 3, true
            )
        )
    }

    /**
     * 格式化费用
     */
    private fun formatTradeDetail(context: Context, tradeConfirmModel: TradeConfirmModel): String {
        val feeDefault = FareTextFormatter.formatFeeText(
            context,
            tradePageParams.marketCode,
            tradeConfirmModel.feeCount,
            tradeConfirmModel.feeType
        )
        val fareRange = FareTextFormatter.formatFareRange(
            context,
            tradePageParams.moneyType,
            tradeConfirmModel.minFare,
            tradeConfirmModel.maxFare
        )
        val isFeeEmpty = TextUtils.isEmpty(feeDefault)
        val isFareRangeEmpty = TextUtils.isEmpty(fareRange)
        // Both texts empty gives "--", and one empty gives the other alone. With both present, the
        // result is "fee, range", joined by a comma and a space.
        return when {
            isFeeEmpty && isFareRangeEmpty -> "--"
            isFeeEmpty -> fareRange
            isFareRangeEmpty -> feeDefault
            else -> {
                String.format(Locale.getDefault(), "%s, %s", feeDefault, fareRange)
            }
        }
    }

    /**
     * Builds the rows in this order: header, code/name, an optional condition price, order type,
     * price, quantity, an optional risk row, an optional end time, all fees, fee detail, an
     * optional platform fee and a closing text. confirmModel must be non-null on every uncached
     * call, because feePlatform is read through !! without a condition.
     */
    override fun buildVerifyItems(context: Context): List<Any> {
        if (items.isNotEmpty()) {
            return items
        }
        val orderType = tradePageParams.orderType
        val orderTypeText: String
        val orderTypeColor: Int

        // For "0" and "B", bidAsk "1" uses change style 1 and any other bidAsk uses change style
        // -1. Every other order type, not only "2", falls to the last branch with its fixed color.
        if (orderType == "0") { //创建报单
            if ("1" == tradePageParams.bidAsk) {
                orderTypeText = context.getString(StringIds.inTrading)
                orderTypeColor = StockColorHelper.getChangeStyleRes(1)
            } else {
                orderTypeText = context.getString(StringIds.OutTrading)
                orderTypeColor = StockColorHelper.getChangeStyleRes(-1)
            }
        } else if (orderType == "B") {  //修改报单
            orderTypeText = context.getString(StringIds.changeDeal)
            orderTypeColor = if ("1" == tradePageParams.bidAsk) {
                StockColorHelper.getChangeStyleRes(1)
            } else {
                StockColorHelper.getChangeStyleRes(-1)
            }
        } else {  //撤销报单
            orderTypeText = context.getString(StringIds.WithdrawalOrder)
            orderTypeColor = ColorRes.ff5a67f6
        }
        // Restricted trades get "--" without calling formatTradeDetail, so the confirmModel fee
        // fields are not read here for them.
        val feeDetail =
            if (isTradeRestricted()) {
                "--"
            } else {
                formatTradeDetail(context, tradePageParams.confirmModel!!)
            }
        val labelBlackColor: Int = ColorRes.ff14151a
        // When isAmendableProp holds, total, margin and all-fee become "--" and the fund warning
        // is off. The same test also blanks the price row further down.
        val isModifyOrder = OrderFormatter.isAmendableProp(tradePageParams.orderProp.orEmpty())
        val totalAmount: String
        val margin: String
        val allFee: String
        val fundWarnColor: Int
        val isFundWarn: Boolean

        if (isModifyOrder) {
            totalAmount = "--"
            margin = "--"
            allFee = "--"
            fundWarnColor = labelBlackColor
            isFundWarn = false
        } else {
            // Each amount falls back to "--" when its confirmModel string is empty. Otherwise
            // formatMoneyAmount adds the normalized currency, or an empty label when
            // normalizeCurrency gives null.
            val totalOrderBalance = tradePageParams.confirmModel!!.totalOrderBalance
            totalAmount = if (totalOrderBalance.isNotEmpty()) {
                formatMoneyAmount(
                    OrderFormatter.normalizeCurrency(tradePageParams.moneyType).orEmpty(),
                    totalOrderBalance
                )
            } else {
                "--"
            }
            val feeBalance = tradePageParams.confirmModel!!.feeBalance
            allFee = if (feeBalance.isNotEmpty()) {
                formatMoneyAmount(
                    OrderFormatter.normalizeCurrency(tradePageParams.moneyType).orEmpty(),
                    feeBalance
                )
            } else {
                "--"
            }
            val usingMarginBalance = tradePageParams.confirmModel!!.usingMarginBalance
            if (usingMarginBalance.isNotEmpty()) {
                margin = if (isTradeRestricted()) {
                    "--"
                } else {
                    formatMoneyAmount(
                        OrderFormatter.normalizeCurrency(tradePageParams.moneyType).orEmpty(),
                        usingMarginBalance
                    )
                }
                // The warning is on only when usingMarginBalance parses above zero. For example,
                // "150.2" turns it on with the red color, while "0" or an unparsable value (read
                // as 0.0) keeps it off. The warning is still worked out when a restricted trade
                // shows the margin text as "--".
                isFundWarn =
                    0.0.compareTo(
                        NumberParser.parseDoubleOrDefault(
                            usingMarginBalance,
                            0.0
                        )
                    ) < 0
                fundWarnColor = if (isFundWarn) {
                    ColorRes.special_text_red
                } else {
                    labelBlackColor
                }
            } else {
                margin = "--"
                fundWarnColor = labelBlackColor
                isFundWarn = false
            }
        }


        // Joins the action label and a second string with a hyphen for the title. The same action
        // color is passed for both color arguments, and the total amount is the header value.
        items.add(
            HeaderViewModel(
                String.format(
                    "%s-%s",
                    orderTypeText,
                    context.getString(StringIds.AddStockNew)
                ),
                totalAmount,
                orderTypeColor,
                orderTypeColor,
                loading = false
            )
        )


        items.add(
            KeyValueItem(
                context.getString(StringIds.CodeOrName),
                context.getString(
                    StringIds.common_stock_with_code,
                    tradePageParams.stockName,
                    OrderFormatter.formatStockCode(
                        tradePageParams.stockCode,
                        tradePageParams.marketCode
                    )
                ),
                labelBlackColor
            )
        )

        // Condition orders add a row built from extra6. When extra6 is null, "--" is passed to
        // formatWithComma instead.
        if (tradePageParams.isCondition) {
            val conditionPriceItem =
                NumberFormatUtils.formatWithComma(tradePageParams.extra6 ?: "--")
            items.add(
                KeyValueItem(
                    context.getString(StringIds.SettingTable),
                    context.getString(
                        StringIds.ConditionPriceFormat, OrderFormatter.normalizeCurrency(
                            tradePageParams.moneyType
                        ), conditionPriceItem
                    ),
                    labelBlackColor
                )
            )
        }

        // Session type "2" replaces the order property label. Otherwise the label comes from the
        // order property map, with "--" when the property is null or not in the map.
        val orderTypeValue = if ("2" == tradePageParams.sessionType) {
            context.getString(StringIds.AfternoonOverview)
        } else {
            OrderFormatter.getOrderPropLabels()[tradePageParams.orderProp]?.let { context.getString(it) }
                ?: "--"
        }
        items.add(
            KeyValueItem(
                context.getString(StringIds.Order),
                orderTypeValue,
                labelBlackColor
            )
        )

        // Uses the same isAmendableProp test as above, so the price shows "--" exactly when the
        // amounts were blanked.
        items.add(
            KeyValueItem(
                context.getString(StringIds.price),
                if (OrderFormatter.isAmendableProp(tradePageParams.orderProp.orEmpty())) {
                    "--"
                } else {
                    context.getString(
                        StringIds.price_format, OrderFormatter.normalizeCurrency(
                            tradePageParams.moneyType
                        ), NumberFormatUtils.formatWithComma(tradePageParams.orderPrice.orEmpty())
                    )
                },
                labelBlackColor
            )
        )

        // Modify orders ("B") take the quantity from extra1, and all others take it from orderVol.
        // Both are followed by the share unit.
        val submitTradeModel = if ("B" == tradePageParams.orderType) {
            NumberFormatUtils.formatLongNumber(tradePageParams.extra1) + " " + context.getString(
                StringIds.Share
            )
        } else {
            NumberFormatUtils.formatLongNumber(tradePageParams.orderVol) + " " + context.getString(
                StringIds.Share
            )
        }
        items.add(
            KeyValueItem(
                context.getString(StringIds.AccumulatedNumberOfTransactions),
                submitTradeModel,
                labelBlackColor
            )
        )

        val isShowFundInfo = MiddlewareManager.getUserProtocol().hasTradeAccount()

        //判断是否显示风险提示
        val isShowWarn =
            isShowFundInfo && "1" == tradePageParams.bidAsk
                    && "2" != tradePageParams.orderType
                    && "HKD" == tradePageParams.moneyType
                    && MarketCodes.isRestricted(tradePageParams.marketCode.orEmpty())

        if (isShowWarn) {
            val title: Int = if (tradePageParams.isCondition) {
                StringIds.ConditionalOrderValue
            } else {
                StringIds.PotentialDebt
            }
            items.add(
                KeyValueItem(
                    context.getString(title),
                    margin,
                    fundWarnColor
                )
            )
        }

        // extra7 is parsed as yyyyMMddHHmmss and shown as MM/dd HH:mm. A null value, a failed
        // parse or a null format result leaves "--".
        if (tradePageParams.isCondition) {
            val endTime = tradePageParams.extra7
            var endDate = "--"
            if (endTime != null) {
                val date = DateUtils.parseDate(endTime, "yyyyMMddHHmmss")
                if (date != null) {
                    endDate = DateUtils.formatDate(date, "MM/dd HH:mm") ?: "--"
                }
            }
            items.add(
                KeyValueItem(
                    context.getString(StringIds.CountDown),
                    endDate,
                    labelBlackColor
                )
            )
        }

        items.add(
            KeyValueItem(
                context.getString(StringIds.AllFees),
                allFee,
                labelBlackColor
            )
        )

        items.add(
            KeyValueItem(
                context.getString(StringIds.Fee),
                feeDetail,
                labelBlackColor
            )
        )

        // The platform fee row appears only when feePlatform is non-empty. Restricted trades still
        // get the row, but its value is "--".
        if (tradePageParams.confirmModel!!.feePlatform.isNotEmpty()) {
            val platformFee = if (isTradeRestricted()) "--" else formatMoneyAmount(
                moneyType = OrderFormatter.normalizeCurrency(tradePageParams.moneyType).orEmpty(),
                number = tradePageParams.confirmModel!!.feePlatform
            )
            items.add(
                KeyValueItem(
                    context.getString(StringIds.PlatformFequency),
                    platformFee,
                    labelBlackColor
                )
            )
        }

        //风险提示
        val detailFareTag = context.getString(StringIds.BottomTips)

        val riskContent = StringBuilder(detailFareTag)
        // The warning text is appended only for condition orders that show the risk row with
        // margin above zero.
        if (tradePageParams.isCondition && isShowWarn && isFundWarn) {
            riskContent.append(context.getString(StringIds.qiaojingbaokuohao))
                .append(" ")
                .append(context.getString(StringIds.TransactionFees3))
        }

        items.add(
            TextValue(text = riskContent.toString())
        )
        // Returns the cached list itself, so every caller of a later call shares this same mutable
        // object.
        return items
    }

    private fun stockOrder(
        password: String,
        passwordType: Int,
        verify2FAInfo: Verify2FAInfo?
    ): Job {
        // Runs in viewModelScope, so the job is cancelled when the view model is cleared. Any
        // exception goes to a StockOrderExceptionHandler built with this call's password type and
        // 2FA info.
        return viewModelScope.launch(
            context = StockOrderExceptionHandler(
                passwordType = passwordType,
                verify2FAInfo = verify2FAInfo,
                viewModel = this
            )
        ) {
            MiddlewareManager.getUserProtocol().getClientAccountId(MiddlewareManager.getUserProtocol().getCurrentClientId()) //交易账户
            MiddlewareManager.getUserProtocol().getUserType() //账户组
            MiddlewareManager.getUserProtocol().getSubAccountName() //分组名称

            //读取下单参数
            tradePageParams.bidAsk
            tradePageParams.marketCode
            tradePageParams.stockCode
            tradePageParams.orderProp
            tradePageParams.sessionType
            tradePageParams.isCondition
            // This is reached only when the block finishes without throwing. An exception skips it
            // and goes to the handler instead.
            mutableResultState.value = LoadState.Empty
        }
    }

}

/*
 * Builds ordered lists of OrderCancelInterceptor checks for an order ticket from an
 * OrderInputState, choosing the set by transactionType and then by bidAsk. Each check's check()
 * returns false and shows a dialog when the input fails. The factories copy strings and flags from
 * the model when the list is built, so a list built earlier keeps testing old values.
 * Condition-order checks may also take an interruptContinue callback, which their two-button
 * dialogs call when the user chooses to continue. checkCryptoLowAmount does not build an
 * interceptor: it runs its check at once and continues through a callback.
 */
package app.trade.order

import android.content.Context
import android.view.Gravity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.business.OrderCancelInterceptor
import app.resources2.StringIds
import app.trade.model.OrderInputState
import app.util.toBD
import app.util.toD
import java.math.BigDecimal
import java.util.Collections

/**
 * 下单拦截器工具类，封装各类校验逻辑
 */
object OrderInterceptors {

    /**
     * Chooses the regular-order check list by transactionType. "0" gets the full set, whose sell
     * odd-lot dialog can run toOddSellLotAction. "B" gets the simple set, which has no redirect.
     * Any other value gets an empty list, so no check runs.
     */
    fun getOrderInterceptors(
        context: Context,
        model: OrderInputState,
        toOddSellLotAction: (Context) -> Unit
    ): List<OrderCancelInterceptor> {
        return when (model.transactionType) {
            "0" -> buildOrderInterceptors(context, model, toOddSellLotAction)
            "B" -> buildSimpleOrderInterceptors(context, model)
            else -> getOrderCancelInterceptorList()
        }
    }

    /**
     * Adds the four common checks in a fixed order: stock info, the A-share protocol restriction,
     * price and count, then unit. The side-specific checks follow. The list keeps this insertion
     * order, so the stock-info check is always first.
     */
    fun buildOrderInterceptors(
        context: Context,
        model: OrderInputState,
        toOddSellLotAction: (Context) -> Unit
    ): List<OrderCancelInterceptor> {
        // Values such as price and inputCount are read from the model here and captured by each
        // interceptor. Rebuild the list after the user edits the ticket, or it checks stale input.
        val interceptors = mutableListOf<OrderCancelInterceptor>()
        interceptors.add(
            createBaseStockInterceptor(
                context, model.marketCode, model.stockCode, model.stockType
            )
        )
        interceptors.add(
            createUserProtocolInterceptor(context, model.marketCode)
        )
        interceptors.add(
            createPriceCountInterceptor(
                context, model.price, model.inputCount, model.orderProp
            )
        )
        interceptors.add(
            createUnitInterceptor(context, model.unit, model.orderProp)
        )
        // "1" adds the buy checks (it holds the buy odd-lot check) and "2" adds the sell checks.
        // Any other value logs and returns only the four common checks.
        when (model.bidAsk) {
            "1" -> {
                // Limit-only props skip both the whole-lot buy check and the grey-market check.
                // createPriceCountInterceptor lets their count be any positive decimal.
                if (!OrderFormatter.isLimitOnly(model.orderProp)) {
                    interceptors.add(
                        createBuyOddLotInterceptor(
                            context, model.inputCount, model.unit
                        )
                    )
                    interceptors.add(
                        createGreyMarketInterceptor(
                            context,
                            model.marketCode,
                            model.stockCode,
                            model.stockType,
                            model.isGreyMarketTrade,
                            model.isAgreeGreyMarketTrade
                        )
                    )
                }
            }

            "2" -> {
                // Added for every sell, limit-only or not. With orderProp "u" it switches to the
                // odd-unit rules inside.
                interceptors.add(
                    createSellEnableVolInterceptor(
                        context,
                        model.inputCount,
                        model.enableVol,
                        model.unit,
                        model.orderProp,
                        model.isAssestRequestSucess
                    )
                )
                // For limit-only sells, only the enable-vol check is added. The odd-lot and
                // grey-market checks are left out.
                if (!OrderFormatter.isLimitOnly(model.orderProp)) {
                    // 零股无碎股
                    if (model.orderProp != "u") {
                        // Uses the redirecting variant. For a Hong Kong count that is not a whole
                        // lot, the dialog offers a button that runs toOddSellLotAction.
                        interceptors.add(
                            createSellOddLotInterceptor(
                                context,
                                model.marketCode,
                                model.inputCount,
                                model.unit,
                                model.enableVol,
                                toOddSellLotAction
                            )
                        )
                    }
                    interceptors.add(
                        createGreyMarketInterceptor(
                            context,
                            model.marketCode,
                            model.stockCode,
                            model.stockType,
                            model.isGreyMarketTrade,
                            model.isAgreeGreyMarketTrade
                        )
                    )
                }
            }

            else -> {
                // An unknown bidAsk is not treated as a failure. The four common checks are still
                // returned.
                Logs.info("have no this trade type, only buy or sell, please check this")
            }
        }
        return interceptors
    }

    /**
     * Differs from buildOrderInterceptors in three ways. The grey-market check is added for every
     * buy and sell, limit-only or not. The sell odd-lot check has no limit-only gate. It uses
     * createSellBasicInterceptor, whose Hong Kong odd-lot dialog has only a confirm button.
     */
    fun buildSimpleOrderInterceptors(
        context: Context,
        model: OrderInputState
    ): List<OrderCancelInterceptor> {
        val interceptors = mutableListOf<OrderCancelInterceptor>()
        interceptors.add(
            createBaseStockInterceptor(
                context, model.marketCode, model.stockCode, model.stockType
            )
        )
        interceptors.add(
            createUserProtocolInterceptor(context, model.marketCode)
        )
        interceptors.add(
            createPriceCountInterceptor(
                context, model.price, model.inputCount, model.orderProp
            )
        )
        interceptors.add(
            createUnitInterceptor(context, model.unit, model.orderProp)
        )
        when (model.bidAsk) {
            "1" -> {
                if (!OrderFormatter.isLimitOnly(model.orderProp)) {
                    interceptors.add(
                        createBuyOddLotInterceptor(
                            context, model.inputCount, model.unit
                        )
                    )
                }
                interceptors.add(
                    createGreyMarketInterceptor(
                        context,
                        model.marketCode,
                        model.stockCode,
                        model.stockType,
                        model.isGreyMarketTrade,
                        model.isAgreeGreyMarketTrade
                    )
                )
            }

            "2" -> {
                interceptors.add(
                    createSellEnableVolInterceptor(
                        context,
                        model.inputCount,
                        model.enableVol,
                        model.unit,
                        model.orderProp,
                        model.isAssestRequestSucess
                    )
                )
                // "u" orders skip the lot-remainder check here. createSellEnableVolInterceptor
                // already bounds them to less than one lot and to the held odd amount.
                if (model.orderProp != "u") {
                    interceptors.add(
                        createSellBasicInterceptor(
                            context,
                            model.marketCode,
                            model.inputCount,
                            model.unit,
                            model.enableVol
                        )
                    )
                }
                interceptors.add(
                    createGreyMarketInterceptor(
                        context,
                        model.marketCode,
                        model.stockCode,
                        model.stockType,
                        model.isGreyMarketTrade,
                        model.isAgreeGreyMarketTrade
                    )
                )
            }

            else -> {
                Logs.info("have no this trade type, only buy or sell, please check this")
            }
        }
        return interceptors
    }

    /**
     * Fails when any of marketCode, stockCode or stockType is empty. Only emptiness is tested, so
     * a value of spaces passes.
     */
    fun createBaseStockInterceptor(
        context: Context,
        marketCode: String,
        stockCode: String,
        stockType: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val result = marketCode.isNotEmpty()
                        && stockCode.isNotEmpty()
                        && stockType.isNotEmpty()
                if (!result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.stock_info_incomplete),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                // Logged whether the check passes or fails.
                Logs.warn("trade order intercept base stock info result: $result")
                return result
            }
        }
    }

    /**
     * Blocks an order for an A-share market when the user protocol marks A-share trading as
     * restricted. Orders in other markets always pass.
     */
    fun createUserProtocolInterceptor(
        context: Context,
        marketCode: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                // Here result is true when the order must be blocked. The method returns its
                // negation, so true from check() still means pass.
                val result = MiddlewareManager.getUserProtocol()
                    .isAShareTradeRestricted() && StockUtils.isAShareMarket(marketCode)
                if (result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.a_share_trade_restricted),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept base stock info result: $result")
                return !result
            }
        }
    }

    /**
     * Validates price and count together and shows a single dialog for the first one that fails.
     */
    fun createPriceCountInterceptor(
        context: Context,
        price: String,
        count: String,
        orderProp: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val limit = OrderFormatter.isLimitOnly(orderProp)
                val amendable = OrderFormatter.isAmendableProp(orderProp)
                // Amendable props skip the price test. Otherwise a price of "0", or one that falls
                // back to the 0.0 default, fails.
                val priceResult = if (amendable) true else price.toD(0.0) != 0.0
                // Limit-only props accept any positive decimal count, such as "0.5". Other props
                // truncate the count to Long first, so "0.5" becomes 0 and fails, while "100.9"
                // passes as 100.
                val countResult = if (limit) (count.toBD() ?: BigDecimal.ZERO) > BigDecimal.ZERO
                else (count.toBD()?.toLong() ?: 0L) != 0L
                val result = priceResult && countResult
                // When both fail, the price message wins. The 0 fallback never reaches getString,
                // because the dialog appears only when result is false, and then one of the two
                // ids has been picked.
                val message = if (!priceResult) {
                    StringIds.price_invalid
                } else if (!countResult) {
                    StringIds.count_invalid
                } else 0
                if (!result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(message),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept price and count result: isNormal = $result, isPriceNormal = $priceResult, isCountNormal = $countResult")
                return result
            }
        }
    }

    /**
     * Passes or fails on the flag captured when the list was built. It does not retry the quote
     * request, so rebuild the list once the flag changes.
     */
    fun createQuotesRequestInterceptor(
        context: Context,
        isQuotesRequestSucess: Boolean
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                if (!isQuotesRequestSucess) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.quotes_request_failed),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept base stock info isQuotesRequestSucess : $isQuotesRequestSucess")
                return isQuotesRequestSucess
            }
        }
    }

    /**
     * Caps how much a sell may use. Odd-unit orders ("u") are bounded by one lot and by the odd
     * part of the holding. Other orders are bounded by enableVol.
     */
    fun createSellEnableVolInterceptor(
        context: Context,
        count: String,
        enableVol: String,
        unit: String,
        orderProp: String,
        isAssestRequestSucess: Boolean
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val countValue = count.toBD() ?: BigDecimal.ZERO
                val enableVolValue = enableVol.toBD() ?: BigDecimal.ZERO
                // The holding's odd part is whatever OrderCalculator.calcLotRemainder returns for
                // enableVol and unit. If that result does not parse, it becomes zero and any
                // positive odd-unit count fails.
                val oddLotCount = OrderCalculator.calcLotRemainder(enableVol, unit).toBD() ?: BigDecimal.ZERO
                val unitValue = unit.toBD() ?: BigDecimal.ZERO
                val oddUnit = orderProp == "u"
                return if (oddUnit) {
                    // Example with unit 100: count 120 is one lot or more and is rejected first.
                    // Count 60 against an odd part of 50 is rejected as exceeding it. Count 40
                    // passes. This branch ignores isAssestRequestSucess.
                    if (countValue >= unitValue) {
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = context.getString(StringIds.sell_odd_lot_more_than_one_lot),
                            button = context.getString(StringIds.dialog_confirm)
                        ).show()
                        Logs.warn("trade order intercept sell odd lot quantity more than one lot")
                        false
                    } else {
                        if (countValue > oddLotCount) {
                            DialogManager.createSingleButtonDialog(
                                context,
                                alertMsg = context.getString(StringIds.sell_odd_lot_exceeds_max),
                                button = context.getString(StringIds.dialog_confirm)
                            ).show()
                            Logs.warn("trade order intercept sell odd lot quantity exceeds maximum sell quantity")
                            false
                        } else {
                            Logs.warn("trade order intercept sell odd lot enable vol is finished, isNormal = true")
                            true
                        }
                    }
                } else {
                    // If the asset request failed, enableVol is not relied on and the check
                    // passes. Otherwise count must not exceed enableVol. The values are compared
                    // as BigDecimal, so "100" and "100.00" are equal.
                    val result = !isAssestRequestSucess || enableVolValue >= countValue
                    if (!result) {
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = context.getString(StringIds.sell_enable_vol_insufficient),
                            button = context.getString(StringIds.dialog_confirm)
                        ).show()
                    }
                    Logs.warn("trade order intercept sell enable vol result: isNormal = $result")
                    result
                }
            }
        }
    }

    /**
     * Shared by the sell odd-lot, sell basic and condition general checks. They differ only in
     * isNonConditionOrderCreate and in whether a redirect action is given. The branches are tried
     * in order, and every branch that shows a dialog ends in false.
     */
    fun createOddLotInterceptor(
        context: Context,
        marketCode: String,
        count: String,
        unit: String,
        enableVol: String,
        isNonConditionOrderCreate: Boolean,
        toOddSellLotAction: ((Context) -> Unit)? = null
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                Logs.warn("trade order intercept sell odd lot is started")
                // Each value is truncated to Long, and an unparsable value becomes 0, so "150.5"
                // counts as 150.
                val countValue = count.toBD()?.toLong() ?: 0L
                val unitValue = unit.toBD()?.toLong() ?: 0L
                val enableVolValue = enableVol.toBD()?.toLong() ?: 0L
                // A zero unit fails without any dialog. This guard also keeps the later %
                // operations from dividing by zero.
                if (unitValue == 0L) {
                    Logs.info("unit parse result is zero, please check")
                    return false
                } else if (StockUtils.isHKMarket(marketCode) && countValue % unitValue != 0L) {
                    Logs.warn("trade order intercept hk market sell odd lot need select odd lot trade, isNonConditionOrderCreate = $isNonConditionOrderCreate")
                    // Only the redirecting variant offers the second button. toOddSellLotAction is
                    // nullable, so with null that button triggers no action from this code.
                    if (isNonConditionOrderCreate) {
                        DialogManager.createTwoButtonDialog(
                            context,
                            alertMsg = context.getString(StringIds.hk_sell_odd_lot_need_odd_lot_trade),
                            leftButton = context.getString(StringIds.dialog_cancel),
                            rightButton = context.getString(StringIds.go_to_odd_lot_trade),
                            confirmAction = { _context, _ ->
                                toOddSellLotAction?.invoke(_context)
                            }
                        ).show()
                    } else {
                        DialogManager.createSingleButtonDialog(
                            context,
                            alertMsg = context.getString(StringIds.hk_sell_odd_lot_need_odd_lot_trade),
                            button = context.getString(StringIds.dialog_confirm)
                        ).show()
                    }
                } else if (StockUtils.isAShareMarket(marketCode) && (countValue % unitValue != 0L) && (enableVolValue % unitValue == 0L)) {
                    // Reached for an A-share count with an odd part while the holding is whole
                    // lots. For example, count 150, unit 100 and enableVol 300 leave 50 against 0.
                    Logs.warn("trade order intercept cn market have no odd lot can sell")
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.cn_no_odd_lot_can_sell),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                } else if (StockUtils.isAShareMarket(marketCode) && isOddLotRemainderMismatch(
                        countValue,
                        unitValue,
                        enableVolValue
                    )
                ) {
                    // Reached when both the count and the holding have odd parts that differ. With
                    // count 150 and unit 100, enableVol 320 leaves 20 against 50 and fails.
                    // enableVol 350 leaves 50 against 50 and passes.
                    Logs.warn("trade order intercept cn market have no odd lot can sell")
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.cn_odd_lot_count_mismatch),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                } else {
                    // Passes whole-lot counts, A-share odd counts that match the holding's odd
                    // part, and every market that is neither Hong Kong nor A-share.
                    Logs.warn("trade order intercept sell odd lot is finished, isNormal = true")
                    return true
                }
                // All dialog branches fall through to this false.
                return false
            }

            // 卖出数量与可卖数量都含碎股且碎股数不一致
            fun isOddLotRemainderMismatch(
                countLong: Long,
                unitLong: Long,
                enableVolLong: Long
            ) = (countLong % unitLong != 0L) && ((enableVolLong % unitLong != 0L) && (countLong % unitLong != enableVolLong % unitLong))
        }
    }

    /**
     * Odd-lot check for regular "0" sell orders. It sets isNonConditionOrderCreate, so the Hong
     * Kong dialog can send the user to odd-lot trading.
     */
    fun createSellOddLotInterceptor(
        context: Context,
        marketCode: String,
        count: String,
        unit: String,
        enableVol: String,
        toOddSellLotAction: (Context) -> Unit
    ): OrderCancelInterceptor {
        return createOddLotInterceptor(
            context,
            marketCode,
            count,
            unit,
            enableVol,
            isNonConditionOrderCreate = true,
            toOddSellLotAction = toOddSellLotAction
        )
    }

    /**
     * Buy counts must be whole multiples of unit after truncation to Long. With unit 100, a count
     * of 200 passes and 150 fails. Unparsable values become 0.
     */
    fun createBuyOddLotInterceptor(
        context: Context,
        count: String,
        unit: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val result =
                    (count.toBD()?.toLong() ?: 0L) % (unit.toBD()?.toLong() ?: 0L) == 0L
                if (!result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.buy_odd_lot_not_allowed),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept buy odd lot result: isNormal = $result")
                return result
            }
        }
    }

    /**
     * Same odd-lot rules as the sell odd-lot check, but without a redirect: Hong Kong odd counts
     * get a confirm-only dialog.
     */
    fun createSellBasicInterceptor(
        context: Context,
        marketCode: String,
        count: String,
        unit: String,
        enableVol: String
    ): OrderCancelInterceptor {
        return createOddLotInterceptor(
            context,
            marketCode,
            count,
            unit,
            enableVol,
            isNonConditionOrderCreate = false
        )
    }

    /**
     * Requires a positive lot unit.
     */
    fun createUnitInterceptor(
        context: Context,
        unit: String,
        orderProp: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val limit = OrderFormatter.isLimitOnly(orderProp)
                // Limit-only props accept a positive decimal unit. Other props truncate it to
                // Long, so "0.5" fails and "1.9" passes as 1.
                val result =
                    if (limit) (unit.toBD() ?: BigDecimal.ZERO) > BigDecimal.ZERO
                    else (unit.toBD()?.toLong() ?: 0L) > 0L
                if (!result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.unit_invalid),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept unit result: isNormal = $result")
                return result
            }
        }
    }

    /**
     * Blocks only when the stock is a grey-market trade and the user has not agreed. The failing
     * dialog comes from DialogHelper.showGreyMarketDialog, which receives the stock's market, code
     * and type.
     */
    fun createGreyMarketInterceptor(
        context: Context,
        marketCode: String,
        stockCode: String,
        stockType: String,
        isGreyMarketTrade: Boolean,
        isAgreeGreyMarketTrade: Boolean
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val result = if (isGreyMarketTrade) {
                    isAgreeGreyMarketTrade
                } else {
                    true
                }
                if (!result) {
                    DialogHelper.showGreyMarketDialog(
                        context,
                        marketCode,
                        stockCode = stockCode,
                        stockType = stockType
                    )
                }
                Logs.warn("trade order intercept grey market result: isNormal = $result")
                return result
            }
        }
    }

    /**
     * Returns an immutable empty list, so callers must not add to it.
     */
    fun getOrderCancelInterceptorList(): List<OrderCancelInterceptor> = Collections.emptyList()

    /**
     * Also an immutable empty list. It is returned for condition orders with an unknown
     * transactionType.
     */
    fun getConditionOrderCancelInterceptorList(): List<OrderCancelInterceptor> = Collections.emptyList()

    /**
     * 条件单拦截器列表获取
     */
    fun getConditionOrderInterceptors(
        context: Context,
        model: OrderInputState,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): List<OrderCancelInterceptor> {
        // Same dispatch as getOrderInterceptors. "0" and "B" yield identical lists because
        // buildConditionCancelInterceptors only delegates to buildConditionOrderInterceptors.
        return when (model.transactionType) {
            "0" -> buildConditionOrderInterceptors(
                context,
                model,
                interruptContinue
            )

            "B" -> buildConditionCancelInterceptors(
                context,
                model,
                interruptContinue
            )

            else -> getConditionOrderCancelInterceptorList()
        }
    }

    /**
     * 条件单可继续执行拦截器（基础）构建
     */
    fun buildConditionOrderInterceptors(
        context: Context,
        model: OrderInputState,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): List<OrderCancelInterceptor> {
        // Starts with the quote-request flag and stock info. Trigger price and bidAsk are checked
        // before price and count, and the trigger-versus-market check comes after unit.
        val interceptors = mutableListOf<OrderCancelInterceptor>()
        interceptors.add(
            createQuotesRequestInterceptor(
                context, model.isQuotesRequestSucess
            )
        )
        interceptors.add(
            createBaseStockInterceptor(
                context, model.marketCode, model.stockCode, model.stockType
            )
        )
        interceptors.add(
            createUserProtocolInterceptor(
                context, model.marketCode
            )
        )
        // Uses the strategy price as the trigger price, together with bidAsk.
        interceptors.add(
            createConditionPriceBidAskInterceptor(
                context,
                model.conditionParams.strategyPrice,
                model.bidAsk
            )
        )
        interceptors.add(
            createPriceCountInterceptor(
                context, model.price,
                model.inputCount,
                model.orderProp
            )
        )
        interceptors.add(
            createUnitInterceptor(
                context, model.unit, model.orderProp
            )
        )
        // orEmpty passes an empty string instead of null when mktPrice is absent.
        interceptors.add(
            createTriggerMarketPriceInterceptor(
                context,
                model.conditionParams.strategyPrice,
                model.conditionParams.mktPrice.orEmpty()
            )
        )
        when (model.bidAsk) {
            "1" -> {
                // As in regular orders, limit-only buys skip the whole-lot check.
                if (!OrderFormatter.isLimitOnly(model.orderProp)) {
                    interceptors.add(
                        createBuyOddLotInterceptor(
                            context, model.inputCount, model.unit
                        )
                    )
                }
                // Amendable props skip both the price-unit check and TradeOrderInterceptor for
                // buys.
                if (!OrderFormatter.isAmendableProp(model.orderProp)) {
                    interceptors.add(
                        createConditionPriceUnitInterceptor(
                            context,
                            model.price,
                            model.spread,
                            interruptContinue
                        )
                    )
                    // Continue from this check goes through the same interruptContinue as the
                    // other condition checks.
                    interceptors.add(
                        createConditionModelInterceptor(context, model, interruptContinue)
                    )
                }
            }

            "2" -> {
                // For sells, the odd-lot and price-unit checks need a prop that is not limit-only.
                // The price-unit check also needs a prop that is not amendable.
                if (!OrderFormatter.isLimitOnly(model.orderProp)) {
                    interceptors.add(
                        createGeneralInterceptor(
                            context,
                            model.marketCode,
                            model.inputCount,
                            model.unit,
                            model.enableVol
                        )
                    )
                    if (!OrderFormatter.isAmendableProp(model.orderProp)) {
                        interceptors.add(
                            createConditionPriceUnitInterceptor(
                                context,
                                model.price,
                                model.spread,
                                interruptContinue
                            )
                        )
                    }
                }
                // Added for every sell. It compares model.count, not the model.inputCount that the
                // other checks use.
                interceptors.add(
                    createConditionEnableVolInterceptor(
                        context,
                        model.count,
                        model.enableVol,
                        interruptContinue
                    )
                )
            }

            else -> {
                Logs.info("have no this trade type, only buy or sell, please check this")
            }
        }
        return interceptors
    }

    /**
     * 条件单priceUnit校验
     */
    fun createConditionPriceUnitInterceptor(
        context: Context,
        orderPrice: String,
        spread: String,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                val orderPriceValue = orderPrice.toBD()
                val spreadValue = spread.toBD()
                // The price must be a whole multiple of spread. 10.05 with spread 0.05 leaves
                // remainder 0 and passes, while 10.03 leaves 0.03 and fails. A null or zero spread
                // fails before the division, so divideAndRemainder never divides by zero.
                val result = if (orderPriceValue != null && spreadValue != null && spreadValue.signum() != 0) {
                    orderPriceValue.divideAndRemainder(spreadValue)[1].compareTo(BigDecimal.ZERO) == 0
                } else {
                    false
                }
                if (!result) {
                    // The dialog's continue button calls interruptContinue with this interceptor.
                    // Inside the lambda, this is the anonymous object. check() itself still
                    // returns false, so resuming is up to the callback's owner.
                    DialogManager.createTwoButtonDialog(
                        context,
                        alertMsg = context.getString(
                            StringIds.condition_price_unit_mismatch,
                            spread,
                            orderPrice
                        ),
                        leftButton = context.getString(StringIds.dialog_cancel),
                        rightButton = context.getString(StringIds.dialog_continue),
                        confirmAction = { _context, _ -> interruptContinue(this) }
                    ).show()
                }
                Logs.warn("trade order intercept condition price unit result: isNormal = $result")
                return result
            }
        }
    }

    /**
     * 处理条件单普通逻辑
     */
    fun createGeneralInterceptor(
        context: Context,
        marketCode: String,
        count: String,
        unit: String,
        enableVol: String
    ): OrderCancelInterceptor {
        // Same odd-lot rules as createSellBasicInterceptor, with no redirect action.
        return createOddLotInterceptor(
            context,
            marketCode,
            count,
            unit,
            enableVol,
            isNonConditionOrderCreate = false
        )
    }

    /**
     * Unlike the other factories, this one passes the whole model rather than copied values.
     */
    fun createConditionModelInterceptor(
        context: Context,
        model: OrderInputState,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): OrderCancelInterceptor {
        return TradeOrderInterceptor(context, model, interruptContinue)
    }

    /**
     * 条件单enableVol校验
     */
    fun createConditionEnableVolInterceptor(
        context: Context,
        count: String,
        enableVol: String,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                // Unparsable values become zero, so an unparsable count always passes and an
                // unparsable enableVol fails any positive count. Values compare as BigDecimal,
                // scale aside.
                val result =
                    (enableVol.toBD() ?: BigDecimal.ZERO) >= (count.toBD() ?: BigDecimal.ZERO)
                if (!result) {
                    DialogManager.createTwoButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.condition_enable_vol_insufficient),
                        leftButton = context.getString(StringIds.dialog_cancel),
                        rightButton = context.getString(StringIds.dialog_continue),
                        confirmAction = { _context, _ -> interruptContinue(this) }
                    ).show()
                }
                Logs.warn("trade order intercept condition enable vol result: isNormal = $result")
                return result
            }
        }
    }

    /**
     * 触价价格和买卖方向校验
     */
    fun createConditionPriceBidAskInterceptor(
        context: Context,
        triggerPrice: String,
        bidAsk: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                // A trigger price of "0", or one that falls back to the 0.0 default, fails first.
                // bidAsk is only tested afterwards, so at most one dialog appears. Both results
                // are logged before either dialog.
                val triggerPriceResult = triggerPrice.toD(0.0) != 0.0
                val bidAskResult = bidAsk.isNotEmpty()
                Logs.warn("trade order intercept condition price and bid ask result: isTriggerPriceNormal = $triggerPriceResult, isBidAskNormal = $bidAskResult")
                if (!triggerPriceResult) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.trigger_price_empty),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                    return false
                }
                if (!bidAskResult) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.bid_ask_empty),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                    return false
                }
                return true
            }
        }
    }

    /**
     * 触发价和市价校验
     */
    fun createTriggerMarketPriceInterceptor(
        context: Context,
        triggerPrice: String,
        mktPrice: String
    ): OrderCancelInterceptor {
        return object : OrderCancelInterceptor {
            override fun check(): Boolean {
                // Blocks when the trigger price equals the market price as doubles. If both fall
                // back to the 0.0 default, they are equal and the order is blocked too.
                val result =
                    triggerPrice.toD(0.0) == mktPrice.toD(0.0)
                if (result) {
                    DialogManager.createSingleButtonDialog(
                        context,
                        alertMsg = context.getString(StringIds.trigger_price_equals_mkt_price),
                        button = context.getString(StringIds.dialog_confirm)
                    ).show()
                }
                Logs.warn("trade order intercept condition trigger price and mkt price result: isNormal = ${!result}")
                return !result
            }
        }
    }

    /**
     * Warns when a sell would leave a positive remainder below loLowAmount. For example, enableVol
     * 1.5, count 1.2 and loLowAmount 0.5 leave 0.3, so the dialog shows. Continue calls
     * interruptContinue, and cancel ends the flow.
     */
    fun checkCryptoLowAmount(
        context: Context,
        model: OrderInputState,
        interruptContinue: () -> Unit
    ) {
        // dueVol is enableVol minus count. If enableVol does not parse, dueVol is zero and the
        // check passes. Selling the whole holding also gives zero and passes, as does any negative
        // remainder.
        val isNormal =
            (model.enableVol.toBD()?.subtract(model.count.toBD() ?: BigDecimal.ZERO)?.stripTrailingZeros() ?: BigDecimal.ZERO)
                .let { dueVol ->
                    if (dueVol > BigDecimal.ZERO
                        && dueVol < (model.loLowAmount.toBD() ?: BigDecimal.ZERO)
                    ) {
                        DialogManager.createTwoButtonDialog(
                            context,
                            title = context.getString(StringIds.crypto_low_amount_title),
                            alertMsg = context.getString(
                                StringIds.crypto_low_amount_message,
                                StockUtils.getNameBeforeSlash(model.stockCode),
                                dueVol,
                                model.loLowAmount
                            ),
                            leftButton = context.getString(StringIds.dialog_cancel),
                            rightButton = context.getString(StringIds.crypto_low_amount_continue),
                            alertMsgGravity = Gravity.START,
                            confirmAction = { _, _ -> interruptContinue() }).show()
                        return@let false
                    }
                    return@let true
                }
        // interruptContinue runs at once only when the check passed. Otherwise it runs only from
        // the dialog's confirm action.
        if (isNormal) interruptContinue()
        Logs.warn("trade order intercept crypto low amount result: $isNormal")
    }

    /**
     * Returns exactly the list built by buildConditionOrderInterceptors. It adds no checks of its
     * own.
     */
    fun buildConditionCancelInterceptors(
        context: Context,
        model: OrderInputState,
        interruptContinue: (interceptor: OrderCancelInterceptor) -> Unit
    ): List<OrderCancelInterceptor> {
        return buildConditionOrderInterceptors(context, model, interruptContinue)
    }
}

/*
 * Builds ordered lists of TradeInterceptor objects that check an OrderModel before a normal or
 * condition order is sent. Each factory captures its inputs when it is called and returns an
 * anonymous TradeInterceptor. Its check() parses the captured strings, usually shows a dialog
 * through DialogManager or DialogHelper when the input is rejected, logs the result, and returns
 * false to block or true to pass. getOrderInterceptorList and getConditionOrderInterceptorList
 * pick a builder by operateType. Each builder then adds shared checks first and buy or sell checks
 * after them, chosen by tradeType. Where toNumberBigDecimal yields null, counts, units and volumes
 * fall back to 0, so several checks have explicit zero cases.
 */
package cn.belnorex.trade.helper

import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.R
import cn.belnorex.trade.business.TradeInterceptor
import java.math.BigDecimal
import java.util.Collections
import number.toNumberBigDecimal
import number.toSafeDouble
import order.OrderModel

/**
 * @description:交易订单拦截器创建工厂
 * **/
object TradeOrderInterceptorHelper {
    /** 创建拦截器: 获取行情的异步请求没有成功 **/
    fun createQuotesRequestInterceptor(context: Context, isQuotesRequestSucess: Boolean) =
        object : TradeInterceptor {
            // Passes or blocks only on the flag captured when the interceptor was built. The quote
            // request is not retried here, and a failed request shows an error dialog before
            // returning false.
            override fun check(): Boolean {
                if (!isQuotesRequestSucess) {
                    DialogManager.showCommonDialog(context, message = context.getString(R.string.trade_order_quote_request_error), confirmText = context.getString(R.string.middleware_confirm)).show()
                }
                Logs.writer.info("trade order intercept base stock info isQuotesRequestSucess : ${isQuotesRequestSucess}")
                return isQuotesRequestSucess
            }
        }

    /** 创建拦截器: 市场代码、股票代码和股票类型都不能为空 **/
    fun createStockInfoInterceptor(
        context: Context, marketCode: String, stockCode: String, stockType: String
    ) = object : TradeInterceptor {
        override fun check(): Boolean {
            // All three codes must be non-empty. isNotEmpty only checks length, so a value made of
            // spaces still passes.
            val isNormal = marketCode.isNotEmpty() && stockCode.isNotEmpty() && stockType.isNotEmpty()
            if (!isNormal) {
                DialogManager.showCommonDialog(context, message = context.getString(R.string.trade_please_enter_stock_code), confirmText = context.getString(R.string.middleware_confirm)).show()
            }
            Logs.writer.info("trade order intercept base stock info result: $isNormal")
            return isNormal
        }
    }

    /**
     * @description: 创建拦截器: 校验卖出数量
     * 特殊委托属性（碎股）：委托数量必须小于一手，且不能超过可卖的碎股数量
     * 其他委托属性：资产请求成功时，委托数量不能超过可用股份
     */
    fun createAssetRequestInterceptor(
        context: Context,
        count: String,
        enableVol: String,
        unit: String,
        orderProp: String,
        isAssestRequestSucess: Boolean
    ) = object : TradeInterceptor {
        // Sell-quantity check. Each string becomes a Long through BigDecimal.toLong, which drops
        // any fraction, so "150.9" counts as 150. A null parse becomes 0.
        override fun check(): Boolean {

            val orderCount = count.toNumberBigDecimal()?.toLong() ?: 0
            val orderEnableVol = enableVol.toNumberBigDecimal()?.toLong() ?: 0
            // The sellable odd-lot amount comes from TransactionOrderHelper.getOddLotVol, given
            // the raw enableVol and unit strings. Only the "u" branch uses it.
            val orderOddLotVol = TransactionOrderHelper.getOddLotVol(enableVol, unit).toNumberBigDecimal()?.toLong() ?: 0
            val orderUnit = unit.toNumberBigDecimal()?.toLong() ?: 0

            // The "u" order property follows its own odd-lot rules and ignores
            // isAssestRequestSucess. Every other value falls through to the available-volume
            // check.
            when (orderProp) {
                "u" -> {
                    // First rule: the count must be strictly below one lot. With unit 100, a count
                    // of 100 is rejected here, while 60 moves on to the odd-lot limit. If the unit
                    // parsed to 0, any non-negative count is rejected.
                    if (orderCount >= orderUnit) {
                        DialogManager.showCommonDialog(context,
                            message = context.getString(R.string.trade_odd_lot_quantity_must_less_than_one_lot),
                            confirmText = context.getString(R.string.middleware_confirm)
                        ).show()
                        Logs.writer.info("trade order intercept sell odd lot quantity more than one lot")
                        return false
                    } else if (orderCount > orderOddLotVol) {
                        DialogManager.showCommonDialog(context,
                            message = context.getString(R.string.trade_odd_lot_exceeds_maximum_sell_quantity),
                            confirmText = context.getString(R.string.middleware_confirm)
                        ).show()
                        Logs.writer.info("trade order intercept sell odd lot quantity exceeds maximum sell quantity")
                        return false
                    }
                    // Reached only when count < unit and count <= odd-lot volume. For example,
                    // unit 100, odd-lot volume 30 and count 30 pass.
                    Logs.writer.info("trade order intercept sell odd lot enable vol is finished, isNormal = true")
                    return true
                }
                else -> {
                    // 资产请求成功时，委托数量不能超过可用股份；请求失败时不拦截
                    val isNormal = !(isAssestRequestSucess && orderEnableVol < orderCount)

                    // isNormal is false only when the asset request succeeded and the count
                    // exceeds the available volume. enableVol 500 with count 600 is blocked, but
                    // the same numbers pass if the asset request failed.
                    if (!isNormal) {
                        DialogManager.showCommonDialog(context, message = context.getString(R.string.trade_lock_position), confirmText = context.getString(R.string.middleware_confirm)).show()
                    }
                    Logs.writer.info("trade order intercept sell enable vol result: isNormal = $isNormal")
                    return isNormal
                }
            }

        }
    }

    /**
     * @description: 创建拦截器: 判断沽售股份是否足够
     * 用于条件单，港股出现碎股时只做提示，不提供切换碎股交易
     * @param context
     * @param marketCode
     * @param count  输入的股份数量
     * @param unit 每手数量
     * @param enableVol 当前可用股份数量
     * @return 交易下单新增的拦截器
     */
    fun createSellEnableVolInterceptor(context: Context, marketCode: String, count: String, unit: String, enableVol: String) =
        createSellOddLotInterceptorCreator(
            context, marketCode, count, unit, enableVol, false
        )

    /** 创建拦截器: 买入数量必须是每手数量的整数倍 **/
    fun createOddLotBuyInterceptor(context: Context, count: String, unit: String) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                // Buy counts must be an exact multiple of the lot size: count 300 with unit 100
                // passes, and 250 fails. The parsed unit must be non-zero, because a Long
                // remainder by zero throws ArithmeticException. The chains built below add the
                // unit interceptor before this one.
                val isNormal = (count.toNumberBigDecimal()?.toLong() ?: 0) % (unit.toNumberBigDecimal()?.toLong() ?: 0) == 0L
                if (!isNormal) {
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_can_not_buy_odd_lot),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                }
                Logs.writer.info("trade order intercept buy odd lot result: isNormal = $isNormal")
                return isNormal
            }
        }

    /**
     * @description: 创建拦截器: 判断沽售股份是否足够
     *港股如果输入的股份处于碎股交易股份时，存在碎股状态、且没有足够的碎股可以交易，拦截该委托
     *沪股深股，可以在这里检验可卖股份，如果可卖股份不足，则拦截委托
     * @param context
     * @param marketCode
     * @param count  输入的股份数量
     * @param unit 每手数量
     * @param enableVol 当前可用股份数量
     * @param onToOddSellLot  （非条件单创建）港股出现碎股时，点击切换到碎股交易的回调
     */
    fun createSellOddLotInterceptor(
        context: Context, marketCode: String, count: String, unit: String, enableVol: String,
        /** 非条件单创建，港股出现碎股时切换到碎股交易 **/
        onToOddSellLot: ((context: Context) -> Unit)?
    ) =
        createSellOddLotInterceptorCreator(
            context, marketCode, count, unit, enableVol, true, onToOddSellLot
        )


    /** 创建拦截器: 判断沽售股份是否足够（不提供切换碎股交易） **/
    fun createBuyEnableVolInterceptor(context: Context, marketCode: String, count: String, unit: String, enableVol: String) =
        createSellOddLotInterceptorCreator(
            context, marketCode, count, unit, enableVol, false
        )


    /**
     * @description: 创建拦截器: 判断沽售股份是否足够
     * @param context
     * @param marketCode
     * @param count  输入的股份数量
     * @param unit 每手数量
     * @param enableVol 当前可用股份数量
     */
    fun createSellOddLotInterceptorCreator(
        context: Context,
        marketCode: String,
        count: String,
        unit: String,
        enableVol: String,
        isNonConditionOrderCreate: Boolean,
        /** 非条件单创建，港股出现碎股时切换到碎股交易 **/
        onToOddSellLot: ((context: Context) -> Unit)? = null
    ) = object : TradeInterceptor {
        // Shared body for the sell odd-lot, sell enable-volume and buy enable-volume factories.
        // isNonConditionOrderCreate only changes which dialog the HK branch shows.
        override fun check(): Boolean {
            Logs.writer.info("trade order intercept sell odd lot is started")

            val orderCount = count.toNumberBigDecimal()?.toLong() ?: 0
            val orderUnit = unit.toNumberBigDecimal()?.toLong() ?: 0
            val orderEnableVol = enableVol.toNumberBigDecimal()?.toLong() ?: 0

            // A zero unit returns false before any remainder is taken, so the modulo operations
            // below never divide by zero. This path shows no dialog and only logs a warning.
            if (orderUnit == 0L) {
                Logs.writer.warn("unit parse result is zero, please check")
                return false
            } else when {
                // The when branches are tried top to bottom, and the first match returns false. A
                // count that is a whole number of lots matches none of them and passes in every
                // market. For HK, any remainder blocks: count 150 with unit 100 leaves 50 and is
                // rejected.
                MarketHelper.isHkMarket(marketCode)
                        && (orderCount % orderUnit) != 0L -> {
                    //只有港股走碎股交易拦截
                    Logs.writer.info("trade order intercept hk market sell odd lot need select odd lot trade, isNonConditionOrderCreate = $isNonConditionOrderCreate")
                    // With the switch option, the confirm dialog's continue button hands the click
                    // context to onToOddSellLot, and nothing runs if that is null. Without it,
                    // only an acknowledgement dialog appears. Either way, check() returns false
                    // without waiting for the user.
                    if (isNonConditionOrderCreate) {
                        DialogManager.showConfirmDialog(context,
                            message = context.getString(R.string.trade_text_odd_lot_trade_tips),
                            cancelText = context.getString(R.string.middleware_cancel),
                            continueText = context.getString(R.string.trade_order_prop_common_partial_trade),
                            onConfirm = { clickContext, _ ->
                                onToOddSellLot?.invoke(clickContext)
                            }).show()
                    } else {
                        DialogManager.showCommonDialog(context,
                            message = context.getString(R.string.trade_text_odd_lot_trade_tips),
                            confirmText = context.getString(R.string.middleware_confirm)
                        ).show()
                    }
                    return false
                }
                // CN rule one: an odd count is rejected when the available volume is a whole
                // number of lots. For example, count 150, unit 100 and enableVol 1000 give
                // remainders 50 and 0, so the order is blocked.
                MarketHelper.isCnMarket(marketCode)  //没有碎股功能：输入的数量不是一手的整倍数，而可卖股份都是整手，没有碎股可卖
                        && (orderCount % orderUnit) != 0L && (orderEnableVol % orderUnit) == 0L -> {
                    Logs.writer.info("trade order intercept cn market have no odd lot can sell")
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_holding_odd_lot_stock),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                    return false
                }
                // CN rule two applies only when the available volume also has a remainder: the
                // count's remainder must equal it. With unit 100 and enableVol 1030, count 130
                // passes (30 = 30), but count 150 is blocked (50 ≠ 30).
                MarketHelper.isCnMarket(marketCode) && isOddLotMismatch(
                    countLong = orderCount,
                    unitLong = orderUnit,
                    enableVolLong = orderEnableVol
                )
                -> {
                    Logs.writer.info("trade order intercept cn market have no odd lot can sell")
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_sale_odd_lot_stock),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                    return false
                }
            }
            // Reached for whole-lot counts, for CN counts whose remainder matches the available
            // remainder, and for markets that MarketHelper reports as neither HK nor CN. This
            // check never compares the count with the available volume itself.
            Logs.writer.info("trade order intercept sell odd lot is finished, isNormal = true")
            return true


        }

        /*
        输入的股份数量和可卖股份数量都不是一手的整数倍，且两者的碎股数不相等，拦截
         */
        fun isOddLotMismatch(
            countLong: Long,
            unitLong: Long,
            enableVolLong: Long
        ) = (countLong % unitLong != 0L) && (enableVolLong % unitLong != 0L) && (countLong % unitLong) != (enableVolLong % unitLong)


    }


    /**
     * @description:检验每手数量
    1、每手数量不等于 0
     * @param context
     * @param unit
     */
    fun createUnitInterceptor(context: Context,unit:String) =object : TradeInterceptor{
        override fun check(): Boolean {
            // A unit that yields null or parses to 0 is rejected. A fractional unit such as "0.5"
            // truncates to 0 and is rejected too.
            val isNormal = (unit.toNumberBigDecimal()?.toLong() ?:0) != 0L
            if (!isNormal) {
                DialogManager.showCommonDialog(context,
                    message = context.getString(R.string.trade_can_not_trade),
                    confirmText = context.getString(R.string.middleware_confirm)
                ).show()
            }
            Logs.writer.info("trade order intercept unit result: isNormal = $isNormal")
            return isNormal
        }


    }


    /**
     * @description:检验条件单的委托价格和加减档位是否符合增减规则
     * @param context
     * @param orderPrice 买入or卖出价格
     * @param spread 增减档位价格（价差）
     * @param interruptContinue 拦截以后，点击继续拦截的回调操作
     */
    fun createConditionUnitInterceptor(context:Context,
                                       orderPrice:String,
                                       spread:String,
                                       interruptContinue: (TradeInterceptor) -> Unit) = object : TradeInterceptor{
        // Condition-order price-step check. A failed check returns false at once.
        // interruptContinue runs later, and only if the user presses continue in the confirm
        // dialog.
        override fun check(): Boolean {
            val orderNum = orderPrice.toNumberBigDecimal()
            val spreadNum = spread.toNumberBigDecimal()
            // The price must be an exact multiple of the spread. The signum test keeps
            // divideAndRemainder from dividing by zero. compareTo is used because a remainder such
            // as 0.00 carries a scale that equals would not match to ZERO. For example, price
            // 10.25 with spread 0.05 leaves 0 and passes, while 10.23 leaves 0.03 and is blocked.
            // A price or spread that yields null also blocks.
            val isNormal = orderNum != null && spreadNum != null && spreadNum.signum() != 0 && (orderNum.divideAndRemainder(spreadNum)[1]).compareTo(BigDecimal.ZERO) == 0
            // The tip resource is formatted with the raw spread and price strings, in that order.
            if (!isNormal) {
                DialogManager.showConfirmDialog(context, message = context.getString(R.string.trade_condition_price_unit_tip,spread,orderPrice),
                    cancelText = context.getString(R.string.middleware_cancel), continueText = context.getString(R.string.middleware_text_continue), onConfirm = { _, _ ->
                            interruptContinue(this)
                        }
                    ).show()
            }
            Logs.writer.info("trade order intercept condition price unit result: isNormal = $isNormal")
            return isNormal
        }

    }


    /**
     * @description:检验委托价格和委托数量
     * @param context
     * @param price 输入的委托价
     * @param count 输入的委托量
     */
    /** 创建拦截器: 解析输入的委托价和委托量) **/
    fun createPriceCountInterceptor(context: Context, price: String, count: String, orderProp: String) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                val isSpecialOrderProp = OrderFormatter.isSpecialOrderProp(orderProp)
                // For special order properties, as reported by OrderFormatter, the price is not
                // checked at all. Otherwise, a price that toSafeDouble turns into 0.0 fails.
                val isPriceNormal = if (isSpecialOrderProp) true else price.toSafeDouble(0.0) != 0.0
                val isCountNormal = (count.toNumberBigDecimal()?.toLong() ?: 0) != 0L
                val isNormal = isPriceNormal && isCountNormal
                // The price message takes priority when both values are bad. The 0 fallback only
                // occurs when isNormal is true, so it never reaches getString.
                val tipContentRes: Int = if (!isPriceNormal) {
                    R.string.trade_price_abnormal_tip
                } else if (!isCountNormal) {
                    R.string.trade_count_abnormal_tip
                } else {
                    0
                }
                if (!isNormal) {
                    DialogManager.showCommonDialog(context, message = context.getString(tipContentRes), confirmText = context.getString(R.string.middleware_confirm)).show()
                }
                Logs.writer.info("trade order intercept price and count result: isNormal = $isNormal, isPriceNormal = $isPriceNormal, isCountNormal = $isCountNormal")
                return isNormal
            }
        }


    /**
     * @description: 创建拦截器: 用户协议状态符合且买入的是A股市场时，拦截并提示不能买入A股
     */
    fun createCnStockProtocolInterceptor(context: Context, marketCode: String) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                // Blocks only when the user protocol reports a signed protocol and the market is
                // CN. The method returns the inverse of this flag, so non-CN markets always pass.
                val isNeedToHandleSignCnStockProtocol = MiddlewareManager.userProtocol.hasSignedProtocol() && MarketHelper.isCnMarket(marketCode)
                if (isNeedToHandleSignCnStockProtocol) {
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_esop_can_not_buy_cn_stock),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                }
                Logs.writer.info("trade order intercept base stock info result: $isNeedToHandleSignCnStockProtocol")
                return !isNeedToHandleSignCnStockProtocol
            }
        }

    /**
     * @description: 创建拦截器: 灰色市场交易提示
     * 返回 true: （能够委托）
     * 灰色市场交易且未同意风险时返回 false，并弹出灰色市场提示弹窗
     * @param
     */
    fun createGreyMarketInterceptor(context: Context, marketCode: String, stockCode: String, stockType: String,
                                    /** 是否为灰色市场交易 **/
                                    isGreyMarketTrade: Boolean,
                                    /** 是否已同意灰色市场交易风险 **/
                                    isAgreeGreyMarketTrade: Boolean) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                // Blocks only a grey-market trade whose risk has not been agreed; agreed grey
                // trades and all non-grey trades pass. The reminder dialog comes from
                // DialogHelper, and no continue callback is wired here.
                val isNormal = !(isGreyMarketTrade && !isAgreeGreyMarketTrade)
                if (!isNormal) {
                    DialogHelper.showGreyMarketRemindDialog(context, marketCode, stockCode = stockCode, stockType = stockType)
                }
                Logs.writer.info("trade order intercept grey market result: isNormal = $isNormal")
                return isNormal
            }
        }


    /**
     * @description: 【条件单】创建时，如果输入的触发价格为0，则中断创建并弹窗提示；
     * 如果没有选择买入或者卖出，同样中断创建并弹窗提示
     * @param context
     * @param triggerPrice 【条件单】触发价格
     * @param bidAsk 【条件单】买入卖出价格
     */
    fun createTriggerPriceBidAskInterceptor(context: Context, triggerPrice: String, bidAsk: String) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                // A trigger price that toSafeDouble turns into 0.0 fails, and bidAsk only needs to
                // be non-empty. The builders pass the model's tradeType as bidAsk.
                val isTriggerPriceNormal = triggerPrice.toSafeDouble(0.0) != 0.0
                val isBidAskNormal = bidAsk.isNotEmpty()
                Logs.writer.info("trade order intercept condition price and bid ask result: isTriggerPriceNormal = $isTriggerPriceNormal, isBidAskNormal = $isBidAskNormal")

                // The trigger price is checked first, so when both values fail, only the
                // trigger-price dialog appears.
                if (!isTriggerPriceNormal) {
                    //触发价格不能为0
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_condition_trigger_price_can_not_zero),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                    return false
                }

                if (!isBidAskNormal) {
                    //需要选择买入或者卖出
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_condition_please_select_buy_or_sell),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                    return false
                }

                return true
            }

        }


    /**
     * @description: 【条件单】触发价格不能等于参考市场现价，相等时拦截并弹窗提示
     *
     * @param context
     * @param triggerPrice 【条件单】触发价格
     * @param mktPrice 【条件单】参考市场现价
     */
    fun createTriggerPriceMarketPriceInterceptor(context: Context, triggerPrice: String, mktPrice: String) =
        object : TradeInterceptor {
            override fun check(): Boolean {
                // Exact Double equality after parsing, so "10.5" and "10.50" count as equal and
                // block, while any difference lets the order pass. The builder passes an empty
                // string when mktPrice is null.
                val isNormal = triggerPrice.toSafeDouble(0.0) != mktPrice.toSafeDouble(0.0)
                if (!isNormal) {
                    DialogManager.showCommonDialog(context,
                        message = context.getString(R.string.trade_trigger_price_cannot_be_equal_mkt_price),
                        confirmText = context.getString(R.string.middleware_confirm)
                    ).show()
                }
                Logs.writer.info("trade order intercept condition trigger price and mkt price result: isNormal = $isNormal")

                return isNormal
            }

        }

    /** 创建拦截器: 条件单可用资金校验 **/
    fun createConditionBalanceInterceptor(
        context: Context,
        model: OrderModel,
        interruptContinue: (TradeInterceptor) -> Unit
    ): TradeInterceptor = ConditionEnableBalanceInterceptor(context, model, interruptContinue)

    /**
     * @description: 获取创建条件单的拦截链
     * @param context
     * @param model 委托数据模型
     */
    fun getConditionOrderInterceptorList(
        context: Context,
        model: OrderModel,
        interruptContinue: (TradeInterceptor) -> Unit = {}
    ): List<TradeInterceptor> =
        when (model.operateType) {
            "0" -> {
                // Both "0" and "B" end up in buildConditionBuyInterceptorList, which builds buy or
                // sell checks depending on tradeType.
                buildConditionBuyInterceptorList(context, model, interruptContinue)
            }
            "B" -> {
                buildConditionCancelInterceptorList(context, model, interruptContinue)
            }
            else -> {
                // Any other operateType gets an empty list, so no condition-order check runs for
                // it.
                getConditionOrderCancelInterceptorList()
            }
        }


    /**
     * @description: 条件单类型为 B 时的拦截链，与条件委托单的拦截链相同
     * @param context
     * @param model 委托数据模型
     */
    fun buildConditionCancelInterceptorList(
        context: Context,
        model: OrderModel,
        interruptContinue: (TradeInterceptor) -> Unit
    ): List<TradeInterceptor> {
        // Delegates unchanged, so the "B" condition chain is identical to the "0" chain, including
        // the interruptContinue wiring.
        return buildConditionBuyInterceptorList(context,model,interruptContinue)

    }


    /** 创建条件委托单的拦截链 **/
    fun buildConditionBuyInterceptorList(
        context: Context,
        model: OrderModel,
        interruptContinue: (TradeInterceptor) -> Unit
    ) = mutableListOf<TradeInterceptor>().apply {
        // Shared checks come first, in this order: quote request, stock codes, CN protocol,
        // trigger price and side, price and count, unit, then trigger price versus market price.
        // Trade-type checks are appended after them.
        add(createQuotesRequestInterceptor(context, model.isQuotesRequestSuccess))
        add(createStockInfoInterceptor(context, model.marketCode, model.stockCode, model.stockType))
        add(createCnStockProtocolInterceptor(context, model.marketCode))
        add(createTriggerPriceBidAskInterceptor(context,model.conditionInfo.triggerPrice,model.tradeType))
        add(createPriceCountInterceptor(context, model.price, model.count, model.orderProp))
        add(createUnitInterceptor(context,model.unit))
        // A null market price becomes an empty string before it is parsed.
        add(createTriggerPriceMarketPriceInterceptor(context,model.conditionInfo.triggerPrice,model.conditionInfo.mktPrice ?: ""))
        //买入
        if (model.tradeType == "1") {
            //检验买入数量是每手数量的整数倍
            add(createOddLotBuyInterceptor(context=context,
                count = model.count,
                unit = model.unit
            ))

            //非特殊委托属性，校验委托价格是否符合价差，并校验可用资金
            if (!OrderFormatter.isSpecialOrderProp(model.orderProp)) {
                // The price-step and balance checks are skipped for special order properties,
                // whose price the price-count interceptor also leaves unchecked.
                add(
                    createConditionUnitInterceptor(context = context,
                        orderPrice = model.price,
                        spread = model.spread,
                        interruptContinue = interruptContinue)
                )
                // ConditionEnableBalanceInterceptor checks the balance and receives the whole
                // model plus the same continue callback.
                add(
                    createConditionBalanceInterceptor(
                        context = context, model = model, interruptContinue
                    )
                )
            }

        } else if (model.tradeType == "2") {
            // 创建拦截器: 判断沽售股份是否足够
            add(
                createSellEnableVolInterceptor(
                    context = context,
                    marketCode = model.marketCode,
                    count = model.count,
                    unit = model.unit,
                    enableVol = model.enableVol
                )
            )
            //非特殊委托属性，校验委托价格是否符合价差
            if (!OrderFormatter.isSpecialOrderProp(model.orderProp)) {
                // Sells use the same price-step rule as buys, but get no balance check. The volume
                // check added next compares holdingVol, not count, with enableVol.
                add(
                    createConditionUnitInterceptor(
                        context = context,
                        orderPrice = model.price,
                        spread = model.spread,
                        interruptContinue = interruptContinue
                    )
                )
            }

            //校验条件单卖出数量不超过可卖股份
            add(
                createConditionEnableVolInterceptor(context = context,
                    holdingVol = model.holdingVol,
                    enableVol = model.enableVol,
                    interruptContinue = interruptContinue)
            )

        } else {
            // An unknown trade type leaves only the shared checks in the list and logs a warning.
            // Nothing is thrown.
            Logs.writer.warn("have no this trade type, only buy or sell, please check this")
        }

    }

    /**
     * @description: 创建拦截器: 条件单卖出数量不能超过可卖股份
     * @param context
     * @param holdingVol 输入的条件单卖出数量
     * @param enableVol 可卖股份
     * @param interruptContinue 拦截以后，点击继续拦截的回调操作
     */
    fun createConditionEnableVolInterceptor(context: Context,
                                            holdingVol: String,
                                            enableVol: String,
                                            interruptContinue: (TradeInterceptor) -> Unit) = object : TradeInterceptor{
        override fun check(): Boolean {
            // Passes when the available volume is at least holdingVol, so equal values such as 500
            // and 500 pass. Null parses count as 0: a blank holdingVol always passes, and a blank
            // enableVol blocks any positive holdingVol.
            val isNormal = (enableVol.toNumberBigDecimal()?.toLong() ?: 0) >= (holdingVol.toNumberBigDecimal()?.toLong() ?:0)
            // The block is soft. The confirm dialog's continue button calls interruptContinue,
            // while check() itself still returns false.
            if (!isNormal) {
                DialogManager.showConfirmDialog(context, message = context.getString(R.string.trade_condition_count_more_than_position_tip),
                    cancelText = context.getString(R.string.middleware_cancel), continueText = context.getString(R.string.middleware_text_continue), onConfirm = { _, _ ->
                        interruptContinue(this)
                    }
                ).show()
            }
            Logs.writer.info("trade order intercept condition enable vol result: isNormal = $isNormal")
            return isNormal
        }

    }

    /**
     * @description: 创建普通委托和特殊委托的拦截链
     * @param context
     * @param model 委托数据模型
     * @param toOddSellLotAction 切换到碎股交易的回调（港股特有）
     */
    fun getOrderInterceptorList(context: Context, model: OrderModel, toOddSellLotAction: (Context) -> Unit): List<TradeInterceptor> =
        when (model.operateType) {
            "0" -> {
                // Only the "0" path passes toOddSellLotAction through; the "B" chain never offers
                // the odd-lot switch.
                buildOrderInterceptorList(context, model, toOddSellLotAction)
            }
            "B" -> {
                buildOrderCancelInterceptorList(context, model)
            }
            else -> {
                // Unrecognised operate types receive the shared immutable empty list, so no
                // normal-order check runs for them.
                getOrderCancelInterceptorList()
            }
        }


    /**
     * @description: 获取普通特殊委托的拦截链
     * @param context
     * @param model 委托数据模型
     * @param toOddSellLotAction 切换到碎股交易的回调（港股特有）
     */
    fun buildOrderInterceptorList(context: Context,
                                  model: OrderModel,
                                  toOddSellLotAction: (Context) -> Unit)=
        mutableListOf<TradeInterceptor>().apply{
            // The common checks run in this order for both sides before the buy or sell checks are
            // appended.
            add(createStockInfoInterceptor(context, model.marketCode, model.stockCode, model.stockType))
            add(createCnStockProtocolInterceptor(context, model.marketCode))
            add(createPriceCountInterceptor(context, model.price, model.count, model.orderProp))
            add(createUnitInterceptor(context, model.unit))
            // Trade type "1" adds the whole-lot buy check and the grey-market reminder, and "2"
            // adds the sell checks. Any other value only logs.
            if (model.tradeType == "1") {
                //检验买入数量是每手数量的整数倍
                add(createOddLotBuyInterceptor(context=context,
                    count = model.count,
                    unit = model.unit
                ))

                //灰色账户交易提示
                add(
                    createGreyMarketInterceptor(
                        context = context,
                        marketCode = model.marketCode,
                        stockCode = model.stockCode,
                        stockType = model.stockType,
                        isGreyMarketTrade = model.isGreyMarketTrade,
                        isAgreeGreyMarketTrade = model.isAgreeGreyMarketTrade
                    )
                )
            } else if (model.tradeType == "2") {

                //1 输入的委托数量大于可卖股份数量，拦截
                //2 特殊委托属性（碎股）的委托数量必须小于一手，且不能超过可卖的碎股数量
                val enableVol = model.enableVol
                val count = model.count
                // For the "u" property, the asset interceptor enforces the odd-lot limits. For
                // every other property, it enforces the available-volume limit, and only when the
                // asset request succeeded.
                add(
                    createAssetRequestInterceptor(
                        context = context,
                        count = count,
                        enableVol = enableVol,
                        unit = model.unit,
                        orderProp = model.orderProp,
                        isAssestRequestSucess = model.isAssetRequestSuccess
                    )
                )

                //港股碎股交易, 普通委托（特殊委托已经在createAssetRequestInterceptor做拦截）
                if (model.orderProp != "u") {
                    // The odd-lot interceptor is skipped for "u", since the asset interceptor
                    // already keeps those counts below one lot. For other properties, it carries
                    // toOddSellLotAction so an HK odd count can switch to odd-lot trading.
                    add(
                        createSellOddLotInterceptor(
                            context = context,
                            marketCode = model.marketCode,
                            count = model.count,
                            unit = model.unit,
                            enableVol = model.enableVol,
                            onToOddSellLot = toOddSellLotAction
                        )
                    )
                }

                //灰色账户交易提示
                add(
                    createGreyMarketInterceptor(
                        context = context,
                        marketCode = model.marketCode,
                        stockCode = model.stockCode,
                        stockType = model.stockType,
                        isGreyMarketTrade = model.isGreyMarketTrade,
                        isAgreeGreyMarketTrade = model.isAgreeGreyMarketTrade
                    )
                )


            } else {
                Logs.writer.warn("have no this trade type, only buy or sell, please check this")
            }
        }

    /** 委托类型为 B 时的普通委托拦截链，卖出碎股时不提供切换碎股交易 */
    fun buildOrderCancelInterceptorList(context: Context, model: OrderModel)=
        mutableListOf<TradeInterceptor>().apply {
            // Same common checks and buy path as buildOrderInterceptorList; only the sell path
            // differs.
            add(createStockInfoInterceptor(context, model.marketCode, model.stockCode, model.stockType))
            add(createCnStockProtocolInterceptor(context, model.marketCode))
            add(createPriceCountInterceptor(context, model.price, model.count, model.orderProp))
            add(createUnitInterceptor(context,model.unit))
            if (model.tradeType == "1") {
                //检验买入数量是每手数量的整数倍
                add(createOddLotBuyInterceptor(context=context,
                    count = model.count,
                    unit = model.unit
                ))


                //灰色账户交易提示
                add(createGreyMarketInterceptor(context = context,
                    marketCode = model.marketCode,
                    stockCode = model.stockCode,
                    stockType = model.stockType,
                    isGreyMarketTrade =  model.isGreyMarketTrade,
                    isAgreeGreyMarketTrade = model.isAgreeGreyMarketTrade))

            } else if (model.tradeType == "2") {
                //检验输入的卖出数量（单位股）：可用股份
                add(createAssetRequestInterceptor(
                    context = context,
                    count = model.count,
                    enableVol = model.enableVol,
                    unit = model.unit,
                    orderProp = model.orderProp,
                    isAssestRequestSucess = model.isAssetRequestSuccess
                )

                )

                //港股碎股交易
                if (model.orderProp != "u") {
                    // Uses the variant built with isNonConditionOrderCreate = false. An HK odd
                    // count is blocked with an acknowledgement dialog and no switch action.
                    add(createBuyEnableVolInterceptor(context, model.marketCode, model.count, model.unit, model.enableVol))
                }



                //灰色账户交易提示
                add(createGreyMarketInterceptor(context = context,
                    marketCode = model.marketCode,
                    stockCode = model.stockCode,
                    stockType = model.stockType,
                    isGreyMarketTrade =  model.isGreyMarketTrade,
                    isAgreeGreyMarketTrade = model.isAgreeGreyMarketTrade))

            } else {
                Logs.writer.warn("have no this trade type, only buy or sell, please check this")
            }
        }

    /**
     * Collections.emptyList returns a shared immutable instance. Adding to it through a cast
     * throws UnsupportedOperationException.
     */
    fun getOrderCancelInterceptorList():List<TradeInterceptor> = Collections.emptyList()

    fun getConditionOrderCancelInterceptorList():List<TradeInterceptor> = Collections.emptyList()
}

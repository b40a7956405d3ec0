/*
 * Works out which IPO subscription tiers and discount packages a user can afford under cash,
 * margin, without-principal and discount-package (credit) subscription, and builds the tip shown
 * before a subscription is submitted. applySubscriptionMethod chooses which ApplyInfo list is
 * shown, sets each tier's status and fixes the default selection, and updateCouponAvailability
 * flags each package as enabled or not. Both methods change the passed models in place; the object
 * keeps no state of its own. buildSubscriptionResult checks the final bundle and returns a
 * TradeTipModel whose action passes the bundle to launchSubscribe. Margin cost comes from
 * calculateMarginInterest, and the ratio choices come from createScaleModel and buildScaleModels.
 */
package app.ipo.subscription

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import app.dialog.DialogView
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.model.apply.CouponCard
import app.model.apply.DiscountPackage
import app.model.apply.IpoBaseInfoModel
import app.model.apply.IpoSubscribeBundle
import app.model.apply.NumberSharesSubscribeModel
import app.model.apply.SubscriptionInfo
import app.model.apply.TradeTipModel
import app.res.ResourceIds2
import app.util.DateUtils
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.stock.model.OriginalSubscriptionType
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * 新股申购逻辑处理工具类
 */
object SubscriptionHelper {

    // ==================== 授信相关计算 ====================

    /**
     * 更新授信可用状态
     */
    fun updateCouponAvailability(
        couponsItemList: List<DiscountPackage>,
        ipoNumberSharesSubscribedModel: NumberSharesSubscribeModel,
        methodModel: SubscriptionInfo
    ) {
        // Each package is judged on its own and its enable flag is overwritten on every call, so
        // an earlier result never carries over; an empty list changes nothing.
        couponsItemList.forEach { couponsItemModel ->
            val enableBalance =
                NumberParser.parseBigDecimal(ipoNumberSharesSubscribedModel.enableBalance) ?: BigDecimal.ZERO
            val discountPackageFundLimit = methodModel.discountPackageFundLimit ?: BigDecimal.ZERO

            // The method-wide fund limit is checked before any tier: with a limit of 5000 and a
            // balance of 3000, every package is disabled without looking at its range.
            if (discountPackageFundLimit > enableBalance) {
                couponsItemModel.enable = false
                return@forEach
            }

            val lowerLimit = NumberParser.parseBigDecimal(couponsItemModel.amountLower) ?: BigDecimal.ZERO
            // An unparseable upper bound becomes zero, which leaves only zero-amount tiers inside
            // the range below.
            val upperLimit = NumberParser.parseBigDecimal(couponsItemModel.amountUpper) ?: BigDecimal.ZERO
            // financeRate is a percentage; it is divided by 100 at three decimals before use, so
            // 1.25 becomes 0.0125 and rounds HALF_UP to 0.013.
            val rate = NumberParser.parseBigDecimal(couponsItemModel.financeRate) ?: BigDecimal.ZERO
            val discount = NumberParser.parseBigDecimal(couponsItemModel.discountPackagePrice) ?: BigDecimal.ZERO

            var isEnable = false
            ipoNumberSharesSubscribedModel.numberItemModelList.forEach { applyInfo ->
                val applyAmount = NumberParser.parseBigDecimal(applyInfo.applyAmount) ?: BigDecimal.ZERO
                // Example: an amount of 10000 at a rate of 2.5 gives 0.025 × 10000 = 250.00
                // interest; with a package price of 10, the cash needed is 10000 − 250 + 10 =
                // 9760.
                val interest = (applyAmount * rate.divide(BigDecimal(100), 3, RoundingMode.HALF_UP))
                    .setScale(2, RoundingMode.HALF_UP)
                val applyFundInHand = (applyAmount - interest) + discount

                // One tier that is both inside the inclusive [lower, upper] range and affordable
                // is enough to enable the package.
                if (applyAmount in lowerLimit..upperLimit && applyFundInHand <= enableBalance) {
                    isEnable = true
                }
            }
            couponsItemModel.enable = isEnable
        }
    }

    /**
     * 应用申购方式，更新档位状态
     */
    fun applySubscriptionMethod(
        ipoMethod: SubscriptionMethod,
        ipoNumberSharesSubscribedModel: NumberSharesSubscribeModel,
        couponsItemList: List<DiscountPackage>,
        discountPackageFundLimit: BigDecimal?
    ) {
        // Without-principal subscription shows only tiers whose financing text is exactly "true".
        // The first of them gets the Third status and the selection, and the rest are First.
        if (ipoMethod == SubscriptionMethod.WithoutPrincipalSubscription) {
            // 取消普通申购的默认状态
            ipoNumberSharesSubscribedModel.originItemModelList.find { applyInfo ->
                applyInfo.currentSelector && applyInfo.financing != "true"
            }?.currentSelector = false
            
            val originItemModelList = ipoNumberSharesSubscribedModel.originItemModelList.filter { 
                it.financing == "true" 
            }
            
            // filter builds a new list that holds the same ApplyInfo objects, so status and
            // selection changes below are also seen through originItemModelList.
            ipoNumberSharesSubscribedModel.numberItemModelList = originItemModelList
            originItemModelList.forEachIndexed { index, applyInfo ->
                applyInfo.status = if (index == 0) {
                    ApplyStatus.ApplyStatusThird
                } else {
                    ApplyStatus.ApplyStatusFirst
                }
                // Any earlier selection on another financing tier is cleared, so only index 0
                // stays selected.
                applyInfo.currentSelector = index == 0
            }
        } else if (ipoMethod == SubscriptionMethod.CashSubscription) {
            // Cash subscription shows every tier without filtering.
            val originItemModelList = ipoNumberSharesSubscribedModel.originItemModelList
            ipoNumberSharesSubscribedModel.numberItemModelList = originItemModelList
            val enableBalance = NumberParser.parseBigDecimal(
                ipoNumberSharesSubscribedModel.enableBalance
            ) ?: BigDecimal.ZERO
            var maxChecked = false
            var maxItem: ApplyInfo? = null
            // Tiers the balance can't cover get First, the first affordable tier gets Third, and
            // later affordable tiers get Fourth. Example: tiers 1000/2000/3000/4000, fee 50,
            // balance 2500 → Third, Fourth, First, First; the Fourth tier is then changed to
            // Second.
            ipoNumberSharesSubscribedModel.numberItemModelList.forEach { applyInfo ->
                val applyAmount = NumberParser.parseBigDecimal(applyInfo.applyAmount) ?: BigDecimal.ZERO
                // The cash handling fee is added to every tier before the balance comparison.
                val currentApplyAmount = applyAmount + ipoNumberSharesSubscribedModel.cashChargeFee
                applyInfo.status = if (currentApplyAmount <= enableBalance) {
                    if (maxChecked) {
                        maxItem = applyInfo
                        ApplyStatus.ApplyStatusFourth
                    } else {
                        maxChecked = true
                        ApplyStatus.ApplyStatusThird
                    }
                } else {
                    ApplyStatus.ApplyStatusFirst
                }
            }
            // Only the last tier marked Fourth becomes Second. When just one tier is affordable,
            // it stays Third and no tier gets Second.
            maxItem?.status = ApplyStatus.ApplyStatusSecond
            //默认选中最大
            if (originItemModelList.none { it.currentSelector }) {
                originItemModelList.lastOrNull()?.apply {
                    currentSelector = true
                }
            }
        } else if (ipoMethod == SubscriptionMethod.MarginSubscription) {
            // Margin subscription also shows only financing tiers, and clears a selected
            // non-financing tier in the same way.
            val originItemModelList = ipoNumberSharesSubscribedModel.originItemModelList.filter {
                it.financing == "true"
            }
            // 取消普通申购的默认状态
            ipoNumberSharesSubscribedModel.originItemModelList.find { applyInfo ->
                applyInfo.currentSelector && applyInfo.financing != "true"
            }?.currentSelector = false
            ipoNumberSharesSubscribedModel.numberItemModelList = originItemModelList

            val enableBalance = NumberParser.parseBigDecimal(
                ipoNumberSharesSubscribedModel.enableBalance
            ) ?: BigDecimal.ZERO
            // ratioValue is the share of the amount covered by margin: the escrow below is amount
            // × ratio, and the user pays the rest.
            val ratioValue = ipoNumberSharesSubscribedModel.scaleModel.ratioValue
            var maxChecked = false
            var maxItem: ApplyInfo? = null
            ipoNumberSharesSubscribedModel.numberItemModelList.forEach { applyInfo ->
                val applyAmount = NumberParser.parseBigDecimal(applyInfo.applyAmount) ?: BigDecimal.ZERO
                // Example: an amount of 10000 at a ratio of 0.9 gives an escrow of 9000 and 1000
                // in hand, before the fee and interest are added. This path does not round the
                // escrow.
                val moneyEscrow = applyAmount * ratioValue
                val moneyInHand = applyAmount - moneyEscrow
                // The interest uses the same ratio, so a different scale model changes both the
                // cash in hand and the interest.
                val interest = calculateMarginInterest(
                    ipoNumberSharesSubscribedModel.ipoBaseInfoModel,
                    applyAmount,
                    ratioValue
                )
                val applyFundInHand = moneyInHand + ipoNumberSharesSubscribedModel.marginChargeFee + interest
                // Uses the same First/Third/Fourth→Second scheme as the cash branch, compared on
                // cash in hand plus fee plus interest.
                applyInfo.status = if (applyFundInHand <= enableBalance) {
                    if (maxChecked) {
                        maxItem = applyInfo
                        ApplyStatus.ApplyStatusFourth
                    } else {
                        maxChecked = true
                        ApplyStatus.ApplyStatusThird
                    }
                } else {
                    ApplyStatus.ApplyStatusFirst
                }
            }
            maxItem?.status = ApplyStatus.ApplyStatusSecond

            //默认选中最大
            if (originItemModelList.none { it.currentSelector }) {
                originItemModelList.lastOrNull()?.apply {
                    currentSelector = true
                }
            }
        } else { // 授信申购
            // Discount-package (credit) subscription: financing tiers only, plus the same clearing
            // of a selected non-financing tier.
            val originItemModelList = ipoNumberSharesSubscribedModel.originItemModelList.filter { 
                it.financing == "true" 
            }
            // 取消普通申购的默认状态
            ipoNumberSharesSubscribedModel.originItemModelList.find { applyInfo ->
                applyInfo.currentSelector && applyInfo.financing != "true"
            }?.currentSelector = false
            
            ipoNumberSharesSubscribedModel.numberItemModelList = originItemModelList
            
            val enableBalance = NumberParser.parseBigDecimal(
                ipoNumberSharesSubscribedModel.enableBalance
            ) ?: BigDecimal.ZERO
            // The parameter is shadowed so that an unknown limit counts as zero and never blocks a
            // tier.
            val discountPackageFundLimit = discountPackageFundLimit ?: BigDecimal.ZERO
            
            // Only the checked package drives the tier statuses. If none is checked, the statuses
            // keep their earlier values and only the selection fix-up below runs.
            val originCouponsItem = couponsItemList.find { it.isChecked }
            var defaultTrusteeModel: ApplyInfo? = null
            
            if (originCouponsItem != null) {
                val lowerLimit = NumberParser.parseBigDecimal(originCouponsItem.amountLower) ?: BigDecimal.ZERO
                val upperLimit = NumberParser.parseBigDecimal(originCouponsItem.amountUpper) ?: BigDecimal.ZERO
                val rate = NumberParser.parseBigDecimal(originCouponsItem.financeRate) ?: BigDecimal.ZERO
                val discount = NumberParser.parseBigDecimal(originCouponsItem.discountPackagePrice) ?: BigDecimal.ZERO
                var maxChecked = false
                var maxItem: ApplyInfo? = null
                
                ipoNumberSharesSubscribedModel.numberItemModelList.forEach { applyInfo ->
                    val applyAmount = NumberParser.parseBigDecimal(applyInfo.applyAmount) ?: BigDecimal.ZERO
                    val interest = (applyAmount * rate.divide(BigDecimal(100), 3, RoundingMode.HALF_UP))
                        .setScale(2, RoundingMode.HALF_UP)
                    val applyFundInHand = (applyAmount - interest) + discount

                    // The fund-limit condition does not depend on the tier, so a limit above the
                    // balance makes every tier First.
                    applyInfo.status = if (applyAmount in lowerLimit..upperLimit
                        && applyFundInHand <= enableBalance 
                        && discountPackageFundLimit <= enableBalance
                    ) {
                        if (maxChecked) {
                            maxItem = applyInfo
                            ApplyStatus.ApplyStatusFourth
                        } else {
                            maxChecked = true
                            ApplyStatus.ApplyStatusThird
                        }
                    } else {
                        ApplyStatus.ApplyStatusFirst
                    }
                    // defaultTrusteeModel ends up as the last tier inside the package's range,
                    // whether or not it is affordable.
                    if (applyAmount in lowerLimit..upperLimit) {
                        defaultTrusteeModel = applyInfo
                    }
                }
                maxItem?.status = ApplyStatus.ApplyStatusSecond
            }
            
            // Selection fix-up: if nothing is selected, pick the last tier that isn't First; if
            // the selected tier became First, move the selection to that same tier.
            val selectorIndex = originItemModelList.indexOfFirst { it.currentSelector }
            if (selectorIndex == -1) {
                originItemModelList.findLast { it.status != ApplyStatus.ApplyStatusFirst }?.apply {
                    currentSelector = true
                }
            } else {
                val currentSelectModel = originItemModelList[selectorIndex]
                if (currentSelectModel.status == ApplyStatus.ApplyStatusFirst) {
                    currentSelectModel.currentSelector = false
                    originItemModelList.findLast { it.status != ApplyStatus.ApplyStatusFirst }?.apply {
                        currentSelector = true
                    }
                }
            }
            
            if (originItemModelList.none { it.currentSelector }) {
                // Last fallback, used when no tier is usable: select the last in-range tier, but
                // only when the checked package is the last package in the list.
                if (originCouponsItem == couponsItemList.lastOrNull() && defaultTrusteeModel != null) {
                    defaultTrusteeModel?.currentSelector = true
                }
            }
        }
    }

    // ==================== 费用计算 ====================

    /**
     * 计算使用授信卡后的费用变化
     */
    fun calculateFeeAfterCoupon(
        clientFee: String,
        fee: String,
        checkCoupon: CouponCard?
    ): Pair<String, BigDecimal> {
        // Returns the original fee text together with the net fee after subtracting the coupon
        // reward; a missing coupon or reward subtracts zero.
        val clientFeeBig = NumberParser.parseBigDecimal(clientFee)
        val feeBig = NumberParser.parseBigDecimal(fee)
        val reward = NumberParser.parseBigDecimal(checkCoupon?.rewardMoney) ?: BigDecimal.ZERO

        return when {
            // When neither text parses, the client fee text is returned unchanged with a net fee
            // of zero.
            clientFeeBig == null && feeBig == null -> clientFee to BigDecimal.ZERO
            // feeBig can't be null here because the branch above has caught the both-null case.
            // Example: fee "30" with a reward of 10 → ("30", 20). Nothing floors the result at
            // zero.
            clientFeeBig == null -> fee to feeBig!! - reward
            else -> clientFee to clientFeeBig - reward
        }
    }

    // ==================== 杠杆相关计算 ====================

    /**
     * 计算融资利息
     */
    fun calculateMarginInterest(
        ipoBaseInfoModel: IpoBaseInfoModel,
        marginAmount: BigDecimal,
        marginRate: BigDecimal
    ): BigDecimal {
        // Without both dates the interest is zero, and the minimum interest is not applied.
        if (TextUtils.isEmpty(ipoBaseInfoModel.dateBeginsSF) || TextUtils.isEmpty(ipoBaseInfoModel.dateEndsSF)) {
            return BigDecimal(0)
        }
        // Both dates must match this pattern; the day count below dereferences both results.
        val beginDate = DateUtils.parseDate(ipoBaseInfoModel.dateBeginsSF, "yyyy-MM-dd HH:mm:ss")
        val endDate = DateUtils.parseDate(ipoBaseInfoModel.dateEndsSF, "yyyy-MM-dd HH:mm:ss")
        // Integer division drops partial days, and the +1 counts both ends. Dates 48 hours apart
        // give 2 + 1 = 3 days.
        val dayCount = (endDate!!.time - beginDate!!.time) / (1000 * 60 * 60 * 24) + 1
        val dayCountBig = dayCount.toBigDecimal()
        val interestRate = NumberParser.parseBigDecimal(ipoBaseInfoModel.interestRate) ?: BigDecimal.ZERO
        val minInterest = NumberParser.parseBigDecimal(ipoBaseInfoModel.minFinancingInterest) ?: BigDecimal.ZERO
        // interestRate is used as a plain fraction, not a percentage. Example: 10000 × 0.9 × 3
        // days × 0.05 = 1350, and 1350 / 365 = 3.70, which is then raised to minFinancingInterest
        // if that is higher.
        val interest = (marginAmount * marginRate * dayCountBig * interestRate)
            .divide(365L.toBigDecimal(), 2, RoundingMode.HALF_UP)
        return interest.max(minInterest)
    }

    /**
     * 创建杠杆比例模型
     */
    fun createScaleModel(applyAmount: BigDecimal, marginRate: BigDecimal): ScaleModel {
        // Example: an amount of 10000 at a rate of 0.85 → margin 8500.00 and own money 1500.00;
        // the own-money figure is taken against the rounded margin.
        val marginAmount = applyAmount * marginRate
        val marginAmountRound = marginAmount.setScale(2, RoundingMode.HALF_UP)
        val marginMoney = (applyAmount - marginAmountRound).run { toPlainString() }
            .formatAmountText()
        val marginAmountText = marginAmountRound.run { toPlainString() }
            .formatAmountText()
        // toInt truncates, so a rate of 0.855 shows as 85 and "85%" while the exact rate is kept
        // in the model.
        val marginRateText = marginRate.let {
            (it * BigDecimal(100)).toInt()
        }
        // ScaleModel is built by position, so any change to its constructor order must be
        // reflected here.
        return ScaleModel(
            marginRateText.toString(),
            marginMoney,
            marginAmountText,
            "$marginRateText%",
            marginRate,
            marginAmountRound,
        )
    }

    /**
     * 构建杠杆比例列表
     */
    fun buildScaleModels(applyAmount: BigDecimal, marginRate: BigDecimal): List<ScaleModel> {
        var start = 0
        // The maximum rate as whole percent. Example: 0.75 → 75, which is a multiple of 5 but not
        // 10, so the step is 5 and the ratios run 0, 5, …, 75 (16 models).
        val end = (marginRate * BigDecimal(100)).toInt()
        // When end is not a multiple of 5, the step is 10 and the progression stops at the last
        // value not above end: 0.73 gives 0…70, and 73 itself is not listed.
        val step = when {
            end % 10 == 0 -> 10
            end % 5 == 0 -> 5
            else -> 10
        }
        return mutableListOf<ScaleModel>().apply {
            // A start of 0 always adds a zero-margin model first; an end of 0 yields that single
            // model, and a negative end yields an empty list.
            for (item in (start..end step step)) {
                val tempRate = item.toBigDecimal()
                    .divide(BigDecimal(100))
                add(createScaleModel(applyAmount, tempRate))
            }
        }
    }

    // ==================== 申购确定逻辑 ====================

    /**
     * 构建申购结果提示模型（校验失败或确认对话框）
     * @param detail 申购明细数据
     * @param updateScaleModel 更新杠杆比例模型的回调
     * @param launchSubscribe 发起申购的回调
     * @return TradeTipModel 申购提示模型
     */
    fun buildSubscriptionResult(
        context: Context,
        detail: IpoSubscribeBundle,
        originalMarginValue: BigDecimal?,
        updateScaleModel: (ScaleModel) -> Unit,
        launchSubscribe: (IpoSubscribeBundle) -> Unit
    ): TradeTipModel {
        val method = detail.subscriptionModel.ipoMethod
        val enableBalance =
            NumberParser.parseBigDecimal(detail.numberSharesSubscribeModel.enableBalance) ?: BigDecimal.ZERO
        val applyAmount = detail.subscriptionModel.applyAmount
        // bookAmount is compared with compareTo, so "0.00" also counts as no booked amount.
        val bookAmount = NumberParser.parseBigDecimal(detail.subscriptionModel.bookAmount) ?: BigDecimal.ZERO
        val moneyType = detail.subscriptionModel.moneyType

        return when {
            method == SubscriptionMethod.CashSubscription -> {
                // Example: an apply amount of 5000 with a fee of 20 needs 5020; a balance of 5000
                // gets the cash-not-enough tip.
                val applyFundInHand = applyAmount + detail.numberSharesSubscribeModel.cashChargeFee
                val applyFundInHandText = moneyType.formatWithCurrencyText(applyFundInHand.toPlainString())//申购资金文案
                // Cash checks run in this order: balance shortfall first, then the booked-amount
                // tip, then the normal tip. Only the last two carry an action that forwards to
                // launchSubscribe.
                if (enableBalance < applyFundInHand) {
                    Logs.wtf("cash subscription, cash not enough")
                    TradeTipModel.cashNotEnough(context)
                } else if (bookAmount.compareTo(BigDecimal.ZERO) != 0) {
                    Logs.wtf("cash subscription, book amount tips")
                    TradeTipModel.cashBookAmountTips(context, applyFundInHandText) {
                        invokeCashBookTipsSubscribe(launchSubscribe, detail)
                    }
                } else {
                    Logs.wtf("cash subscription, cash normal")
                    TradeTipModel.cashNormal(context, applyFundInHandText) {
                        invokeCashNormalSubscribe(launchSubscribe, detail)
                    }
                }
            }

            method == SubscriptionMethod.MarginSubscription -> {
                // Unlike applySubscriptionMethod, the escrow is rounded to two decimals here, and
                // the cash in hand is taken from the rounded value.
                val moneyEscrow = applyAmount * detail.subscriptionModel.scaleModel.ratioValue
                val moneyEscrowRound = moneyEscrow.setScale(2, RoundingMode.HALF_UP)
                val moneyInHand = applyAmount - moneyEscrowRound
                val marginFee = detail.numberSharesSubscribeModel.marginChargeFee
                // The interest is read from the model as already stored, not recomputed with
                // calculateMarginInterest.
                val marginInterest = detail.numberSharesSubscribeModel.marginInterest
                val applyFundInHand = moneyInHand + marginFee + marginInterest
                val minAmount = NumberParser.parseBigDecimal(detail.ipoBaseInfoModel.minAmountSF) ?: BigDecimal.ZERO
                val maxAmount = NumberParser.parseBigDecimal(detail.ipoBaseInfoModel.maxAmountSF) ?: BigDecimal.ZERO

                val applyFundInHandText = moneyType.formatWithCurrencyText(applyFundInHand.toPlainString()) //使用资金文案
                // The first matching check decides the tip: a ratio change that asks for more
                // margin than originalMarginValue, then a balance shortfall, then the min and max
                // margin bounds. A null originalMarginValue skips the first check.
                if (originalMarginValue != null && moneyEscrowRound > originalMarginValue) {
                    //如果改变了比例，同时实际使用的保证金大于可用的保证金，则提示保证金总额不足
                    Logs.wtf("margin subscription, margin amount beyond")
                    TradeTipModel.marginAmountBeyond(context)
                } else if (enableBalance < applyFundInHand) {
                    Logs.wtf("margin subscription, cash not enough")
                    TradeTipModel.marginCashNotEnough(context)
                } else if (moneyEscrowRound < minAmount) {
                    Logs.wtf("margin subscription, less than min margin value")
                    TradeTipModel.marginLessThanMin(
                        context,
                        detail.ipoFeeDetailModel.marginAmount.formatWithCurrencyText(detail.ipoBaseInfoModel.minAmountSF)//最低融资金额
                    )
                } else if (moneyEscrowRound > maxAmount) {
                    Logs.wtf("margin subscription, more than max margin value")
                    TradeTipModel.marginMoreThanMax(
                        context,
                        detail.ipoFeeDetailModel.marginAmount.formatWithCurrencyText(detail.ipoBaseInfoModel.maxAmountSF)//最高融资金额
                    )
                } else {
                    // A non-zero booked amount that is below the rounded escrow gets the
                    // booked-amount tip; otherwise the normal margin tip is shown.
                    if (bookAmount.compareTo(BigDecimal.ZERO) != 0 && bookAmount < moneyEscrowRound) {
                        Logs.wtf("margin subscription, book amount less than margin value")
                        TradeTipModel.marginBookAmountLess(context, applyFundInHandText) {
                            invokeMarginBookSubscribe(launchSubscribe, detail)
                        }
                    } else {
                        Logs.wtf("margin subscription, margin normal")
                        TradeTipModel.marginNormal(context, applyFundInHandText) {
                            invokeMarginNormalSubscribe(launchSubscribe, detail)
                        }
                    }
                }
            }

            method == SubscriptionMethod.WithoutPrincipalSubscription -> {
                // The tip amount is always a formatted zero; only the fund limit is compared with
                // the balance.
                val fundLimit = detail.subscriptionModel.withoutPrincipalFundLimit ?: BigDecimal.ZERO
                val formattedApply = moneyType.formatWithCurrency(0.0)
                if (enableBalance < fundLimit) {
                    Logs.wtf("without principal subscription, enable balance less than fund limit")
                    TradeTipModel.withoutPrincipalBalanceNotEnough(
                        context,
                        moneyType.formatWithCurrencyText(fundLimit.toPlainString())
                    )
                } else if (bookAmount.compareTo(BigDecimal.ZERO) != 0 && bookAmount.compareTo(applyAmount) < 0) {
                    TradeTipModel.withoutPrincipalBookAmountLess(context, formattedApply) {
                        invokeWithoutPrincipalBookSubscribe(launchSubscribe, detail)
                    }
                } else {
                    Logs.wtf("without principal subscription, without principal normal")
                    TradeTipModel.withoutPrincipalNormal(context, formattedApply) {
                        invokeWithoutPrincipalNormalSubscribe(launchSubscribe, detail)
                    }
                }
            }

            else -> {
                // 授信申购
                val originCouponsItem = detail.subscriptionModel.discountPackageCoupons.firstOrNull { it.isChecked }
                // With no checked package, the rate and price are both zero, so the cash needed
                // equals the apply amount.
                val rate = NumberParser.parseBigDecimal(originCouponsItem?.financeRate) ?: BigDecimal.ZERO
                val discount =
                    NumberParser.parseBigDecimal(originCouponsItem?.discountPackagePrice) ?: BigDecimal.ZERO
                val applyInterest =
                    (applyAmount * rate.divide(BigDecimal(100), 3, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP)
                val applyFundInHand = applyAmount - applyInterest + discount
                val applyFundInHandText = moneyType.formatWithCurrencyText(applyFundInHand.toPlainString())//申购金额文案
                val discountAmountStr = detail.ipoBaseInfoModel.discountPackageAmount//授信额度
                // The credit line comes from the IPO base info, not from the selected package; an
                // unparseable value counts as zero and passes the first check below.
                val discountPackageAmount = NumberParser.parseBigDecimal(discountAmountStr) ?: BigDecimal.ZERO

                when {
                    // A balance below the credit line is checked before the cash shortfall; only
                    // the normal tip carries the subscribe action.
                    enableBalance < discountPackageAmount -> {
                        val maxSubscribeAmount =
                            moneyType.formatWithCurrencyText(discountAmountStr)//授信最大申购额度
                        TradeTipModel.discountPackageAmountNotEnough(context, maxSubscribeAmount)
                    }

                    enableBalance < applyFundInHand -> {
                        TradeTipModel.discountPackageCashNotEnough(context)
                    }

                    else -> {
                        TradeTipModel.discountPackageNormal(context, applyFundInHandText) {
                            invokeDiscountPackageSubscribe(launchSubscribe, detail)
                        }
                    }
                }
            }
        }
    }

    // ==================== 对话框回调辅助方法 ====================

    private fun invokeCashBookTipsSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        // Each invoke* helper below passes the bundle to launchSubscribe unchanged and does
        // nothing else.
        launchSubscribe(detail)
    }

    private fun invokeCashNormalSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    private fun invokeMarginBookSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    private fun invokeMarginNormalSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    private fun invokeWithoutPrincipalBookSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    private fun invokeWithoutPrincipalNormalSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    private fun invokeDiscountPackageSubscribe(
        launchSubscribe: (IpoSubscribeBundle) -> Unit,
        detail: IpoSubscribeBundle
    ) {
        launchSubscribe(detail)
    }

    // ==================== 切换申购方式对话框 ====================

    /**
     * 切换申购方式前的确认：原申购方式为现金时先弹窗确认
     */
    fun confirmCashSubscription(
        context: Context,
        subscriptionType: OriginalSubscriptionType,
        confirmSwitch: () -> Unit
    ) {
        // When the original subscription is not cash, the switch goes ahead at once with no
        // dialog.
        if (subscriptionType != OriginalSubscriptionType.CASH) {
            confirmSwitch.invoke()
        } else {
            val content = context.getString(ResourceIds2.cashSwitchTips)
            val negativeText = context.getString(ResourceIds2.switchDialogButton)
            // The switch continues only through the dialog callback, so closing the dialog any
            // other way leaves the switch undone.
            DialogManager.createSingleButtonDialog(
                ctx = context,
                content = content,
                negativeText = negativeText,
                callback = { ctx, dialogView ->
                    onCashSwitchConfirmed(confirmSwitch, ctx, dialogView)
                },
                contentGravity = Gravity.START
            ).show()
        }
    }

    /**
     * 切换申购方式前的确认：原申购方式为融资时先弹窗确认
     */
    fun confirmMarginSubscription(
        context: Context,
        subscriptionType: OriginalSubscriptionType,
        confirmSwitch: () -> Unit
    ) {
        // Same flow as the cash version, keyed on an original margin subscription and its own tip
        // text.
        if (subscriptionType != OriginalSubscriptionType.MARGIN) {
            confirmSwitch.invoke()
        } else {
            val content = context.getString(ResourceIds2.marginSwitchTips)
            val negativeText = context.getString(ResourceIds2.switchDialogButton)
            DialogManager.createSingleButtonDialog(
                ctx = context,
                content = content,
                negativeText = negativeText,
                callback = { ctx, dialogView ->
                    onMarginSwitchConfirmed(confirmSwitch, ctx, dialogView)
                },
                contentGravity = Gravity.START
            ).show()
        }
    }

    /**
     * 现金切换对话框确认回调
     */
    private fun onCashSwitchConfirmed(
        confirmSwitch: () -> Unit,
        context: Context,
        dialogView: DialogView
    ) {
        // Continues the pending switch once the dialog button callback fires.
        confirmSwitch.invoke()
    }

    /**
     * 融资切换对话框确认回调
     */
    private fun onMarginSwitchConfirmed(
        confirmSwitch: () -> Unit,
        context: Context,
        dialogView: DialogView
    ) {
        // Continues the pending switch once the margin dialog callback fires.
        confirmSwitch.invoke()
    }

    // ==================== 工具方法 ====================

    /**
     * 三位小数四舍五入
     */
    fun roundToThreeDecimals(number: Double): Double {
        // Example: 1.23456 × 1000 = 1234.56, which rounds to 1235 and gives 1.235; the result is
        // still a Double, so binary rounding applies to it.
        val multiplier = 10.0.pow(3)
        return (number * multiplier).roundToLong() / multiplier
    }
}

/*
 * Turns raw order fields into display text, label resource ids and yes/no flags for the order
 * screens. Code strings for order property, trade type, session type, side and status are looked
 * up in fixed maps or compared with literals. Prices, money, volumes and ratios go through
 * NumberFormatUtils with a numeric formatter key and "--" as the fallback text. The predicates
 * build on each other: canModifyOrder uses isMarketProp, while canEditOrder and isOrderPropAllowed
 * combine StockUtils market checks with isWithdrawProp, isAuctionSession and isLimitOnly.
 */
package app.trade.order

import android.text.TextUtils
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.util.NumberParser
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.trade.model.TradeMarket
import java.util.Locale

object OrderFormatter {
    /**
     * The codes "0" and "LO" both resolve to the limit label; every other key has its own string.
     */
    private val orderPropLabels = mapOf(
        "d" to StringIds.orderPropD,
        "e" to StringIds.orderPropE,
        "g" to StringIds.orderPropG,
        "j" to StringIds.orderPropJ,
        "0" to StringIds.orderPropLimit,
        "LO" to StringIds.orderPropLimit,
        "w" to StringIds.orderPropW,
        "condition" to StringIds.orderPropCondition,
        "u" to StringIds.orderPropU
    )

    /**
     * "2" shares tradeType0 with "0", and "G" shares tradeType6 with "6", so a label alone does
     * not identify its code.
     */
    private val tradeTypeLabels = mapOf(
        "0" to StringIds.tradeType0,
        "1" to StringIds.tradeType1,
        "2" to StringIds.tradeType0,
        "3" to StringIds.tradeType3,
        "4" to StringIds.tradeType4,
        "5" to StringIds.tradeType5,
        "6" to StringIds.tradeType6,
        "7" to StringIds.tradeType7,
        "8" to StringIds.tradeType8,
        "9" to StringIds.tradeType9,
        "A" to StringIds.tradeTypeA,
        "B" to StringIds.tradeTypeB,
        "C" to StringIds.tradeTypeC,
        "D" to StringIds.tradeTypeD,
        "E" to StringIds.tradeTypeE,
        "F" to StringIds.tradeTypeF,
        "G" to StringIds.tradeType6,
        "H" to StringIds.tradeTypeH,
        "INV" to StringIds.tradeTypeInv,
        "J" to StringIds.tradeTypeJ,
        "W" to StringIds.tradeTypeW,
        "X" to StringIds.tradeTypeX,
    )

    /**
     * Session codes "0", "2" and "7" use style 0; "6", "G" and "5" use style 6; "8" and "9" each
     * have their own style.
     */
    private val sessionTypeLabels = mapOf(
        "0" to DrawableIds.sessionTypeStyle0,
        "2" to DrawableIds.sessionTypeStyle0,
        "7" to DrawableIds.sessionTypeStyle0,
        "8" to DrawableIds.sessionTypeStyle8,
        "6" to DrawableIds.sessionTypeStyle6,
        "G" to DrawableIds.sessionTypeStyle6,
        "5" to DrawableIds.sessionTypeStyle6,
        "9" to DrawableIds.sessionTypeStyle9,
    )

    @JvmField
    val digitLabels = mapOf(
        "0" to DrawableIds.sessionTypeStyle0,
        "1" to DrawableIds.sessionTypeStyle8,
        "2" to DrawableIds.sessionTypeStyle8,
        "3" to DrawableIds.sessionTypeStyle6
    )

    @JvmField
    val sideLabels = mapOf(
        "0" to StringIds.sideLabel0,
        "1" to StringIds.sideLabel1,
        "2" to StringIds.sideLabel2,
        "3" to StringIds.sideLabel3,
        "4" to StringIds.sideLabel4
    )

    /**
     * Pairs run from 30 down to -1, and the -1 entry carries the default label.
     */
    @JvmField
    val precisionLevels = listOf(
        30 to StringIds.precisionLevel30,
        14 to StringIds.precisionLevel14,
        3 to StringIds.precisionLevel3,
        2 to StringIds.precisionLevel2,
        -1 to StringIds.precisionLevelDefault
    )

    fun getOrderPropLabels(): Map<String, Int> {
        return orderPropLabels
    }

    fun getTradeTypeLabels(): Map<String, Int> {
        return tradeTypeLabels
    }

    fun isMarketProp(orderProp: String?): Boolean {
        return orderProp == "u"
    }

    fun formatPriceText(number: String): String {
        if (TextUtils.isEmpty(number)) return "--"
        // A value that compares equal to 0f gives the fixed "0.00", including the 0f default
        // passed to parseFloatOrDefault; any other value goes to formatter key 5.
        return if (NumberParser.parseFloatOrDefault(number, 0f).compareTo(0f) == 0) {
            "0.00"
        } else {
            NumberFormatUtils.formatStringWithCachedFormatter(5, number, "--")
        }
    }

    fun formatMoneyByMarket(moneyType: String?, marketCode: String?, price: String?): String {
        // Only a null price gives "--", so an empty price is passed on to the formatter. A null
        // moneyType leaves an empty currency, so the text then starts with a space.
        return if (price == null) {
            "--"
        } else {
            val currency = normalizeCurrency(moneyType)
            val formattedPrice = formatPriceByMarket(marketCode ?: "", price)
            "%s %s".format(currency ?: "", formattedPrice)
        }
    }

    fun formatPriceByMarket(marketCode: String, price: String): String {
        // Uses formatter key 4 for codes StockUtils treats as US and 3 for all others.
        val num = if (StockUtils.isUSMarket(marketCode)) 4 else 3
        return NumberFormatUtils.formatStringWithCachedFormatter(num, price, "--")
    }

    fun normalizeCurrency(moneyType: String?): String? {
        // Locale.ROOT keeps the upper-casing the same on every device locale. For example, "cny"
        // becomes "CNY" and is swapped for the CNH market's currency string, while "hkd" just
        // becomes "HKD".
        val upper = moneyType?.uppercase(Locale.ROOT)
        return if ("CNY" == upper) TradeMarket.CnhMarket.currencyStr else upper
    }

    fun getSessionTypeLabels(): Map<String, Int> {
        return sessionTypeLabels
    }


    fun getDecimalPlaces(marketCode: String, price: String): Int {
        // 根据市场类型确定小数位数
        return if (StockUtils.isHKMarket(marketCode)) {
            3 // 港股保持3位小数
        } else if (StockUtils.isAShareMarket(marketCode)) {
            2 // A股保持2位小数
        } else if (StockUtils.isUSMarket(marketCode)) {
            4 // 美股保持4位小数
        } else {
            2 // 默认2位小数
        }
    }

    /** 股票代码拼接市场后缀，如 code.suffix */
    fun formatStockCode(stockCode: String?, marketCode: String?): String {
        // The suffix is looked up before the null check, with a null marketCode passed as an empty
        // string. With stockCode "ABC" and suffix "X" the result is "ABC.X"; with no suffix it is
        // just "ABC".
        val suffix = StockUtils.getMarketSuffix(marketCode ?: "")
        if (stockCode == null) return "--"
        return if (suffix.isNullOrEmpty()) stockCode else "%s.%s".format(stockCode, suffix)
    }

    fun formatMoney(moneyType: String?, price: String?): String {
        // Unlike formatMoneyByMarket, an empty price also gives "--", and the amount is
        // comma-grouped rather than formatted per market.
        return if (price == null || price.isEmpty()) "--" else "%s %s".format(
            normalizeCurrency(moneyType) ?: "",
            NumberFormatUtils.formatWithComma(price)
        )
    }


    fun formatVolume(number: String): String {
        return NumberFormatUtils.formatStringWithCachedFormatter(2, number, "--")
    }

    fun formatShares(number: String): String {
        return NumberFormatUtils.formatStringWithCachedFormatter(1, number, "--")
    }

    /** 金额格式化，空值显示 "--" */
    fun formatAmountSafe(amount: String?): String {
        // Only null gives "--"; an empty string is still handed to formatLongNumber.
        return amount?.let { NumberFormatUtils.formatLongNumber(it) } ?: "--"
    }

    fun formatRatio(ratio: String): String {
        return NumberFormatUtils.formatStringWithCachedFormatter(6, ratio, "--")
    }

    /** 占比/百分比文本 */
    fun formatRatioPercent(ratio: String): String {
        if (TextUtils.isEmpty(ratio)) return "--"
        // Mirrors formatPriceText: zero or the 0f default gives "0.00%", and any other value uses
        // formatter key 7.
        return if (NumberParser.parseFloatOrDefault(ratio, 0f).compareTo(0f) == 0) {
            "0.00%"
        } else {
            NumberFormatUtils.formatStringWithCachedFormatter(7, ratio, "--")
        }
    }

    /**
     * 判定修改按钮可用性
     */
    fun canModifyOrder(orderProp: String, orderStatus: String): Boolean {
        // True unless the property is "u" and the status is neither "0" nor "2". For example,
        // ("u", "5") is false, while ("u", "2") and ("d", "5") are true.
        return !isMarketProp(orderProp) || "0" == orderStatus
                || "2" == orderStatus
    }

    /**
     * 是否 限价单
     */
    fun isLimitOnly(prop: String): Boolean {
        return "LO" == prop
    }

    /**
     * 是否 改单 或 撤单
     */
    fun isAmendableProp(prop: String): Boolean {
        return "d" == prop
                || "w" == prop
    }

    /**
     * 是否 撤单
     */
    fun isWithdrawProp(orderProp: String): Boolean {
        return "w" == orderProp
    }

    /**
     * 是否 集合竞价
     */
    fun isAuctionSession(sessionType: String): Boolean {
        return "2" == sessionType
    }

    /**
     * 港股是否可编辑
     */
    fun canEditOrder(marketCode: String, orderProp: String, sessionType: String): Boolean {
        // All three must hold: a HK market code, a property other than "w" and a session type
        // other than "2".
        return StockUtils.isHKMarket(marketCode) && !isWithdrawProp(orderProp) && !isAuctionSession(sessionType)
    }

    fun isOrderPropAllowed(marketCode: String, orderProp: String): Boolean {
        // 美股、撤单、限价单，不允许
        return !StockUtils.isUSMarket(marketCode)
                && !isWithdrawProp(orderProp)
                && !isLimitOnly(orderProp)
    }

    /**
     * 状态为 0、2、7 时返回 true
     */
    fun isActiveStatus(status: String): Boolean {
        return "0" == status || "2" == status || "7" == status
    }
}

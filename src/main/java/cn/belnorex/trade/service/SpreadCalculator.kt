/*
 * Chooses the price tick for a quote by market: Hong Kong prices use a band list from
 * SpreadTableManager for the stock type, US prices use a fixed rule around 1, and every other
 * market gets "0.01". Results are plain decimal strings, and unparsable numbers are logged and
 * answered with a fallback instead of being thrown. getSpreadByMarket and getSpreadRange read
 * their bands from SpreadTableManager, while the tables declared here are reached only through
 * getSpreadTable. Band lookups scan from the last band down, so band lists must be sorted by
 * ascending from.
 */
package cn.belnorex.trade.service

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import java.math.BigDecimal

object SpreadCalculator {
    /**
     * Price is multiplied by this before band comparison and the spread is divided by it
     * afterwards; at 1 both steps leave values unchanged.
     */
    private val unitFactor = BigDecimal("1")
    /**
     * US prices at or above this get the 0.01 tick, and those below get 0.0001.
     */
    private val usSpreadThreshold = BigDecimal("1")

    // 价差区间列表
    private val mainSpreadTable =
        listOf(
            SpreadItem("0.01", "0.25", "0.001"),
            SpreadItem("0.25", "0.50", "0.005"),
            SpreadItem("0.50", "10.00", "0.010"),
            SpreadItem("10.00", "20.00", "0.020"),
            SpreadItem("20.00", "100.00", "0.050"),
            SpreadItem("100.00", "200.00", "0.100"),
            SpreadItem("200.00", "500.00", "0.200"),
            SpreadItem("500.00", "1000.00", "0.500"),
            SpreadItem("1000.00", "2000.00", "1.000"),
            SpreadItem("2000.00", "5000.00", "2.000"),
            SpreadItem("5000.00", "9999995.00", "5.000"),
        )
    /**
     * One band, so a single spread covers every price from 0.50 upward.
     */
    private val bondSpreadTable =
        listOf(
            SpreadItem("0.50", "9999995.00", "0.050"),
        )
    /**
     * Ends with the band starting at 10.00; the lookups here compare only each band's from, so
     * that band would also cover higher prices.
     */
    private val shortSpreadTable =
        listOf(
            SpreadItem("0.01", "0.25", "0.001"),
            SpreadItem("0.25", "0.50", "0.005"),
            SpreadItem("0.50", "10.00", "0.010"),
        )
    private val usSpreadTable =
        listOf(
            SpreadItem("0.01", "1.00", "0.001"),
            SpreadItem("1.00", "5.00", "0.002"),
            SpreadItem("5.00", "10.00", "0.005"),
            SpreadItem("10.00", "20.00", "0.010"),
            SpreadItem("20.00", "100.00", "0.020"),
            SpreadItem("100.00", "200.00", "0.050"),
            SpreadItem("200.00", "500.00", "0.100"),
            SpreadItem("500.00", "1000.00", "0.200"),
            SpreadItem("1000.00", "2000.00", "0.500"),
            SpreadItem("2000.00", "9999995.00", "1.000"),
        )

    private val futuresSpreadTable =
        listOf(
            SpreadItem("0.01", "0.25", "0.001"),
            SpreadItem("0.25", "0.50", "0.005"),
            SpreadItem("0.50", "10.00", "0.010"),
            SpreadItem("10.00", "20.00", "0.020"),
            SpreadItem("20.00", "100.00", "0.050"),
            SpreadItem("100.00", "200.00", "0.100"),
            SpreadItem("200.00", "500.00", "0.200"),
            SpreadItem("500.00", "1000.00", "0.500"),
            SpreadItem("1000.00", "2000.00", "1.000"),
            SpreadItem("2000.00", "5000.00", "2.000"),
            SpreadItem("5000.00", "9999995.00", "5.000"),
        )

    /**
     * Scans bands from last to first and takes the spread of the first band whose from is at or
     * below the price. A negative price, an empty list or a price under the first band returns
     * defaultSpread; for example, price 0 is under 0.01 and gets the default.
     */
    private fun calcSpread(
        defaultSpread: String,
        spreadTypeRespList: List<SpreadItem>,
        price: String,
        isDecrease: Boolean,
    ): String {
        var resultSpread: BigDecimal = BigDecimal(defaultSpread)

        try {
            val priceValue = BigDecimal(price)
            val amount = priceValue.multiply(unitFactor)

            if (priceValue.compareTo(BigDecimal.ZERO) < 0) return defaultSpread
            if (spreadTypeRespList.isEmpty()) return defaultSpread
            for (i in spreadTypeRespList.indices.reversed()) {
                val threshold = spreadTypeRespList[i]
                val thresholdThisFrom = BigDecimal(threshold.from)
                if (amount.compareTo(thresholdThisFrom) < 0) continue
                val thresholdThisSpread = BigDecimal(threshold.spread)
                resultSpread = thresholdThisSpread
                if (isDecrease) {
                    // 减价时，若减去低一档价差后低于本档起点，则使用低一档价差
                    val checkIndex = if (i - 1 < 0) 0 else i - 1
                    val checkThreshold = BigDecimal(spreadTypeRespList[checkIndex].spread)
                    // With bands from 0.50 at spread 0.010 and from 10.00 at spread 0.020, a
                    // decrease from 10.00 gives 10.00 - 0.010 = 9.99, which is under 10.00, so the
                    // result is 0.010; from 10.05 it gives 10.04 and stays 0.020.
                    val checkAmount = amount.subtract(checkThreshold)
                    val compare = checkAmount.compareTo(thresholdThisFrom)
                    if (compare < 0) resultSpread = checkThreshold
                }
                break
            }

            // toPlainString keeps small ticks such as 0.001 out of exponent notation.
            return resultSpread.divide(unitFactor).toPlainString()
        } catch (e: NumberFormatException) {
            // Reached on an unparsable price or band string; resultSpread still holds the default,
            // or the matched band's spread if only the lower band's spread failed to parse.
            Logs.info("get hk spread failed, error = $e")
            return resultSpread.divide(unitFactor).toPlainString()
        }
    }

    /**
     * Returns the band holding the price, then the band above it, then the band below it (null at
     * either end). The result is null when the price is under the first band or unparsable, and a
     * price in the first band gives (first, second, null).
     */
    private fun findSpreadRange(spreadTypeRespList: List<SpreadItem>, price: String): Triple<SpreadItem, SpreadItem?, SpreadItem?>? {
        try {
            val amount = BigDecimal(price).multiply(unitFactor)
            for (i in spreadTypeRespList.indices.reversed()) {
                val current = spreadTypeRespList[i]
                if (amount >= BigDecimal(current.from)) {
                    val previous = spreadTypeRespList.getOrNull(i - 1)
                    val next = spreadTypeRespList.getOrNull(i + 1)
                    return Triple(current, next, previous)
                }
            }
            return null
        } catch (e: NumberFormatException) {
            Logs.info("get hk spread failed, error = $e")
            return null
        }
    }

    /**
     * Arguments are reordered here because getSpreadByMarket takes type before marketCode.
     */
    fun getSpread(
        marketCode: String,
        type: String,
        price: String,
        isDecrease: Boolean,
        ): String {
        return getSpreadByMarket(type, marketCode, price, isDecrease)
    }

    /**
     * 根据股票类型获取对应的价差表
     * @param type 股票类型
     * @return 价差表列表
     */
    fun getSpreadTable(type: String): List<SpreadItem> {
        // Any other code yields a new empty list.
        return when (type) {
            "01" -> mainSpreadTable
            "03" -> bondSpreadTable
            "04" -> shortSpreadTable
            "05" -> usSpreadTable
            "06" -> futuresSpreadTable
            else -> ArrayList()
        }
    }

    /**
     * Markets other than Hong Kong have no band lookup here and get null.
     */
    fun getSpreadRange(type: String, marketCode: String, price: String): Triple<SpreadItem, SpreadItem?, SpreadItem?>? {
        if (StockUtils.isHKMarket(marketCode)) {
            val spreadList = SpreadTableManager.getInstance().getSpreadItems(type)
            return findSpreadRange(spreadList, price)
        }

        return null
    }

    fun getSpreadByMarket(
        type: String,
        marketCode: String,
        price: String,
        isDecrease: Boolean
    ): String {
        // 港股市场
        if (StockUtils.isHKMarket(marketCode)) {
            // Used when no band matches, the price is negative or the list is empty.
            val defaultSpread = if (type == "03") "0.05" else "0.001"
            return calcSpread(defaultSpread, SpreadTableManager.getInstance().getSpreadItems(type), price, isDecrease)
        }

        // 美股市场
        if (StockUtils.isUSMarket(marketCode)) {
            return getUsSpread(price, isDecrease)
        }

        // 其他市场
        return "0.01"
    }

    private fun getUsSpread(
        price: String,
        isDecrease: Boolean,
    ): String {
        return try {
            val amount = BigDecimal(price)
            // compareTo ignores scale, so "1" and "1.00" both hit the threshold. At exactly 1 a
            // decrease uses 0.0001 because the next price down is below 1: 1.00 going up gives
            // 0.01, 1.00 going down gives 0.0001, and 0.50 gives 0.0001.
            if (amount >= usSpreadThreshold && (!isDecrease || amount.compareTo(usSpreadThreshold) != 0)) {
                "0.01"
            } else {
                "0.0001"
            }
        } catch (e: NumberFormatException) {
            // Unparsable prices fall back to "0.001".
            Logs.info("get us spread failed, error = $e")
            "0.001"
        }
    }
}

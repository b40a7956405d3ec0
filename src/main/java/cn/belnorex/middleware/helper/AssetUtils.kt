package cn.belnorex.middleware.helper

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import app.resources.ResourceIds3
import app.trade.TradeTypeIds
import app.util.DateUtils
import app.util.NumberParser
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.response.stock.TimeRange
import chart.AxisLabel

/**
 * Helpers for markets, stock types, stock status and chart time axes
 */
object AssetUtils {

    // ========== Market checks ==========

    /**
     * Checks if the market is Hong Kong market (HK)
     */
    @JvmStatic
    fun isHKMarket(marketCode: String?): Boolean {
        // TextUtils.equals returns false for a null code.
        return TextUtils.equals("HK", marketCode)
    }

    /**
     * Checks if the market is US market (US)
     */
    @JvmStatic
    fun isUSMarket(marketCode: String?): Boolean {
        return TextUtils.equals("US", marketCode)
    }

    /**
     * Checks if the market is Shanghai market (SH)
     */
    fun isSHMarket(marketCode: String): Boolean {
        return TextUtils.equals("SH", marketCode)
    }

    /**
     * Checks if the market is Shenzhen market (SZ)
     */
    fun isSZMarket(marketCode: String): Boolean {
        return TextUtils.equals("SZ", marketCode)
    }

    /**
     * Checks if the market is Fund market (FUND)
     */
    @JvmStatic
    fun isFundMarket(marketCode: String?): Boolean {
        return TextUtils.equals("FUND", marketCode)
    }

    /**
     * Check if the market is A-share (SH or SZ)
     */
    @JvmStatic
    fun isAShareMarket(marketCode: String?): Boolean {
        return TextUtils.equals("SH", marketCode) || TextUtils.equals("SZ", marketCode)
    }

    /**
     * Returns the market code if it is one of HK/US/SH/SZ, otherwise null
     */
    fun getKnownMarketCode(marketCode: String): String? {
        // The checks are case-sensitive, so "hk" returns null here, while getCurrencyCode accepts
        // it.
        if (isHKMarket(marketCode)) {
            return "HK"
        }
        if (isUSMarket(marketCode)) {
            return "US"
        }
        if (isSHMarket(marketCode)) {
            return "SH"
        }
        if (isSZMarket(marketCode)) {
            return "SZ"
        }
        return null
    }

    /**
     * Gets the currency code for a market
     *
     * @param marketCode Market code (HK/US/SH/SZ, upper or lower case)
     * @return Currency code (HKD/USD/CNY), returns empty string if market is unknown
     */
    @JvmStatic
    fun getCurrencyCode(marketCode: String): String {
        // Only all upper or all lower case match. Mixed case such as "Hk" gives "".
        return when (marketCode) {
            "HK", "hk" -> "HKD"
            "SH", "sh", "SZ", "sz" -> "CNY"
            "US", "us" -> "USD"
            else -> ""
        }
    }

    /**
     * Gets the precision scale for stock prices based on market.
     * Hong Kong (HK) and US markets use 3 decimal places, others use 2 decimal places.
     */
    fun getPriceScale(marketCode: String): Int {
        // Any code other than exact "HK" or "US", including lower case, gets scale 2.
        return if (isHKMarket(marketCode) || isUSMarket(marketCode)) 3 else 2
    }

    /**
     * Formats a stock symbol with HKD currency code.
     */
    @JvmStatic
    fun formatHkdAsset(code: String, marketCode: String): String = "$code/HKD.$marketCode"

    /**
     * Formats a stock symbol with USD currency code.
     */
    @JvmStatic
    fun formatUsdAsset(code: String, marketCode: String): String = "$code/USD.$marketCode"

    /**
     * Returns the part of the asset id before its last ".", or "" on failure
     */
    @JvmStatic
    fun getAssetIdWithoutMarket(assetId: String): String {
        return try {
            // With no ".", lastIndexOf gives -1 and take(-1) throws, so the result is "". For
            // "00700/HKD.HK" the result is "00700/HKD".
            assetId.take(assetId.lastIndexOf("."))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the part of the asset id after its last "."
     */
    @JvmStatic
    fun getMarketFromAssetId(assetId: String): String {
        return try {
            // With no ".", lastIndexOf + 1 is 0, so the whole id is returned. For "00700/HKD.HK"
            // the result is "HK".
            assetId.substring(assetId.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the part of the asset id before "/"
     */
    @JvmStatic
    fun getAssetCode(assetId: String): String {
        return try {
            // With no "/", substringBefore returns the whole string.
            assetId.substringBefore("/")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the part of the asset name before "/"
     */
    @JvmStatic
    fun getAssetName(assetName: String): String {
        return try {
            assetName.substringBefore("/")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Check if the market is A-share and the stock type is not 010106
     */
    fun isAShareNotTong(marketCode: String, stockType: String): Boolean {
        return isAShareMarket(marketCode) && !isStockType010106(stockType)
    }

    /**
     * Check if the market is A-share and the stock type is not restricted (010106)
     */
    @JvmStatic
    fun isAShareNotRestricted(marketCode: String, stockType: String): Boolean {
        return isAShareMarket(marketCode) && !isRestrictedStockType(stockType)
    }

    /**
     * Check if it's an SZ stock whose code starts with 30, 37 or 38
     */
    fun isChiNextStock(marketCode: String, stockCode: String): Boolean {
        // Only exact "SZ" qualifies, then the code prefix decides.
        return isSZMarket(marketCode) && (stockCode.startsWith("30") || stockCode.startsWith("37") || stockCode.startsWith("38"))
    }

    // ========== Stock type checks (by stock type) ==========

    /**
     * Check if stock type is 010106
     */
    fun isStockType010106(stockType: String): Boolean {
        return "010106" == stockType
    }

    /**
     * Check if stock type is restricted (010106)
     */
    fun isRestrictedStockType(stockType: String): Boolean {
        return "010106" == stockType
    }

    /**
     * Check if numeric stock type is 201
     */
    @JvmStatic
    fun isType201(stkType: Int): Boolean {
        return stkType == 201
    }

    /**
     * Check if stock type is 070102
     */
    @JvmStatic
    fun isType070102(stockType: String): Boolean {
        return "070102" == stockType
    }

    /**
     * Parses a numeric stock type, returns 0 if it is null or not a number
     */
    @JvmStatic
    fun parseStockType(stkType: String?): Int {
        if (stkType != null) {
            return try {
                // toInt throws on non-digits or on a value beyond Int range, and both return 0.
                // Note that 0 is a member of isTypeGroupD, so an unparsable type counts as
                // special.
                stkType.toInt()
            } catch (e: Exception) {
                0
            }
        }
        return 0
    }

    /**
     * Get stock type category
     *
     * @param stockType Stock type code
     * @return Stock type category
     * - 1: 010101, 010102, 010104, 010105, 010106, 010107
     * - 2: 070101, 070102, 070103
     * - 3: 020105
     * - 4: 060102
     * - 5: 020102
     * - 6: 060103
     * - 7: 060104
     * - 0: others
     */
    fun getStockTypeCategory(stockType: String?): Int {
        // A null type falls into category 0.
        return when (stockType) {
            "010101",
            "010102",
            "010104",
            "010105",
            "010106",
            "010107"
                -> 1

            "070101",
            "070102",
            "070103"
                -> 2

            "020105"
                -> 3

            "060102"
                -> 4

            "020102"
                -> 5

            "060103"
                -> 6

            "060104"
                -> 7

            else -> 0
        }
    }

    /**
     * Check if it belongs to stock type category 1
     */
    @JvmStatic
    fun isCategoryOne(stockType: String): Boolean {
        return getStockTypeCategory(stockType) == 1
    }

    /**
     * Check if it belongs to stock type category 2
     */
    @JvmStatic
    fun isCategoryTwo(stockType: String): Boolean {
        return getStockTypeCategory(stockType) == 2
    }

    /**
     * Check if it belongs to stock type category 4
     */
    fun isCategoryFour(stockType: String): Boolean {
        return getStockTypeCategory(stockType) == 4
    }

    /**
     * Check if it belongs to stock type category 6
     */
    fun isCategorySix(stockType: String): Boolean {
        return getStockTypeCategory(stockType) == 6
    }

    // ========== Stock type checks (by numeric stock type) ==========

    /**
     * Check if it's 57
     */
    fun isType57(stkType: Int): Boolean {
        return stkType == 57
    }

    /**
     * Check if it belongs to type grouping A
     * Includes: 80, 90-92, 100-102, 110, 105
     */
    fun isTypeGroupA(stkType: Int?): Boolean {
        // This is the set of isType90To105 plus 80 and 110. Null gives false.
        return stkType == 80
                || stkType == 90 || stkType == 91 || stkType == 92
                || stkType == 100 || stkType == 101 || stkType == 102
                || stkType == 110
                || stkType == 105
    }

    /**
     * Check if it's 90-92, 100-102 or 105
     */
    fun isType90To105(stkType: Int?): Boolean {
        return stkType == 90 || stkType == 91 || stkType == 92
                || stkType == 100 || stkType == 101 || stkType == 102
                || stkType == 105
    }

    /**
     * Check if it's 100, 101 or 102
     */
    fun isType100To102(stkType: Int): Boolean {
        return when (stkType) {
            100, 101, 102 -> true
            else -> false
        }
    }

    /**
     * Check if it's type 105
     */
    fun isType105(stkType: Int): Boolean {
        return stkType == 105
    }

    /**
     * Check if it belongs to type grouping B
     * Includes: 3, 4, 5, 6, 7, 31, 33, 35, 70, 71, 130
     */
    fun isTypeGroupB(stkType: Int?): Boolean {
        return stkType == 3 || stkType == 4 || stkType == 31 || stkType == 6
                || stkType == 33 || stkType == 5 || stkType == 35 || stkType == 7
                || stkType == 70 || stkType == 71
                || stkType == 130
    }

    /**
     * Check if it belongs to type grouping C
     * Includes: 3, 4, 5, 6, 7, 31, 33, 35
     */
    fun isTypeGroupC(stkType: Int): Boolean {
        return stkType == 3
                || stkType == 4
                || stkType == 5
                || stkType == 6
                || stkType == 7
                || stkType == 31
                || stkType == 33
                || stkType == 35
    }

    /**
     * Check if it belongs to type grouping D
     * Includes: 28, 29, 30, 0, 1, 2, 56, 57
     */
    fun isTypeGroupD(stkType: Int?): Boolean {
        return stkType == 28
                || stkType == 29
                || stkType == 30
                || (stkType == 0)
                || (stkType == 1)
                || (stkType == 2)
                || (stkType == 56)
                || (stkType == 57)
    }

    /**
     * Check if it belongs to type grouping E (60-64)
     */
    fun isTypeGroupE(stkType: Int?): Boolean {
        return stkType == 60 || stkType == 61 || stkType == 62
                || stkType == 63 || stkType == 64
    }

    /**
     * Check if it belongs to type grouping F (80, 8-19, 21-27, 36-55, 150)
     */
    fun isTypeGroupF(stkType: Int?): Boolean {
        return isType80(stkType)
                || isTypeInRange8To55(stkType)
                || isType150(stkType)
    }

    /**
     * Check if it's 90, 91 or 92
     */
    fun isType90To92(stkType: Int): Boolean {
        return 91 == stkType
                || 92 == stkType
                || 90 == stkType
    }

    /**
     * Check if it's type 80
     */
    fun isType80(stkType: Int?): Boolean {
        return stkType == 80
    }

    /**
     * Check if it's type 150
     */
    fun isType150(stkType: Int?): Boolean {
        return stkType == 150
    }

    /**
     * Check if it's type in range 8-19, 21-27, 36-55
     */
    fun isTypeInRange8To55(stkType: Int?): Boolean {
        // Null gives false. 20 and 28-35 are excluded from these ranges.
        return stkType != null && (stkType in 8..19 || stkType in 21..27 || stkType in 36..55)
    }

    /**
     * Check if it's type 70 or 71
     */
    fun isType70Or71(stkType: Int): Boolean {
        return stkType == 70 || stkType == 71
    }

    /**
     * Check if it's special type: 60-64, 120/140 or type grouping D
     */
    @JvmStatic
    fun isSpecialType(stkType: Int?): Boolean {
        // Null matches none of the groups. Type 57 is special through group D.
        return isTypeGroupE(stkType)
                || isType120Or140(stkType)
                || isTypeGroupD(stkType)
    }

    /**
     * Check if it's type 81
     */
    fun isType81(stkType: Int): Boolean {
        return stkType == 81
    }

    /**
     * Check if it's type 110
     */
    fun isType110(stkType: Int?): Boolean {
        return stkType == 110
    }

    /**
     * Check if it's type 120 or 140
     */
    fun isType120Or140(stkType: Int?): Boolean {
        return stkType == 120 || stkType == 140
    }

    /**
     * Check if it's type 130
     */
    fun isType130(stkType: Int): Boolean {
        return stkType == 130
    }

    // ========== Time range ==========

    /**
     * Get available time range strings
     */
    fun getTimeRangeStrings(): Array<String> {
        return arrayOf("00:00-29:59", "30:00-59:59")
    }

    /**
     * Get the hour labels of the trading day for the market
     */
    fun getTimeScaleHours(marketCode: String): Array<String> {
        // Hour 12 is skipped for both markets, and only HK reaches 16. Other markets get an empty
        // array.
        if (isHKMarket(marketCode)) {
            return arrayOf("09", "10", "11", "13", "14", "15", "16")
        }
        if (isAShareMarket(marketCode)) {
            return arrayOf("09", "10", "11", "13", "14", "15")
        }
        return arrayOf()
    }

    // ========== Stock status ==========

    /**
     * Get status label string resource ID
     * @param statusAbbr Status code "3"/"4"/"5", others use the default label
     * @return String resource ID
     */
    @StringRes
    fun getStatusLabelRes(statusAbbr: String): Int {
        // This relies on the array order: index 0 is the default, 1 is "4", 2 is "3" and 3 is "5".
        // The array needs at least four entries.
        return when (statusAbbr) {
            "3" -> TradeTypeIds.getStatusLabelResIds()[2]
            "4" -> TradeTypeIds.getStatusLabelResIds()[1]
            "5" -> TradeTypeIds.getStatusLabelResIds()[3]
            else -> TradeTypeIds.getStatusLabelResIds()[0]
        }
    }

    /**
     * 状态是否为 "3"
     */
    @JvmStatic
    fun isStatusThree(context: Context, stockStatus: String): Boolean {
        return TextUtils.equals("3", stockStatus)
    }

    /**
     * 状态是否为 "4"
     */
    fun isStatusFour(context: Context, stockStatus: String): Boolean {
        return TextUtils.equals("4", stockStatus)
    }

    /**
     * 状态是否为 "5"
     */
    @JvmStatic
    fun isStatusFive(context: Context, stockStatus: String): Boolean {
        return TextUtils.equals("5", stockStatus)
    }

    /**
     * 状态是否为 "4" 或 "5"（使用应用 Context）
     */
    fun isStatusFourOrFive(stockStatus: String): Boolean {
        // This uses the application context instead of a caller's one.
        return isStatusFour(BaseApp.getContext(), stockStatus) || isStatusFive(BaseApp.getContext(), stockStatus)
    }

    /**
     * 状态是否为 "4" 或 "5"
     */
    fun hasStatusFourOrFive(context: Context, stockStatus: String): Boolean {
        return isStatusFour(context, stockStatus) || isStatusFive(context, stockStatus)
    }

    /**
     * 状态是否为 "5"、"3" 或 "4"，为空时返回 false
     */
    @JvmStatic
    fun isStatusThreeFourOrFive(context: Context, stockState: String?): Boolean {
        if (stockState == null) {
            // A null status is never 3, 4 or 5.
            return false
        }
        return isStatusFive(context, stockState) || isStatusThree(context, stockState) || isStatusFour(context, stockState)
    }

    /**
     * 是否限制交易
     */
    fun isTradeRestricted(
        stockCode: String,
        stockType: String,
        marketCode: String,
        stockStatus: String,
        isTong: Long
    ): Boolean {
        // Group B restricts before market or status is looked at. A non-numeric stockType becomes
        // null and never matches.
        if (isTypeGroupB(stockType.toIntOrNull())) {
            return true
        }
        if (!isAShareMarket(marketCode)) {
            return isStatusFourOrFive(stockStatus)
        }
        // For A-shares, trading is allowed only when isTong is exactly 1. A code starting with 30,
        // 37 or 38 on SZ is always restricted.
        return isChiNextStock(marketCode, stockCode) || isTong != 1L || isStatusFourOrFive(stockStatus)
    }

    /**
     * 是否限制交易（不检查股票代码前缀）
     */
    fun isTradeRestrictedWithContext(
        context: Context,
        stockCode: String,
        stockType: String,
        marketCode: String,
        stockStatus: String,
        isTong: Long
    ): Boolean {
        if (isTypeGroupB(stockType.toIntOrNull())) {
            return true
        }
        if (!isAShareMarket(marketCode)) {
            return hasStatusFourOrFive(context, stockStatus)
        }
        // Same rules as isTradeRestricted, minus the code prefix check.
        return isTong != 1L || hasStatusFourOrFive(context, stockStatus)
    }

    /**
     * 获取方向文本（1、2、3），其他返回 "--"
     */
    fun getDirectionText(context: Context, direction: String?): String {
        // A null or unparsable direction becomes 0, which falls through to "--".
        val value = NumberParser.parseLongValueOrDefault(direction, 0L)
        if (value == 1L) {
            return context.getString(ResourceIds3.direction_label_1)
        }
        if (value == 2L) {
            return context.getString(ResourceIds3.direction_label_2)
        }
        if (value == 3L) {
            return context.getString(ResourceIds3.direction_label_3)
        }
        return "--"
    }

    /**
     * 获取上市日期文本，日期为空时返回空字符串
     */
    @JvmStatic
    fun getListingDateText(context: Context, listDate: String): String {
        // An empty date gives no prefix at all.
        if (TextUtils.isEmpty(listDate)) {
            return ""
        }
        return context.getString(ResourceIds3.listing_date_prefix) + listDate
    }

    // ========== Signs ==========

    /**
     * 涨跌方向：1-上涨，0-平盘，-1-其他
     */
    @JvmStatic
    fun getChangeSign(change: Double): Int {
        // NaN fails both tests and returns -1. -0.0 == 0.0 holds, so it returns 0.
        if (change > 0.0) {
            return 1
        }
        if (change == 0.0) {
            return 0
        }
        return -1
    }

    /**
     * 解析涨跌并返回方向，解析失败返回 2
     */
    @JvmStatic
    fun parseChangeSign(change: String): Int {
        return try {
            getChangeSign(change.toDouble())
        } catch (e: Exception) {
            2
        }
    }

    /**
     * 数值符号：1-正数，-1-负数，其他为 0
     */
    fun signOfDouble(data: Double): Int {
        // Unlike getChangeSign, NaN gives 0 here.
        if (data > 0.0) {
            return 1
        }
        if (data < 0.0) {
            return -1
        }
        return 0
    }

    /**
     * 字符串数值的符号，无法解析时按 0 处理
     */
    fun signOfString(data: String?): Int {
        // A null or unparsable value is treated as 0.0, giving 0.
        val value = data?.toDoubleOrNull() ?: 0.0
        if (value > 0.0) {
            return 1
        }
        if (value < 0.0) {
            return -1
        }
        return 0
    }

    /**
     * 计算数值的符号
     * @return 1-正数，-1-负数，为空或其他情况返回 0
     */
    fun maxSignOfDouble(change: Float?): Int {
        // A null or NaN value gives 0.
        return if (change == null) {
            0
        } else if (change < 0f) {
            -1
        } else if (change > 0f) {
            1
        } else {
            0
        }
    }

    /**
     * 字符串数值的符号，无法解析时返回 0
     */
    fun signOfFloatString(s: String?): Int {
        // A null or unparsable string returns 0 early.
        val value = s?.toFloatOrNull() ?: return 0
        if (value < 0f) {
            return -1
        }
        if (value > 0f) {
            return 1
        }
        return 0
    }

    // ========== Time axis ==========

    /**
     * 获取市场交易时长（分钟）
     */
    @JvmStatic
    fun getMarketMinutes(marketStatus: String): Int {
        // 5.5 * 60 = 330, 4 * 60 = 240 and 6.5 * 60 = 390. Unknown statuses get the same 390 as
        // "2".
        return when (marketStatus) {
            "0" -> 5.5f.times(60).toInt()  // 盘前交易
            "1" -> 4.toFloat().times(60).toInt()    // 盘后交易
            "2" -> 6.5f.times(60).toInt()  // 交易中
            else -> 6.5f.times(60).toInt()
        }
    }

    /**
     * 根据市场状态获取时间轴标签
     */
    @JvmStatic
    fun getTimeAxisLabels(marketStatus: String, markerPointNumber: Int): Array<AxisLabel> {
        // Statuses "0" and "1" put the last label at index markerPointNumber - 1. "2" and the
        // default put it at markerPointNumber.
        return when (marketStatus) {
            "0" -> { // 盘前交易
                arrayOf(
                    AxisLabel("04:00", 0),
                    AxisLabel("", markerPointNumber / 2),
                    AxisLabel("9:30", markerPointNumber - 1)
                )
            }
            "1" -> { // 盘后交易
                arrayOf(
                    AxisLabel("16:00", 0),
                    AxisLabel("", markerPointNumber / 2),
                    AxisLabel("20:00", markerPointNumber - 1)
                )
            }
            "2" -> { // 交易中
                // The middle label is fixed at index 180 instead of half the points. With 390
                // points, the default case would place it at 195.
                arrayOf(
                    AxisLabel("09:30", 0),
                    AxisLabel("12:30", 180),
                    AxisLabel("16:00", markerPointNumber)
                )
            }

            else -> {
                arrayOf(
                    AxisLabel("09:30", 0),
                    AxisLabel("12:30", markerPointNumber / 2),
                    AxisLabel("16:00", markerPointNumber)
                )
            }
        }
    }


    /**
     * 获取灰市时间点位
     * @param start 灰市开始时间（格式：HHmmss，如"093000"表示09:30:00）
     * @param end 灰市结束时间（格式：HHmmss，如"160000"表示16:00:00）
     * @param pageCount 总点位数量
     * @return 灰市时间点位数组
     */
    @JvmStatic
    fun buildGreyMarketPoints(start: String, end: String, pageCount: Int): Array<AxisLabel> {
        // The "" default and the elvis both leave an empty label when the time cannot be
        // reformatted.
        val startTime = DateUtils.reformatDate(start, "HHmmss", "HH:mm", "") ?: ""
        val endTime = DateUtils.reformatDate(end, "HHmmss", "HH:mm", "") ?: ""

        // The middle label is empty and sits at index 0. The end label sits at the last index,
        // pageCount - 1.
        return arrayOf(
            AxisLabel(startTime, 0),
            AxisLabel("", 0),
            AxisLabel(endTime, pageCount - 1)
        )
    }


    /**
     * 计算灰市交易时长（分钟）
     * @param start 灰市开始时间（格式：HHmmss）
     * @param end 灰市结束时间（格式：HHmmss）
     * @return 灰市时长（分钟）
     */
    @JvmStatic
    fun getGreyMarketMinutes(start: String, end: String): Int {
        val startTime = NumberParser.parseLongValueOrDefault(start, 0L)
        val endTime = NumberParser.parseLongValueOrDefault(end, 0L)
        val hour = (endTime / 10000) - (startTime / 10000)
        // Hours and minutes are subtracted separately, so a negative minute part is fine. For
        // "093000" to "160000": (16 - 9) * 60 + (0 - 3000) / 100 = 420 - 30 = 390. The seconds
        // digits are folded into the minute part and cut off by integer division. An unparsable
        // value counts as 0.
        val minute = ((endTime % 10000) - (startTime % 10000)) / 100
        return (hour * 60 + minute).toInt()
    }

    /**
     * 判断是否为当天的灰市交易
     * @param curTimeStr 当前系统时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param grayTimeStr 灰市日期（格式：yyyy-MM-dd）
     * @return 如果是当天交易返回true，否则返回false
     */
    @JvmStatic
    fun isGreyMarketToday(curTimeStr: String, grayTimeStr: String): Boolean {
        // Only the day is compared, because the time part is dropped by reformatting to
        // "yyyyMMdd". An unparsable current time gives false.
        val curTime =
            DateUtils.parseDate(DateUtils.reformatDate(curTimeStr, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", ""), "yyyyMMdd")
        val grayTime = DateUtils.parseDate(grayTimeStr, "yyyy-MM-dd")
        return if (curTime != null) {
            curTime == grayTime
        } else false
    }

    /**
     * 构建自定义交易时间轴标签
     */
    @JvmStatic
    fun buildTradeTimeAxis(tradeTimeRange: List<TimeRange>): Pair<Array<AxisLabel>, Int>?{
        // An empty list returns null rather than an empty axis.
        if (tradeTimeRange.isNotEmpty()){
            var totalPointNumber = 1
            tradeTimeRange.forEach {
                val start = it.start
                val end = it.end
                if (!start.isNullOrEmpty() && !end.isNullOrEmpty()){
                    val startTimes = start.split(":")
                    val endTimes = end.split(":")
                    if (startTimes.size == 2 && endTimes.size == 2){
                        val startMinutes = (
                                startTimes[0].toIntOrNull()?:0) * 60 +
                                (startTimes[1].toIntOrNull()?:0)
                        val endMinutes = (
                                endTimes[0].toIntOrNull()?:0) * 60 +
                                (endTimes[1].toIntOrNull()?:0)
                        // The count starts at 1, so each range adds one point per minute and the
                        // closing minute adds one more. For "09:30"-"11:30" plus "13:00"-"15:00"
                        // the total is 1 + 120 + 120 = 241. A range without both parts, or not in
                        // exactly "HH:mm" form, adds nothing. A non-numeric hour or minute counts
                        // as 0.
                        totalPointNumber += endMinutes - startMinutes
                    }
                }
            }
            val result = mutableListOf<AxisLabel>()
            // The label text is the raw start string, even when that range was skipped in the
            // count above.
            result.add(AxisLabel(tradeTimeRange.first().start?:"",0))
            if (tradeTimeRange.size > 1){
                // The middle label joins the first range's end and the last range's start, e.g.
                // "11:30/13:00". With more than two ranges, the inner ranges get no label.
                result.add(AxisLabel("${tradeTimeRange.first().end?:""}/${tradeTimeRange.last().start?:""}",totalPointNumber/2))
            }else{
                result.add(AxisLabel("",totalPointNumber/2))
            }

            result.add(AxisLabel(tradeTimeRange.last().end?:"",totalPointNumber))
            return Pair(result.toTypedArray(),totalPointNumber)
        }
        return null
    }


    /**
     * 时间轴
     */
    @JvmStatic
    fun getTimeAxisLabelsByMarket(
        marketCode: String,
        stkTypeCode: String,
        markerPointNumber: Int
    ): Array<AxisLabel> {
        return when {
            // Order matters here. Type 010106 is checked before the market, so it gets the
            // 09:30-15:30 axis on any market.
            isRestrictedStockType(stkTypeCode) -> {
                arrayOf(
                    AxisLabel("09:30", 0),
                    AxisLabel("11:30/13:00", markerPointNumber / 2),
                    AxisLabel("15:30", markerPointNumber)
                )
            }

            isHKMarket(marketCode) -> { // 港股
                arrayOf(
                    AxisLabel("09:30", 0),
                    AxisLabel("12:00/13:00", markerPointNumber / 2),
                    AxisLabel("16:00", markerPointNumber)
                )
            }

            isAShareMarket(marketCode) -> {   // A股
                arrayOf(
                    AxisLabel("09:30", 0),
                    AxisLabel("11:30/13:00", markerPointNumber / 2),
                    AxisLabel("15:00", markerPointNumber)
                )
            }

            // Type 201 is reached only for markets other than HK and A-share.
            isType201(parseStockType(stkTypeCode)) -> {
                arrayOf(
                    AxisLabel("00:00", 0),
                    AxisLabel("", markerPointNumber / 2),
                    AxisLabel("", markerPointNumber)
                )
            }

            else -> { // 其他市场
                // Other markets get no labels.
                arrayOf()
            }
        }
    }

    /**
     * 计算涨幅限制比例
     */
    @JvmStatic
    fun getLimitRatio(securityType: String): Float {
        // Only type 010106 gets a nonzero ratio; every other type gets 0.
        val limitRatio = if (isRestrictedStockType(securityType)) {
            0.09701493f
        } else {
            0f
        }
        return limitRatio
    }

    /**
     * 获取证券的交易详细时间（分时点数）
     */
    @JvmStatic
    fun getStockTime(marketCode: String, stockType: String): Int {
        // This uses the same check order as getTimeAxisLabelsByMarket: the 010106 type first, then
        // market, then type 201.
        return when {
            isRestrictedStockType(stockType) -> 268
            isHKMarket(marketCode) -> 331
            isAShareMarket(marketCode) -> 241
            isType201(parseStockType(stockType)) -> 1440
            else -> 391
        }
    }

    /**
     * 获取每天的点数
     */
    @JvmStatic
    fun getPointsPerDay(marketCode: String): Int {
        // The checks are case-sensitive; anything not exact "HK", "SH" or "SZ" gets 500.
        return when {
            isHKMarket(marketCode) -> 435  // 港股
            isAShareMarket(marketCode) -> 313  // A股
            else -> 500  // 其他市场
        }
    }

    // ========== Names that StockUtils and MarketHelper callers use ==========
    // StockUtils is this object under another name (typealias), and MarketHelper hands on to it.
    // These members give the names those callers use to the checks above.

    /** The market after the last "." of an asset id, e.g. "HK" for "00700/HKD.HK". */
    fun getAssetSuffix(assetId: String?): String = getMarketFromAssetId(assetId.orEmpty())

    fun assetCode(assetId: String?): String = getAssetCode(assetId.orEmpty())

    fun beforeSlash(assetId: String?): String = getAssetCode(assetId.orEmpty())

    fun getCodeBeforeSlash(assetId: String?): String = getAssetCode(assetId.orEmpty())

    fun getNameBeforeSlash(name: String?): String = getAssetName(name.orEmpty())

    fun stoStockName(name: String?): String = getAssetName(name.orEmpty())

    /** HK, US, SH or SZ for those markets, else null. */
    fun normalizeMarketCode(marketCode: String): String? = getKnownMarketCode(marketCode)

    fun getMarketSuffix(marketCode: String): String? = getKnownMarketCode(marketCode)

    fun parseMarket(marketCode: String?): String? = getKnownMarketCode(marketCode.orEmpty())

    /** Neither HK, US, SH nor SZ. */
    fun isOtherMarket(marketCode: String?): Boolean = getKnownMarketCode(marketCode.orEmpty()) == null

    /** The fund market, which has no quote subscription. */
    fun isSpecialMarket(marketCode: String?): Boolean = isFundMarket(marketCode)

    fun getMarketHours(marketCode: String): Array<String> = getTimeScaleHours(marketCode)

    fun getTimeAxisPointsByMarket(marketCode: String, stockType: String, points: Int): Array<AxisLabel> =
        getTimeAxisLabelsByMarket(marketCode, stockType, points)

    /** Minutes of one trading day for the market and stock type. */
    fun getTradingMinutesByType(marketCode: String, stockType: String): Int = getStockTime(marketCode, stockType)

    fun getGreyMarketTimeAxisLabels(start: String, end: String, points: Int): Array<AxisLabel> =
        buildGreyMarketPoints(start, end, points)

    fun isAShareTradable(marketCode: String, stockType: String): Boolean = isAShareNotRestricted(marketCode, stockType)

    /** True when trading is restricted: the callers negate it. */
    fun isTradable(stockCode: String, stockType: String, marketCode: String, stockStatus: String, isTong: Long): Boolean =
        isTradeRestricted(stockCode, stockType, marketCode, stockStatus, isTong)

    fun isTradableWithContext(
        context: Context, stockCode: String, stockType: String, marketCode: String, stockStatus: String, isTong: Long
    ): Boolean = isTradeRestrictedWithContext(context, stockCode, stockType, marketCode, stockStatus, isTong)

    /** Status "3", "4" or "5": no trading. */
    fun isNonTradingStatus(context: Context, stockStatus: String?): Boolean = isStatusThreeFourOrFive(context, stockStatus)

    /** Status "3" is the suspension. */
    fun isStatusSuspended(context: Context, stockStatus: String?): Boolean = isStatusThree(context, stockStatus.orEmpty())

    /** Group F: funds, trusts and the other fund-like types. */
    fun isFundLikeType(stkType: Int?): Boolean = isTypeGroupF(stkType)

    fun signOfFloat(value: Float?): Int = maxSignOfDouble(value)

    fun signOfValue(value: Double): Int = signOfDouble(value)

    /** 1 up, 0 flat, -1 down. */
    fun getSign(change: Float): Int = getChangeSign(change.toDouble())

    fun signOfNumberString(s: String?): Int = signOfFloatString(s)

    /** Categories two, four and six, the types with a special-stock badge (as ChartStyleHelper). */
    fun isSpecialStockType(stockType: String): Boolean =
        isCategoryFour(stockType) || isCategorySix(stockType) || isCategoryTwo(stockType)

    /**
     * Check if it takes the default quote fields: type grouping E (60-64)
     */
    fun isDefaultStockType(stkType: Int): Boolean = isTypeGroupE(stkType)

    /**
     * Check if it takes the extended quote fields: 120/140 or 150
     */
    fun isExtendedStockType(stkType: Int): Boolean = isType120Or140(stkType) || isType150(stkType)

    /**
     * Check if it takes the Hong Kong quote fields: 100, 101 or 102
     */
    fun isHkStockType(stkType: Int): Boolean = isType100To102(stkType)
}

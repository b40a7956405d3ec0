package cn.belnorex.middleware.helper

import android.content.Context
import chart.AxisLabel

/**
 * StockUtils is the name most callers use for [AssetUtils]. The names that only those callers use
 * stand here as extensions, each one built on AssetUtils' own member.
 */
typealias StockUtils = AssetUtils

/** The market after the last "." of an asset id, e.g. "HK" for "00700/HKD.HK". */
fun AssetUtils.getAssetSuffix(assetId: String?): String = getMarketFromAssetId(assetId.orEmpty())

/** The code before the "/" of an asset id. */
fun AssetUtils.assetCode(assetId: String?): String = getAssetCode(assetId.orEmpty())

fun AssetUtils.beforeSlash(assetId: String?): String = getAssetCode(assetId.orEmpty())

fun AssetUtils.getCodeBeforeSlash(assetId: String?): String = getAssetCode(assetId.orEmpty())

/** The name before the "/" of an asset name. */
fun AssetUtils.getNameBeforeSlash(name: String?): String = getAssetName(name.orEmpty())

fun AssetUtils.stoStockName(name: String?): String = getAssetName(name.orEmpty())

/** HK, US, SH or SZ for those markets, else null. */
fun AssetUtils.normalizeMarketCode(marketCode: String): String? = getKnownMarketCode(marketCode)

/** The hour labels of the market's trading day. */
fun AssetUtils.getMarketHours(marketCode: String): Array<String> = getTimeScaleHours(marketCode)

fun AssetUtils.getTimeAxisPointsByMarket(marketCode: String, stockType: String, points: Int): Array<AxisLabel> =
    getTimeAxisLabelsByMarket(marketCode, stockType, points)

/** Minutes of one trading day for the market and stock type. */
fun AssetUtils.getTradingMinutesByType(marketCode: String, stockType: String): Int = getStockTime(marketCode, stockType)

fun AssetUtils.getGreyMarketTimeAxisLabels(start: String, end: String, points: Int): Array<AxisLabel> =
    buildGreyMarketPoints(start, end, points)

/** An A share other than the restricted type 010106. */
fun AssetUtils.isAShareTradable(marketCode: String, stockType: String): Boolean =
    isAShareNotRestricted(marketCode, stockType)

/** True when trading the stock is restricted (halted, delisted, or an A share outside Stock Connect). */
fun AssetUtils.isTradableWithContext(
    context: Context,
    stockCode: String,
    stockType: String,
    marketCode: String,
    stockStatus: String,
    isTong: Long
): Boolean = isTradeRestrictedWithContext(context, stockCode, stockType, marketCode, stockStatus, isTong)

/** Status "3", "4" or "5": no trading. */
fun AssetUtils.isNonTradingStatus(context: Context, stockStatus: String?): Boolean =
    isStatusThreeFourOrFive(context, stockStatus)

/** 1 above zero, -1 below, 0 for zero or null. */
fun AssetUtils.signOfFloat(value: Float?): Int = maxSignOfDouble(value)

fun AssetUtils.signOfValue(value: Double): Int = signOfDouble(value)

/** 1 up, 0 flat, -1 down. */
fun AssetUtils.getSign(change: Float): Int = getChangeSign(change.toDouble())

/** The sign of a number in text, 0 when it is no number. */
fun AssetUtils.signOfNumberString(s: String?): Int = signOfFloatString(s)

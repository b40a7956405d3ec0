package cn.belnorex.middleware.helper

import android.content.Context
import androidx.annotation.StringRes

/**
 * Market and stock-type checks under the names the quote, stock and trade screens use. Each one
 * hands on to [AssetUtils]. The stock-type groups follow AssetUtils: D A shares, E Hong Kong
 * stocks, 120/140 US stocks, B indices, F funds, 90-105 warrants and callable bull/bear contracts.
 */
object MarketHelper {

    fun isHK(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    fun isHkMarket(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    fun isUS(marketCode: String?): Boolean = AssetUtils.isUSMarket(marketCode)

    fun isUsMarket(marketCode: String?): Boolean = AssetUtils.isUSMarket(marketCode)

    fun isCN(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    fun isCnMarket(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    fun isShMarket(marketCode: String): Boolean = AssetUtils.isSHMarket(marketCode)

    fun isSzMarket(marketCode: String): Boolean = AssetUtils.isSZMarket(marketCode)

    fun isSpecialMarket(marketCode: String?): Boolean = AssetUtils.isSpecialMarket(marketCode)

    /** Hong Kong quotes come with ten bid/ask levels. */
    fun isTenLevelMarket(marketCode: String?): Boolean = AssetUtils.isHKMarket(marketCode)

    /** A-share quotes come with five bid/ask levels. */
    fun isFiveLevelMarket(marketCode: String?): Boolean = AssetUtils.isAShareMarket(marketCode)

    /** HK, US, SH and SZ: the markets with company data and a quote page of their own. */
    fun isSupportMarket(marketCode: String?): Boolean = !AssetUtils.isOtherMarket(marketCode)

    fun hasCompanyData(marketCode: String?): Boolean = isSupportMarket(marketCode)

    fun hasCompanyIntro(marketCode: String?): Boolean = isSupportMarket(marketCode)

    fun getPriceDecimals(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    fun priceDecimals(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    fun getPriceScale(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    fun getDecimalPlaces(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    /** The market after the last "." of an asset id. */
    fun getMarketCode(assetId: String?): String = AssetUtils.getAssetSuffix(assetId)

    fun getMarket(assetId: String?): String = AssetUtils.getAssetSuffix(assetId)

    @StringRes
    fun getStateTextRes(stockState: String?): Int = AssetUtils.getStatusLabelRes(stockState.orEmpty())

    fun getListDateText(context: Context, listDate: String): String = AssetUtils.getListingDateText(context, listDate)

    fun isSuspended(context: Context, stockState: String?): Boolean = AssetUtils.isStatusSuspended(context, stockState)

    fun isSuspendedState(context: Context, stockState: String?): Boolean = AssetUtils.isStatusSuspended(context, stockState)

    /** Status "3", "4" or "5", the states in which the quote page shows the market as closed. */
    fun isNormalSecuState(context: Context, stockState: String?): Boolean =
        AssetUtils.isNonTradingStatus(context, stockState)

    /** 1 above zero, -1 below, 0 for zero or text that is no number. */
    fun getTrend(value: String?): Int = AssetUtils.signOfString(value)

    fun getTrendOfPrice(value: String?): Int = AssetUtils.signOfString(value)

    fun getTrendOfValue(value: Any?): Int = AssetUtils.signOfString(value?.toString())

    fun getTrendOfFloat(value: Float?): Int = AssetUtils.signOfFloat(value)

    /** A stock (A share, Hong Kong or US), the types with company profile and finance tabs. */
    fun isStockType(stockType: String?): Boolean {
        val type = AssetUtils.parseStockType(stockType)
        return AssetUtils.isTypeGroupD(type) || AssetUtils.isTypeGroupE(type) || AssetUtils.isType120Or140(type)
    }

    fun isIndex(stockType: String?): Boolean = isIndexType(AssetUtils.parseStockType(stockType))

    fun isIndexType(stkType: Int): Boolean = AssetUtils.isTypeGroupB(stkType)

    fun isFundType(stkType: Int): Boolean = AssetUtils.isTypeGroupF(stkType)

    fun isEtfType(stkType: Int): Boolean = AssetUtils.isType150(stkType)

    fun isBondType(stkType: Int): Boolean = AssetUtils.isType80(stkType) || AssetUtils.isType110(stkType)

    fun isUsStockType(stkType: Int): Boolean = AssetUtils.isType120Or140(stkType)

    fun isWarrantType(stkType: Int): Boolean = AssetUtils.isType90To105(stkType)

    fun isOptionType(stkType: Int): Boolean = AssetUtils.isType130(stkType)

    /** US stocks, which always get the quote and option tabs. */
    fun supportsDerivatives(stockType: String?): Boolean = AssetUtils.isType120Or140(AssetUtils.parseStockType(stockType))

    /** The change colour key of a compare value (-1, 0, 1): the value itself, 0 when absent. */
    @JvmStatic
    fun getChangeColor(compare: Int?): Int = compare ?: 0
}

package cn.belnorex.middleware.helper

import android.content.Context
import androidx.annotation.StringRes

/**
 * Stock checks of the stock page's header under the names it uses. Each one hands on to
 * [AssetUtils] or [MarketHelper].
 */
object StockHelper {

    /** The stock trades normally: its status is none of "3", "4", "5". */
    @JvmStatic
    fun isSecuStateActive(context: Context, secuState: String?): Boolean =
        !AssetUtils.isStatusThreeFourOrFive(context, secuState)

    /** Status "3", "4" or "5". */
    @JvmStatic
    fun isUnusualStatus(context: Context, status: String?): Boolean =
        AssetUtils.isStatusThreeFourOrFive(context, status)

    @StringRes
    @JvmStatic
    fun getStatusRes(status: String?): Int = AssetUtils.getStatusLabelRes(status.orEmpty())

    @JvmStatic
    fun isSupportedMarket(marketCode: String?): Boolean = MarketHelper.isSupportMarket(marketCode)

    /** The price decimals of the market. */
    @JvmStatic
    fun marketType(marketCode: String): Int = AssetUtils.getPriceScale(marketCode)

    /** The trade button of the header is enabled: trading the stock is not restricted. */
    @JvmStatic
    fun getSharedBtnConfig(
        context: Context,
        stockCode: String,
        stockType: String,
        marketCode: String,
        secuState: String,
        isTong: Long
    ): Boolean = !AssetUtils.isTradeRestrictedWithContext(context, stockCode, stockType, marketCode, secuState, isTong)
}

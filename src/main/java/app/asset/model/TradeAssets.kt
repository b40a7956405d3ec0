/*
 * Builds the TradeAssetsModel for the fund, stock and crypto total-asset views. All three builders
 * follow one path and differ only in which value of the currency-matched totalAssets entry they
 * read, the name resource and the StockOrderHelper icon group. On a failed result they reuse the
 * previous model and refresh only its two hide flags, so the last figures stay shown; otherwise
 * they build a new model.
 */
package app.asset.model

import android.content.Context
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.model.TradeMarket
import app.resources2.StringIds
import app.trade.order.StockOrderHelper

/**
 * Reads marketValueFund. When an entry for the selected currency has that value, its string is
 * formatted. With no matching entry, a null result, null data or a null field, "--" is passed
 * instead, and "--" is also the fallback argument given to the formatter together with 2.
 */
fun buildFundAssets(
    context: Context,
    mTradeFundAggregateAssetsModel: TradeAssetsModel?,
    currentCurrency: TradeMarket,
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?
): TradeAssetsModel {
    // This shortcut needs a previous model; a failed result with a null one falls through and
    // builds a fresh model from result.data.
    if (result is Result.Failed && mTradeFundAggregateAssetsModel != null) {
        mTradeFundAggregateAssetsModel.assetsHideEnable = assetsHideEnable
        mTradeFundAggregateAssetsModel.aggregatePositionHideEnable = aggregatePositionHideEnable
        return mTradeFundAggregateAssetsModel
    }

    // find keeps the first entry whose moneyType equals the selected currency's type, so any later
    // entries for the same currency are ignored.
    val totalAsset = result?.data
        ?.totalAssets
        ?.find { it.moneyType == currentCurrency.type }

    val marketValue = totalAsset?.marketValueFund ?: "--"
    val totalAssetsValue = NumberFormatUtils.formatStringWithCachedFormatter(2, marketValue, "--")

    return TradeAssetsModel(
        totalAssetsNameRes = StringIds.l3,
        totalAssetsValue = totalAssetsValue,
        tradeFuncEntryModel = StockOrderHelper.getLargeIcon(context),
        currentCurrency = currentCurrency,
        assetsHideEnable = assetsHideEnable,
        aggregatePositionHideEnable = aggregatePositionHideEnable
    )
}

/**
 * Same steps as buildFundAssets, but reads marketValue and uses StringIds.I7 with getSmallIcon.
 */
fun buildStockAssets(
    context: Context,
    mTradeFundAggregateAssetsModel: TradeAssetsModel?,
    currentCurrency: TradeMarket,
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?
): TradeAssetsModel {
    if (result is Result.Failed && mTradeFundAggregateAssetsModel != null) {
        mTradeFundAggregateAssetsModel.assetsHideEnable = assetsHideEnable
        mTradeFundAggregateAssetsModel.aggregatePositionHideEnable = aggregatePositionHideEnable
        return mTradeFundAggregateAssetsModel
    }

    val totalAsset = result?.data
        ?.totalAssets
        ?.find { it.moneyType == currentCurrency.type }

    val marketValue = totalAsset?.marketValue ?: "--"
    val totalAssetsValue = NumberFormatUtils.formatStringWithCachedFormatter(2, marketValue, "--")

    return TradeAssetsModel(
        totalAssetsNameRes = StringIds.I7,
        totalAssetsValue = totalAssetsValue,
        tradeFuncEntryModel = StockOrderHelper.getSmallIcon(context),
        currentCurrency = currentCurrency,
        assetsHideEnable = assetsHideEnable,
        aggregatePositionHideEnable = aggregatePositionHideEnable
    )
}


/**
 * Same steps again, reading marketValueCrypto, with StringIds.i2 and getPopupIcon.
 */
fun buildCryptoAssets(
    context: Context,
    mTradeFundAggregateAssetsModel: TradeAssetsModel?,
    currentCurrency: TradeMarket,
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?
): TradeAssetsModel {
    if (result is Result.Failed && mTradeFundAggregateAssetsModel != null) {
        mTradeFundAggregateAssetsModel.assetsHideEnable = assetsHideEnable
        mTradeFundAggregateAssetsModel.aggregatePositionHideEnable = aggregatePositionHideEnable
        return mTradeFundAggregateAssetsModel
    }

    val totalAsset = result?.data
        ?.totalAssets
        ?.find { it.moneyType == currentCurrency.type }

    val marketValueCrypto = totalAsset?.marketValueCrypto ?: "--"
    val totalAssetsValue = NumberFormatUtils.formatStringWithCachedFormatter(2, marketValueCrypto, "--")

    return TradeAssetsModel(
        totalAssetsNameRes = StringIds.i2,
        totalAssetsValue = totalAssetsValue,
        tradeFuncEntryModel = StockOrderHelper.getPopupIcon(context),
        currentCurrency = currentCurrency,
        assetsHideEnable = assetsHideEnable,
        aggregatePositionHideEnable = aggregatePositionHideEnable
    )
}

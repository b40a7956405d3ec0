/*
 * Copies an aggregate asset response into a LinkedHashMap of per-currency MarketAssetModel groups,
 * keyed by the integer value of a market type string. ensureDefaultGroups fills any missing key
 * with a placeholder group built by createAssetGroup. applyAssetResult then branches on the
 * Result. On failure it only pushes the hide flags into existing groups. Otherwise applyAssetData
 * writes totals, today's profit, five summary items from buildAssetItems and holdings from
 * buildFundHolding. Groups must exist before data arrives, because a fund asset whose key has no
 * group is skipped rather than added.
 */
package cn.belnorex.trade.model

import app.asset.model.AssetItem
import app.asset.model.MarketAssetModel
import app.asset.model.StockHoldingModel
import app.asset.model.createPlaceholderItem
import app.asset.model.newAssetItem
import app.asset.model.toAssetItems
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.order.GainSignHelper
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.model.Result
import java.util.Locale

/**
 * 将聚合后的资产数据填入分组字典。
 */
fun LinkedHashMap<Int, MarketAssetModel>.applyAssetData(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.Data,
) {
    // An unrecognised currency falls back to the HKD market type, so it writes into that group.
    // When several entries map to the same key, the last one processed wins.
    data.fundAsset.forEach { fundAsset ->
        val currencyStr = when (fundAsset.currency) {
            TradeMarket.HkdMarket.currencyStr -> TradeMarket.HkdMarket.type
            TradeMarket.UsdMarket.currencyStr -> TradeMarket.UsdMarket.type
            TradeMarket.CnhMarket.currencyStr -> TradeMarket.CnhMarket.type
            else -> TradeMarket.HkdMarket.type
        }
        // A missing group ends this iteration only (return@forEach), so the other fund assets are
        // still applied.
        val asset = entries.find { it.key == currencyStr.toInt() }?.value ?: return@forEach
        asset.aggregatePositionHideEnable = aggregatePositionHideEnable
        asset.totalTitleAsset.assetsHideEnable = assetsHideEnable

        asset.totalAsset.apply {
            // A null total is passed as an empty string, with "--" given as the error text. The
            // first argument is 2 here and for the other amounts, but 5 for today's profit and
            // total return.
            value = NumberFormatUtils.formatStringWithCachedFormatter(
                2,
                fundAsset.totalMarketValue ?: "",
                errorDefault = "--",
            )
            this.assetsHideEnable = assetsHideEnable
        }
        asset.todayProfit.apply {
            value = NumberFormatUtils.formatStringWithCachedFormatter(
                5,
                fundAsset.totalYesterdayGainLoss ?: "",
                errorDefault = "--",
            )
            // The colour comes from the same raw string as the value, so an absent figure reaches
            // the sign helper as an empty string.
            this.valueColorRes = GainSignHelper.getGainSign(fundAsset.totalYesterdayGainLoss ?: "")
            this.assetsHideEnable = assetsHideEnable
        }
        // Summary items and holdings are replaced on every update, never merged. A null fundInfos
        // sets the holding list to null, dropping holdings shown earlier.
        asset.assetModels = buildAssetItems(assetsHideEnable, fundAsset)
        asset.stockPositionList = fundAsset.fundInfos?.map { holding ->
            buildFundHolding(holding, assetsHideEnable)
        }
    }
}

/**
 * A non-failed result with null data, or a null result, leaves every group unchanged. Failure
 * keeps the previously shown values but still applies the current hide flags.
 */
fun LinkedHashMap<Int, MarketAssetModel>.applyAssetResult(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?,
) {
    if (result is Result.Failed) {
        forEach { groupEntry ->
            groupEntry.value.totalAsset.assetsHideEnable = assetsHideEnable
            groupEntry.value.todayProfit.assetsHideEnable = assetsHideEnable
            // totalTitleAsset gets the hide flag here too, as applyAssetData does on success.
            groupEntry.value.totalTitleAsset.assetsHideEnable = assetsHideEnable
            groupEntry.value.assetModels?.forEach { item ->
                item.assetsHideEnable = assetsHideEnable
            }
            groupEntry.value.stockPositionList?.forEach { item ->
                item.assetsHideEnable = assetsHideEnable
            }
            groupEntry.value.aggregatePositionHideEnable = aggregatePositionHideEnable
        }
    } else {
        result?.data?.let { data ->
            applyAssetData(assetsHideEnable, aggregatePositionHideEnable, data)
        }
    }
}

/**
 * Always returns five items in one fixed order: market profit, total return, enable balance,
 * transited, frozen. Only the first two get a sign colour. For a null fundAsset it returns
 * placeholders with the same five names, so the layout does not change between loading and loaded.
 */
fun buildAssetItems(
    assetsHideEnable: Boolean,
    fundAsset: NewTradeAggregateAssetResp.FundAsset?,
): List<AssetItem> {
    val assetItems = ArrayList<AssetItem>()
    if (fundAsset != null) {
        assetItems.add(
            newAssetItem(
                name = StringIds.assetMarketProfit,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    fundAsset.totalMarketProfit ?: "",
                    errorDefault = "--",
                ),
                valueColorRes = GainSignHelper.getGainSign(fundAsset.totalMarketProfit),
                assetsHideEnable = assetsHideEnable),
        )
        assetItems.add(
            newAssetItem(
                name = StringIds.assetTotalReturn,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    5,
                    fundAsset.totalReturn ?: "",
                    errorDefault = "--",
                ),
                valueColorRes = GainSignHelper.getGainSign(fundAsset.totalReturn),
                assetsHideEnable = assetsHideEnable),
        )
        assetItems.add(
            newAssetItem(
                name = StringIds.assetEnableBalance,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    fundAsset.enableBalance ?: "",
                    errorDefault = "--",
                ),
                assetsHideEnable = assetsHideEnable),
        )
        assetItems.add(
            newAssetItem(
                name = StringIds.assetTransited,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    fundAsset.transited ?: "",
                    errorDefault = "--",
                ),
                assetsHideEnable = assetsHideEnable),
        )
        assetItems.add(
            newAssetItem(
                name = StringIds.assetFrozen,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    fundAsset.frozen ?: "",
                    errorDefault = "--",
                ),
                assetsHideEnable = assetsHideEnable),
        )
    } else {
        assetItems.addAll(
            listOf(
                    StringIds.assetMarketProfit,
                    StringIds.assetTotalReturn,
                    StringIds.assetEnableBalance,
                    StringIds.assetTransited,
                    StringIds.assetFrozen,
                ).toAssetItems(assetsHideEnable = assetsHideEnable),
        )
    }
    return assetItems
}

/**
 * Builds an empty group for one market type string, which is also stored as marketCode. Title and
 * icon are chosen per market. Any other string gets the default title and icon id 0.
 */
fun createAssetGroup(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    currencyStr: String,
): MarketAssetModel {
    return MarketAssetModel(
        marketCode = currencyStr,
        aggregatePositionHideEnable = aggregatePositionHideEnable,
        totalAsset = newAssetItem(
            name = when (currencyStr) {
                TradeMarket.HkdMarket.type -> StringIds.totalAssetHkd
                TradeMarket.UsdMarket.type -> StringIds.totalAssetUsd
                TradeMarket.CnhMarket.type -> StringIds.totalAssetCnh
                else -> StringIds.totalAssetDefault
            },
            value = "",
            nameDrawableRes = when (currencyStr) {
                TradeMarket.HkdMarket.type -> DrawableIds.currencyIconHkd
                TradeMarket.UsdMarket.type -> DrawableIds.currencyIconUsd
                TradeMarket.CnhMarket.type -> DrawableIds.currencyIconCnh
                else -> 0
            }),
        todayProfit = createPlaceholderItem(
            name = when (currencyStr) {
                // Only CNH and USD have their own today-profit label, so every other string,
                // including unknown ones, uses the HKD label.
                TradeMarket.CnhMarket.type -> StringIds.todayProfitCnh
                TradeMarket.UsdMarket.type -> StringIds.todayProfitUsd
                else -> StringIds.todayProfitHkd
            }),
        totalTitleAsset = createPlaceholderItem(
            name = StringIds.todayProfitHkd,
            assetsHideValue = "***"),
        assetModels = listOf(
                StringIds.assetMarketProfit,
                StringIds.assetTotalReturn,
                StringIds.assetEnableBalance,
                StringIds.assetTransited,
                StringIds.assetFrozen,
            ).toAssetItems(assetsHideEnable = assetsHideEnable),
        stockPositionList = arrayListOf(),
    )
}

/**
 * Adds a placeholder group only for keys that are absent, so existing groups keep their data and
 * flags. In a new map the LinkedHashMap iteration order is 2, 1, 0, following this list.
 */
fun LinkedHashMap<Int, MarketAssetModel>.ensureDefaultGroups(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
) {
    listOf("2", "1", "0").forEach { currencyStr ->
        if (get(currencyStr.toInt()) == null) {
            put(
                currencyStr.toInt(),
                createAssetGroup(
                    assetsHideEnable = assetsHideEnable,
                    aggregatePositionHideEnable = aggregatePositionHideEnable,
                    currencyStr = currencyStr,
                ),
            )
        }
    }
}

/**
 * Turns one fund holding into display strings. A null numeric field becomes "--" before it is
 * formatted. The two return rates go through "%s%%", so a formatted value "+1.5" becomes "+1.5%".
 */
fun buildFundHolding(
    holding: NewTradeAggregateAssetResp.FundInfo,
    assetsHideEnable: Boolean,
): StockHoldingModel {
    val lastMarketValue = NumberFormatUtils.formatWithComma(holding.marketValue ?: "--")
    val gainLossPrice = NumberFormatUtils.formatWithCommaSign(holding.gainLoss ?: "--", addPositiveSign = true)
    val yesterdayGainLossPrice = NumberFormatUtils.formatWithCommaSign(holding.yesterdayGainLoss ?: "--", addPositiveSign = true)
    // The colours come from the raw gain values, not from the formatted strings.
    val gainLossRateColor = GainSignHelper.getGainSignAlt(holding.gainLoss)
    val yesterdayGainLossRateColor = GainSignHelper.getGainSignAlt(holding.yesterdayGainLoss)
    val gainLossRate = String.format(
        "%s%%",
        NumberFormatUtils.formatWithCommaSign(holding.fundInfoReturn ?: "--", addPositiveSign = true),
    )
    val yesterdayGainLossRate = String.format(
        "%s%%",
        NumberFormatUtils.formatWithCommaSign(holding.yesterdayReturn ?: "--", addPositiveSign = true),
    )
    // The ratio is multiplied by 100 before formatting, for example "0.125" becomes 12.5. Any
    // exception while parsing or formatting yields "--" instead of failing the whole holding.
    val stockRate = try {
        NumberFormatUtils.formatWithCachedFormatter(6, holding.assetRatio.toDouble() * 100, "--")
    } catch (e: Exception) {
        "--"
    }
    return StockHoldingModel(
        assetsHideEnable = assetsHideEnable,
        productId = holding.productId,
        currency = holding.currency.uppercase(Locale.ROOT),
        name = holding.name,
        isin = holding.isin,
        marketValue = lastMarketValue,
        fundReturn = gainLossRate,
        gainLossColorStyleRes = gainLossRateColor,
        gainLoss = gainLossPrice,
        yesterdayReturn = yesterdayGainLossRate,
        yesterdayGainLossColorStyleRes = yesterdayGainLossRateColor,
        yesterdayGainLoss = yesterdayGainLossPrice,
        holdingRatio = stockRate,
        needPlanFlag = holding.regularPlanFlag == 1,
    )
}

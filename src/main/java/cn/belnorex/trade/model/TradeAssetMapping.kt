/*
 * Maps the aggregate asset response into MarketAssetGroup entries kept in a LinkedHashMap keyed by
 * the integer market or money type. The ensure functions seed placeholder groups through
 * createMarketGroup or createDefaultGroup. The apply functions handle a null or failed result by
 * pushing only the hide flags onto existing items, and otherwise pass the data to fillMarketAssets
 * or fillCryptoAssets. The fill functions reuse existing groups, mutate their header AssetItems in
 * place and rebuild the detail and position lists on each call. Groups are looked up with toInt()
 * on the type string, so every type must parse as an integer.
 */
package cn.belnorex.trade.model

import android.text.TextUtils
import cn.belnorex.middleware.helper.NorthAgreeHelper
import app.asset.model.AssetItem
import app.asset.model.MarginRiskInfo
import app.asset.model.createPlaceholderItem
import app.asset.model.newAssetItem
import app.asset.model.toAssetItems
import cn.belnorex.supery.R
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.order.GainSignHelper
import app.trade.order.PositionHelper
import app.trade.order.PositionItemMapper
import app.trade.order.RatioFormatter
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.trade.NewRiskLevelResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.middleware.helper.MarginStatusHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.MarginStatus
import cn.belnorex.middleware.model.Result

/**
 * Updates groups from data.marketAssets in response order, creating a group the first time a
 * market type appears and otherwise reusing the existing group's AssetItem instances. When the
 * map's group count differs from marketAssets.size the map is emptied first; for example, two
 * cached groups and three incoming markets means all three are rebuilt from createMarketGroup
 * placeholders.
 */
fun LinkedHashMap<Int, MarketAssetGroup>.fillMarketAssets(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.Data
) {
    if (this.size != data.marketAssets.size) {
        this.clear()
    }

    data.marketAssets.forEach {
        val marketGroupTypeValue = it.marketType
        // marketType must be an integer string, because toInt throws NumberFormatException on
        // anything else.
        var model = this[marketGroupTypeValue.toInt()]

//        不展示人民币，特殊处理
        if (marketGroupTypeValue == "0" && MiddlewareManager.userProtocol.isSecurityCheckPassed()) {
            // Once the security check has passed, no group is created or updated for type "0",
            // which matches ensureMarketGroups leaving it out.
            return@forEach
        }

        // A new group starts with placeholder items, and the steps below overwrite their values in
        // place.
        if (model == null) {
            model = createMarketGroup(assetsHideEnable, aggregatePositionHideEnable, marketGroupTypeValue)
            this[marketGroupTypeValue.toInt()] = model
        }

        // A position belongs to this market only when its marketType string exactly equals the
        // group's type.
        val positions: List<NewTradeAggregateAssetResp.Position> = data.positions.filter { position ->
            marketGroupTypeValue == position.marketType
        }

        // Only the CNH market ("0") can carry a status item. It is shown when the security check
        // has not passed, no CNH account is set and the agreement status is not "2". Status "",
        // "0" and "4" read as unsigned, "1" and "3" read as signed, and any other value gives an
        // empty string. This mirrors the check in createMarketGroup, so change both together.
        model.assetsStatus = if (marketGroupTypeValue == TradeMarket.CnhMarket.type) {
            if (!MiddlewareManager.userProtocol.isSecurityCheckPassed()) {
                if (!TextUtils.isEmpty(MiddlewareManager.userProtocol.getCnhAccount()) || NorthAgreeHelper.getNorthAgreeStatus().status == "2") {
                    null
                } else {
                    newAssetItem(
                        name = StringIds.assetsStatusTitle,
                        value = when (NorthAgreeHelper.getNorthAgreeStatus().status) {
                            "" -> getStringValue(StringIds.statusUnsigned)
                            "0" -> getStringValue(StringIds.statusUnsigned)
                            "1" -> getStringValue(StringIds.statusSigned)
                            "3" -> getStringValue(StringIds.statusSigned)
                            "4" -> getStringValue(StringIds.statusUnsigned)
                            else -> ""
                        },
                        valueColorRes = R.style.trade_status_text,
                        assetsHideValue = "***"
                    )
                }
            } else {
                null
            }
        } else {
            null
        }

        // A CNH group that shows the status item is always marked hidden for aggregate positions,
        // whatever the caller passed; every other group takes the caller's flag.
        model.aggregatePositionHideEnable = aggregatePositionHideEnable || (marketGroupTypeValue == TradeMarket.CnhMarket.type && model.assetsStatus != null)

        // The header items are mutated rather than replaced, since MarketAssetGroup declares them
        // as val.
        model.totalAsset.apply {
            this.value = NumberFormatUtils.formatStringWithCachedFormatter(
                2,
                it.marketValue,
                "--"
            )
            this.assetsHideEnable = assetsHideEnable
        }
        model.todayProfit.apply {
            this.value = NumberFormatUtils.formatStringWithCachedFormatter(
                5,
                it.todayIncome,
                "--"
            )
            // The color comes from the raw todayIncome string, not from the formatted text.
            this.valueColorRes = GainSignHelper.getGainSign(it.todayIncome)
            this.assetsHideEnable = assetsHideEnable
        }
        model.todayProfitRatio.apply {
            this.value = (it.todayIncomeRatio.toDoubleOrNull()?.let { ratio ->
                NumberFormatUtils.formatWithCachedFormatter(
                    7,
                    ratio * 100, "--"
                )
            } ?: "--")
            this.valueColorRes = GainSignHelper.getGainSign(it.todayIncomeRatio)
            this.assetsHideEnable = assetsHideEnable
        }

        // The detail items and positions are rebuilt as new lists on every call, unlike the header
        // items above. data.bound supplies the margin data for the HK risk card.
        model.assetModels = buildMarketAssetItems(assetsHideEnable, it, data.bound)
        model.stockPositionList =
            PositionItemMapper.buildPositionItems(assetsHideEnable, positions)
    }
}

/** 填充行情资产数据到 this（[LinkedHashMap] 格式的分组数据） */
internal fun LinkedHashMap<Int, MarketAssetGroup>.applyMarketAssetsResult(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?
) {
    // On a null or failed result the previous values are kept and only the hide flags are pushed
    // to every existing item, so toggling visibility still works without fresh data. A successful
    // result whose data is null changes nothing, not even the flags.
    if (result == null || result is Result.Failed) {
        this.forEach {
            it.value.totalAsset.assetsHideEnable = assetsHideEnable
            it.value.assetsStatus?.assetsHideEnable = assetsHideEnable
            it.value.todayProfit.assetsHideEnable = assetsHideEnable
            it.value.todayProfitRatio.assetsHideEnable = assetsHideEnable
            it.value.totalTitleAsset.assetsHideEnable = assetsHideEnable
            it.value.assetModels?.forEach { item -> item.assetsHideEnable = assetsHideEnable }
            it.value.stockPositionList?.forEach { position ->
                position.assetHideEnable = assetsHideEnable
            }
            it.value.aggregatePositionHideEnable = aggregatePositionHideEnable
        }
    } else {
        result.data?.let { data ->
            fillMarketAssets(assetsHideEnable, aggregatePositionHideEnable, data)
        }
    }
}

/**
 * Maps the risk letter to a display mode. "D" and any unknown or empty letter both fall back to
 * Detail.
 */
internal fun toRiskLevel(riskLevel: String): DisplayMode {
    return when (riskLevel) {
        "A" -> DisplayMode.Compact
        "B" -> DisplayMode.Expanded
        "C" -> DisplayMode.Summary
        "D" -> DisplayMode.Detail
        else -> DisplayMode.Detail
    }
}

/**
 * Builds the two income items used by crypto groups: total income with a sign-based color, and the
 * income ratio scaled by 100. A null market asset yields two placeholders for the same titles, so
 * the list has two items either way.
 */
internal fun buildIncomeItems(
    assetsHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.MarketAsset?
): List<AssetItem> {
    val items = mutableListOf<AssetItem>()
    if (data != null) {
        items.add(
            newAssetItem(
                name = StringIds.incomeBalanceTitle,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    5,
                    data.incomeBalance ?: "",
                    "--"
                ),
                valueColorRes = GainSignHelper.getGainSign(data.incomeBalance),
                assetsHideEnable = assetsHideEnable
            )
        )
        val valueRatio = data.incomeBalanceRatio?.toDoubleOrNull()?.let {
            NumberFormatUtils.formatWithCachedFormatter(
                7,
                it * 100,
                "--"
            )
        } ?: "--"
        val hkdTodayProfitRatio = data.todayIncomeRatio?.toDoubleOrNull()?.let {
            NumberFormatUtils.formatWithCachedFormatter(
                7,
                it * 100,
                "--"
            )
        } ?: ""
        items.add(
            newAssetItem(
                name = StringIds.incomeRatioTitle,
                value = valueRatio,
                valueColorRes = GainSignHelper.getGainSign(data.incomeBalanceRatio),
                assetsHideEnable = assetsHideEnable
            )
        )

    } else {
        items.addAll(
            listOf(StringIds.incomeBalanceTitle, StringIds.incomeRatioTitle).toAssetItems()
        )
    }
    return items
}

/**
 * Builds a market's detail items in a fixed order: income, income ratio, an optional margin risk
 * card, then cash, fetch and enable balances. A null market asset gives five placeholders in the
 * same order, without the card. The card is added only for the HK market ("2") when the margin
 * status is Yes and bond data is present, so positions after the ratio item shift by one in that
 * case.
 */
internal fun buildMarketAssetItems(
    assetsHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.MarketAsset?,
    bond: NewRiskLevelResp.Data?
): List<AssetItem> {
    val items = mutableListOf<AssetItem>()
    if (data != null) {
        items.add(
            newAssetItem(
                name = StringIds.incomeBalanceTitle,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    5,
                    data.incomeBalance, "--"
                ),
                valueColorRes = GainSignHelper.getGainSign(data.incomeBalance),
                assetsHideEnable = assetsHideEnable
            )
        )

        val valueRatio = data.incomeBalanceRatio?.toDoubleOrNull()?.let {
            NumberFormatUtils.formatWithCachedFormatter(
                7,
                it * 100,
                "--"
            )
        } ?: "--"

        items.add(
            newAssetItem(
                name = StringIds.incomeRatioTitle,
                value = valueRatio,//分市场传总收益率
                valueColorRes = GainSignHelper
                    .getGainSign(data.incomeBalanceRatio),
                assetsHideEnable = assetsHideEnable
            )
        )

        //只有在信用下，并且分市场是港股，展示风险等级
        if (data.marketType == TradeMarket.HkdMarket.type && MarginStatusHelper.getMarginStatus() == MarginStatus.Yes && bond != null) {
            // The same mvRatio drives the percent text, the explanation resource, the
            // MarginRiskInfo ratio and the card itself.
            val mvRatio = RatioFormatter.multiplyDecimal(bond.mvRatio, "1")

            // The 100 and 120 passed to getRiskLevelResId match riskRatio and forceRatio, so keep
            // them equal when changing the thresholds. warnRatio 80 appears only in the
            // MarginRiskInfo.
            val risk = MarginRiskInfo(
                percentValue = RatioFormatter.formatPercent(mvRatio),
                paymentValue = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    bond.marginCall,
                    "--"
                ),
                riskExplainRes = PositionHelper.getRiskLevelResId(
                    mvRatio,
                    100.0f,
                    120.0f
                ),
                ratio = mvRatio,
                warnRatio = 80.0f,
                riskRatio = 100.0f,
                forceRatio = 120.0f
            )

            items.add(
                PositionHelper.buildMarginLevelCard(
                    mvRatio = mvRatio,
                    riskLevel = toRiskLevel(bond.riskLevel),
                    risk = risk,
                    assetHideEnable = assetsHideEnable
                )
            )

        }

        // The balances use the same formatter setting as totalAsset. A missing enableBalance
        // becomes an empty string before formatting.
        items.add(
            newAssetItem(
                name = StringIds.cashBalanceTitle,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    data.cashBalance, "--"
                ),
                assetsHideEnable = assetsHideEnable
            )
        )

        items.add(
            newAssetItem(
                name = StringIds.fetchBalanceTitle,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    data.fetchBalance, "--"
                ),
                assetsHideEnable = assetsHideEnable
            )
        )

        items.add(
            newAssetItem(
                name = StringIds.enableBalanceTitle,
                value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    data.enableBalance ?: "", "--"
                ),
                assetsHideEnable = assetsHideEnable
            )
        )

    } else {
        // The placeholder titles follow the data branch order, without the risk card.
        items.addAll(
            listOf(
                StringIds.incomeBalanceTitle,
                StringIds.incomeRatioTitle,
                StringIds.cashBalanceTitle,
                StringIds.fetchBalanceTitle,
                StringIds.enableBalanceTitle,
            ).toAssetItems()
        )
    }

    return items
}

/** 填充加密数字币数据到 this（[LinkedHashMap] 格式的分组数据） */
internal fun LinkedHashMap<Int, MarketAssetGroup>.applyCryptoAssetsResult(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    result: Result<NewTradeAggregateAssetResp.Data?>?
) {
    // Same fallback as applyMarketAssetsResult: old values are kept and only the hide flags are
    // refreshed. Successful data goes to fillCryptoAssets.
    if (result == null || result is Result.Failed) {
        this.forEach {
            it.value.totalAsset.assetsHideEnable = assetsHideEnable
            it.value.assetsStatus?.assetsHideEnable = assetsHideEnable
            it.value.todayProfit.assetsHideEnable = assetsHideEnable
            it.value.todayProfitRatio.assetsHideEnable = assetsHideEnable
            it.value.totalTitleAsset.assetsHideEnable = assetsHideEnable
            it.value.assetModels?.forEach { item -> item.assetsHideEnable = assetsHideEnable }
            it.value.stockPositionList?.forEach { position ->
                position.assetHideEnable = assetsHideEnable
            }
            it.value.aggregatePositionHideEnable = aggregatePositionHideEnable
        }
    } else {
        result.data?.let { data ->
            fillCryptoAssets(assetsHideEnable, aggregatePositionHideEnable, data)
        }
    }
}

/** 创建加密数字币的默认分组 */
internal fun createDefaultGroup(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    type: String
): MarketAssetGroup {
    val title: Int
    val logo: Int

    // Type "1" (USD) gets the USD crypto title and logo; every other type uses the generic crypto
    // title with the HKD logo.
    when (type) {
        TradeMarket.UsdMarket.type -> {
            title = StringIds.cryptoUsdTitle
            logo = DrawableIds.logoUsd
        }

        else -> {
            title = StringIds.cryptoTitle
            logo = DrawableIds.logoHkd
        }
    }
    return MarketAssetGroup(
        marketCode = type,
        aggregatePositionHideEnable = aggregatePositionHideEnable,
        totalTitleAsset = newAssetItem(
            name = title,
            value = "",
            nameDrawableRes = logo
        ),
        totalAsset = createPlaceholderItem(
            name = when (type) {
                // Only totalAsset's title depends on the type. The todayProfit and
                // todayProfitRatio placeholders below use the USD title for every type.
                TradeMarket.UsdMarket.type -> StringIds.currencyTitleUsd
                else -> StringIds.currencyTitleDefault
            }
        ),
        todayProfit = createPlaceholderItem(
            name = StringIds.currencyTitleUsd,
            assetsHideValue = "***"
        ),
        todayProfitRatio = createPlaceholderItem(
            name = StringIds.currencyTitleUsd,
            assetsHideValue = "***"
        ),
        assetsStatus = null,
        assetModels = listOf(
                StringIds.incomeBalanceTitle,
                StringIds.incomeRatioTitle,
                StringIds.cashBalanceTitle
            ).toAssetItems(assetsHideEnable = assetsHideEnable)
        ,
        stockPositionList = mutableListOf()
    )
}

/**
 * 确保默认分组存在：若某类型无对应分组，则创建并加入。
 */
internal fun LinkedHashMap<Int, MarketAssetGroup>.ensureDefaultMarkets(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean
) {
    // Only type "1" is seeded, which is the one crypto money type that fillCryptoAssets turns into
    // a group. An existing group is left untouched.
    listOf(
        "1"
    ).forEach { marketGroupTypeValue ->
        if (this[marketGroupTypeValue.toInt()] == null) {
            val model = createDefaultGroup(assetsHideEnable, aggregatePositionHideEnable, marketGroupTypeValue)
            this[marketGroupTypeValue.toInt()] = model
        }
    }
}

/** 按市场类型创建默认分组 */
internal fun createMarketGroup(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    type: String
): MarketAssetGroup {
    val title: Int
    val logo: Int

    // Unknown types fall through to the other-market title and logo, so any type string still
    // yields a group.
    when (type) {
        TradeMarket.HkdMarket.type -> {
            title = StringIds.hkMarketTitle
            logo = DrawableIds.logoHkd
        }

        TradeMarket.UsdMarket.type -> {
            title = StringIds.usMarketTitle
            logo = DrawableIds.logoUsd
        }

        TradeMarket.CnhMarket.type -> {
            title = StringIds.cnMarketTitle
            logo = DrawableIds.logoCnh
        }

        else -> {
            title = StringIds.otherMarketTitle
            logo = DrawableIds.logoOther
        }
    }
    val totalTitleAsset = newAssetItem(
        name = title,
        value = "",
        nameDrawableRes = logo
    )

    // assetsStatus stays null unless the CNH conditions below hold.
    var assetsStatus: AssetItem? = null
    val totalAsset = createPlaceholderItem(
        name = when (type) {
            TradeMarket.CnhMarket.type -> StringIds.currencyTitleCnh
            TradeMarket.UsdMarket.type -> StringIds.currencyTitleUsd
            else -> StringIds.currencyTitleDefault
        }
    )
    val todayProfit = createPlaceholderItem(
        name = StringIds.currencyTitleDefault,
        assetsHideValue = "***"
    )
    val todayProfitRatio = createPlaceholderItem(
        name = StringIds.currencyTitleDefault,
        assetsHideValue = "***"
    )

    // This is the same condition and status mapping as in fillMarketAssets, written as the
    // positive case, so both must change together.
    if (type == TradeMarket.CnhMarket.type) {
        if (!MiddlewareManager.userProtocol.isSecurityCheckPassed()
            && TextUtils.isEmpty(MiddlewareManager.userProtocol.getCnhAccount())
            && NorthAgreeHelper.getNorthAgreeStatus().status != "2"
        ) {
            assetsStatus = newAssetItem(
                name = StringIds.assetsStatusTitle,
                value = when (NorthAgreeHelper.getNorthAgreeStatus().status) {
                    "" -> getStringValue(StringIds.statusUnsigned)
                    "0" -> getStringValue(StringIds.statusUnsigned)
                    "1" -> getStringValue(StringIds.statusSigned)
                    "3" -> getStringValue(StringIds.statusSigned)
                    "4" -> getStringValue(StringIds.statusUnsigned)
                    else -> ""
                },
                valueColorRes = R.style.trade_status_text,
                assetsHideValue = "***"
            )
        }
    }

    // These are the five titles in the same order that buildMarketAssetItems uses when no risk
    // card is added.
    val assetModels = listOf(
            StringIds.incomeBalanceTitle,
            StringIds.incomeRatioTitle,
            StringIds.cashBalanceTitle,
            StringIds.fetchBalanceTitle,
            StringIds.enableBalanceTitle
        ).toAssetItems(assetsHideEnable = assetsHideEnable)

    return MarketAssetGroup(
        marketCode = type,
        aggregatePositionHideEnable = aggregatePositionHideEnable,
        totalTitleAsset = totalTitleAsset,
        totalAsset = totalAsset,
        todayProfit = todayProfit,
        todayProfitRatio = todayProfitRatio,
        assetsStatus = assetsStatus,
        assetModels = assetModels,
        stockPositionList = ArrayList()
    )
}

/** 确保各市场分组存在，隐藏人民币时不创建 "0" */
internal fun LinkedHashMap<Int, MarketAssetGroup>.ensureMarketGroups(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean
) {
    (if (MiddlewareManager.userProtocol.isSecurityCheckPassed()) {
        // With the security check passed, "0" is left out, so only HK and US groups are seeded.
        listOf("2", "1")
    } else {
        // Missing groups are appended in the order HK, US, CNH. Because the map keeps insertion
        // order, groups already present keep their earlier places.
        listOf("2", "1", "0")
    }).forEach { marketGroupTypeValue ->
        if (this[marketGroupTypeValue.toInt()] == null
            && (marketGroupTypeValue != "0" || !MiddlewareManager.userProtocol.isSecurityCheckPassed())
        ) {
            // The extra "0" test repeats the list choice above, so a CNH group is never created
            // here once the check has passed.
            val model = createMarketGroup(assetsHideEnable, aggregatePositionHideEnable, marketGroupTypeValue)
            this[marketGroupTypeValue.toInt()] = model
        }
    }
}

/**
 * Only a crypto entry with moneyType "1" updates a group, but every entry of any money type adds
 * its formatted cash balance to balanceMap. The map is cleared when its size differs from
 * cryptoAssets.size, for example one cached group against two incoming entries.
 */
fun LinkedHashMap<Int, MarketAssetGroup>.fillCryptoAssets(
    assetsHideEnable: Boolean,
    aggregatePositionHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.Data
) {
    if (this.size != data.cryptoAssets.size) {
        this.clear()
    }

    // With no crypto entries, the map ends up holding only a fresh default group "1": a non-empty
    // map was cleared just above, and an empty map gets just this group.
    if (data.cryptoAssets.isEmpty()) {
        val model = createDefaultGroup(assetsHideEnable, aggregatePositionHideEnable, "1")
        this["1".toInt()] = model
        return
    }

    // A repeated moneyType overwrites the earlier balance but keeps its first insertion position,
    // as LinkedHashMap.put does.
    val balanceMap: LinkedHashMap<String, String> = LinkedHashMap()

    data.cryptoAssets.forEach {

        balanceMap.put(
            it.moneyType,
            NumberFormatUtils.formatStringWithCachedFormatter(
                2,
                it.cashBalance,
                "--"
            )
        )

        if (it.moneyType == "1") {
            val marketGroupTypeValue = it.moneyType

            var model = this@fillCryptoAssets[marketGroupTypeValue.toInt()]
            if (model == null) {
                model = createDefaultGroup(assetsHideEnable, aggregatePositionHideEnable, marketGroupTypeValue)
                this@fillCryptoAssets[marketGroupTypeValue.toInt()] = model
            }

            val positions: List<NewTradeAggregateAssetResp.Position> =
                data.cryptoPositions.filter { position -> marketGroupTypeValue == position.moneyType }

            // Crypto groups never carry a status item and always take the caller's aggregate hide
            // flag.
            model.assetsStatus = null

            model.aggregatePositionHideEnable = aggregatePositionHideEnable

            model.totalAsset.apply {
                this.value = NumberFormatUtils.formatStringWithCachedFormatter(
                    2,
                    it.marketValue,
                    "--"
                )
                this.assetsHideEnable = assetsHideEnable
            }
            model.todayProfit.apply {
                this.value = NumberFormatUtils.formatStringWithCachedFormatter(
                    5,
                    it.todayIncome,
                    "--"
                )
                this.valueColorRes = GainSignHelper.getGainSign(it.todayIncome)
                this.assetsHideEnable = assetsHideEnable
            }
            model.todayProfitRatio.apply {
                this.value = it.todayIncomeRatio.toDoubleOrNull()?.let { ratio ->
                    NumberFormatUtils.formatWithCachedFormatter(
                        7,
                        ratio * 100, "--"
                    )
                } ?: "--"
                this.valueColorRes = GainSignHelper.getGainSign(it.todayIncomeRatio)
                this.assetsHideEnable = assetsHideEnable
            }

            // Crypto groups get only the two income items, which replace the three placeholders
            // from createDefaultGroup.
            model.assetModels = buildIncomeItems(assetsHideEnable, it)
            model.stockPositionList =
                PositionItemMapper.buildPositionItems(assetsHideEnable, positions)
            // The same balanceMap instance is assigned, so entries added by later iterations of
            // this loop also show up in the group's map.
            model.cashBalanceMap = balanceMap
        }
    }
}

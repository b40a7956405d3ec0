/*
 * Turns an aggregate-asset result into the overview model. buildAssetResult picks the total for
 * the current currency, formats it, and has buildAssetList make three rows: market value, cash and
 * income balance. It reads maintenance mode once per result. In maintenance the amounts are
 * blanked before formatting and the cash row's protocol icon is dropped. On failure it reuses the
 * previous overview with its hide flag refreshed, or else builds a placeholder overview.
 * buildTrendData maps asset history to chart points, and openProtocolPage opens the capital-detail
 * page for the current user.
 */
package app.asset.model

import android.view.View
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.UrlBuilder
import app.trade.order.GainSignHelper
import app.util.NumberParser
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAssetHisResp
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SignedNumberSplitter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.model.TradeMarket
import java.math.RoundingMode

/**
 * Always returns market value, cash and income balance in that order; with null data the same
 * three titles become placeholder rows.
 */
fun buildAssetList(
    assetsHideEnable: Boolean,
    data: NewTradeAggregateAssetResp.TotalAsset?,
    isMaintenance: Boolean
): MutableList<AssetItem> {
    val newList1 = mutableListOf<AssetItem>()
    // The blanks are written into the passed object itself, so the response entry that
    // buildAssetResult selected also loses its values.
    if (isMaintenance) {
        // Maintenance: clear all values
        data?.cash = ""
        data?.asset = ""
        data?.incomeBalance = ""
        data?.marketValue = ""
        data?.marketValueAddFund = ""
    }
    
    if (data != null) {
        // Market Value
        newList1.add(
            newAssetItem(
                StringIds.marketValueTitle,
                cn.belnorex.middleware.helper.NumberFormatUtils.formatStringWithCachedFormatter(2, data.marketValueAddFund, "--"),
                assetsHideEnable = assetsHideEnable
            )
        )
        
        // Cash
        val cashProtocolIcon = if (isMaintenance) {
            null
        } else {
            DrawableIds.protocolIcon
        }
        // The same colour serves as the cash value colour and as the hidden colour for both the
        // cash and income rows.
        val cashItemColorRes = ColorRes3.valueColor
        val newItem = AssetItem(
            nameResId = StringIds.cashTitle,
            assetsHideEnable = assetsHideEnable,
            nameRightDrawableRes = cashProtocolIcon,
            nameClickListener = View.OnClickListener { view ->
                openProtocolPage(isMaintenance, view)
            },
            value = cn.belnorex.middleware.helper.NumberFormatUtils.formatStringWithCachedFormatter(2, data.cash, "--"),
            valueColorRes = cashItemColorRes,
            assetsHideColor = cashItemColorRes
        )
        newList1.add(newItem)
        
        // Income Balance
        newList1.add(
            AssetItem(
                nameResId = StringIds.incomeBalanceTitle,
                assetsHideEnable = assetsHideEnable,
                value = SignedNumberSplitter.splitSign(
                    data.incomeBalance,
                    2,
                    RoundingMode.HALF_UP,
                    "--"
                ).second,
                valueColorRes = GainSignHelper.getGainSign(data.incomeBalance),
                assetsHideColor = cashItemColorRes
            )
        )
    } else {

        // Default empty list with placeholders
        newList1.addAll(
            listOf(
                StringIds.marketValueTitle,
                StringIds.cashTitle,
                StringIds.incomeBalanceTitle

            ).toAssetItems(
                assetsHideEnable = assetsHideEnable
            )
        )

    }
    
    return newList1
}

/**
 * Returns null for a null result, for success with null data, when no total matches the currency
 * type, or for any other Result subtype. Example: totals in USD and HKD with currentCurrency HKD
 * pick the HKD entry, and 5 positions give stock=5, fund=0.
 */
fun buildAssetResult(
    totalAsset: AssetOverviewModel?,
    currentCurrency: TradeMarket,
    assetsHideEnable: Boolean,
    value: Result<NewTradeAggregateAssetResp.Data?>?
): Result<AssetOverviewModel>? {
    return if (value != null) {
        // Read once so the total and every row agree on maintenance state.
        val isMaintenance = NotificationPopupHelper.isMaintenanceActive()
        when (value) {
            is Result.Success -> {
                val data = value.data
                if (data != null) {
                    // With duplicate currency entries the first match wins.
                    val selected = data.totalAssets.firstOrNull { asset ->
                        asset.moneyType == currentCurrency.type
                    }
                    if (selected != null) {
                        val newTotalAsset = NumberFormatUtils.formatStringWithCachedFormatter(
                            2,
                            if (isMaintenance) "" else selected.asset,
                            errorDefault = "--",
                        )
                        // Counts every position in the response, not just those in the selected
                        // currency; fund is always 0 here.
                        val holdingCount = data.positions.size

                        val resultAction = value.action
                        val newAssetList = buildAssetList(assetsHideEnable, selected, isMaintenance)
                        val newHoldingCountMap = mapOf("stock" to holdingCount, "fund" to 0)
                        val success = Result.Success(
                            resultAction,
                            AssetOverviewModel(
                                newTotalAsset,
                                newAssetList,
                                newHoldingCountMap
                            )
                        )
                        success
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is Result.Failed -> {
                // The previous model keeps its old values; only each row's hide flag is updated in
                // place before it is wrapped with the new error.
                val newItem = if (totalAsset != null) {
                    for (assetItem in totalAsset.assetModels) {
                        assetItem.assetsHideEnable = assetsHideEnable
                    }

                    Result.Failed(value.action, totalAsset, value.error)
                } else {
                    // The overview falls back to its default total of "--" alongside the
                    // placeholder rows.
                    val data = null
                    val assetList = buildAssetList(assetsHideEnable, data, isMaintenance)
                    val holdingCountMap = mapOf("stock" to 0, "fund" to 0)
                    Result.Failed(
                        value.action, AssetOverviewModel(
                            assetModels = assetList,
                            holdingCountMap = holdingCountMap
                        ), value.error
                    )
                }
                newItem
            }
            else -> null
        }
    } else {
        null
    }
}

/**
 * The count is the list size, 0 for null. Each point carries only totalAsset as a float, with
 * unparsable text becoming 0.0f, so ["1.5","x"] gives 2 and points 1.5f, 0.0f.
 */
fun buildTrendData(
    datas: List<NewTradeAssetHisResp.Datum>?
): Pair<Int, List<TimesEntity>> {
    val count = datas?.size ?: 0
    val bitmapData = datas?.map { datum ->
        TimesEntity(
            "", "", NumberParser.parseFloatOrDefault(datum.totalAsset, 0.0f),
            0.0f, 0.0f, 0.0, 0.0
        )
    } ?: emptyList()
    return count to bitmapData
}

/**
 * The view is ignored. The page opens from the application context, with a URL built from the
 * user's phone number.
 */
fun openProtocolPage(isMaintenance: Boolean, view: View?) {
    // Prevent click in maintenance mode
    if (isMaintenance) {
        return
    }
    val url = ApiUrlBuilder.buildTertiaryUrl(
        UrlBuilder.capitalDetailUrl(MiddlewareManager.getUserProtocol().getUserPhone()),
    )

    val context = BaseApp.getContext()
    Navigator.openWebPage(
        context,
        url,
        getStringValue(StringIds.protocolTitle)
    )
}

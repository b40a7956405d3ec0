/*
 * Builds the asset panel rows for the trade screen from a purchasing-power response.
 * buildPanelItems walks three currency markets in a fixed order, finds each market's cash balance
 * and gets its label/value rows from buildCashItems, then ends the list with one tip row.
 * buildCashItems always produces five balance rows and adds margin rows only when the balance
 * currency matches HKD. Those margin rows are a margin card plus either margin-call and exposure
 * rows or a credit-line row, chosen by the account type. The exposure row's hint opens the margin
 * quota page through openMarginQuota.
 */
package app.trade.order

import android.content.Context
import android.view.View
import app.asset.model.AssetItem
import app.asset.model.AssetsSummary
import app.asset.model.MarginRiskInfo
import app.asset.model.newAssetItem
import app.resources2.ColorRes2
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.trade.model.TradeMarket
import app.margin.RouteNavigator

internal object AssetsBuilder {

    /**
     * Click handler for the exposure row's hint. It reads the quota URL from server config when
     * clicked, not when the row is built, and routes with the clicked view's context.
     */
    private fun openMarginQuota(view: View) {
        val quotaUrl2 = ServerConfigManager.getInstance().getQuotaUrl2()
        Logs.info("click margin to improve, route to margin quota, url = $quotaUrl2")
        RouteNavigator.navigateWithBlock(quotaUrl2, view.context)
    }

    /**
     * Returns a mixed list of AssetsSummary entries followed by a CommonTipModel, so the caller
     * must dispatch on type. A null data still yields three summaries, each filled with "--"
     * values, plus the tip.
     */
    fun buildPanelItems(
        context: Context,
        data: PurchasingPowerResponse.Data?,
        assetsHideEnable: Boolean,
        isAuthorizedClient: Boolean
    ): List<Any> {
        // This list fixes the display order of the summaries. The when expressions below have no
        // else branch, so they compile only because they cover every TradeMarket value.
        val supportedMarket = listOf(TradeMarket.HkdMarket, TradeMarket.UsdMarket, TradeMarket.CnhMarket)
        val assetsList = mutableListOf<Any>()

        // find keeps the first balance whose normalized currency matches and ignores later
        // duplicates. A currency with no balance gives a null item, which buildCashItems renders
        // as "--" rows.
        supportedMarket.forEach { market ->
            val item = data?.cashBalances?.find {
                OrderFormatter.normalizeCurrency(it?.currency) == market.currencyStr
            }
            val currencyStrId = when (market) {
                TradeMarket.HkdMarket -> StringIds.hkdAssetsTitle
                TradeMarket.UsdMarket -> StringIds.usdAssetsTitle
                TradeMarket.CnhMarket -> StringIds.cnhAssetsTitle
            }
            val currencyDrawableId = when (market) {
                TradeMarket.HkdMarket -> DrawableIds.hkdMarketIcon
                TradeMarket.UsdMarket -> DrawableIds.usdMarketIcon
                TradeMarket.CnhMarket -> DrawableIds.cnhMarketIcon
            }
            // The risk model is built from the whole balance list rather than from item, so every
            // market summary receives the same model.
            val marginRiskModel = PositionHelper.buildMarginRiskModel(data?.cashBalances)
            assetsList.add(
                AssetsSummary(
                    assetsCurrencyName = currencyStrId,
                    assetsCurrencyDrawableRes = currencyDrawableId,
                    assetsDetailSpanCount = 3,
                    assetsNameValueList = buildCashItems(context, item, marginRiskModel, isAuthorizedClient),
                    assetsHideEnable = assetsHideEnable)
            )
        }
        // The tip is added once, after all markets, so it is always the last element.
        assetsList.add(
            CommonTipModel(
                tipResId = StringIds.assetsTip,
                paddingTop = 0f,
                paddingBottom = 0f,
                paddingStart = 10f,
                paddingEnd = 10f,
                backgroundColor = ColorRes2.tipBackground,
            )
        )
        return assetsList
    }

    /**
     * The five balance rows are always present and keep this fixed order. Margin rows are appended
     * only afterwards, so callers can rely on the first five positions.
     */
    fun buildCashItems(
        context: Context,
        data: PurchasingPowerResponse.CashBalance?,
        riskModel: MarginRiskInfo?,
        isAuthorizedClient: Boolean
    ): List<AssetItem> {
        val enableBalance: String
        val fetchBalance: String
        val uncomeBalance: String
        val orderBalance: String
        val billsBalance: String

        // Either all five values come from data or all are "--"; the two sources are never mixed.
        if (data != null) {
            enableBalance = PriceFormatter.formatPrice(data.enableBalance)
            fetchBalance = PriceFormatter.formatPrice(data.fetchBalance)
            uncomeBalance = PriceFormatter.formatPrice(data.uncomeBalance)
            orderBalance = PriceFormatter.formatPrice(data.frozenBalance)
            billsBalance = PriceFormatter.formatPrice(data.billBalance)
        } else {
            enableBalance = "--"
            fetchBalance = "--"
            uncomeBalance = "--"
            orderBalance = "--"
            billsBalance = "--"
        }

        val assets = mutableListOf(
            newAssetItem(StringIds.enableBalanceLabel, enableBalance),
            newAssetItem(StringIds.fetchBalanceLabel, fetchBalance),
            newAssetItem(StringIds.uncomeBalanceLabel, uncomeBalance),
            newAssetItem(StringIds.frozenBalanceLabel, orderBalance),
            newAssetItem(StringIds.billBalanceLabel, billsBalance)
        )

        val currency = data?.currency
        // Only a balance whose normalized currency equals the HKD market string gets the margin
        // section; other currencies return just the five rows.
        if (OrderFormatter.normalizeCurrency(currency) == TradeMarket.HkdMarket.currencyStr) {
            val marginRatio = data?.marginRatio
            val sateRatio = data?.mrgRatioWarn
            val writeRatio = data?.mrgRatioCall
            val sellRatio = data?.mrgRatioSell
            // A null marginCall is shown as "--" directly. A null exposure is passed on as an
            // empty string, with "--" given as the fallback text.
            val marginCall = data?.marginCall ?: "--"
            val exposure = data?.maxExposure
            val exposureStr = NumberFormatUtils.formatStringWithCachedFormatter(2, exposure ?: "", "--")
            // The margin card is added for every HKD balance, whatever the account type.
            val marginCardItem =
                PositionHelper.buildMarginCard(marginRatio, sateRatio, writeRatio, sellRatio, riskModel, isAuthorizedClient)
            assets.add(marginCardItem)
            // Margin accounts get margin-call and exposure rows instead of a credit line, so the
            // two branches never both add rows.
            if (MiddlewareManager.userProtocol.isMarginAccount()) {
                assets.add(newAssetItem(StringIds.marginCallLabel, marginCall))
                assets.add(
                    newAssetItem(
                        StringIds.maxExposureLabel,
                        exposureStr,
                        nameHintStr = context.getString(StringIds.improveQuotaLabel),
                        nameHintBgDrawableRes = DrawableIds.quotaStateIcon,
                        nameHintColorRes = ColorRes3.quotaStateTint,
                        nameHintClickListener = { view ->
                            openMarginQuota(view)
                        }
                    )
                )
            } else {
                // A missing or unparsable creditLine becomes 0.0, and a zero credit line returns
                // early without a row. For example, "5000" adds a row formatted from "5000.0",
                // while "" adds none.
                val creditLine = NumberParser.parseDoubleOrDefault(data?.creditLine, 0.0)
                if (creditLine == 0.0) return assets
                val creditLineStr = NumberFormatUtils.formatStringWithCachedFormatter(2, creditLine.toString(), "--")
                assets.add(newAssetItem(StringIds.creditLineLabel, creditLineStr))
            }

        }
        return assets
    }

}

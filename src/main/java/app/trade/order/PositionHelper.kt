package app.trade.order

import android.view.View
import app.asset.model.AssetItem
import app.asset.model.MarginRiskInfo
import app.asset.model.newAssetItem
import app.util.NumberParser
import cn.belnorex.data.network.entity.trade.PurchasingPowerResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.model.trade.OrderParams
import cn.belnorex.supery.R
import cn.belnorex.trade.model.DisplayMode
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.widget.PopupEntry

/**
 * Margin rows of the assets page and the action entries of a position row.
 */
object PositionHelper {

    /**
     * The margin risk of the HKD balance, the only one that carries margin ratios. Null when
     * there is no HKD balance.
     */
    fun buildMarginRiskModel(cashBalances: List<PurchasingPowerResponse.CashBalance?>?): MarginRiskInfo? {
        val hkd = cashBalances?.firstOrNull {
            OrderFormatter.normalizeCurrency(it?.currency) == TradeMarket.HkdMarket.currencyStr
        } ?: return null
        val ratio = NumberParser.parseFloat(hkd.marginRatio, 0f)
        val warnRatio = NumberParser.parseFloat(hkd.mrgRatioWarn, 0f)
        val riskRatio = NumberParser.parseFloat(hkd.mrgRatioCall, 0f)
        val forceRatio = NumberParser.parseFloat(hkd.mrgRatioSell, 0f)
        return MarginRiskInfo(
            NumberFormatUtils.formatPercentFromStringScaled(hkd.marginRatio, false),
            NumberFormatUtils.formatStringWithCachedFormatter(2, hkd.marginCall ?: "", "--"),
            getRiskLevelResId(ratio, riskRatio, forceRatio, warnRatio),
            ratio,
            warnRatio,
            riskRatio,
            forceRatio
        )
    }

    /**
     * The margin ratio row. Its hint names the risk level the ratio has reached; without a risk
     * model the level comes from the given ratios. Authorized clients see the value, others the
     * hidden placeholder.
     */
    fun buildMarginCard(
        marginRatio: String?,
        warnRatio: String?,
        callRatio: String?,
        sellRatio: String?,
        riskModel: MarginRiskInfo?,
        isAuthorizedClient: Boolean
    ): AssetItem {
        val riskRes = riskModel?.riskExplainRes ?: getRiskLevelResId(
            NumberParser.parseFloat(marginRatio, 0f),
            NumberParser.parseFloat(callRatio, 0f),
            NumberParser.parseFloat(sellRatio, 0f),
            NumberParser.parseFloat(warnRatio, 0f)
        )
        val value = riskModel?.percentValue
            ?: NumberFormatUtils.formatPercentFromStringScaled(marginRatio, false)
        return newAssetItem(
            R.string.margin_ratio_label,
            value,
            nameHintStr = cn.belnorex.base.component.BaseApp.getAppContext().getString(riskRes),
            assetsHideEnable = !isAuthorizedClient
        )
    }

    /**
     * The risk level of a margin ratio: at or above the sell ratio the position is sold, at or
     * above the call ratio a margin call is made, at or above the warn ratio it is warned. A
     * threshold of 0 is not set and is skipped.
     */
    fun getRiskLevelResId(ratio: Float, callRatio: Float, sellRatio: Float, warnRatio: Float = 0f): Int {
        return when {
            sellRatio > 0f && ratio >= sellRatio -> R.string.margin_risk_force
            callRatio > 0f && ratio >= callRatio -> R.string.margin_risk_call
            warnRatio > 0f && ratio >= warnRatio -> R.string.margin_risk_warn
            else -> R.string.margin_risk_safe
        }
    }

    /**
     * The margin level row of a market: the ratio with the margin call below it, and as hint the
     * level the server rates the account at (A lowest risk to D highest).
     */
    fun buildMarginLevelCard(
        mvRatio: Float,
        riskLevel: DisplayMode,
        risk: MarginRiskInfo,
        assetHideEnable: Boolean
    ): AssetItem {
        val levelRes = when (riskLevel) {
            DisplayMode.Compact -> R.string.margin_risk_safe
            DisplayMode.Expanded -> R.string.margin_risk_warn
            DisplayMode.Summary -> R.string.margin_risk_call
            DisplayMode.Detail -> R.string.margin_risk_force
        }
        Logs.wtf("build margin level card, ratio = $mvRatio, level = $riskLevel")
        return newAssetItem(
            R.string.margin_ratio_label,
            risk.percentValue,
            value2 = risk.paymentValue,
            nameHintStr = cn.belnorex.base.component.BaseApp.getAppContext().getString(levelRes),
            assetsHideEnable = assetHideEnable
        )
    }

    /**
     * Quote, buy and sell of a position in a tokenized security: the quote page opens by the
     * asset id, the order page by the stock code.
     */
    fun buildStockActions(
        marketCode: String,
        stockCode: String,
        stockType: String?,
        stockName: String?,
        assetId: String?
    ): List<PopupEntry> = listOf(
        quoteEntry(marketCode, assetId ?: stockCode, stockType.orEmpty(), stockName.orEmpty()),
        orderEntry(marketCode, stockCode, stockType.orEmpty(), "1"),
        orderEntry(marketCode, stockCode, stockType.orEmpty(), "2")
    )

    /**
     * Quote, buy and sell of a position, all by its asset id.
     */
    fun buildPositionActions(
        marketCode: String,
        assetId: String?,
        stockType: String?,
        stockName: String?
    ): List<PopupEntry> = listOf(
        quoteEntry(marketCode, assetId.orEmpty(), stockType.orEmpty(), stockName.orEmpty()),
        orderEntry(marketCode, assetId.orEmpty(), stockType.orEmpty(), "1"),
        orderEntry(marketCode, assetId.orEmpty(), stockType.orEmpty(), "2")
    )

    private fun quoteEntry(marketCode: String, code: String, stockType: String, stockName: String) =
        PopupEntry(R.drawable.position_action_quote, R.string.position_action_quote, clickListener = { view: View ->
            Logs.wtf("click to open position quote")
            Navigator.openStockInfo(view.context, marketCode, code, stockType, stockName)
        })

    /** bidAsk "1" buys and "2" sells; the order page opens empty, at the default prop. */
    private fun orderEntry(marketCode: String, code: String, stockType: String, bidAsk: String) =
        PopupEntry(
            if (bidAsk == "1") R.drawable.position_action_buy else R.drawable.position_action_sell,
            if (bidAsk == "1") R.string.position_action_buy else R.string.position_action_sell,
            clickListener = { view: View ->
                Logs.wtf("click to open position order, bidAsk = $bidAsk")
                TradeHelper.openOrderPage(
                    view.context, marketCode, code, stockType,
                    OrderParams(bidAsk, "", "", "", "0", "")
                )
            }
        )
}

/*
 * Turns the positions of an aggregate asset response into AssetOverview.StockPosition display
 * items, one per position and in the same order; a null input gives an empty list. Each position
 * first goes down an STO branch, chosen by StockUtils.isType201 on the parsed stock type, or down
 * a regular branch. The two branches differ in code and name handling, in number formatting and in
 * the action menu built through PositionHelper. The profit-and-loss color, amounts, percentages
 * and position ratio are then derived the same way for both, and text that cannot be parsed falls
 * back to 0.0 for comparisons or "--" for display.
 */
package app.trade.order

import app.util.NumberParser
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.data.network.zeropocket.response.trade.NewTradeAggregateAssetResp
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.trade.model.AssetOverview
import cn.belnorex.trade.widget.PopupEntry

/**
 * 持仓列表映射器
 *
 * - 持仓列表数据映射：负责将原始 Position 数据转换为用于展示的 StockPosition 模型。
 * - 格式化与分支处理：统一处理数量、成本、盈亏等字段的格式化输出与特殊分支（STO/非 STO）。
 */
object PositionItemMapper {

    /**
      * 构建持仓项列表
      *
      * @param assetsHideEnable       加密显示开关
      * @param itemList               原始持仓数据列表
      * @return                       用于 UI 展示的 StockPosition 列表
      */
    fun buildPositionItems(
        assetsHideEnable: Boolean,
        itemList: List<NewTradeAggregateAssetResp.Position>?
    ): List<AssetOverview.StockPosition> {
        val positionItems: MutableList<AssetOverview.StockPosition> = ArrayList()
        if (itemList != null) {
            for (position in itemList) {
                // The market suffix of assetId feeds price formatting, action building and the
                // item's marketCode.
                val suffix = StockUtils.getAssetSuffix(position.assetId)
                // 是否为 STO 类型
                val isSTO = StockUtils.isType201(StockUtils.parseStockType(position.stockType))
                // Each of these is assigned exactly once in both branches before it is used.
                val currentPriceText: String?
                val costPriceText: String?
                var stockCode: String
                var stockName: String
                val canSellText: String?
                val canSellShortText: String?
                val currentSellText: String?
                if (isSTO) {
                    // STO 类型独立格式化分支：按固定策略展示
                    val priceDecimals =
                        SpanUtils.countDecimalPlaces(position.lastPrice)
                    // Decimal counts are taken from the raw lastPrice and currentAmount strings,
                    // so STO quantities and prices follow the precision the response carries.
                    val amountDecimals =
                        SpanUtils.countDecimalPlaces(position.currentAmount)

                    stockCode = StockUtils.beforeSlash(position.assetId)
                    stockName = StockUtils.stoStockName(position.stockName)

                    // 可用数量
                    val available =
                        NumberParser.parseDoubleOrDefault(position.enableAmount, 0.0)
                    // 当前数量
                    val current =
                        NumberParser.parseDoubleOrDefault(position.currentAmount, 0.0)
                    // 现价
                    val lastPrice =
                        NumberParser.parseDoubleOrDefault(position.lastPrice, 0.0)
                    // 成本价
                    val costPrice =
                        NumberParser.parseDoubleOrDefault(position.costPrice, 0.0)

                    // The names do not match their contents. currentSellText holds the enable
                    // amount and becomes canSellValue. canSellText holds the market value and
                    // becomes marketValue. canSellShortText holds the current amount and becomes
                    // holdValue.
                    currentSellText =
                        NumberFormatUtils.formatNumber(available, amountDecimals, false, "0")
                    canSellText = NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.marketValue,
                        "--"
                    )
                    canSellShortText = NumberFormatUtils.formatNumber(current, amountDecimals, false, "0")
                    // These values were parsed with a 0.0 default, so missing or bad text is
                    // formatted from zero instead of turning into "--".
                    currentPriceText = NumberFormatUtils.formatNumber(lastPrice, priceDecimals, true, "0")
                    costPriceText = NumberFormatUtils.formatNumber(costPrice, priceDecimals, true, "0")
                } else {
                    // 非 STO 类型统一格式化分支
                    stockCode = StockUtils.assetCode(position.assetId)
                    stockName = position.stockName
                    // Regular positions format all three quantity fields with the cached formatter
                    // using argument 2 and "--" as fallback, without counting the incoming
                    // decimals.
                    currentSellText = NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.enableAmount,
                        "--"
                    )
                    canSellText = NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.marketValue,
                        "--"
                    )
                    canSellShortText = NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.currentAmount,
                        "--"
                    )
                    // Prices are formatted by market suffix, and a null price is passed as an
                    // empty string.
                    currentPriceText = OrderFormatter.formatPriceByMarket(suffix, position.lastPrice.orEmpty())
                    costPriceText = OrderFormatter.formatPriceByMarket(suffix, position.costPrice.orEmpty())
                }

                // 操作区：根据是否 STO 生成动作列表
                val operationList: List<PopupEntry> = if (isSTO) {
                    // STO rows always get stock actions built from the STO code and name. Regular
                    // rows use assetId and the raw stockName, unless marketType rules them out.
                    PositionHelper.buildStockActions(
                        suffix,
                        stockCode,
                        position.stockType,
                        stockName,
                        position.assetId
                    )
                } else {
                    // marketType 为 "3" 时不展示操作区
                    if (position.marketType == "3") {
                        ArrayList()
                    } else {
                        PositionHelper.buildPositionActions(
                            suffix,
                            position.assetId,
                            position.stockType,
                            position.stockName
                        )
                    }
                }

                // 盈亏样式与文本格式化
                val profitLossColorRes =
                    StockColorHelper.getChangeStyleRes(
                        NumberParser.parseDoubleOrDefault(position.incomeBalance, 0.0)
                            .compareTo(0.0)
                    )
                // The color above follows the sign of incomeBalance from compareTo, which gives
                // -1, 0 or 1, and text that cannot be parsed counts as 0.0. This amount text
                // instead formats incomeBalance's own string, with "--" as fallback.
                val profitLossNumberText =
                    NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.incomeBalance,
                        "--"
                    )
                // Cost and held amount are parsed again here, independent of the branch, only to
                // gate the percentage texts below.
                val costValue =
                    NumberParser.parseDoubleOrDefault(position.costPrice, 0.0)
                val holdValue =
                    NumberParser.parseDoubleOrDefault(position.currentAmount, 0.0)
                // 盈亏比：考虑持仓与成本有效性
                val profitLossPercentText =
                    if (holdValue <= 0.0 || costValue < 0.0 ||
                        position.incomeRatio == "--"
                    ) {
                        "--"
                    } else {
                        // Reached only when the held amount is positive, the cost is not negative
                        // and the ratio is not "--". The ratio is scaled by 100, so "0.0523" is
                        // formatted from 5.23, and a non-numeric ratio also gives "--".
                        val ratio = position.incomeRatio.toDoubleOrNull()
                        if (ratio == null) {
                            "--"
                        } else {
                            NumberFormatUtils.formatWithCachedFormatter(
                                7,
                                100 * ratio,
                                "--"
                            )
                        }
                    }
                // 当日盈亏格式化与样式
                val todayProfitLossColorRes =
                    StockColorHelper.getChangeStyleRes(
                        NumberParser.parseDoubleOrDefault(position.todayIncome, 0.0)
                            .compareTo(0.0)
                    )
                // Today's color and amount follow the same pattern as the totals, driven by
                // todayIncome.
                val todayProfitLossNumberText =
                    NumberFormatUtils.formatStringWithCachedFormatter(
                        2,
                        position.todayIncome,
                        "--"
                    )
                // 当日盈亏比：考虑成本有效性
                val todayProfitLossPercentText =
                    if (costValue < 0.0 || position.todayIncomeRatio == "--") {
                        "--"
                    } else {
                        // Unlike the total percentage, today's percentage is gated only on cost
                        // and not on the held amount, so a zero holding can still show one. The
                        // same scaling by 100 applies.
                        val todayRatio = position.todayIncomeRatio.toDoubleOrNull()
                        if (todayRatio == null) {
                            "--"
                        } else {
                            NumberFormatUtils.formatWithCachedFormatter(
                                7,
                                todayRatio * 100,
                                "--"
                            )
                        }
                    }
                val profitLossRatioText =
                    try {
                        NumberFormatUtils.formatWithCachedFormatter(
                            6,
                            position.assetRatio.toDouble() * 100,
                            "--"
                        )
                    } catch (ignored: Exception) {
                        // 解析异常时回退为默认占位
                        "--"
                    }
                val stockType = position.stockType
                // stockCode fills both stockCodeAndMarket and stockCode, and the tag list starts
                // empty. costPrice may be null, while null available-quantity or price texts
                // become "--".
                positionItems.add(
                    AssetOverview.StockPosition(
                        marketCode = suffix,
                        stockName = stockName,
                        stockCodeAndMarket = stockCode,
                        stockCode = stockCode,
                        stockType = stockType,
                        stockCodeTagDrawableResList = ArrayList(),
                        marketValue = canSellText,
                        holdValue = canSellShortText,
                        canSellValue = currentSellText ?: "--",
                        currentPrice = currentPriceText ?: "--",
                        costPrice = costPriceText,
                        profitLossNumber = profitLossNumberText,
                        profitLossPercent = profitLossPercentText,
                        profitLossRatio = profitLossRatioText,
                        profitLossColorRes = profitLossColorRes,
                        todayProfitLossNumber = todayProfitLossNumberText,
                        todayProfitLossPercent = todayProfitLossPercentText,
                        todayProfitLossColorRes = todayProfitLossColorRes,
                        funcEntryList = operationList,
                        assetHideEnable = assetsHideEnable
                    )
                )
            }
        }
        // A new list is built on every call, so no two calls share it.
        return positionItems
    }
}

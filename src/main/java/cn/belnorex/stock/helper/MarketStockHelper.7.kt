package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.helper.NumberFormatHelper
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.stock.R
import cn.belnorex.stock.model.DetailItem
import cn.belnorex.stock.model.ItemValue
import cn.belnorex.stock.model.StockDetailItems
import text.NumberParser

/**
 * Builds the ordered detail rows for one StockInfoNewModel. The object holds no state, so each
 * builder depends only on its arguments and the app settings it reads. Each builder returns a
 * StockDetailItems even when building fails partway.
 */
object MarketStockHelper {

    /**
     * 构建股票详情列表
     */
    fun buildStockDetails(context: Context, data: StockInfoNewModel, stockType: Int): StockDetailItems {
        // Rows are appended in the order they are built, and StockDetailItems receives them in
        // that order. Because every row is built inside one try block, a row that throws also
        // drops every row after it. Reordering rows therefore changes which rows survive a
        // failure.
        val items = mutableListOf<DetailItem>()
        // This line sits outside the try block, so an exception here would leave the method rather
        // than produce a partial list. 0.0f is the fallback handed to NumberParser. preClose is
        // only the reference for colouring the open, high and low rows; every other row uses the
        // primary text colour.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        // One try block covers every row. The first exception stops building, and whatever is
        // already in items is returned. Nothing is logged or rethrown, so a caller cannot tell a
        // shortened list from a complete one.
        try {
            // Market resolution happens inside the try block. If getMarket or getPriceDecimal
            // throws, no row has been added yet and the result is an empty StockDetailItems.
            val assetId = MarketRules.getMarket(data.assetId)
            // decimal only affects the rows that go through formatPrice and formatDecimal (prices
            // and P/E). Percent rows go through formatPercent with needPercentIfNumber = true.
            // Amount rows go through formatAmount with the current app language, so the same data
            // can render differently when the language changes. stockType is used only to pick the
            // Hong Kong or generic label for the market value row.
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 换手率
            items.add(DetailItem(
                suffix = "-12",
                name = context.getString(R.string.stock_turnover_rate),
                value = NumberFormatHelper.formatPercent(data.turnRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = ArrayList<ItemValue>()
            ))

            // 市值，港股与其他市场使用不同文案
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(if (MarketRules.isStockHk(stockType)) R.string.stock_hk_total_value else R.string.stock_total_value),
                value = NumberFormatHelper.formatAmount(context, data.totalVal, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 流通市值
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_circulation_value),
                value = NumberFormatHelper.formatAmount(context, data.fMktVal, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 振幅
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_amplitude),
                value = NumberFormatHelper.formatPercent(data.amplitude, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 总股本
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_total_stock),
                value = NumberFormatHelper.formatAmount(context, data.total, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 流通股本
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_circulation_stock),
                value = NumberFormatHelper.formatAmount(context, data.flShr, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 委比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_committee),
                value = NumberFormatHelper.formatPercent(data.committee, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 市盈率
            items.add(DetailItem(
                suffix = "13",
                name = context.getString(R.string.stock_stk_pe),
                value = NumberFormatHelper.formatDecimal(data.pe, decimal, withGrouping = false),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = true,
                endIcons = null
            ))

            // 量比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_proportion),
                value = NumberFormatHelper.formatPercent(data.volRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 每手股数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_lots),
                value = data.lotSize.toString(),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 52周最高
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_high_52_week),
                value = NumberFormatHelper.formatPrice(data.week52high, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 52周最低
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_low_52_week),
                value = NumberFormatHelper.formatPrice(data.week52low, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 历史最高
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_high_his),
                value = NumberFormatHelper.formatPrice(data.hishigh, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 历史最低
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_low_his),
                value = NumberFormatHelper.formatPrice(data.hislow, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 均价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_average_price),
                value = NumberFormatHelper.formatPrice(data.averageRate, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        // Always returns a non-null StockDetailItems. It may be empty or shortened if a row threw.
        return StockDetailItems(items)
    }

    /**
     * 构建涡轮信息列表
     */
    fun buildWarrantInfo(context: Context, data: StockInfoNewModel): StockDetailItems {
        // Follows the same build order and failure rule as buildStockDetails. A row that throws
        // drops itself and every later row. This builder takes no stockType, so no label here
        // varies by market.
        val items = mutableListOf<DetailItem>()
        // This parse is also outside the try block. preClose colours only the open, high and low
        // rows, with 0.0f as the parse fallback.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        // Everything from market resolution through the last row is guarded together. An exception
        // returns the rows built so far, without logging.
        try {
            // If market resolution throws, no rows have been added yet and the result is empty.
            val assetId = MarketRules.getMarket(data.assetId)
            // decimal applies to the price-type rows only: open, previous close, high, low,
            // exercise price, break-even, distance to call price, and entitlement price.
            // priceside, leverageRatio, maturity, leverage, entitlementRatio and lastTradingDate
            // are passed into DetailItem as-is, so their text is whatever the model holds.
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 溢价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_premium),
                value = NumberFormatHelper.formatPercent(data.preMiumRate, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 价内/价外
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_price_out_in),
                value = data.priceside,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 每手份数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_lots),
                value = data.lotSize.toString(),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 行使价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_turbo_exercise_price),
                value = NumberFormatHelper.formatPrice(data.strikelLevel, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 街货占比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_turbo_ratio),
                value = NumberFormatHelper.formatPercent(data.osRatio, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 打和价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_break_even_point),
                value = NumberFormatHelper.formatPrice(data.dogFallSpot, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 距回收价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_reclaim_price_differ),
                value = NumberFormatHelper.formatPrice(data.diffCallLevel, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 街货量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_outstanding),
                value = NumberFormatHelper.formatAmount(context, data.osvol, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 杠杆比率
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_leverage_ratio),
                value = data.leverageRatio,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 兑换价
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_hgj),
                value = NumberFormatHelper.formatPrice(data.entitlementPrice, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 到期日
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_maturity_day),
                value = data.maturity,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 实际杠杆
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_effective_lever),
                value = data.leverage,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 兑换比率
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_exchange_ratio),
                value = data.entitlementRatio,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最后交易日
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_trade_last_date),
                value = data.lastTradingDate,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        // Always returns a non-null StockDetailItems, possibly empty or shortened.
        return StockDetailItems(items)
    }

    /**
     * 构建市场统计信息
     */
    fun buildMarketStats(context: Context, data: StockInfoNewModel): StockDetailItems {
        // Builds a shorter list for market-level data: the shared price and volume rows plus the
        // up, down and unchanged counts. Any failure drops the failing row and all rows after it.
        // upNums, downNums, evenNums and volRate are passed into DetailItem as-is. In
        // buildStockDetails, by contrast, volRate is run through formatPercent.
        val items = mutableListOf<DetailItem>()
        // This parse is outside the try block. Only the open, high and low rows are coloured
        // against preClose, with 0.0f as the parse fallback.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)

        // A single guard covers market resolution and every row. Rows already added before an
        // exception are kept and returned.
        try {
            // If market resolution throws, the result is an empty StockDetailItems.
            val assetId = MarketRules.getMarket(data.assetId)
            // decimal is used only by the four price rows at the top of this list. Amplitude goes
            // through formatPercent, and turnover and volume go through the language-dependent
            // formatAmount.
            val decimal = MarketRules.getPriceDecimal(assetId)

            // 今开
            items.add(DetailItem(
                suffix = "3",
                name = context.getString(R.string.stock_open_today),
                value = NumberFormatHelper.formatPrice(data.open, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.open, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 昨收
            items.add(DetailItem(
                suffix = "2",
                name = context.getString(R.string.stock_prev),
                value = NumberFormatHelper.formatPrice(data.preClose, decimal),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 最高
            items.add(DetailItem(
                suffix = "4",
                name = context.getString(R.string.middleware_highest),
                value = NumberFormatHelper.formatPrice(data.high, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.high, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 最低
            items.add(DetailItem(
                suffix = "5",
                name = context.getString(R.string.middleware_lowest),
                value = NumberFormatHelper.formatPrice(data.low, decimal),
                valueColor = ColorManager.getChangeColor(context, ChangeCalculator.calcChange(data.low, preClose)),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交额
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_turnover),
                value = NumberFormatHelper.formatAmount(context, data.turnover, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 成交量
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.middleware_stock_volume),
                value = NumberFormatHelper.formatAmount(context, data.volume, AppSettings.getLanguage()),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 上涨家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_up_num),
                value = data.upNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 下跌家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_down_num),
                value = data.downNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 平盘家数
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_even_num),
                value = data.evenNums,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 振幅
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_amplitude),
                value = NumberFormatHelper.formatPercent(data.amplitude, needPercentIfNumber = true),
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

            // 量比
            items.add(DetailItem(
                suffix = "--",
                name = context.getString(R.string.stock_proportion),
                value = data.volRate,
                valueColor = ThemeColors.getPrimaryTextColor(context),
                isHighlighted = false,
                endIcons = null
            ))

        } catch (e: Exception) {
            // 出错时返回已构建的部分
        }

        // Always returns a non-null StockDetailItems, possibly empty or shortened.
        return StockDetailItems(items)
    }
}

package cn.belnorex.stock.helper

import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ChangeCalculator
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.fragment.MarketRankListFragment
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.information.analysis.AnalysisFragment
import cn.belnorex.stock.information.capital.CapitalChartFragment
import cn.belnorex.stock.information.derivative.view.DerivativesFragment
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.stock.information.news.view.NoticeListFragment
import cn.belnorex.stock.information.news.view.ReportListFragment
import cn.belnorex.stock.model.DetailItem
import cn.belnorex.stock.model.StockDetailItems
import cn.belnorex.stock.model.TabItem
import res.StringRes2
import text.NumberParser

object MarketStockHelper {
    fun nonEmptyOrDefault(levelName: String, defaul: String): String {
        // TextUtils.isEmpty only checks length, so a string of spaces is returned unchanged rather
        // than replaced by the default.
        if (TextUtils.isEmpty(levelName)) {
            return defaul
        }

        return levelName
    }

    fun buildStockDetailItems(context: Context, data: StockInfoNewModel): StockDetailItems {
        val list = mutableListOf<DetailItem>()

        // This is parsed outside the try, so an unparseable or missing previous close does not
        // abort the list. The 0.0f default then becomes the baseline that the open, high and low
        // colours are measured against.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)
        // Any exception in here ends the list early, and the rows already added are still
        // returned. A failure halfway through gives a shorter table, not an empty one, so the row
        // order sets which rows survive.
        try {
            val market = MarketHelper.getMarketCode(data.assetId)
            // All price rows use the decimal count of the market taken from the asset id. The
            // percent and amount rows ignore it.
            val decimals = MarketHelper.getPriceDecimals(market)

            // Only the four price rows pass keys other than "--". Open, high and low are coloured
            // by their change against the previous close.
            list.add(DetailItem("3", context.getString(StringRes2.stock_open_today), NumberFormatter.formatPrice(data.open, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.open, preClose)), false, null))
            // The previous close is the baseline, so it always uses the default text colour.
            list.add(DetailItem("2", context.getString(StringRes2.stock_prev), NumberFormatter.formatPrice(data.preClose, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("4", context.getString(StringRes2.middleware_highest), NumberFormatter.formatPrice(data.high, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.high, preClose)), false, null))
            list.add(DetailItem("5", context.getString(StringRes2.middleware_lowest), NumberFormatter.formatPrice(data.low, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.low, preClose)), false, null))

            // The unit style is read again on every amount row, so all of them follow the current
            // setting.
            list.add(DetailItem("--", context.getString(StringRes2.middleware_turnover), NumberFormatter.formatAmount(context, data.turnover, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_stock_volume), NumberFormatter.formatAmount(context, data.volume, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_premium), NumberFormatter.formatPercent(data.preMiumRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_inside_in_out), data.sideAction, ThemeColors.getDefaultTextColor(context), false, null))

            // The value is shown through toString() as it comes, with no number formatting.
            list.add(DetailItem("--", context.getString(StringRes2.stock_lots), data.lotSize.toString(), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.text_ceiling_price), NumberFormatter.formatPrice(data.strikeLevelMax, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.inside_earning_rate), NumberFormatter.formatPercent(data.incomeRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_turbo_ratio), NumberFormatter.formatPercent(data.osRatio, true), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.text_lower_limit_price), NumberFormatter.formatPrice(data.strikeLevelMin, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_inside_loss_rate), NumberFormatter.formatPercent(data.lossRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_outstanding), NumberFormatter.formatAmount(context, data.osvol, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.leverage_ratio), data.leverageRatio, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.volatility_subscription), NumberFormatter.formatPrice(data.iv, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_maturity_day), data.maturity, ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.effective_lever), data.leverage, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_delta), NumberFormatter.formatPrice(data.delta, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_trade_last_date), data.lastTradingDate, ThemeColors.getDefaultTextColor(context), false, null))
        } catch (e: Exception) {
            // 出错时保留已生成的条目
        }

        // The list is never null. At worst it is empty, when the failure happens before the first
        // row.
        return StockDetailItems(list)
    }

    fun buildWarrantDetailItems(context: Context, data: StockInfoNewModel): StockDetailItems {
        val list = mutableListOf<DetailItem>()

        // This is parsed before the try for the same reason as in the stock table.
        val preClose = NumberParser.parseFloat(data.preClose, 0.0f)
        try {
            val market = MarketHelper.getMarketCode(data.assetId)
            val decimals = MarketHelper.getPriceDecimals(market)

            // The same pattern as the stock table: an exception keeps the rows already added, and
            // an unparsed previous close falls back to 0.0f as the colour baseline.
            list.add(DetailItem("3", context.getString(StringRes2.stock_open_today), NumberFormatter.formatPrice(data.open, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.open, preClose)), false, null))
            list.add(DetailItem("2", context.getString(StringRes2.stock_prev), NumberFormatter.formatPrice(data.preClose, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("4", context.getString(StringRes2.middleware_highest), NumberFormatter.formatPrice(data.high, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.high, preClose)), false, null))
            list.add(DetailItem("5", context.getString(StringRes2.middleware_lowest), NumberFormatter.formatPrice(data.low, decimals), ColorManager.getColor(context, ChangeCalculator.calcChange(data.low, preClose)), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_turnover), NumberFormatter.formatAmount(context, data.turnover, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_stock_volume), NumberFormatter.formatAmount(context, data.volume, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_premium), NumberFormatter.formatPercent(data.preMiumRate, true), ThemeColors.getDefaultTextColor(context), false, null))
            // From here the rows differ from the stock table, which shows ceiling and floor prices
            // and earning and loss rates instead.
            list.add(DetailItem("--", context.getString(StringRes2.turbo_exercise_price), NumberFormatter.formatPrice(data.strikelLevel, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_lots), data.lotSize.toString(), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.break_even_point), NumberFormatter.formatPrice(data.dogFallSpot, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.volatility_subscription), NumberFormatter.formatPrice(data.iv, decimals), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.middleware_delta), NumberFormatter.formatPrice(data.delta, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_turbo_ratio), NumberFormatter.formatPercent(data.osRatio, true), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.leverage_ratio), data.leverageRatio, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_hgj), NumberFormatter.formatPrice(data.entitlementPrice, decimals), ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.stock_outstanding), NumberFormatter.formatAmount(context, data.osvol, AppSettings.getUnitStyle()), ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.effective_lever), data.leverage, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.exchange_ratio), data.entitlementRatio, ThemeColors.getDefaultTextColor(context), false, null))

            list.add(DetailItem("--", context.getString(StringRes2.middleware_maturity_day), data.maturity, ThemeColors.getDefaultTextColor(context), false, null))
            list.add(DetailItem("--", context.getString(StringRes2.stock_trade_last_date), data.lastTradingDate, ThemeColors.getDefaultTextColor(context), false, null))
        } catch (e: Exception) {
            // 出错时保留已生成的条目
        }

        return StockDetailItems(list)
    }

    //根据 tab 列表、市场编码和产品类型创建对应的 Fragment
    fun createTabFragments(
        list: List<TabItem>,// tab 列表
        map: MutableMap<String, BaseNormalFragment>,// 缓存 Fragment 列表
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        isTong: Boolean
    ): List<Pair<String, BaseNormalFragment>> {
        val resultList = mutableListOf<Pair<String, BaseNormalFragment>>()//返回的Fragment列表

        // The returned tabs follow the order of the input list, minus the skipped ones.
        list.forEach {
            val fragment = when (it.key) {
                "companyintro" -> {//公司简介
                    // The intro tab needs a stock type plus either company data or a company
                    // intro. The finance tab below is stricter and needs company data itself.
                    if ((MarketHelper.hasCompanyData(marketCode) || MarketHelper.hasCompanyIntro(marketCode)) && MarketHelper.isStockType(stockType)) {
                        BriefInfoFragment.newInstance(marketCode, stockCode, stockType)

                    } else {
                        null
                    }
                }
                "finance" -> {//财务信息

                    if (MarketHelper.hasCompanyData(marketCode) && MarketHelper.isStockType(stockType)) {
                        StockFinancialFragment.newInstance(
                                stockName,
                                stockCode,
                                marketCode
                        )
                    } else {
                        null
                    }
                }
                "notice" -> {//公告
                    NoticeListFragment.newInstance(stockName, stockCode, marketCode)
                }
                "report" -> {//研报
                    ReportListFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode,
                            stockType
                    )
                }
                "news" -> {//新闻
                    NewsListFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode
                    )
                }
                "analys" -> {//分析
                    AnalysisFragment.newInstance(
                            stockName,
                            stockCode,
                            marketCode,
                            stockType
                    )
                }
                "money" -> {//资金
                    // The flag is set after newInstance, so it is not among the arguments the
                    // factory receives.
                    CapitalChartFragment.newInstance(marketCode, stockCode, stockType).apply {
                        this.setTong(isTong)
                    }
                }
                "constituent" -> {//成份股
                    // Only the code and the index module are passed here. The market and the type
                    // play no part.
                    MarketRankListFragment.newInstance(stockCode, RankModule.INDEX)
                }
                "option" -> {//衍生品
                    DerivativesFragment.newInstance(marketCode, stockCode)
                }
                else -> {
                    null
                }
            }

            // A null result, from an unknown key or an unmet market or type condition, drops the
            // tab: it is neither cached nor returned. Duplicate keys in the input add two result
            // pairs, but the map keeps only the last fragment.
            fragment?.let { _fragment ->
                map[it.key] = _fragment//对应的 Fragment 缓存起来
                resultList.add(Pair(it.title, _fragment))//获取对应的 Fragment
            }
        }

        // The logged count is the number of tabs actually built, which can be less than the input
        // size.
        Logs.info("get stock fragment list, resultListSize = ${resultList.size}")

        return resultList
    }
}

package cn.belnorex.stock.helper

import android.content.Context
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.entity.stock.Plate
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.helper.NumberFormatHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.fragment.MarketRankListFragment
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockDetailFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.information.analysis.AnalysisFragment
import cn.belnorex.stock.information.capital.CapitalChartFragment
import cn.belnorex.stock.information.constituent.ConstituentFragment
import cn.belnorex.stock.information.derivative.view.DerivativesFragment
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.stock.information.news.view.NoticeListFragment
import cn.belnorex.stock.information.news.view.ReportListFragment
import cn.belnorex.stock.model.GreyMarketInfo
import cn.belnorex.stock.model.GreyMarketItem
import cn.belnorex.stock.model.TabItem
import common.AppStrings
import parser.NumberParser
import res.R

object MarketStockHelper {

    fun buildTimesharingData(
        graphType: Int,
        assetIds: String,
        secuState: String,
        data: NewStockDetail
    ): TimesharingData {
        // Only state, trade times, graph type, asset id and listing date carry data. The other
        // fields are empty strings and the list starts empty.
        return TimesharingData(
            GreyMarketResponse.Data(
                secuState,
                data.stockDetail.greyTradeStartTime,
                data.stockDetail.greyTradeEndTime,
                data.stockDetail.greyTradeDate,
                data.stockDetail.sysTime,
                ""
            ),
            graphType.toString(),
            RankItemResponse("", "", "", secuState, "", "", "", assetIds, "", "", "", "", ""),
            data.stockDetail.listingDate,
            ArrayList()
        )
    }

    /**
     * Yields an empty list outside the US market and one tip inside it.
     */
    fun getTipList(marketCode: String): List<Any> {
        val list = mutableListOf<Any>()
        createTipModel(marketCode)?.let {
            list.add(it)
        }
        return list
    }
    fun buildFragmentTabs(
        context: Context,
        map: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String
    ): List<Pair<String, BaseNormalFragment>> {
        val result = mutableListOf<Pair<String, BaseNormalFragment>>()
        // Unlike buildTabsWithTitles, a non-numeric stockType throws out of this method.
        val parsedType = stockType.toInt()
        if (MarketRules.isIndex(parsedType)) {
            val title = context.getString(R.string.stock_constituent_stock)
            val fragment = MarketRankListFragment.newInstance(
                stockCode,
                RankModule.INDEX
            )
            // Keys are shared with buildTabsWithTitles, so a later tab under the same key replaces
            // the earlier map entry.
            map["constituent"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isStock(parsedType)) {
            val title = context.getString(R.string.middleware_news)
            val fragment = NewsListFragment.newInstance(
                stockName,
                stockCode,
                marketCode
            )
            map["news"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType) || MarketRules.isBond(parsedType)) {
            val title = context.getString(R.string.middleware_notice)
            val fragment = NoticeListFragment.newInstance(stockName, stockCode, marketCode)
            map["notice"] = fragment
            result.add(Pair(title, fragment))
        }
        if (MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType)) {
            val title = context.getString(R.string.stock_capital)
            val fragment = CapitalChartFragment.newInstance(marketCode, stockCode, stockType)
            map["money"] = fragment
            result.add(Pair(title, fragment))
        }
        // ETFs pass this check, but only stocks get the summary tab inside it.
        if ((MarketRules.isStock(parsedType) || MarketRules.isEtf(parsedType)) && (MarketRules.isHkMarket(
                marketCode
            ) || MarketRules.isUsMarket(marketCode))) {
            if (MarketRules.isStock(parsedType)) {
                val title = context.getString(R.string.stock_summary)
                val fragment = BriefInfoFragment.newInstance(marketCode, stockCode, stockType)
                map["companyintro"] = fragment
                result.add(Pair(title, fragment))
            }
        }
        if ((MarketRules.isEquity(parsedType) || MarketRules.isReit(parsedType))) {
            val title = context.getString(R.string.stock_finance)
            val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
            map["finance"] = fragment
            result.add(Pair(title, fragment))
        }
        return result
    }

    /**
     * marketCode may be null; only a US market gives a tip. The text depends on whether a normal
     * trade account exists.
     */
    fun createTipModel(marketCode: String?): CommonTipModel? {
        if (MarketRules.isUsMarket(marketCode)) {
            return if (MiddlewareManager.hasNormalTradeAcct()) {
                CommonTipModel(
                    R.string.stock_tip_with_account,
                    backgroundColor = R.color.tip_background
                )
            } else {
                CommonTipModel(
                    R.string.stock_tip_without_account,
                    backgroundColor = R.color.tip_background
                )
            }
        }
        return null
    }

    fun buildTabsWithTitles(
        context: Context,
        map: MutableMap<String, BaseNormalFragment>,
        listTitle: MutableList<TabItem>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        listener: ConstituentFragment.TabListener
    ): List<Pair<String, BaseNormalFragment>> {
        val result = mutableListOf<Pair<String, BaseNormalFragment>>()
        // Any exception, such as a non-numeric stockType, is logged and the tabs built so far are
        // returned. Entries already added to map and listTitle stay there.
        try {
            val parsedType = stockType.toInt()
            val quoteTitle = context.getString(R.string.middleware_quote_tab)
            val quoteFragment = StockDetailFragment.newInstance(
                marketCode,
                stockCode,
                stockType
            )
            // Every tab is written under the same key in map and in its TabItem, and listTitle is
            // only appended to. Tab order follows the order of these checks, with "quote" always
            // first.
            map["quote"] = quoteFragment
            listTitle.add(TabItem("quote", quoteTitle))
            result.add(Pair(quoteTitle, quoteFragment))
            if (MarketRules.isIndex(parsedType) || MarketRules.isEquity(parsedType)) {
                val title = context.getString(R.string.middleware_derivatives)
                val fragment = DerivativesFragment.newInstance(marketCode, stockCode)
                map["option"] = fragment
                listTitle.add(TabItem("option", title))
                result.add(Pair(title, fragment))
            }
            if (MarketRules.isIndex(parsedType) || (MarketRules.isSector(
                    parsedType
                ) || MarketRules.isConcept(parsedType))) {
                val title = context.getString(R.string.stock_constituent_stock)
                val fragment = MarketRankListFragment.newInstance(
                    stockCode,
                    RankModule.INDEX
                )
                map["constituent"] = fragment
                listTitle.add(
                    TabItem(
                        "constituent",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            // Delisted types get no news tab, and no notice or report tab either below.
            if ((!MarketRules.isDelisted(parsedType)) && (MarketRules.isStock(parsedType) || (MarketRules.isWarrant(
                    parsedType
                ) || (MarketRules.isEtf(parsedType) || (MarketRules.isFund(
                    parsedType
                ) || MarketRules.isAdr(parsedType)))))) {
                val title = context.getString(R.string.middleware_news)
                val fragment = NewsListFragment.newInstance(
                    stockName,
                    stockCode,
                    marketCode
                )
                map["news"] = fragment
                listTitle.add(
                    TabItem(
                        "news",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            if ((!MarketRules.isDelisted(parsedType)) && (MarketRules.isEquity(parsedType) || (MarketRules.isBond(
                    parsedType
                ) || (MarketRules.isEtf(parsedType) || (MarketRules.isFund(
                    parsedType
                ) || MarketRules.isAdr(parsedType)))))) {
                val title = context.getString(R.string.middleware_notice)
                val fragment = NoticeListFragment.newInstance(stockName, stockCode, marketCode)
                map["notice"] = fragment
                listTitle.add(
                    TabItem(
                        "notice",
                        title
                    )
                )
                result.add(Pair(title, fragment))
            }
            if (MarketRules.isStock(parsedType) || MarketRules.isAdr(parsedType)) {
                if (!MarketRules.isDelisted(parsedType)) {
                    val title = context.getString(R.string.middleware_report)
                    val fragment = ReportListFragment.newInstance(stockName, stockCode, marketCode, stockType)
                    map["report"] = fragment
                    listTitle.add(
                        TabItem(
                            "report",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            if (MarketRules.isHkMarket(marketCode)) {
                if (MarketRules.isStock(parsedType) || (MarketRules.isPreferred(
                        parsedType
                    ) || MarketRules.isAdr(parsedType))) {
                    val title = context.getString(R.string.stock_analysis)
                    val fragment = AnalysisFragment.newInstance(stockName, stockCode, marketCode, stockType)
                    map["analys"] = fragment
                    listTitle.add(
                        TabItem(
                            "analys",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            // Finance is shown for HK stocks and ADRs but only for US stocks. Other markets get
            // none.
            if (MarketRules.isHkMarket(marketCode)) {
                if (MarketRules.isStock(parsedType) || MarketRules.isAdr(parsedType)) {
                    run {
                        val title = context.getString(R.string.stock_finance)
                        val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
                        map["finance"] = fragment
                        listTitle.add(TabItem("finance", title))
                        result.add(Pair(title, fragment))
                    }
                }
            }else if (MarketRules.isUsMarket(marketCode)) {
                if (MarketRules.isStock(parsedType)) {
                    val title = context.getString(R.string.stock_finance)
                    val fragment = StockFinancialFragment.newInstance(stockName, stockCode, marketCode)
                    map["finance"] = fragment
                    listTitle.add(TabItem("finance", title))
                    result.add(Pair(title, fragment))
                }
            }
            // The summary tab covers HK, US and A markets for stocks, ETFs and ADRs.
            if (MarketRules.isHkMarket(marketCode) || (MarketRules.isUsMarket(marketCode) || MarketRules.isAMarket(
                    marketCode
                ))) {
                if (MarketRules.isStock(parsedType) || (MarketRules.isEtf(parsedType) || MarketRules.isAdr(
                        parsedType
                    ))) {
                    val title = context.getString(R.string.stock_summary)
                    val fragment = BriefInfoFragment.newInstance(marketCode, stockCode, stockType)
                    map["companyintro"] = fragment
                    listTitle.add(
                        TabItem(
                            "companyintro",
                            title
                        )
                    )
                    result.add(Pair(title, fragment))
                }
            }
            return result
        } catch (e: Exception) {
            Logs.error(e.message ?: "")
            return result
        }
    }

    // list holds buy price, buy volume, sell price and sell volume at indices 0 to 3
    fun parseBrokerBuy(
        context: Context,
        list: List<String>,
        preClose: Double
    ): BrokerBuy? {
        // Needs at least 7 entries even though only indices 0 to 3 are read; a shorter list gives
        // null.
        if (list.size < 7) {
            return null
        }
        val str = list[1]
        val str2 = list[3]
        var str3 = "--"
        var str4 = str3
        try {
            // Buy share is buy volume over total, times 100: buy 300 and sell 100 give 75 here and
            // 25 for sell. A zero total, or a volume that does not parse as a float, leaves both
            // shares at "--".
            val floatValue = (java.lang.Float.valueOf(str.toFloat()) as Float) + (java.lang.Float.valueOf(
                str2.toFloat()
            ) as Float)
            if (floatValue == 0.0f) {
                str3 = "--"
                str4 = str3
            } else {
                str4 = NumberFormatHelper.formatPercent(str.toFloat() / floatValue * 100)
                str3 = NumberFormatHelper.formatPercent((str2.toFloat() / floatValue) * 100)
            }
        } catch (e: Exception) {
        }
        val arrayList = ArrayList<LevelBean>()
        val arrayList2 = ArrayList<LevelBean>()
        // Any parse failure is swallowed, so either list may come back empty while the volume
        // shares above are still set.
        try {
            arrayList.add(
                LevelBean(
                    context.getString(AppStrings.buy_level, "1"),
                    list[0],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        list[1].toLong()
                    ),
                    list[0].toDouble().compareTo(preClose).toString(),
                    list[1]
                )
            )
            arrayList2.add(
                LevelBean(
                    context.getString(AppStrings.sell_level, "1"),
                    list[2],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        list[3].toLong()
                    ),
                    list[2].toDouble().compareTo(preClose).toString(),
                    list[3]
                )
            )
        } catch (e: Exception) {
        }
        // Arguments run buy volume, sell volume, buy share, then sell share.
        return BrokerBuy(str, str2, str4, str3, arrayList, arrayList2, null, null)
    }

    fun parsePlate(string: String?): Plate? {
        try {
            // A null string throws on the !! and ends in the catch, as does a record with fewer
            // than 15 fields, so both give null.
            val str = string!!.split("|")
            // Field 0 is used as-is, and the display text joins fields 4, 6 and 5 in that order
            // with spaces.
            return Plate(
                NumberFormatHelper.formatDecimal(str[1], 3),
                NumberFormatHelper.formatDecimal(str[1], 3),
                NumberFormatHelper.formatChange(str[2], 3),
                NumberFormatHelper.formatRatio(str[3], true),
                NumberFormatHelper.formatDecimal(
                    str[11],
                    3
                ),
                NumberFormatHelper.formatDecimal(
                    str[12],
                    3
                ),
                NumberFormatHelper.formatAmount(
                    BaseApp.getContext(),
                    str[13],
                    AppSettings.getLanguage()
                ),
                NumberFormatHelper.formatAmount(
                    BaseApp.getContext(),
                    str[14],
                    AppSettings.getLanguage()
                ),
                str[0], str[4] + " " + str[6] + " " + str[5],
                MarketRules.getChangeType(str[2].toFloatOrNull() ?: 0.0f).toString(),
                "", "", "", "", "", str[5]
            )
        } catch (exception: Exception) {
            return null
        }
    }


    // The first entry is a "|"-separated record with buy price/volume at 7/8 and sell price/volume at 9/10
    fun parseBrokerBuyRaw(
        context: Context,
        list: List<String>,
        preClose: Double
    ): BrokerBuy? {
        // Returns null unless there are at least two entries, although only the first is read. A
        // first entry with fewer than 11 fields throws here rather than returning null.
        if (list.size < 2) return null
        val content = list[0].split("|")
        val str = content[8]
        val str2 = content[10]
        var str3 = "--"
        var str4 = str3
        try {
            // Same share rule as parseBrokerBuy, using fields 8 and 10: buy 300 and sell 100 give
            // 75 and 25. A zero total or an unparsable volume leaves both at "--".
            val floatValue = (java.lang.Float.valueOf(str.toFloat()) as Float) + (java.lang.Float.valueOf(
                str2.toFloat()
            ) as Float)
            if (floatValue == 0.0f) {
                str3 = "--"
                str4 = str3
            } else {
                str4 = NumberFormatHelper.formatPercent(str.toFloat() / floatValue * 100)
                str3 = NumberFormatHelper.formatPercent((str2.toFloat() / floatValue) * 100)
            }
        } catch (e: Exception) {
        }
        val arrayList = ArrayList<LevelBean>()
        val arrayList2 = ArrayList<LevelBean>()
        // Volumes must parse as Long, so "100.5" throws here. If the buy level succeeds and the
        // sell level throws, the sell list stays empty.
        try {
            arrayList.add(
                LevelBean(
                    context.getString(AppStrings.buy_level, "1"),
                    content[7],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        str.toLong()
                    ),
                    content[7].toDouble().compareTo(preClose).toString(),
                    str
                )
            )
            arrayList2.add(
                LevelBean(
                    context.getString(AppStrings.sell_level, "1"),
                    content[9],
                    "",
                    NumberFormatHelper.formatVolume(
                        context,
                        str2.toLong()
                    ),
                    content[9].toDouble().compareTo(preClose).toString(),
                    str2
                )
            )
        } catch (e2: Exception) {
        }
        return BrokerBuy(str, str2, str4, str3, arrayList, arrayList2, null, null)
    }


    fun valueOrDash(source: String?): String {
        // Both null and "" become "--".
        return if (source.isNullOrEmpty()) "--" else source
    }

    fun buildGreyMarketInfo(
        context: Context,
        type: Int,
        data: StockDetailResponse.Data
    ): GreyMarketInfo {
        val hiliTitle = context.getString(R.string.stock_text_hui_li_grey_market)
        val hili = data.huiLiGreyMarket
        val hiliPrice = hili?.price ?: "--"
        // Missing values show as "--" in each slot, so an absent entry reads "-- --".
        val hiliChangeText = "${hili?.changeValue ?: "--"} ${hili?.changeRatio ?: "--"}"
        // colorType is parsed with 0 as the fallback passed in.
        val hiliColor = NumberParser.parseInt(hili?.colorType, 0)

        val fotuTitle = context.getString(R.string.stock_text_fu_tu_grey_market)
        val fotu = data.fuTuGreyMarket
        val fotuPrice = fotu?.price ?: "--"
        val fotuChangeText = "${fotu?.changeValue ?: "--"} ${fotu?.changeRatio ?: "--"}"
        val fotuColor = NumberParser.parseInt(fotu?.colorType, 0)

        // The first item is index 0 and the second is index 1. type picks the selected one, and
        // any value other than 0 or 1 selects neither.
        return GreyMarketInfo(
            GreyMarketItem(
                hiliTitle,
                hiliPrice,
                hiliChangeText,
                0,
                hiliColor,
                type == 0
            ),
            GreyMarketItem(
                fotuTitle,
                fotuPrice,
                fotuChangeText,
                1,
                fotuColor,
                type == 1
            )
        )
    }

}

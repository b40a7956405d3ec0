package cn.belnorex.stock.helper

import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.R
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.fragment.MarketRankListFragment
import cn.belnorex.stock.fragment.BriefInfoFragment
import cn.belnorex.stock.fragment.StockDetailFragment
import cn.belnorex.stock.fragment.StockFinancialFragment
import cn.belnorex.stock.information.analysis.AnalysisFragment
import cn.belnorex.stock.information.constituent.ConstituentFragment
import cn.belnorex.stock.information.derivative.view.DerivativesFragment
import cn.belnorex.stock.information.news.view.NewsListFragment
import cn.belnorex.stock.information.news.view.NoticeListFragment
import cn.belnorex.stock.information.news.view.ReportListFragment
import cn.belnorex.stock.model.TabItem

/**
 * 股票详情相关 Helper 方法
 */
object MarketStockHelper {

    /**
     * 根据字符串列表构建股票信息对象
     * @param list 待解析的股票信息列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的结构化股票信息对象
     */
    fun buildStockInfoFromList(
        list: List<String>,
        context: Context
    ): StockInfoNewModel {
        // Fields are read by fixed position, not in order, so the list needs at least 53 entries;
        // anything shorter throws IndexOutOfBoundsException. Entries 17 and 51 must be numeric or
        // toInt/toLong throws, while a non-numeric entry 8 only becomes 0.0 for the broker
        // calculation.
        val stockInfo = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[7],
            list[5],
            list[10],
            list[8],
            list[6],
            list[9],
            list[11],
            list[13],
            list[21],
            list[15],
            "",
            "",
            list[12],
            list[19],
            "",
            "",
            list[16],
            list[14],
            list[17].toInt(),
            list[23],
            list[24],
            list[51].toLong(),
            buildBrokerBuy2(
                context, list[2], list, list[8].toDoubleOrNull() ?: 0.0
            ),
            "",
            "",
            "",
            "",
            "",
            list[22],
            list[18],
            list[20]
        ).apply {
            // Entry 47 must parse as an Int or this throws; entry 49 below is more lenient and
            // turns into a null ts instead.
            this.sType = list[47].toInt()
            // 是否是 AH股, 默认是 false
            val isAH = list[48]
            // An empty entry means false; otherwise parseBoolean gives true only for "true" in any
            // case, so "1" or "yes" also end up false.
            this.aHStock = if (!TextUtils.isEmpty(isAH)) java.lang.Boolean.parseBoolean(isAH) else false
            this.ts = list[49].toLongOrNull()
            this.currency = list[50]
            val hsgt = list[52]
            // Only the exact string "1" marks the flag; empty or any other value leaves it false.
            this.hSGT = TextUtils.equals("1", hsgt)           // 默认不是沪港通标的
        }

        return stockInfo
    }

    /**
     * 将字符串列表解析为股票信息 model
     * @param list 待解析的信息列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的信息
     */
    fun buildIndexStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[26],
            list[27],
            0L,
            buildBrokerBuy(
                context, list[2], list, list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            list[14],
            list[17],
            list[21],
            list[24],
            list[16],
            list[20],
            list[94],
            list[19],
            list[23],
            list[95],
            list[22],
            list[25],
            "", "", "", "", "",
            list[15],
            list[18],
            list[12]
        ).apply {
            // These trailing fields come from positions 91 to 93, so index input needs at least 96
            // entries, since entries 94 and 95 are read above.
            sType = list[91].toInt()
            ts = list[92].toLongOrNull()
            currency = list[93]
        }

    /**
     * 将字符串列表解析为股票信息 model
     * @param list 待解析的数据列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的股票信息
     */
    fun buildOverseasStockInfo(list: List<String>, context: Context): StockInfoNewModel {
        // Reads entries 0 to 26 and 90 to 96 in order, so the list needs at least 97 entries.
        val stockInfoModel = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[7],
            list[8],
            list[9],
            list[10],
            list[11],
            list[12],
            list[13],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23].toInt(),
            list[24],
            list[25],
            list[26].toLong(),
            parseBrokerBuyFallback(
                context, list[2], list, list[8].toDoubleOrNull() ?: 0.0
            ),
            "",
            "",
            "",
            list[90],
            list[91],
            list[92]
        ).apply {
            // A non-numeric entry 93 throws here, whereas a bad timestamp in entry 95 only leaves
            // ts null.
            sType = list[93].toInt()
            aHStock = if (!TextUtils.isEmpty(list[94]))
                java.lang.Boolean.parseBoolean(list[94]) else false
            ts = list[95].toLongOrNull()
            currency = list[96]
        }
        return stockInfoModel
    }

    /**
     * Needs at least 21 entries. No broker data is built here, so that field is null and the
     * numeric fields are fixed at 0 and 0L.
     */
    fun buildMinimalStockInfo(list: List<String>): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[16],
            list[7],
            list[8],
            list[9],
            "",
            list[15],
            "", "", "", "", "", "", "", "",
            list[17],
            "",
            0,
            list[10],
            list[11],
            0L,
            null,
            list[12],
            list[13],
            list[14]
        ).apply {
            sType = list[18].toInt()
            ts = list[19].toLongOrNull()
            currency = list[20]
        }

    /**
     * The constructor reads up to entry 27 and the apply block reads 91 to 93, so the list needs
     * at least 94 entries.
     */
    fun buildFundStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[26],
            list[27],
            0L,
            buildBrokerBuy(
                context, list[2], list, list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            "",
            "",
            list[22],
            list[23],
            list[18],
            list[21],
            "",
            list[19],
            list[20],
            "",
            list[24],
            list[25],
            list[12],
            list[14],
            list[15],
            list[16],
            list[17]
        ).apply {
            sType = list[91].toInt()
            ts = list[92].toLongOrNull()
            currency = list[93]
        }

    /**
     * 将字符串列表解析为股票信息 model, 并根据盘前/盘后信息设置时段
     * @param list 待解析的数据列表
     * @param context 上下文
     * @return StockInfoNewModel 解析后的股票信息
     */
    fun buildUsStockInfo(list: List<String>, context: Context): StockInfoNewModel {
        // Needs at least 35 entries. No broker data is built, so that field is null.
        val model = StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[7],
            list[8],
            list[9],
            list[10],
            list[11],
            list[12],
            list[13],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23].toInt(),
            list[24],
            list[25],
            list[26].toLong(),
            null,
            "",
            "",
            "",
            list[27],
            list[28],
            list[29]
        )
        model.sType = list[30].toInt()
        // This must run before usPeriod is set, because the period is derived from this plate's
        // text. A null plate or text falls through to "2".
        model.plateBeforeLate = parsePlate(list[32])
        // 盘前为 "0", 盘后为 "1", 其他为 "2"
        model.usPeriod = if ((model.plateBeforeLate?.text ?: "") == "\u76d8\u524d") {
            "0"
        } else if ((model.plateBeforeLate?.text ?: "") == "\u76d8\u540e") {
            "1"
        } else {
            "2"
        }
        // A non-numeric timestamp gives a null ts instead of throwing.
        model.ts = list[33].toLongOrNull()
        model.currency = list[34]
        return model
    }

    /**
     * Needs at least 93 entries; a non-numeric entry 7 only becomes 0.0 for the broker
     * calculation.
     */
    fun buildAStockInfo(list: List<String>, context: Context): StockInfoNewModel =
        StockInfoNewModel(
            list[0],
            list[1],
            list[2],
            list[3],
            list[4],
            list[5],
            list[6],
            list[10],
            list[7],
            list[8],
            list[9],
            "", "", "", "", "", "", "", "", "", "", "", "",
            list[13].toInt(),
            list[25],
            list[26],
            0L,
            parseBrokerBuy(
                context, list[2], list, list[7].toDoubleOrNull() ?: 0.0
            ),
            "", "", "", "", "", "", "", "",
            list[11],
            list[12],
            list[14],
            list[15],
            list[16],
            list[17],
            list[18],
            list[19],
            list[20],
            list[21],
            list[22],
            list[23],
            list[24]
        ).apply {
            sType = list[90].toInt()
            ts = list[91].toLongOrNull()
            currency = list[92]
        }


    /**
     * 生成股票详情页的 tab fragment
     * @param list [TabItem] tab 列表
     * @param map [MutableMap] 存储 fragment 的引用, 用于 notify item
     * @return [List] 页卡列表
     */
    fun buildTabFragments(
        context: Context,
        list: List<TabItem>,
        map: MutableMap<String, BaseNormalFragment>,
        stockName: String,
        stockCode: String,
        marketCode: String,
        stockType: String,
        isTong: Boolean,
        listener: ConstituentFragment.TabListener
    ): List<Pair<String, BaseNormalFragment>> {
        // Tabs come out in the same order as the incoming TabItem list. The map holds the same
        // fragment under each tab key, so a repeated key adds a second tab and the map keeps only
        // the last one.
        var result: MutableList<Pair<String, BaseNormalFragment>> = mutableListOf()
        var stockDetailFragment: Pair<String, BaseNormalFragment>? = null
        var derivativeFragment: Pair<String, BaseNormalFragment>? = null
        // Unknown keys are skipped without adding anything.
        for (item in list) {
            when (item.key) {
                "companyintro" -> {
                    // The company intro tab is added only for stock types in the HK or US market,
                    // even when the server lists it.
                    if ((MarketHelper.isHkMarket(marketCode) || MarketHelper.isUsMarket(marketCode))
                        && MarketHelper.isStockType(stockType)
                    ) {
                        val temp = item.title to BriefInfoFragment
                            .newInstance(marketCode, stockCode, stockType)
                        map["companyintro"] = temp.second
                        result.add(temp)
                    }
                }
                "analys" -> {
                    val temp = item.title to AnalysisFragment
                        .newInstance(stockName, stockCode, marketCode, stockType)
                    map["analys"] = temp.second
                    result.add(temp)
                }
                "option" -> {
                    val temp = item.title to DerivativesFragment
                        .newInstance(marketCode, stockCode)
                    map["option"] = temp.second
                    derivativeFragment = temp
                    result.add(temp)
                }
                "constituent" -> {
                    val temp = item.title to MarketRankListFragment
                        .newInstance(stockCode, RankModule.INDEX)
                    map["constituent"] = temp.second
                    result.add(temp)
                }
                "news" -> {
                    val temp = item.title to NewsListFragment
                        .newInstance(stockName, stockCode, marketCode)
                    map["news"] = temp.second
                    result.add(temp)
                }
                "notice" -> {
                    val temp = item.title to NoticeListFragment
                        .newInstance(stockName, stockCode, marketCode)
                    map["notice"] = temp.second
                    result.add(temp)
                }
                "report" -> {
                    val temp = item.title to ReportListFragment
                        .newInstance(stockName, stockCode, marketCode, stockType)
                    map["report"] = temp.second
                    result.add(temp)
                }
                "finance" -> {
                    // The finance tab is added only for HK-market stock types.
                    if (MarketHelper.isHkMarket(marketCode) && MarketHelper.isStockType(stockType)) {
                        val temp = item.title to StockFinancialFragment
                            .newInstance(stockName, stockCode, marketCode)
                        map["finance"] = temp.second // 存储到 map 里
                        result.add(temp) // 存储到 list
                    }
                }
                "quote" -> {
                    val temp = item.title to StockDetailFragment
                        .newInstance(marketCode, stockCode, stockType, isTong)
                    map["quote"] = temp.second
                    stockDetailFragment = temp
                    result.add(temp)
                }
                else -> {
                }
            }
        }

        // 该类型始终需要"行情"&"期权"页卡, 缺少时手动加入
        if (MarketHelper.supportsDerivatives(stockType)) {
            // This holds a null pair when the list had no "quote" key, and result never holds
            // null, so the check is false and the tab is added. Example: for keys
            // ["news","analys"] on a type that supports derivatives, the result becomes [quote,
            // option, news, analys].
            if (!result.contains(stockDetailFragment)) {
                val temp = context.getString(R.string.middleware_quote) to
                        StockDetailFragment.newInstance(marketCode, stockCode, stockType, isTong)
                map["quote"] = temp.second
                // Position 0 puts the quote tab first. This block must run before the derivatives
                // block, so that position 1 below lands right after it.
                result.add(0, temp)
            }

            if (!result.contains(derivativeFragment)) {
                val temp = context.getString(R.string.middleware_derivatives) to
                        DerivativesFragment.newInstance(marketCode, stockCode)
                map["option"] = temp.second
                if (result.isEmpty()){
                    result.add(temp)
                }else{
                    // Position 1 places the derivatives tab right after whatever is first, which
                    // is the quote tab when it was just inserted.
                    result.add(1, temp)
                }
            }
        }
        // The logged size leaves out one entry, which it counts as the stock detail tab.
        Logs.info("get stock fragment list, resultListSize = " + (result.size - 1)
                + " extra item is stockDetailFragment")
        return result
    }
}

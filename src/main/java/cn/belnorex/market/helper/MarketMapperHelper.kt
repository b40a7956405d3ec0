/*
 * Converts raw market-quote payloads (rows of positional string columns, response objects and
 * protobuf change-tops) into the UI models for the market tabs: connect tabs, A/H pair rows,
 * industry tiles, index cards with spark lines, up/down statistics, rank sections and stock rows.
 * Each function is a standalone mapper with no shared state, handing trend, decimal-count and
 * sector-code work to MarketHelper and colour choice to ColorManager. Colours are stored as
 * lambdas that take a Context, so they are resolved when the item is drawn. buildRank produces a
 * Rank of the kind buildRankGroup turns into RankSections through getSubRankList. Row mappers
 * index columns directly, so a row shorter than the highest column read throws.
 */
package cn.belnorex.market.helper

import android.content.Context

import cn.belnorex.base.extension.toResString
import cn.belnorex.data.network.entity.market.InduData2
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.zeropocket.response.option.MiniKResponse
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.market.R
import cn.belnorex.market.model.MarketTabAHItemModel
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.ColorManager

import com.elmeto.nettylib.business.proto.MarketContents

import quote.IndexQuoteData

import app.util.NumberParser

import marketentity.AhQuote
import marketentity.AhStockItem
import marketentity.ConnectTab
import marketentity.IndexGroup
import marketentity.IndustryItem
import marketentity.OpenAccountStatus
import marketentity.RankGroup
import marketentity.RankSection
import marketentity.UpDownStatistics

import java.util.Locale

object MarketMapperHelper {

    /**
     * Tabs come in fixed order, hgt then sgt. At most one is flagged as selected: marketId "hgt"
     * flags the first, "sgt" the second, and any other id flags neither.
     */
    fun createIndexList(marketId: String): MutableList<ConnectTab> {
        return mutableListOf(
            ConnectTab(R.string.market_tab_hgt,"hgt",marketId=="hgt"),
            ConnectTab(R.string.market_tab_sgt,"sgt",marketId=="sgt"))
    }

    /**
     * Each row reads columns 0 to 4, 7, 8, 10 and 13, so it needs at least 14 entries. Null data
     * gives an empty list.
     */
    fun mapAhStockItems(data: List<List<String>>?): List<AhStockItem> {
        val list = mutableListOf<AhStockItem>()
        data?.forEach {
            // Column 0 yields both the sector code and the raw code, and column 1 is passed twice.
            // The flag is true only when column 13 is exactly "1", so "0", "" or "true" all give
            // false. The two AhQuote legs come from columns 2/3 and 7/8, with the trend taken from
            // the change column (3 or 8).
            list.add(AhStockItem(MarketHelper.toSectorCode(it[0]),it[0], it[1],it[4]
                ,NumberFormatter.formatNumber(it[10],true),it[1],it[13]=="1",
                    AhQuote(NumberFormatter.formatDecimal(it[2],2),
                        NumberFormatter.formatNumber(it[3],true),
                        MarketHelper.getTrendOfPrice(it[3])),
                    AhQuote(NumberFormatter.formatDecimal(it[7],2),
                        NumberFormatter.formatNumber(it[8],true),
                        MarketHelper.getTrendOfPrice(it[8]))))
        }
        return list
    }

    fun getHotIndustryGridList2(marketId: String, listType: String, data: List<List<String>>?): List<IndustryItem>? {
        if (data == null) return null
        val list = mutableListOf<IndustryItem>()
        data.forEach {
            list.add(IndustryItem(marketId,
                it[7],
                it[0],
                listType,
                it[1],
                 { context ->
                     val rate =MarketHelper.getTrend(it[2])
                     // The colour is recomputed from column 2 each time the lambda runs with a
                     // Context.
                     ColorManager.getTrendColor(context, rate)
                 },
                MarketHelper.getTrend(it[2]),
                it[2].toDouble(),
               "",
                it[3],
                it[3],
                it[5]
            ))
        }
        return list
    }

    fun buildIndexGroup(
        marketId: String,
        data: MarketNewQuoteResp.Data?,
        miniKData: Map<String, List<MiniKResponse>>
        ): IndexGroup {
        // Each entry of idxs is positional: 0 raw id, 1 price, 2 change, 3 and 4 rates, 5 name.
        // Null data or null idxs gives a group with no states.
        val indexStateList = mutableListOf<OpenAccountStatus>()
        data?.idxs?.forEachIndexed { index, item ->
            val indexId = item[0]
            // The sector code sets the decimal count and is stored as indexId, while the raw id is
            // kept as code and used as the mini-K lookup key.
            val zeroCode = MarketHelper.toSectorCode(indexId)
            val indexName = item[5]
            val currentPrice = item[1]
            val decimal = MarketHelper.getDecimalCount(zeroCode)
            val changePrice = NumberFormatter.formatDecimal(item[2], decimal)
            val changeRate = item[3]
            val changeRate2 = item[4]
            val textColor = ColorManager.getTrendColorRes(NumberParser.parseInt("", MarketHelper.getTrend(item[3])))
            val indexData = IndexQuoteData(
                indexName, currentPrice, changePrice, changeRate, changeRate2, false, textColor, false
            )
            // Spark-line points are looked up by the raw id in column 0, not by the sector code.
            val sparkLineEntries = toTimesEntities(item[0],index, miniKData)
            indexStateList.add(
                OpenAccountStatus(
                    indexData = indexData,
                    indexId = zeroCode,
                    name=item[5],
                    code=indexId,
                    levelState = MarketHelper.getTrend(item[3]),
                    entities = sparkLineEntries
                ))
        }
        return IndexGroup(
            states = indexStateList,
        )
    }

    /**
     * Looks up the series by the given key; a missing key gives an empty list and so a card
     * without spark-line points. Only each point's price is taken, parsed with
     * NumberParser.parseFloat; the other TimesEntity fields are fixed empty strings and zeros.
     */
    fun toTimesEntities(marketId: String,index: Int, miniKData: Map<String, List<MiniKResponse>>): List<TimesEntity> {
        return miniKData[marketId]?.map { point ->
                TimesEntity(
                    "",
                    "",
                    NumberParser.parseFloat(point.price,0.0f),
                    0.0f,
                    0.0f,
                    0.0
                )
            } ?: emptyList()
    }

    /**
     * All four fields are required: if any is null the whole result is null, never a partial
     * statistic. The title is resolved from a string resource on each call.
     */
    fun toUpDownCount(data: MarketNewQuoteResp.StokUpDowns): UpDownStatistics? {
        val upCount = data.upCount ?: return null
        val downCount = data.downCount ?: return null
        val flatCount = data.noUpDownCount ?: return null
        val updateTime = data.updateTime ?: return null
        return UpDownStatistics(
            R.string.market_up_down_distribution.toResString(),
            upCount.toDouble(),
            downCount.toDouble(),
            flatCount.toDouble(),
            updateTime
        )
    }

    /**
     * Entries missing a name, a stock, a code or a change percentage are dropped, not defaulted.
     */
    fun getRankItemModel(marketId: String,stockType:String?,listType:String,dataPopular: List<InduData2>
        ): List<IndustryItem> {
        // Each guard returns null from the lambda, so mapNotNull drops that entry and keeps going
        // with the rest.
        return dataPopular.mapNotNull { data ->

            val induName = data?.induName ?: return@mapNotNull null
            val stk = data.stk ?: return@mapNotNull null
            val induCode = data.induCode ?: return@mapNotNull null
            val induChgPct = data.induChgPct ?: return@mapNotNull null

            // The market code is uppercased with the default locale, and a null stockType becomes
            // an empty string. Both the colour and levelState derive from induChgPct through
            // getTrendOfValue.
            IndustryItem(
                marketCode = marketId.uppercase(Locale.getDefault()),
                blockType = stockType.orEmpty(),
                code = induCode,
                state = listType,
                name = induName,
                color = { context ->
                    val upDownRate = MarketHelper.getTrendOfValue(induChgPct);
                    ColorManager.getTrendColor(context, upDownRate)
                },
                levelState = MarketHelper.getTrendOfValue(induChgPct),
                stockData = induChgPct,
                stockCode = stk.price,
                stockName = stk.stkName,
                stockEnName=stk.stkName,
                stockRate=stk.stkChgPct ,
            )
        }
    }

    /**
     * Columns map as: 0 code (twice), 1 name (twice), 2 change value (also turned into the trend
     * string), 3 used twice, 5 one further field. Null data leaves rankData null and not empty.
     */
    fun buildRank(titleName: String, marketId: String, sector: String, data: List<List<String>>?): MarketNewQuoteResp.Rank {
        val rankData = data?.map {
            MarketNewQuoteResp.RankData(
                it[0],
                it[0],
                it[2],
                "",
                "",
                it[3],
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                it[1],
                it[1],
                MarketHelper.getTrend(it[2]).toString(),
                it[2],
                null,
                null,
                it[5],
                it[3]
            )
        }
        // The sort field is fixed to "changePct", and sector fills both the sector and stock-type
        // positions.
        return MarketNewQuoteResp.Rank(
            titleName,
            sector,
            sector,
            "",
            "changePct",
            "",
            rankData
        )
    }

    /**
     * Only "hk", "hsg" and "hsgt" map to titles; every other id returns null.
     */
    fun getMarketTitle(context: Context, marketId: String): String? {
        if (marketId == "hk") {
            return R.string.market_title_hk.toResString();
        } else if (marketId == "hsg") {
            return R.string.market_title_hsg.toResString();
        } else if (marketId == "hsgt") {
            return R.string.market_title_hsgt.toResString();
        }
        return null
    }

    /**
     * Null list entries are skipped and a null list gives an empty result. Because sector is fixed
     * for a call, every element of one result has the same model type.
     */
    fun getSubRankList(sector: String, rankDataList:  List<MarketNewQuoteResp.RankData?>?): List<Any> {
        val list = mutableListOf<Any>()
        rankDataList?.forEach loop@{
            val data = it ?: return@loop
            // Sectors "ahh" and "ahs" build A/H rows with separate HK and HS price and rate legs;
            // any other sector builds a plain stock row. A missing Chinese name shows as "--" in
            // both branches.
            val model = if (sector == "ahh" || sector == "ahs") {
                MarketTabAHItemModel(
                    AssetKeyUtils.getDisplayName(
                        data.stockNameCn ?: "--",
                        data.englishName ?: ""
                    ),
                    data.stockCode ?: "",
                    data.stockType ?: "",
                    data.marketCode ?: "",
                    data.rate ?: "",
                    data.hkData?.currentPrice ?: "",
                    data.hkData?.upDownRate ?: "",
                    data.hsData?.currentPrice ?: "",
                    data.hsData?.upDownRate ?: "",
                    {
                        // A missing or unparseable rate reaches getTrendOfFloat as null through
                        // toFloatOrNull. The HS colour below follows the same rule.
                        ColorManager.getTrendColor(it, MarketHelper.getTrendOfFloat(data.hkData?.upDownRate?.toFloatOrNull()))
                    },
                    {
                        ColorManager.getTrendColor(it, MarketHelper.getTrendOfFloat(data.hsData?.upDownRate?.toFloatOrNull()))
                    }
                )
            } else {
                // The sector code here is derived from marketCode, while zeroCode receives
                // stockCode.
                val zeroCode = data.marketCode ?: ""
                val sectorCode = MarketHelper.toSectorCode(zeroCode)
                MarketTabStockItemModel(
                    nameCn = AssetKeyUtils.getDisplayName(cnName = data.stockNameCn ?: "--", englishName = data.englishName ?: ""),
                    sectorCode = sectorCode,
                    zeroCode = data.stockCode ?: "",
                    zeroType = data.stockType ?: "",
                    currentPrice = data.lastPrice ?: "",
                    "",
                    colorRateType = NumberParser.parseInt(data.colorType,2),
                    changeRatio = data.changeRatio ?: ""
                )
            }
            list.add(model)
        }
        return list
    }

    /**
     * Null ranks are skipped. A rank with a null sectorItemType gets an empty sector, which routes
     * its rows to the plain stock-row branch of getSubRankList.
     */
    fun buildRankGroup(context: Context, marketId: String, data: List<MarketNewQuoteResp.Rank?>?): RankGroup {
        val items = mutableListOf<RankSection>()
        data?.forEach { rank ->
            if (rank == null) return@forEach
            items.add(
                RankSection(
                    title = rank.title ?: "",
                    sectorType = rank.sectorItemType ?: "",
                    sortField = NumberParser.parseInt(rank.sortField,0),
                    stockType = rank.stockType ?: "",
                    reverse = NumberParser.parseInt(rank.reverse,1),
                    stockModelList = getSubRankList(rank.sectorItemType ?:"",rank.data)
                )
            )
        }
        // The group title is read from resources through the passed Context.
        return RankGroup(
            sectorTitle = context.getString(R.string.middleware_ten_rank),
            marketCode = marketId,
            items
        )
    }

    /**
     * Null data returns null. Each row reads columns 0, 1, 2, 3, 5 and 8. colorRateType is 1 only
     * when column 3 is above zero: "1.5" gives 1, while "0.00" and "-2" both give -1. A
     * non-numeric column 3 throws.
     */
    fun mapStockItems(sector: String, data: List<List<String>>?  ): List<MarketTabStockItemModel>? {
        if (data == null) return null
        val items = mutableListOf<MarketTabStockItemModel>()
        data.forEach { stockItem ->
            items.add(
                MarketTabStockItemModel(
                    nameCn = stockItem[1],
                    sectorCode = MarketHelper.toSectorCode(stockItem[0]),
                    zeroCode = stockItem[0],
                    zeroType = stockItem[5],
                    currentPrice = stockItem[2],
                    colorType = stockItem[8],
                    colorRateType =if(stockItem[3].toDouble()>0) 1 else -1,
                    changeRatio = stockItem[3],
                    sector = sector
                )
            )
        }
        return items
    }

    fun mapChangeTopsItems(data: MarketContents.ChangeTops, sector: String): List<MarketTabStockItemModel> {
        return data.changeTopsList.map { changeTop ->
            val sectorCode = MarketHelper.toSectorCode(changeTop.assetId);
             MarketTabStockItemModel(
                nameCn = changeTop.stkName,
                sectorCode = sectorCode,
                zeroCode = changeTop.assetId,
                zeroType = changeTop.secType,
                currentPrice = changeTop.price.toString(),
                colorType ="" ,
                colorRateType =if((changeTop.changePct.toDoubleOrNull() ?: 0.0) > 0.0) 1 else -1,
                changeRatio = changeTop.changePct.toString(),
                sector = sector
            )
        }
    }
}

/*
 * Turns raw market quote data (string rows read by fixed column position, typed response objects
 * and protobuf change-top lists) into the models used for market tabs, rank lists, index cards and
 * up/down statistics. Every function is stateless, so callers can invoke them in any order.
 * Several models get a lambda that takes a Context instead of a finished colour; the colour is
 * computed later from the sign of a change value through StockColorHelper. buildRankSection builds
 * one RankTab per rank and fills it through buildRankItems, which picks A/H pair models or plain
 * stock models according to the sector.
 */
package app.market

import android.content.Context
import app.res2.StringIds
import app.util.NumberParser
import app.widget.model.StockItem
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.market.InduData2
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.data.network.zeropocket.response.option.MiniKResponse
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.market.model.MarketTabAHItemModel
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import com.elmeto.nettylib.business.proto.MarketContents
import java.util.Locale
import market.model.CheckItem
import market.model.IndexItemList
import market.model.IndexWithMiniKModel
import market.model.MarketTabs
import market.model.PriceChange
import market.model.RankItemModel
import market.model.RankTab
import market.model.StockQuote
import market.model.UpDownStats

/**
 * Holds no fields, so nothing is shared between calls.
 */
object MarketMapper {
    /**
     * A change cell that doesn't parse as a number falls back to 0 before the colour is picked.
     */
    fun getChangeColorFromList(row: List<String>, context: Context): Int = StockColorHelper.getChangeColorInt(context, StockUtils.signOfDouble(row[2].toDoubleOrNull() ?: 0.0))

    /**
     * Unlike the row variant above, this asserts induChgPct is non-null, so a missing value throws
     * here; toIndustryItems does not filter on it.
     */
    fun getInduChangeColor(item: InduData2, context: Context): Int = StockColorHelper.getChangeColorInt(context, StockUtils.signOfDouble(item.induChgPct!!.toDouble()))

    /**
     * signOfFloat receives null whenever hkData or its rate is missing or the rate is not a
     * number; getHsChangeColor below does the same with hsData.
     */
    fun getHkChangeColor(data: MarketNewQuoteResp.RankData, context: Context): Int = StockColorHelper.getChangeColorInt(context, StockUtils.signOfFloat(data.hkData?.upDownRate?.toFloatOrNull()))

    fun getHsChangeColor(data: MarketNewQuoteResp.RankData, context: Context): Int = StockColorHelper.getChangeColorInt(context, StockUtils.signOfFloat(data.hsData?.upDownRate?.toFloatOrNull()))

    /**
     * Always returns the same two tabs, and only the one whose code equals marketId is checked;
     * any other id leaves both unchecked.
     */
    fun getStockConnectTabs(marketId: String): List<CheckItem> {
        val tabs = ArrayList<CheckItem>()
        tabs.add(CheckItem(StringIds.hgtTitle, "hgt", marketId == "hgt"))
        tabs.add(CheckItem(StringIds.sgtTitle, "sgt", marketId == "sgt"))
        return tabs
    }

    /**
     * Reads columns 0 through 13, so a shorter row throws IndexOutOfBoundsException. Null data
     * gives an empty list. Column 1 fills two fields, and the flag is true only for the exact
     * string "1". Each PriceChange pairs a price column with its ratio column, (7, 8) and (2, 3),
     * and takes its sign from the ratio.
     */
    fun toStockRows(data: List<List<String>>?): List<StockQuote> {
        val items = ArrayList<StockQuote>()
        data?.forEach { row ->
            val market = StockUtils.getAssetSuffix(row[0])
            items.add(
                StockQuote(
                    market,
                    row[0],
                    row[1],
                    row[4],
                    NumberFormatUtils.formatChangeRatioStringSigned(row[10], true),
                    row[1],
                    row[13] == "1",
                    PriceChange(
                        NumberFormatUtils.priceStringOrEmpty(row[7], 2),
                        NumberFormatUtils.formatChangeRatioStringSigned(row[8], true),
                        StockUtils.signOfFloatString(row[8])
                    ),
                    PriceChange(
                        NumberFormatUtils.priceStringOrEmpty(row[2], 2),
                        NumberFormatUtils.formatChangeRatioStringSigned(row[3], true),
                        StockUtils.signOfFloatString(row[3])
                    )
                )
            )
        }
        return items
    }

    fun toIndustryRows(marketId: String, listType: String, data: List<List<String>>?): List<RankItemModel>? {
        if (data == null) return null
        val rankItems = ArrayList<RankItemModel>()
        data.forEach { row ->
            rankItems.add(
                RankItemModel(
                    marketId,
                    row[7],
                    row[0],
                    listType,
                    row[1],
                    { getChangeColorFromList(row, it) },
                    StockUtils.signOfString(row[2]),
                    row[2].toDouble(),
                    "",
                    row[3],
                    row[3],
                    row[5]
                )
            )
        }
        return rankItems
    }


    /**
     * Each idxs row needs columns 0 through 5. The price scale depends on the suffix of the id in
     * column 0. The style compares column 3 with zero, so "-0.5" gives -1, "0" gives 0 and "1.2"
     * gives 1. A non-numeric column 3 throws. A null data or idxs gives an empty list.
     */
    fun buildIndexItems(
        marketId: String,
        data: MarketNewQuoteResp.Data?,
        miniKData: Map<String, List<MiniKResponse>>
    ): IndexItemList {
        val indexItems = data?.idxs?.mapIndexed { index, row ->
            val market = StockUtils.getAssetSuffix(row[0])
            IndexWithMiniKModel(
                StockItem(
                    row[1],
                    row[1],
                    NumberFormatUtils.priceStringOrEmpty(row[2], StockUtils.getPriceScale(market)),
                    row[3],
                    row[4],
                    false,
                    StockColorHelper.getChangeStyleRes(row[3].toDouble().compareTo(0.0)),
                    false
                ),
                market,
                row[5],
                row[0],
                StockUtils.signOfString(row[3]),
                toTimesEntities(row[0], index, miniKData)
            )
        }
        return IndexItemList(indexItems ?: emptyList())
    }

    /**
     * Looks up the mini chart by the id passed as marketId; a missing key gives an empty list.
     * Each point keeps only its price, and a price that does not parse becomes 0f.
     */
    fun toTimesEntities(marketId: String, index: Int, miniKData: Map<String, List<MiniKResponse>>): List<TimesEntity> {
        return miniKData[marketId]?.map {
            TimesEntity("", "", NumberParser.toFloatOrDefault(it.price, 0f), 0f, 0f, 0.0, 0.0)
        } ?: emptyList()
    }

    /**
     * Returns null if any of the four fields is null, which is why the non-null assertions below
     * follow the check. The counts are widened to Double.
     */
    fun parseUpDownStats(data: MarketNewQuoteResp.StokUpDowns): UpDownStats? {
        if (data.upCount == null || data.downCount == null || data.noUpDownCount == null || data.updateTime == null) return null
        return UpDownStats(
            getStringValue(StringIds.upDownTitle),
            data.upCount!!.toDouble(),
            data.downCount!!.toDouble(),
            data.noUpDownCount!!.toDouble(),
            data.updateTime!!
        )
    }

    /**
     * Drops null items and items missing induName, stk or induCode. The market id is upper-cased
     * with the default locale, so the result can vary by device locale.
     */
    fun toIndustryItems(
        marketId: String,
        stockType: String?,
        listType: String,
        dataPopular: List<InduData2?>
    ): List<RankItemModel> {
        return dataPopular.mapNotNull { item ->
            if (item == null || item.induName == null || item.stk == null || item.induCode == null) return@mapNotNull null
            RankItemModel(
                marketId.uppercase(Locale.getDefault()),
                stockType ?: "",
                item.induCode!!,
                listType,
                item.induName!!,
                { getInduChangeColor(item, it) },
                StockUtils.signOfDouble(item.induChgPct!!.toDouble()),
                item.induChgPct!!.toDouble(),
                item.stk!!.price,
                item.stk!!.stkName,
                item.stk!!.stkName,
                item.stk!!.stkChgPct
            )
        }
    }

    /**
     * Packs rows into a Rank sorted by "changePct" and reads columns 0, 1, 2, 3 and 5. Column 2 is
     * both the change value and, through its sign turned into a string, the colour type. Null data
     * leaves the rank's list null.
     */
    fun buildRank(titleName: String, marketId: String, sector: String, data: List<List<String>>?): MarketNewQuoteResp.Rank {
        return MarketNewQuoteResp.Rank(
            titleName,
            sector,
            sector,
            "",
            "changePct",
            "",
            data?.map { innerList ->
                MarketNewQuoteResp.RankData(
                    innerList[0],
                    innerList[0],
                    innerList[2],
                    "",
                    "",
                    innerList[3],
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    innerList[1],
                    innerList[1],
                    StockUtils.signOfString(innerList[2]).toString(),
                    innerList[2],
                    null,
                    null,
                    innerList[5],
                    innerList[3]
                )
            }?.toMutableList()
        )
    }

    /**
     * Only "hk", "hsg" and "hsgt" get a title; any other id returns null.
     */
    fun getMarketTitle(context: Context, marketId: String): String? {
        return when (marketId) {
            "hk" -> getStringValue(StringIds.hkMarketTitle)
            "hsg" -> getStringValue(StringIds.hsgMarketTitle)
            "hsgt" -> getStringValue(StringIds.hsgtMarketTitle)
            else -> {
                null
            }
        }
    }

    /**
     * The sector decides the model type for the whole call: "ahh" and "ahs" give
     * MarketTabAHItemModel, anything else gives MarketTabStockItemModel. Null entries are skipped,
     * and a null list gives an empty result.
     */
    fun buildRankItems(sector: String, rankDataList: List<MarketNewQuoteResp.RankData?>?): List<Any> {
        return rankDataList?.mapNotNull { item ->
            if (item == null) return@mapNotNull null

            val createAh = sector == "ahh" || sector == "ahs"
            if (!createAh) {
                // A missing market code is passed as an empty string. A colorType that does not
                // parse falls back to 2.
                val market = StockUtils.getAssetSuffix(item.marketCode ?: "")
                MarketTabStockItemModel(
                    LocaleNameResolver.pickChineseOrEnglishName(item.stockNameCn ?: "--", item.englishName ?: ""),
                    market,
                    item.stockCode ?: "",
                    item.stockType ?: "",
                    item.lastPrice ?: "",
                    "",
                    NumberParser.toIntOrDefault(item.colorType, 2),
                    item.changeRatio ?: ""
                )
            } else {
                // HK and HS prices and rates come from separate sub-objects, and each gets its own
                // deferred colour lambda.
                MarketTabAHItemModel(
                    LocaleNameResolver.pickChineseOrEnglishName(item.stockNameCn ?: "--", item.englishName ?: ""),
                    item.stockCode ?: "",
                    item.stockType ?: "",
                    item.marketCode ?: "",
                    item.rate ?: "",
                    item.hkData?.currentPrice ?: "",
                    item.hkData?.upDownRate ?: "",
                    item.hsData?.currentPrice ?: "",
                    item.hsData?.upDownRate ?: "",
                    { getHkChangeColor(item, it) },
                    { getHsChangeColor(item, it) }
                )
            }
        } ?: emptyList()
    }

    /**
     * Skips null ranks. A sortField that does not parse becomes 0 and a reverse flag that does not
     * parse becomes 1. A null list gives a tab section with no tabs.
     */
    fun buildRankSection(context: Context, marketId: String, data: List<MarketNewQuoteResp.Rank?>?): MarketTabs {
        val tabItems = data?.mapNotNull { item ->
            if (item == null) return@mapNotNull null
            RankTab(
                item.title ?: "",
                item.sectorItemType ?: "",
                NumberParser.toIntOrDefault(item.sortField, 0),
                item.stockType ?: "",
                NumberParser.toIntOrDefault(item.reverse, 1),
                this.buildRankItems(item.sectorItemType ?: "", item.data)
            )
        } ?: emptyList()
        return MarketTabs(context.getString(StringIds.rankSectionTitle), marketId, tabItems)
    }

    /**
     * Rows need columns 0 through 8. The direction is 1 only for a strictly positive column 3, so
     * "0.00" gives -1. A non-numeric value throws, and null data returns null.
     */
    fun buildStockItems(sector: String, data: List<List<String>>?): List<MarketTabStockItemModel>? {
        return data?.map { row ->
            MarketTabStockItemModel(
                row[1],
                StockUtils.getAssetSuffix(row[0]),
                row[0],
                row[5],
                row[2],
                row[8],
                if (row[3].toDouble() > 0.0) 1 else -1,
                row[3],
                sector
            )
        }
    }

    /**
     * An unparseable changePct counts as 0.0, so like zero it gives direction -1. The price is
     * stored through toString().
     */
    fun toChangeTopItems(data: MarketContents.ChangeTops, sector: String): List<MarketTabStockItemModel> {
        val items = data.changeTopsList.map { item ->
            val market = StockUtils.getAssetSuffix(item.assetId)
            MarketTabStockItemModel(
                item.stkName,
                market,
                item.assetId,
                item.secType,
                item.price.toString(),
                "",
                if (item.changePct.toDoubleOrNull() ?: 0.0 > 0) 1 else -1,
                item.changePct.toString(),
                sector
            )
        }
        return items
    }
}

/*
 * Converts fund, stock, brand and hot-stock search data between network responses, database
 * history rows and the models shown on the search pages. Fund results pass through
 * parsePerfOneYear for their one-year figure and colour, and through the watchlist provider for
 * their watched flag or watch status. Models saved to history go back out through the *ToDbEntity
 * methods, each stamped with the current wall-clock time in nanoseconds. Stored fund rows keep
 * only raw fields, and fundDbEntityToModel rebuilds the formatted values on read. The object holds
 * no state of its own; every watch lookup goes live to MiddlewareManager.newWatchlistProvider at
 * call time.
 */
package app.search.mapper

import android.content.Context
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.db.entity.fund.FundInfoDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchDbEntity
import cn.belnorex.data.db.entity.fund.FundSearchKeyDbEntity
import cn.belnorex.data.db.entity.stock.BrandSearchDbEntity
import cn.belnorex.data.db.entity.stock.StockBasicDbEntity
import cn.belnorex.data.db.entity.stock.StockSearchDbEntity
import cn.belnorex.data.network.entity.search.BrandSearchResponse
import cn.belnorex.data.network.entity.search.FundSearchResponse
import cn.belnorex.data.network.entity.search.HotStockResponse
import cn.belnorex.data.network.zeropocket.response.search.StockSearchItem
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.FundInfoModel
import app.chart.res.ResColor
import app.chart.res.StringRes2
import app.stock.hot.HotStockItemModel
import app.util.DecimalUtils
import app.util.NumberParser
import search.BrandSearchCompanyItemModel
import search.BrandSearchRecordItemModel
import search.BrandSearchRelatedItemModel
import search.FilterGroupModel
import search.FundHighlightModel
import search.FundSearchItemModel
import search.FundSearchWatchTypeItemModel
import search.SearchResultPage
import search.StockBasicInfoModel
import search.StockSearchItemModel
import kotlin.collections.emptyList
import ui.style.ColorSpec
import java.util.concurrent.TimeUnit

object SearchMapper {

    /** FundSearchResponse.FundItem → FundSearchItemModel */
    fun fundItemToResult(item: FundSearchResponse.FundItem, keyword: String, needHighlight: Boolean): FundSearchItemModel {
        // The formatted string and colour are derived once here and stored on the model next to
        // the raw perfOneYear, so the list does not parse the value again.
        val (perfStr, perfColorRes) = parsePerfOneYear(item.perfOneYear)
        // A highlight is built only when the caller asks for one and the server sent a matched
        // term; otherwise the row is shown without highlighting.
        val highlightModel = if (needHighlight && item.matchedTerm != null) {
            FundHighlightModel(
                name = item.matchedTerm?.name ?: "",
                isin = item.matchedTerm?.isin ?: "",
                matchedKeywords = item.matchedArray?.toList() ?: emptyList()
            )
        } else {
            null
        }
        // Every nullable response field falls back to an empty string, so FundInfoModel never
        // receives null from this path.
        val fundInfo = FundInfoModel(
            isin = item.isin ?: "",
            productId = item.productId ?: "",
            rating = item.rating ?: "",
            name = item.name ?: "",
            branding = item.branding ?: "",
            divType = item.divType ?: "",
            broadCategory = item.broadCategory ?: "",
            regionFocus = item.regionFocus ?: "",
            assetClass = item.assetClass ?: "",
            subAssetClass = item.subAssetClass ?: "",
            initialInvAmt = item.initialInvAmt ?: "",
            strategy = item.strategy ?: "",
            category = item.category ?: "",
            currency = item.currency ?: "",
            perfOneYear = item.perfOneYear ?: "",
            perfOneYearFormatted = perfStr,
            perfOneYearColorRes = perfColorRes
        )
        // Null tag entries are dropped. A fund with no productId is looked up in the watchlist
        // under the empty string.
        return FundSearchItemModel(
            fundInfo = fundInfo,
            highlightModel = highlightModel,
            tags = item.fundTags?.mapNotNull { it?.tag } ?: emptyList(),
            keyword = keyword,
            watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(item.productId ?: "")
        )
    }

    /** FundSearchDbEntity → FundSearchItemModel */
    fun fundDbEntityToResult(entity: FundSearchDbEntity): FundSearchItemModel {
        // History rows store no highlight, tags or keyword, so those are left empty; the watched
        // flag is read fresh rather than stored.
        val fundInfo = fundDbEntityToModel(entity.fundInfo)
        return FundSearchItemModel(
            fundInfo = fundInfo,
            highlightModel = null,
            tags = emptyList(),
            keyword = "",
            watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(entity.fundInfo.productId)
        )
    }

    /** Stock API 响应 → 搜索页展示模型 */
    fun stockItemToSearchItem(item: StockSearchItem): StockSearchItemModel {
        // hsgConnectFlag is fixed at 0 for network results. The displayed stockType comes from
        // secStype, while the tradability check is given stkType.
        return StockSearchItemModel(
            marketCode = item.mkt ?: "",
            stockCode = item.id,
            stockType = item.secStype.toString(),
            stockName = LocaleNameResolver.pickLocalizedName(item.name, item.trdChnName, item.engName),
            chineseName = item.name,
            traditionalName = item.trdChnName,
            englishName = item.engName,
            stockStatus = item.status.toString(),
            hsgConnectFlag = 0,
            canTrade = !AssetUtils.isTradable(item.id, item.stkType.toString(), item.mkt ?: "", item.status.toString(), 0L),
            watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(item.id),
            isZht = item.isZht
        )
    }

    /** StockSearchDbEntity → StockSearchItemModel */
    fun stockDbEntityToItem(entity: StockSearchDbEntity): StockSearchItemModel {
        // Same shape as stockItemToSearchItem, but built from a history row; null names, status
        // and connect flag become "" or 0 before use.
        val basic = entity.stockBasicDbEntity
        return StockSearchItemModel(
            marketCode = basic.marketCode,
            stockCode = basic.stockCode,
            stockType = basic.stockType,
            stockName = LocaleNameResolver.pickLocalizedName(
                basic.chineseName ?: "",
                basic.traditionalName ?: "",
                basic.englishName ?: ""
            ),
            chineseName = basic.chineseName ?: "",
            traditionalName = basic.traditionalName ?: "",
            englishName = basic.englishName ?: "",
            stockStatus = entity.stockStatus ?: "",
            hsgConnectFlag = entity.hsgConnectFlag ?: 0,
            canTrade = !AssetUtils.isTradable(basic.stockCode, basic.stockType, basic.marketCode, entity.stockStatus ?: "", (entity.hsgConnectFlag ?: 0).toLong()),
            watched = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(basic.stockCode),
            isZht = basic.isZht
        )
    }

    // ==================== BrandSearch Mapper ====================

    /** BrandSearchDbEntity → BrandSearchRecordItemModel */
    fun toBrandModel(brand: BrandSearchDbEntity): BrandSearchRecordItemModel {
        // A null brandName becomes "", which matches the empty brandName written by
        // brandHistoryToDbEntity for company-only entries.
        return BrandSearchRecordItemModel(brand.marketCode, brand.stockCode, brand.companyName, brand.brandName ?: "")
    }

    /** BrandSearchResponse.ItemData → BrandSearchRelatedItemModel（带品牌名） */
    fun brandItemToResult(
        item: BrandSearchResponse.ItemData,
        keyword: String
    ): BrandSearchRelatedItemModel {
        // highlightWord carries the raw search keyword, so highlighting follows the typed text
        // rather than a server-side match.
        return BrandSearchRelatedItemModel(
            marketCode = item.marketCode ?: "",
            stockCode = item.stockCode ?: "",
            brandName = item.brandName ?: "",
            companyName = item.companyName ?: "",
            highlightWord = keyword
        )
    }

    /** BrandSearchResponse.ItemData → BrandSearchCompanyItemModel（仅公司名称） */
    fun brandItemToSimpleResult(item: BrandSearchResponse.ItemData, keyword: String): BrandSearchCompanyItemModel {
        // Used when the hit is shown by company name only; brandName is not carried over.
        return BrandSearchCompanyItemModel(
            marketCode = item.marketCode ?: "",
            stockCode = item.stockCode ?: "",
            name = item.companyName ?: "",
            highlightWord = keyword
        )
    }

    // ==================== HotStock Mapper ====================

    /** HotStockResponse.ItemData → HotStockItemModel */
    fun hotStockToModel(item: HotStockResponse.ItemData): HotStockItemModel {
        // An unparsable or missing colorType falls back to 0.
        return HotStockItemModel(
            marketCode = item.marketCode ?: "",
            stockCode = item.stockCode ?: "",
            stockType = item.stockType ?: "",
            simplifiedName = item.stockName ?: "",
            traditionalName = item.traditionalName ?: "",
            englishName = item.englishName ?: "",
            currentPrice = item.lastPrice ?: "",
            changeRatio = item.changeRatio ?: "",
            colorType = NumberParser.parseIntValueOrDefault(item.colorType, 0)
        )
    }

    // ==================== 公共工具 ====================

    /** 解析 perfOneYear 字符串 → (格式化字符串, 颜色资源ID) */
    fun parsePerfOneYear(value: String?): Pair<String, Int> {
        // A missing or unparsable value becomes NaN, which drives both the neutral colour and the
        // "--" text below.
        val doubleVal = NumberParser.parseDoubleOrDefault(value, Double.NaN)
        // The sign decides the style: "12.5" gives 1, "-3" gives -1, and NaN is mapped to 0 so it
        // takes the unchanged style.
        val perfColorRes = StockColorHelper.getChangeStyleRes(if (doubleVal.isNaN()) 0 else doubleVal.compareTo(0.0))
        val perfStr = if (!doubleVal.isNaN()) {
            // The value is divided by 100 before formatting, so "12.5" is passed on as 0.125 with
            // 2 decimals. The !! throws if the formatter returns null.
            DecimalUtils.formatSignedDouble(doubleVal / 100, 2, "--")!!
        } else {
            "--"
        }
        return perfStr to perfColorRes
    }

    /** 构建筛选标签列表 */
    fun buildFilterTags(context: Context, data: FundSearchResponse.Data?, matchType: Int): List<FilterGroupModel> {
        // The list is built in a fixed order: asset class, then region, then fund provider. Each
        // group appears only when the server sent values for it.
        val result = mutableListOf<FilterGroupModel>()
        // With no data, the matched group missing, or no funds in it, no filter groups are
        // offered.
        if (data == null) {
            return result
        }
        // Filters come from the same matched group as the result list, chosen by matchType through
        // selectMatchedItem.
        val matchedItem = selectMatchedItem(data, matchType)
        val funds = matchedItem?.funds
        if (matchedItem == null || funds.isNullOrEmpty()) {
            return result
        }
        val filters = matchedItem.filters
        if (filters != null) {
            if (!filters.assetClass.isNullOrEmpty()) {
                // English labels get two columns and other locales get one, for the asset-class
                // group only.
                val columns = if (LocaleUtils.isEnglish()) 2 else 1
                // Null filter entries become empty strings rather than being dropped, so the
                // option count equals the server's list length.
                result.add(FilterGroupModel(context.getString(StringRes2.search_filter_type_name), "assetClass", 3, 2, columns, columns, filters.assetClass?.map { it ?: "" } ?: emptyList()))
            }
            if (!filters.region.isNullOrEmpty()) {
                result.add(FilterGroupModel(context.getString(StringRes2.search_filter_region_name), "regionFocus", 3, 2, 2, 2, filters.region?.map { it ?: "" } ?: emptyList()))
            }
            if (!filters.branding.isNullOrEmpty()) {
                // The server field is branding, but the filter key passed on is "fundProvider".
                result.add(FilterGroupModel(context.getString(StringRes2.search_filter_fand_manager_name), "fundProvider", 2, 3, 2, 2, filters.branding?.map { it ?: "" } ?: emptyList()))
            }
        }
        return result
    }

    /**
     * Maps a tab index to a matched group: 0 name, 1 ISIN, 2 strategy, 3 holding name. Any other
     * value yields null, which buildFilterTags treats as "no filters".
     */
    fun selectMatchedItem(data: FundSearchResponse.Data, type: Int): FundSearchResponse.MatchedItem? {
        return when (type) {
            0 -> data.matchedName
            1 -> data.matchedIsin
            2 -> data.matchedStrategy
            3 -> data.matchedHoldingName
            else -> null
        }
    }

    fun fundItemsToResults(
        funds: List<FundSearchResponse.FundItem>?,
        keyword: String,
        needHighlight: Boolean
    ): List<FundSearchItemModel> {
        // A null list yields an empty result. Null entries inside the list are skipped, so the
        // output can be shorter than the input.
        if (funds == null) {
            return emptyList()
        }

        val results = mutableListOf<FundSearchItemModel>()
        funds.forEach {
            it?.let { item ->
                results.add(fundItemToResult(item, keyword, needHighlight))
            }
        }
        return results
    }

    /** 追加"已到列表尾部"标记 */
    fun appendCompletionMarker(
        fundResultList: List<FundSearchItemModel>,
        complete: Boolean
    ): List<Any> {
        // The marker is an Int equal to the number of funds, placed after them. For 3 funds and
        // complete = true the list becomes [f1, f2, f3, 3].
        val result = mutableListOf<Any>()
        result.addAll(fundResultList)
        // An empty list never gets a marker, even when complete is true.
        if (result.size > 0 && complete) {
            result.add(result.size)
        }
        return result
    }

    /** 1: not in the watchlist, 2: in the watchlist but not in this group, 3: in this group */
    fun getWatchStatus(stockCode: String, groupTabId: String): Int {
        // Group membership is only queried when the asset is in the watchlist at all.
        val inWatchlist = MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(stockCode)
        return if (inWatchlist) {
            if (MiddlewareManager.newWatchlistProvider.isAssetInGroup(groupTabId, stockCode)) 3 else 2
        } else {
            1
        }
    }

    fun dataToWatchResults(
        data: FundSearchResponse.Data,
        keyword: String,
        groupTabId: String
    ): List<FundSearchWatchTypeItemModel> {
        // Groups are appended in the order name, ISIN, strategy, holding name. A fund found in
        // more than one group appears once per group, because nothing removes duplicates.
        val results = mutableListOf<FundSearchWatchTypeItemModel>()
        // Name and ISIN matches are highlighted; strategy and holding-name matches are not.
        data.matchedName?.let { item ->
            matchedItemToWatchResults(matchedItem = item, keyword = keyword, needHighlight = true, groupTabId = groupTabId)?.let(results::addAll)
        }
        data.matchedIsin?.let { item ->
            matchedItemToWatchResults(matchedItem = item, keyword = keyword, needHighlight = true, groupTabId = groupTabId)?.let(results::addAll)
        }
        data.matchedStrategy?.let { item ->
            matchedItemToWatchResults(matchedItem = item, keyword = keyword, needHighlight = false, groupTabId = groupTabId)?.let(results::addAll)
        }
        data.matchedHoldingName?.let { item ->
            matchedItemToWatchResults(matchedItem = item, keyword = keyword, needHighlight = false, groupTabId = groupTabId)?.let(results::addAll)
        }
        return results
    }

    fun matchedItemToWatchResults(
        matchedItem: FundSearchResponse.MatchedItem,
        keyword: String,
        needHighlight: Boolean,
        groupTabId: String
    ): List<FundSearchWatchTypeItemModel>? {
        // The group's countOfTotalFunds must parse to a value above 0 and not equal to
        // Long.MAX_VALUE. Otherwise null is returned and dataToWatchResults adds nothing for this
        // group.
        if (!isValidTimestamp(NumberParser.parseLongOrDefault(matchedItem.countOfTotalFunds, 0L))) {
            return null
        }

        // Null fund entries are skipped, and a missing funds list gives an empty list rather than
        // null.
        return matchedItem.funds?.mapNotNull { item ->
            item?.let { fundItemToWatchResult(it, keyword, needHighlight, groupTabId) }
        } ?: emptyList()
    }

    fun fundItemToWatchResult(
        item: FundSearchResponse.FundItem,
        keyword: String,
        needHighlight: Boolean,
        groupTabId: String
    ): FundSearchWatchTypeItemModel {
        // Builds the same FundInfoModel as fundItemToResult, but the result carries a three-way
        // watchType from getWatchStatus instead of a watched flag.
        val (perfStr, perfColorRes) = parsePerfOneYear(item.perfOneYear)
        val highlightModel = if (needHighlight && item.matchedTerm != null) {
            FundHighlightModel(
                name = item.matchedTerm?.name ?: "",
                isin = item.matchedTerm?.isin ?: "",
                matchedKeywords = item.matchedArray?.toList() ?: emptyList()
            )
        } else {
            null
        }
        val fundInfo = FundInfoModel(
            isin = item.isin ?: "",
            productId = item.productId ?: "",
            rating = item.rating ?: "",
            name = item.name ?: "",
            branding = item.branding ?: "",
            divType = item.divType ?: "",
            broadCategory = item.broadCategory ?: "",
            regionFocus = item.regionFocus ?: "",
            assetClass = item.assetClass ?: "",
            subAssetClass = item.subAssetClass ?: "",
            initialInvAmt = item.initialInvAmt ?: "",
            strategy = item.strategy ?: "",
            category = item.category ?: "",
            currency = item.currency ?: "",
            perfOneYear = item.perfOneYear ?: "",
            perfOneYearFormatted = perfStr,
            perfOneYearColorRes = perfColorRes
        )
        // watchType is resolved against groupTabId, so the same fund can show 2 on one group tab
        // and 3 on another.
        return FundSearchWatchTypeItemModel(
            fundInfo = fundInfo,
            highlightModel = highlightModel,
            tags = item.fundTags?.mapNotNull { it?.tag } ?: emptyList(),
            keyword = keyword,
            watchType = getWatchStatus(
                stockCode = item.productId ?: "",
                groupTabId = groupTabId
            )
        )
    }

    fun fundDbEntityToWatchResult(entity: FundSearchDbEntity, groupTabId: String): FundSearchWatchTypeItemModel {
        // History rows carry no highlight or tags; the watch status is read live for the given
        // group.
        val fundInfo = fundDbEntityToModel(entity.fundInfo)
        return FundSearchWatchTypeItemModel(
            fundInfo = fundInfo,
            highlightModel = null,
            tags = emptyList(),
            keyword = "",
            watchType = getWatchStatus(entity.fundInfo.productId, groupTabId)
        )
    }

    /**
     * Stock hits are mapped into fund models: isin holds secuCode and productId holds the stock
     * id, with no performance figures and colour resource 0.
     */
    fun stockItemsToResult(list: List<StockSearchItem>): SearchResultPage {
        ColorSpec(ResColor.spec_color, 6.0f)
        val result = mutableListOf<FundSearchItemModel>()
        list.forEach {
            result.add(
                FundSearchItemModel(
                    FundInfoModel(
                        isin = it.secuCode,
                        productId = it.id,
                        name = it.name,
                        engName = it.engName,
                        traditionalName = it.trdChnName,
                        perfOneYearColorRes = 0
                    ), null, mutableListOf(), "", MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(it.id)
                )
            )
        }
        // The page total is the number of items mapped here, since no server-side total is read.
        return SearchResultPage(result.size, result)
    }

    fun stockItemToWatchResult(stockItem: StockSearchItem, groupTabId: String): StockBasicInfoModel {
        // The market code here comes from secuMarket, while stockItemToSearchItem reads mkt.
        // hsgConnectFlag is again fixed at 0.
        return StockBasicInfoModel(
            marketCode = stockItem.secuMarket,
            stockCode = stockItem.id,
            stockType = stockItem.secStype.toString(),
            stockName = LocaleNameResolver.pickLocalizedName(stockItem.name, stockItem.trdChnName, stockItem.engName),
            chineseName = stockItem.name,
            traditionalName = stockItem.trdChnName,
            englishName = stockItem.engName,
            stockStatus = stockItem.status.toString(),
            hsgConnectFlag = 0,
            watchType = getWatchStatus(stockItem.id, groupTabId)
        )
    }

    fun stockDbEntityToWatchResult(entity: StockSearchDbEntity, groupTabId: String): StockBasicInfoModel {
        // Null names and status become "" and a null connect flag becomes 0, matching
        // stockDbEntityToItem.
        val basic = entity.stockBasicDbEntity
        return StockBasicInfoModel(
            marketCode = basic.marketCode,
            stockCode = basic.stockCode,
            stockType = basic.stockType,
            stockName = LocaleNameResolver.pickLocalizedName(
                basic.chineseName ?: "",
                basic.traditionalName ?: "",
                basic.englishName ?: ""

            ),
            chineseName = basic.chineseName ?: "",
            traditionalName = basic.traditionalName ?: "",
            englishName = basic.englishName ?: "",
            stockStatus = entity.stockStatus ?: "",
            hsgConnectFlag = entity.hsgConnectFlag ?: 0,
            watchType = getWatchStatus(basic.stockCode, groupTabId)
        )
    }

    // The history stamps (lastViewTime, updateTime) are wall-clock time expressed in nanoseconds,
    // so values stay comparable across device reboots.
    private fun wallClockNanos(): Long = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())

    fun keywordToDbEntity(key: String): FundSearchKeyDbEntity {
        // Each save stamps the current time, so saving the same keyword again gives it a new
        // timestamp.
        return FundSearchKeyDbEntity(key, wallClockNanos())
    }

    fun fundResultToDbEntity(item: FundSearchItemModel): FundSearchDbEntity {
        // Only fundInfo is persisted, through toFundInfoDbEntity; highlight, tags, keyword and the
        // watched flag are not stored.
        val fundInfo = item.fundInfo
        return FundSearchDbEntity(
            fundInfo = fundInfo.toFundInfoDbEntity(),
            updateTime = wallClockNanos()
        )
    }

    fun watchResultToFundDbEntity(item: FundSearchWatchTypeItemModel): FundSearchDbEntity {
        // Stores the same row as fundResultToDbEntity; the watch status is not kept and is
        // recomputed on read by fundDbEntityToWatchResult.
        return FundSearchDbEntity(
            fundInfo = item.fundInfo.toFundInfoDbEntity(),
            updateTime = wallClockNanos()
        )
    }

    /** BrandSearchCompanyItemModel → BrandSearchDbEntity */
    fun brandHistoryToDbEntity(item: BrandSearchCompanyItemModel): BrandSearchDbEntity {
        // Company-only entries have no brand, so brandName is stored as "".
        return BrandSearchDbEntity(
            marketCode = item.marketCode,
            stockCode = item.stockCode,
            companyName = item.name,
            brandName = "",
            updateTime = wallClockNanos()
        )
    }

    /** BrandSearchRelatedItemModel → BrandSearchDbEntity */
    fun brandResultToDbEntity(item: BrandSearchRelatedItemModel): BrandSearchDbEntity {
        // Keeps both brand and company names, so toBrandModel can rebuild the related entry with
        // its brand.
        return BrandSearchDbEntity(
            marketCode = item.marketCode,
            stockCode = item.stockCode,
            companyName = item.companyName,
            brandName = item.brandName,
            updateTime = wallClockNanos()
        )
    }

    /** StockBasicInfoModel → StockSearchDbEntity */
    fun stockResultToDbEntity(item: StockBasicInfoModel): StockSearchDbEntity {
        // StockBasicInfoModel carries no isZht here, so rows saved by this method do not set that
        // flag.
        val dbEntity = StockBasicDbEntity(
            marketCode = item.marketCode,
            stockCode = item.stockCode,
            stockType = item.stockType,
            chineseName = item.chineseName,
            traditionalName = item.traditionalName,
            englishName = item.englishName
        )
        return StockSearchDbEntity(
            stockBasicDbEntity = dbEntity,
            stockStatus = item.stockStatus,
            hsgConnectFlag = item.hsgConnectFlag,
            updateTime = wallClockNanos()
        )
    }

    /** StockSearchItemModel → StockSearchDbEntity */
    fun stockSearchResultToDbEntity(item: StockSearchItemModel): StockSearchDbEntity {
        // The localized display name is not stored; all three names are, and pickLocalizedName
        // chooses again on read.
        val dbEntity = StockBasicDbEntity(
            marketCode = item.marketCode,
            stockCode = item.stockCode,
            stockType = item.stockType,
            chineseName = item.chineseName,
            traditionalName = item.traditionalName,
            englishName = item.englishName
        )
        // isZht is not a constructor argument, so it is set on the entity after it is built and
        // before it is wrapped.
        dbEntity.isZht = item.isZht
        return StockSearchDbEntity(
            stockBasicDbEntity = dbEntity,
            stockStatus = item.stockStatus,
            hsgConnectFlag = item.hsgConnectFlag,
            updateTime = wallClockNanos()
        )
    }

    /**
     * Only raw fields are persisted. perfOneYearFormatted and the color resource are dropped and rebuilt
     * from perfOneYear in fundDbEntityToModel, so a change to formatting also applies to stored
     * history.
     */
    fun FundInfoModel.toFundInfoDbEntity(): FundInfoDbEntity {
        return FundInfoDbEntity(
            isin = this.isin,
            productId = this.productId,
            rating = this.rating,
            name = this.name,
            branding = this.branding,
            divType = this.divType,
            broadCategory = this.broadCategory,
            regionFocus = this.regionFocus,
            assetClass = this.assetClass,
            subAssetClass = this.subAssetClass,
            initialInvAmt = this.initialInvAmt,
            currency = this.currency,
            strategy = this.strategy,
            category = this.category,
            perfOneYear = this.perfOneYear
        )
    }

    /**
     * Rebuilds the formatted performance and colour from the stored raw perfOneYear, using the
     * same parsePerfOneYear as the network path.
     */
    fun fundDbEntityToModel(fundInfo: cn.belnorex.data.db.entity.fund.FundInfoDbEntity): FundInfoModel {
        val (perfStr, perfColorRes) = parsePerfOneYear(fundInfo.perfOneYear)
        return FundInfoModel(
            isin = fundInfo.isin,
            productId = fundInfo.productId,
            rating = fundInfo.rating,
            name = fundInfo.name,
            branding = fundInfo.branding,
            divType = fundInfo.divType,
            broadCategory = fundInfo.broadCategory,
            regionFocus = fundInfo.regionFocus,
            assetClass = fundInfo.assetClass,
            subAssetClass = fundInfo.subAssetClass,
            initialInvAmt = fundInfo.initialInvAmt,
            strategy = fundInfo.strategy,
            category = fundInfo.category,
            currency = fundInfo.currency,
            perfOneYear = fundInfo.perfOneYear,
            perfOneYearFormatted = perfStr,
            perfOneYearColorRes = perfColorRes
        )
    }

    /**
     * Returns false for 0, for negatives such as -5 and for Long.MAX_VALUE; 1 and any other
     * positive value return true.
     */
    fun isValidTimestamp(timestamp: Long): Boolean {
        return timestamp > 0 && timestamp != Long.MAX_VALUE
    }
}

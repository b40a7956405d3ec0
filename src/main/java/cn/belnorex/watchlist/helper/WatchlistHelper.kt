package cn.belnorex.watchlist.helper

import android.text.TextUtils

import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.UpdateTabResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import cn.belnorex.watchlist.module.roottab.model.isCustomType
import cn.belnorex.watchlist.module.roottab.model.isStandardType
import watchlist.WatchlistItem
import watchlist2.WatchlistTabState
import util.firstNotEmpty
import util.parseDoubleOrDefault
import util.parseIntValueOrDefault
import util.parseLongValueOrDefault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WatchlistHelper {

    //根据 group 名转换成tabType类型
    fun getGroupType(groupId: String): Int {
        /**
         *
         * 1：默认全部Tab
         * 2：标准Tab
         * 3：自定义
         * */
        return when (groupId) {
            "1" -> {
                1
            }

            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8" -> {
                2
            }

            else -> {
                3
            }
        }
    }

    fun normalizeTabId(tabId: String): String {
        return tabId
    }

    /**
     * The group whose list a tab shows in the tab pages: the standard (market) tabs show stocks of
     * group "1", any other tab its own.
     */
    fun groupOf(tabId: String): String = if (getGroupType(tabId) == 2) "1" else tabId

    /**
     * Keeps the stored order, pinned rows (topBox "1") first.
     */
    fun reorderingStockList(tabId: String, stocks: List<WatchlistStock>): Sequence<WatchlistStock> =
        stocks.asSequence().sortedBy { if (it.topBox == "1") 0 else 1 }

    /**
     * Sorts by the active column of [filter]: sortRule the price, else sortField the value shown
     * in the change column (displayedValueType 0 change rate, 1 change, 2 market value); 1 is
     * descending, 2 ascending. Rows without a number ("--") go last. No active sort keeps the order.
     */
    fun sortStockSequence(filter: FilterModel, stocks: Sequence<WatchlistStock>): Sequence<WatchlistStock> {
        val direction = if (filter.sortRule != 0) filter.sortRule else filter.sortField
        if (direction == 0) return stocks
        val value = { s: WatchlistStock ->
            val text = if (filter.sortRule != 0) s.price else when (filter.displayedValueType) {
                0 -> s.changePct
                1 -> s.change
                else -> s.totalValue
            }
            text.replace(",", "").replace("%", "").replace("+", "").toDoubleOrNull()
        }
        val known = stocks.filter { value(it) != null }
        val sorted = if (direction == 1) known.sortedByDescending { value(it) } else known.sortedBy { value(it) }
        return sorted + stocks.filter { value(it) == null }
    }

    fun toStockItem(stock: WatchlistStock): StockBasicEntity =
        StockBasicEntity(stock.marketCode, stock.stockCode, stock.marketType, stock.stockName, topBox = stock.topBox)

    fun toFundItem(stock: WatchlistStock): FundBasicEntity =
        FundBasicEntity(productId = stock.productId, chineseName = stock.stockName, market = stock.marketCode, topBox = stock.topBox)

    /**
     * A memory item as a row of the tab pages (quote fields as the item holds them).
     */
    fun toWatchlistStock(item: WatchlistStockItemModel): WatchlistStock =
        WatchlistStock(
            unique = item.unique,
            assetId = if (item.productType == "stock") item.stockCode else "",
            type = item.productType,
            productType = item.productType,
            productId = item.productId,
            productKey = item.unique,
            stockCode = item.stockCode,
            marketCode = item.marketCode,
            stockName = item.stockCnName,
            symbol = item.marketCode,
            marketType = item.stockType,
            specialFocus = item.specialFocus,
            price = item.currentPrice,
            change = item.changeValue,
            changePct = item.changeRate,
            totalValue = item.marketValue,
            status = item.stockState,
            isDelay = item.delay
        ).also { it.topBox = item.topBox }

    fun toWatchlistResult(model: TabGroupModel): WatchlistResult =
        WatchlistResult(model.tabGroups.mapValues { (_, items) -> items.map { toWatchlistStock(it) } })

    /**
     * Writes the quote fields of a row back into its memory item.
     */
    fun copyQuote(stock: WatchlistStock, item: WatchlistStockItemModel) {
        item.currentPrice = stock.price
        item.changeValue = stock.change
        item.changeRate = stock.changePct
        item.marketValue = stock.totalValue
        item.stockState = stock.status
    }

    /**
     * 转换成 WatchlistItem
     * */
    fun toFundProduct(stock: WatchlistStockItemModel): WatchlistItem {
        // The fund identity travels as productId in unique, and isRemind is left null for funds.
        val fundBasicEntity = toFundItem(stock)
        return WatchlistItem(
            topBox = fundBasicEntity.topBox,
            isRemind = null,
            productType = "fund",
            unique = fundBasicEntity.productId,
            fundInfo = fundBasicEntity
        )
    }

    /**
     * 转换成 WatchlistItem
     * */
    fun toStockProduct(stock: WatchlistStockItemModel): WatchlistItem {
        // For stocks, unique is the stockMark of the built entity.
        val stockBasicEntity = toStockItem(stock)
        return WatchlistItem(
            topBox = stockBasicEntity.topBox,
            stockInfo = stockBasicEntity,
            isRemind = if (stock.priceRemindValid == true) "1" else "0",
            productType = "stock",
            unique = stockBasicEntity.stockMark
        )
    }

    fun toFundItem(stock: WatchlistStockItemModel): FundBasicEntity {
        val enName = stock.stockEnName
        var cnName = ""
        var hkName = ""
        // The single Chinese name goes into the simplified or the traditional slot according to
        // the current locale. In any other locale both stay empty and only the English name is
        // kept.
        if (LocaleUtils.isSimplified()) {
            cnName = stock.stockCnName
        } else if (LocaleUtils.isTraditional()) {
            hkName = stock.stockCnName
        }
        return FundBasicEntity(
            stock.isin,
            stock.productId,
            cnName, hkName, enName,
            stock.currency, stock.marketCode, stock.topBox
        )
    }

    fun toStockItem(stock: WatchlistStockItemModel): StockBasicEntity {
        val enName = stock.stockEnName
        var cnName = ""
        var hkName = ""
        if (LocaleUtils.isSimplified()) {
            cnName = stock.stockCnName
        } else if (LocaleUtils.isTraditional()) {
            hkName = stock.stockCnName
        }
        return StockBasicEntity(
            stock.marketCode, stock.stockCode, stock.stockType, cnName, hkName, enName,
            stock.topBox
        )
    }

    /**
     * Quote fields are placeholders ("--" and 0.0) until prices are loaded. priceRemindValid is
     * true only when isRemind parses to 1, which is the value toStockProduct() writes for it.
     * delay is reset to false here.
     */
    fun fromProduct(product: WatchlistItem): WatchlistStockItemModel {
        return WatchlistStockItemModel(
            topBox = product.topBox ?: "",
            marketCode = product.stockInfo?.marketCode ?: "",
            stockCnName = if (TextUtils.equals(product.productType, "stock")) {
                LocaleNameResolver.pickChineseOrEnglishName(product.stockInfo?.chineseName.orEmpty(), product.stockInfo?.traditionalName.orEmpty()) ?: ""
            } else {
                LocaleNameResolver.pickChineseOrEnglishName(product.fundInfo?.chineseName.orEmpty(), product.fundInfo?.traditionalName.orEmpty()) ?: ""
            },
            stockEnName = product.stockInfo?.englishName ?: "",
            stockCode = product.stockInfo?.stockCode ?: "",
            currentPrice = "--",
            changeRate = "--",
            changeValue = "--",
            marketValue = "--",
            marketValueNum = 0.0,
            changeRateNum = 0.0,
            changeValueNum = 0.0,
            stockState = "",
            stockType = product.stockInfo?.stockType ?: "",
            isin = product.fundInfo?.isin ?: "",
            unique = product.unique ?: "",
            currency = product.fundInfo?.currency ?: "",
            productId = product.fundInfo?.productId ?: "",
            productType = product.productType ?: "",
            delay = false,
            isChange = 0,
            upOrDown = 0,
            priceRemindValid = parseLongValueOrDefault(product.isRemind, 0L) == 1L,
            hsgConnectFlag = 0L,
            offExchange = null,
            specialFocus = false,
            isPosition = false,
        )
    }

    suspend fun mapWatchlistStockQuote(data: UpdateTabResponse.Data?): List<WatchlistStockItemModel> = withContext(Dispatchers.Default) {
        // A null data, a null entry, or an entry without extra is skipped, so the result is empty
        // rather than null. For fund markets the code moves from stockCode into productId, while
        // unique keeps the raw code either way.
        data?.portfolio?.asSequence()?.mapNotNull { entity ->
            entity?.extra?.let { extra ->
                WatchlistStockItemModel(
                    topBox = extra.topBox.orEmpty(),
                    marketCode = extra.marketCode.orEmpty(),
                    stockCnName = extra.chineseName.orEmpty(),
                    stockEnName = extra.englishName.orEmpty(),
                    stockCode = if (StockUtils.isFundMarket(extra.marketCode.orEmpty())) "" else extra.stockCode.orEmpty(),
                    currentPrice = extra.currentPrice.firstNotEmpty("--"),
                    changeRate = extra.changeRate.firstNotEmpty("--"),
                    changeValue = extra.changeValue.firstNotEmpty("--"),
                    marketValue = extra.marketValue.firstNotEmpty("--"),
                    marketValueNum = parseDoubleOrDefault(extra.marketValueNum, 0.0),
                    changeRateNum = parseDoubleOrDefault(extra.changeRateNum, 0.0),
                    changeValueNum = parseDoubleOrDefault(extra.changeValueNum, 0.0),
                    stockState = extra.stockState.orEmpty(),
                    stockType = extra.stockType.orEmpty(),
                    isin = extra.isin.orEmpty(),
                    unique = extra.stockCode.orEmpty(),
                    currency = extra.currency.orEmpty(),
                    productId = if (StockUtils.isFundMarket(extra.marketCode.orEmpty())) extra.stockCode.orEmpty() else "",
                    productType = if (StockUtils.isFundMarket(extra.marketCode.orEmpty())) "fund" else "stock",
                    delay = extra.delay.orEmpty() == "1",
                    isChange = 0,
                    upOrDown = parseIntValueOrDefault(extra.colorType, 0),
                    priceRemindValid = parseLongValueOrDefault(extra.isSetMsg, 0L) == 1L,
                    hsgConnectFlag = parseLongValueOrDefault(extra.hsgConnectFlag, 0L),
                    offExchange = extra.offExchangeResp?.let { respModel ->
                        WatchlistStockItemModel.WatchlistStockOffExchangeModel(
                            currentPrice = respModel.currentPrice.firstNotEmpty("--"),
                            changeRate = respModel.changeRate.firstNotEmpty("--"),
                            changeValue = respModel.changeValue.firstNotEmpty("--"),
                            upOrDown = parseIntValueOrDefault(respModel.colorType, 0),
                            offStatus = parseLongValueOrDefault(respModel.offStatus, 0L),
                            delay = respModel.delay.orEmpty() == "1"
                        )
                    },
                    isZht = extra.isZht
                )
            }
        }?.toList() ?: emptyList()
    }

    /**
     * 异步比较两个[List<WatchlistStockItemModel>]，更新比较结果
     * [basedMap]: 基础数据源
     * [byCompareMap]: 比较数据源
     * */
    suspend fun compareTabGroups(basedMap: Map<String, List<WatchlistStockItemModel>>,
                  byCompareMap: Map<String, List<WatchlistStockItemModel>>?): Boolean = withContext(Dispatchers.Default) {
        // Sets isChange on every row of basedMap from the sign of base price minus cached price
        // for the same unique. For example, base "10.5" against cached "10.2" gives 1, "10.2"
        // against "10.5" gives -1, and equal prices give 0. Always returns true.
        basedMap.forEach { (key, value) ->
            val compareWithModel = byCompareMap?.get(key)
            // A group that is missing from the cache gets no lookup map, so each of its rows falls
            // back to its own price and ends up with 0.
            val compareWithMap = if (byCompareMap != null && compareWithModel != null) {
                compareWithModel.associateBy {
                    it.unique
                }
            } else {
                null
            }

            value.forEach {
                // An unparsable base price such as "--" counts as 0.0.
                val baseValue = parseDoubleOrDefault(it.currentPrice, 0.0)
                val compareValue = compareWithMap?.get(it.unique)?.currentPrice
                // A missing or unparsable cached price defaults to the base price, so compareTo
                // yields 0 rather than a false move.
                val value = parseDoubleOrDefault(compareValue, baseValue)
                // 比较价格为 "--" 时沿用原涨跌状态
                val isChangeResult = if ("--" == compareValue) {
                    it.upOrDown
                } else {
                    baseValue.compareTo(value)
                }
                it.isChange = isChangeResult
            }
        }
        true
    }

    suspend fun newFetchWatchlistStock(tabId: String?, data: AllStockResponse.Data): TabGroupModel = withContext(Dispatchers.Default) {
        val stockItemMap = mutableMapOf<String, List<WatchlistStockItemModel>>()
        val fragTabMap = mutableMapOf<String, FragmentTargetModel>()
        /**
         * 处理顶部 Tab
         * */
        data.tabInfo?.forEach {
            // Header models are built only on a full load, when tabId is null. For a single-tab
            // refresh fragTabMap stays empty, so the returned tab list is empty while stock lists
            // are still filled.
            if (tabId == null && it != null) {
                val id = it.id!!
                val name = LocaleNameResolver.pickLocalizedName(it.name?.hans.orEmpty(), it.name?.hant.orEmpty(), it.name?.english.orEmpty())
                // A missing type defaults to 1, and an unparsable display value defaults to 0.
                val type = it.type ?: 1
                val display = parseIntValueOrDefault(it.display, 0)
                val targetModel = FragmentTargetModel(name, it.id ?: "1", type, display)
                fragTabMap[id] = targetModel
            }
            /**
             * 处理普通 Stock 数据
             * */
            val portfolio = it?.portfolio
            // A null tab or portfolio still gets an empty list stored under its id, so every
            // listed tab has an entry in stockItemMap.
            val stockList = if (it != null && portfolio != null) {
                portfolio.mapNotNull { stockExtraModel ->
                    if (stockExtraModel == null) {
                        null
                    } else {
                        // For fund markets unique is productId, otherwise stockCode. compareTabGroups() matches
                        // old and new rows by this key, so it must stay stable between loads.
                        WatchlistStockItemModel(
                            topBox = stockExtraModel.topBox.orEmpty(),
                            marketCode = stockExtraModel.marketCode.orEmpty(),
                            stockCnName = stockExtraModel.chineseName.orEmpty(),
                            stockEnName = stockExtraModel.englishName.orEmpty(),
                            stockCode = stockExtraModel.stockCode.orEmpty(),
                            currentPrice = stockExtraModel.currentPrice.firstNotEmpty("--"),
                            changeRate = stockExtraModel.changeRate.firstNotEmpty("--"),
                            changeValue = stockExtraModel.changeValue.firstNotEmpty("--"),
                            marketValue = stockExtraModel.marketValue.firstNotEmpty("--"),
                            marketValueNum = parseDoubleOrDefault(stockExtraModel.marketValueNum, 0.0),
                            changeRateNum = parseDoubleOrDefault(stockExtraModel.changeRateNum, 0.0),
                            changeValueNum = parseDoubleOrDefault(stockExtraModel.changeValueNum, 0.0),
                            stockState = stockExtraModel.stockState.orEmpty(),
                            stockType = stockExtraModel.stockType.orEmpty(),
                            isin = stockExtraModel.isin.orEmpty(),
                            unique = if (StockUtils.isFundMarket(stockExtraModel.marketCode)) stockExtraModel.productId.orEmpty() else stockExtraModel.stockCode.orEmpty(),
                            currency = stockExtraModel.currency.orEmpty(),
                            productId = stockExtraModel.productId.orEmpty(),
                            productType = if (StockUtils.isFundMarket(stockExtraModel.marketCode)) "fund" else "stock",
                            delay = stockExtraModel.delay.orEmpty() == "1",
                            isChange = 0,
                            upOrDown = parseIntValueOrDefault(stockExtraModel.colorType, 0),
                            priceRemindValid = parseLongValueOrDefault(stockExtraModel.isSetMsg, 0L) == 1L,
                            hsgConnectFlag = parseLongValueOrDefault(stockExtraModel.hsgConnectFlag, 0L),
                            offExchange = stockExtraModel.offExchangeResp?.let { offExchangeModel ->
                                WatchlistStockItemModel.WatchlistStockOffExchangeModel(
                                    currentPrice = offExchangeModel.currentPrice.firstNotEmpty("--"),
                                    changeRate = offExchangeModel.changeRate.firstNotEmpty("--"),
                                    changeValue = offExchangeModel.changeValue.firstNotEmpty("--"),
                                    upOrDown = parseIntValueOrDefault(offExchangeModel.colorType, 0),
                                    offStatus = parseLongValueOrDefault(offExchangeModel.offStatus, 0L),
                                    delay = offExchangeModel.delay.orEmpty() == "1"
                                )
                            },
                            specialFocus = stockExtraModel.specialFocus,
                            isPosition = stockExtraModel.isPosition,
                        )
                    }
                }
            } else {
                emptyList()
            }
            /**
             * 添加tabInfo
             * */
            stockItemMap[it?.id!!] = stockList
        }

        var fragTabList: List<FragmentTargetModel> = emptyList()
        try {
            // tabOrder decides display order. Ids with no header model are dropped, and if
            // tabOrder is null or the mapping throws, the tab list stays empty and the error is
            // only logged.
            fragTabList = data.tabOrder?.mapNotNull {
                fragTabMap[it]
            } ?: emptyList()
        } catch (e: Exception) {
            Logs.info(e.message ?: "出错了")
        }

        //Tab数据，股票列表
        TabGroupModel(fragTabList, stockItemMap)
    }

    /**
     * The fresh model is the base and the cache is the comparison, so isChange is written onto the
     * fresh model's items.
     */
    suspend fun processWatchlistValueChange(memoryCacheModel: TabGroupModel?, model: TabGroupModel): Boolean = withContext(Dispatchers.Default) {
        compareTabGroups(model.tabGroups, memoryCacheModel?.tabGroups)
    }

    fun buildWatchlistItems(tabId: String, list: List<WatchsGroup>): MutableList<WatchlistTabState> {
        return list.map { group ->
            val state = WatchlistTabState()
            state.defaultTips = group.id
            state.tabType = when {
                group.id == "1" -> 1
                // Type 3 applies only when the id is neither custom nor standard. Otherwise it is
                // 2, unless the id is "1".
                !group.id.isCustomType() && !group.id.isStandardType() -> 3
                else -> 2
            }
            state.selected = false
            state.title = group.displayName
            state.spanCount = group.display.toInt()
            // This runs one count query per group on the calling thread. It yields 0 when the
            // manager or dao is unavailable.
            state.position = WatchsDBManagaer.getInstance()?.getStockDao()?.countByGroup(group.id) ?: 0
            // Only the group whose id equals tabId is marked as editing.
            state.editing = tabId == state.defaultTips
            state.tabModel = group
            state
        } as MutableList<WatchlistTabState>
    }
}

/*
 * Keeps an in-memory TabGroupModel of watchlist tabs and their items in step with the persisted
 * watchlist in storage and with the remote watchlist service. Most reads and writes of memoryModel
 * run inside blocks passed to runner.afterPrevious. updateMemory rebuilds the model from a
 * persisted WatchlistResponse, reusing fresh quote items or existing memory items where it can.
 * Remote sync fetches the stock list and remind codes, copies the last known quotes, and merges
 * the result with persisted data through loginPerformMerge. Pin, add and delete change the local
 * list first, then post reload events and upload when logged in. initStorage must run before any
 * call that touches storage.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import analytics.AnalyticsTracker
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel
import cn.belnorex.watchlist.module.roottab.model.TabGroupModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import cn.belnorex.watchlist.module.roottab.model.WatchlistStockItemModel
import events.EventBus
import watchlist.WatchlistItem
import watchlist.WatchlistResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchlistModelCase {

    companion object {
        private val holder = Holder()
    }

    /**
     * memoryModel is read and replaced inside blocks passed to afterPrevious, and getMemoryCache
     * shows that a block's result is returned to the caller. getWatchlistState and itemOf read
     * memoryModel directly instead.
     */
    internal val runner = SingleRunner()

    /**
     * Any call that reaches storage before initStorage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storage: WatchlistPersistStorage

    fun initStorage(scope: CoroutineScope) {
        Logs.warn("start init watchlist storage")
        storage = WatchlistPersistStorage()
        // launch returns at once, so initPersistWatchlist may still be running when initStorage
        // returns.
        scope.launch {
            storage.initPersistWatchlist()
        }
        // This log is written once the coroutine is launched, not when the persisted watchlist has
        // finished loading.
        Logs.warn("init watchlist storage finished")
    }

    class Holder

    /**
     * Null until the first load. updateMemory and the merge replace it as a whole rather than
     * editing it.
     */
    internal var memoryModel: TabGroupModel? = null

    suspend fun getMemoryCache(): TabGroupModel? {
        return runner.afterPrevious {
            memoryModel
        }
    }

    /**
     * Passing null empties memory, so the next loadLocalResult reads the persisted watchlist
     * again.
     */
    suspend fun updateMemoryCache(model: TabGroupModel?) {
        runner.afterPrevious {
            memoryModel = model
        }
    }

    /**
     * The tabs of the memory model; [portfolios] is null before the first load.
     */
    class WatchlistState(val portfolios: List<FragmentTargetModel>?)

    /**
     * Reads memoryModel without going through the runner, so it sees whatever model is current at
     * the moment of the call.
     */
    fun getWatchlistState() = WatchlistState(memoryModel?.tabs)

    /**
     * The memory model as rows of the tab pages, empty before the first load.
     */
    suspend fun getLocalWatchlist(): WatchlistResult =
        getMemoryCache()?.let { WatchlistHelper.toWatchlistResult(it) } ?: WatchlistResult(emptyMap())

    /**
     * Rebuilds the memory model from the persisted watchlist and returns it.
     */
    suspend fun loadLatestLocalResult(): WatchlistResult {
        runner.afterPrevious {
            // The empty quote map means each row reuses the memory item of the same tab and
            // unique, or is built from the persisted product.
            updateMemory(storage.readEntity(), mapOf())
        }
        // This runs in its own runner block after the rebuild above, so it returns the rebuilt
        // model.
        return getLocalWatchlist()
    }

    /**
     * The memory model; read from the persisted watchlist while memory is still empty.
     */
    suspend fun loadLocalResult(): WatchlistResult =
        if (getMemoryCache() == null) loadLatestLocalResult() else getLocalWatchlist()

    /**
     * Quotes of [request] (sorted by [sortType]/[sortDirection] when given) as rows.
     */
    suspend fun requestStockQuoteList(
        request: List<Portfolio>,
        sortType: Int?,
        sortDirection: Int?,
        currentPage: Int
    ): List<WatchlistStock> =
        queryWatchlistStockQuote(
            QueryQuoteRequest(AnalyticsTracker.getVersion(), request, 77, sortType, sortDirection, currentPage)
        ).map { WatchlistHelper.toWatchlistStock(it) }

    /**
     * The memory model with the rows of [tabId] replaced by [stocks], which keep the pin marks of
     * the stored rows.
     */
    suspend fun buildWatchlistResult(tabId: String, stocks: List<WatchlistStock>): WatchlistResult {
        val local = getLocalWatchlist().stockMap
        // The tabId is used as given here. Example: the stored rows of "1" are [A with topBox "1",
        // B with topBox ""] and stocks is [B, C]. B gets "" and C keeps its own topBox.
        val pins = local[tabId].orEmpty().associate { it.unique to it.topBox }
        // The rows in stocks are changed in place, so the caller's list carries the stored pins
        // afterwards.
        stocks.forEach { stock -> pins[stock.unique]?.let { stock.topBox = it } }
        // The map plus operator replaces the entry of tabId, or adds it, and leaves every other
        // tab as stored.
        return WatchlistResult(local + (tabId to stocks))
    }

    /**
     * Writes the quotes of the rows into the memory items with the same unique.
     */
    suspend fun saveWatchlist(result: WatchlistResult) {
        runner.afterPrevious {
            // If one unique appears in several tabs of result, the row from the last tab wins.
            val rows = result.stockMap.values.flatten().associateBy { it.unique }
            // Every memory item with that unique is updated, in every tab. Nothing happens when
            // memoryModel is null.
            memoryModel?.tabGroups?.values?.flatten()?.forEach { item ->
                rows[item.unique]?.let { WatchlistHelper.copyQuote(it, item) }
            }
        }
    }

    /**
     * Null when memory is empty, when the normalized tab has no group, or when no item in it has
     * the stock's unique.
     */
    private fun itemOf(tabId: String, stock: WatchlistStock) =
        memoryModel?.tabGroups?.get(WatchlistHelper.normalizeTabId(tabId))?.firstOrNull { it.unique == stock.unique }

    /**
     * Null when the item is not found or when topWatchlistStock returns null. Otherwise the moved
     * model is turned into rows.
     */
    suspend fun topStock(tabId: String, stock: WatchlistStock): WatchlistResult? =
        itemOf(tabId, stock)?.let { topWatchlistStock(tabId, it) }?.let { WatchlistHelper.toWatchlistResult(it) }

    suspend fun endStock(tabId: String, stock: WatchlistStock): WatchlistResult? =
        itemOf(tabId, stock)?.let { endWatchlistStock(tabId, it) }?.let { WatchlistHelper.toWatchlistResult(it) }

    /**
     * Pins the row (topBox "1", moved to the top), then sends the tab's order when logged in.
     */
    suspend fun pinStock(tabId: String, stock: WatchlistStock, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // A missing item ends the call without running onSuccess or onError.
        val item = itemOf(tabId, stock) ?: return
        val previous = item.topBox
        // topBox is set before the move so that topWatchlistStock sees the item as pinned. It is
        // put back if the move returns null.
        item.topBox = "1"
        val model = topWatchlistStock(tabId, item)
        if (model == null) item.topBox = previous
        // With a null model, uploadOrder returns at once, so neither callback runs.
        uploadOrder(tabId, model, stock, true, onSuccess, onError)
    }

    suspend fun unpinStock(tabId: String, stock: WatchlistStock, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val item = itemOf(tabId, stock) ?: return
        // isMoveTop is null for an unpin and true for a pin. A null moved model again ends the
        // call with no callback.
        uploadOrder(tabId, unpinWatchlistStock(tabId, item), stock, null, onSuccess, onError)
    }

    fun specialFocusStock(tabId: String, stock: WatchlistStock, operateType: Int, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // The request carries only the stock's unique and operateType. The callbacks go to the
        // provider unchanged.
        MiddlewareManager.watchlistProvider.setSpecialFocusStock(
            SpecialFocusStockRequest(listOf(stock.unique), operateType), onSuccess, onError
        )
    }

    private fun uploadOrder(
        tabId: String,
        model: TabGroupModel?,
        stock: WatchlistStock,
        isMoveTop: Boolean?,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Nothing moved: nothing to send or to reload.
        model ?: return
        // The reload event fires before the login check, so the local order is shown even when
        // nothing is uploaded or the upload fails.
        forceLoadLocalEvent()
        // A logged-out user gets onSuccess at once, and the reorder stays local only.
        if (!MiddlewareManager.userProtocol.isLoggedIn()) {
            onSuccess()
            return
        }
        val realTabId = WatchlistHelper.normalizeTabId(tabId)
        // Portfolios follow the tab's order after the move. A missing tab sends an empty list.
        val portfolios = model.tabGroups[realTabId].orEmpty().map {
            // Stock items are sent by stock code, market code and stock type, and every other item
            // by productId. Both carry their topBox.
            if (it.productType == "stock") {
                Portfolio(stockCode = it.stockCode, marketCode = it.marketCode, stockType = it.stockType, topBox = it.topBox)
            } else {
                Portfolio(productId = it.productId, topBox = it.topBox)
            }
        }
        // The version sent is the one last stored with AnalyticsTracker.setVersion, as
        // getNetWatchlistStock does.
        MiddlewareManager.watchlistProvider.uploadWatchlist(
            UpdateStockRequest(portfolios, realTabId, AnalyticsTracker.getVersion(), stock.unique, isMoveTop),
            onSuccess,
            onError
        )
    }

    /**
     * 组装成内存的数据
     */
    internal fun updateMemory(
        updatedPersistEntity: WatchlistResponse?,
        latestQuoteMap: Map<String, WatchlistStockItemModel> = mapOf()
    ) {
        Logs.warn("watchlist update memory")
        // The previous model is captured before it is replaced, so its items can be reused below.
        val tabGroup = memoryModel

        val allMergedResultMap = mutableMapOf<String, List<WatchlistStockItemModel>>()
        // One list is reused for every type and cleared at the start of each one. The toList copy
        // at the end keeps each type's rows apart.
        val productList = mutableListOf<WatchlistStockItemModel>()
        updatedPersistEntity?.let {
            val watchlistMap = it.watchlistMap
            watchlistMap?.forEach { (type, groupList) ->
                productList.clear()
                // Only items from the same type in memory may be reused, matched by unique.
                val localToProductMap = mutableMapOf<String, WatchlistStockItemModel>()
                tabGroup?.tabGroups?.get(type)?.forEach {
                    localToProductMap[it.unique] = it
                }
                //build memory watchlist group model

                groupList?.filter { it?.unique != null }?.forEach { item ->
                    val product = item!!
                    // Priority is the fresh quote item, then the memory item, then a new item
                    // built from the product. Example: persisted ["A" topBox "1", "B" topBox
                    // null], quotes hold only B, and memory holds A. The result is [memory A with
                    // topBox "1", quote B with topBox ""].
                    var mergedStockItem = latestQuoteMap[product.unique]
                    if (mergedStockItem != null) {
                        //fill product top
                        mergedStockItem.topBox = product.topBox ?: ""
                    } else {
                        // Convert local stock item
                        mergedStockItem = localToProductMap[product.unique]?.also {
                            // The persisted product's topBox wins over the memory item's, and a
                            // null becomes "".
                            it.topBox = product.topBox ?: ""
                        } ?: WatchlistHelper.fromProduct(product)
                    }
                    productList.add(mergedStockItem)
                }
                allMergedResultMap[type] = productList.toList()
            }
        }

        // A null response gives a model with no tabs and no groups.
        val cur = TabGroupModel(
            updatedPersistEntity?.tabList?.toMutableList() ?: listOf(),
            allMergedResultMap
        )
        // Types absent from the persisted response are dropped from memory.
        memoryModel = cur
        Logs.warn("update success,tab group size = ${cur.tabGroups.size}")
    }

    private suspend fun getNetWatchlistStock(): TabGroupModel {
        // Runs the two requests and the quote copy on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            Logs.warn("start to get net watchlist stock")
            //get all stock
            val watchlistStockResp = async {
                // The stock list and the remind codes are fetched at the same time, and the remind
                // result is awaited only after the quotes are copied.
                fetchAllStockResponse()
            }
            val remindResp = async {
                fetchRemindCodes()
            }
            val watchlistResponse = watchlistStockResp.await()
            // The version is stored before the list is converted, so later requests and uploads
            // send it.
            AnalyticsTracker.setVersion(watchlistResponse.version)

            val transitResult =
                async { transitWatchlistStock(watchlistResponse) }.await()


            //get last quote
            val lastQuoteUniMap =
                memoryModel?.tabGroups?.values?.flatten()?.associateBy { it.stockCode.ifEmpty { it.productId } }

            // Items from every tab go into one list, so a stock kept in several tabs gets the
            // quote in each.
            val productList = mutableListOf<WatchlistStockItemModel>()
            transitResult.tabGroups.values.forEach { productList.addAll(it) }
            // Items are matched by stockCode, or by productId when stockCode is empty, not by
            // unique.
            productList.asSequence().forEach { item ->
                val stockItemModel = lastQuoteUniMap?.get(item.stockCode.ifEmpty { item.productId })
                //copy the last known quote values onto the new item
                stockItemModel?.let {
                    // Copying the last known quote lets the rebuilt list show prices until fresh
                    // quotes arrive.
                    item.currentPrice = stockItemModel.currentPrice
                    item.changeRate = stockItemModel.changeRate
                    item.changeValue = stockItemModel.changeValue
                    item.marketValue = stockItemModel.marketValue

                    item.marketValueNum = stockItemModel.marketValueNum
                    item.changeRateNum = stockItemModel.changeRateNum
                    item.changeValueNum = stockItemModel.changeValueNum
                    item.stockState = stockItemModel.stockState
                    item.stockType = stockItemModel.stockType
                    item.displayValueType = stockItemModel.displayValueType
                    item.isChange = stockItemModel.isChange
                    item.upOrDown = stockItemModel.upOrDown
                    item.priceRemindValid = stockItemModel.priceRemindValid
                    item.hsgConnectFlag = stockItemModel.hsgConnectFlag
                    item.offExchange = stockItemModel.offExchange
                    item.miniK = stockItemModel.miniK
                }
            }

            val remind = remindResp.await()
            remind?.let {
                it.forEach { unique ->
                    transitResult.tabGroups.forEach { (_, group) ->
                        val uniqueItemModelMap =
                            group.associateBy { model -> model.stockCode.ifEmpty { model.productId } }
                        // The remind codes use the same stockCode-or-productId key and mark the
                        // matching item in each group.
                        uniqueItemModelMap[unique]?.isRemind = true
                    }
                }
            }

            val lastQuoteMap = mutableMapOf<String, WatchlistStockItemModel>()

            // The converted model is returned with quotes and remind marks applied. Memory is not
            // changed here.
            return@withContext transitResult
        }
    }

    suspend fun mergeRemoteAndLocalWatchlistStock() {
        withContext(Dispatchers.IO) {
            Logs.warn("start merge remote and locale watchlist stock")

            // The force-load runs on the main thread and completes before the network fetch
            // starts.
            withContext(Dispatchers.Main) {
                mergeRemoteAndLocalWatchlistStockForceLoad()
            }
            val result = getNetWatchlistStock()

            Logs.warn("merge remote stock and quote completed")

            // The merge runs inside the runner, so it reads and replaces memoryModel in order with
            // the other queued blocks.
            runner.afterPrevious {
                memoryModel = performMerge(result)
            }
        }
    }

    internal suspend fun loginPerformMerge(
        previousResultMap: Map<String, WatchlistStockItemModel>,
        netResultModel: TabGroupModel
    ): TabGroupModel {
        return withContext(Dispatchers.Default) {
            //get local managed product map
            val managedMap = mutableMapOf<String, WatchlistStockItemModel>()
            // Remote items of group "1", by unique. These are preferred when rebuilding that group
            // below.
            netResultModel.tabGroups["1"]?.associateBy { it.unique }?.let { managedMap.putAll(it) }

            //keep the local group "2" when the remote one is empty
            memoryModel?.let { mem ->
                mem.tabGroups["2"]?.let {
                    // A non-empty local group "2" replaces a remote group "2" that is missing or
                    // empty. This edits netResultModel in place.
                    if (it.isNotEmpty()) {
                        if (netResultModel.tabGroups["2"].isNullOrEmpty())
                            netResultModel.tabGroups["2"] = it
                    }
                }
            }

            // Each item becomes a stock product or a fund product by productType, so storage can
            // merge at the product level.
            val productMap = netResultModel.tabGroups.mapValues { it ->
                it.value.map {
                    if (it.productType == "stock") {
                        WatchlistHelper.toStockProduct(it)
                    } else {
                        WatchlistHelper.toFundProduct(it)
                    }
                }
            }

            val watchlistResponse =
                WatchlistResponse(
                    version = AnalyticsTracker.getVersion(),
                    watchlistMap = productMap.toMutableMap<String, List<WatchlistItem?>?>(),
                    tabList = netResultModel.tabs
                )

            //merge local and remote
            val (isLogin, mergedResponse) =
                storage.loginMergePersistWatchlist(watchlistResponse)

            //通知登陆状态变化
            launch {
                // This child is launched inside withContext, so loginPerformMerge does not return
                // until the upload finishes, and a failure in it fails the merge.
                uploadLocalMergeWatchlist(isLogin, mergedResponse)
            }

            val mergedProductList = mutableListOf<WatchlistStockItemModel>()
            // Group "1" follows the merged order and reuses the remote item, else the previous
            // memory item, for each unique where one exists, keeping its quote state. Otherwise a
            // new item is built from the product.
            mergedResponse.watchlistMap?.get("1")?.asSequence()?.filterNotNull()?.forEach {
                val prev = managedMap[it.unique]
                if (prev == null) {
                    val curPrevious = previousResultMap[it.unique]
                    if (curPrevious == null) {
                        mergedProductList.add(WatchlistHelper.fromProduct(it))
                    } else {
                        mergedProductList.add(curPrevious)
                    }
                } else {
                    mergedProductList.add(prev)
                }
            }
            // Only group "1" is taken from the merged response. Every other group stays as
            // fetched, apart from the group "2" fallback, and the edited netResultModel is
            // returned.
            netResultModel.tabGroups["1"] = mergedProductList

            // return merged product
            netResultModel
        }
    }

    internal suspend fun performMerge(netResultModel: TabGroupModel): TabGroupModel {
        return withContext(Dispatchers.Default) {
            // Items from all memory tabs are keyed by unique, and the last tab wins on duplicates.
            // The map is empty before the first load.
            val previousResultMap =
                memoryModel?.tabGroups?.values?.flatten()?.associateBy { it.unique } ?: mapOf()
            loginPerformMerge(previousResultMap, netResultModel)
        }
    }

    internal suspend fun updatePersistStockInfo(
        localPersist: WatchlistResponse?,
        updatedStockMap: Map<String, WatchlistStockItemModel>
    ) {
        Logs.warn("update persist stock info local size = ${localPersist?.tabList?.size}, added watch list size = ${updatedStockMap.size}")

        withContext(Dispatchers.IO) {
            //update to local
            val persistEntity = runUpdatePersistStockInfo(localPersist, updatedStockMap)
            updateMemory(persistEntity, updatedStockMap)
        }
    }

    suspend fun queryWatchlistStockQuote(request: QueryQuoteRequest): List<WatchlistStockItemModel> {
        return withContext(Dispatchers.IO) {
            Logs.warn("queryWatchlistStockQuote, request market info.")
            // Runs on the IO dispatcher and returns the quote items of the request.
            watchlistStockQuoteResp(request)
        }
    }

    suspend fun updateAllStock(data: AllStockResponse.Data) {
        withContext(Dispatchers.IO) {
            // runUpdateAllStock queues its own block on the runner.
            runUpdateAllStock(data)
        }
    }

    suspend fun updateStockList(
        data: AllStockResponse.Data,
        type: Int,
        portfolio: List<Portfolio> = ArrayList()
    ) {
        withContext(Dispatchers.IO) {
            // runUpdateStockList queues its own block on the runner.
            runUpdateStockList(data, type, portfolio)
        }
    }

    suspend fun updateTabOrder(tabOrder: List<String>) {
        withContext(Dispatchers.IO) {
            // Tab edits run on the IO dispatcher inside a runner block, in order with the memory
            // reads and writes.
            runner.afterPrevious {
                updateTabOrderBlock(tabOrder)
            }
        }
    }

    suspend fun deleteTab(tabId: String) {
        withContext(Dispatchers.IO) {
            runner.afterPrevious {
                deleteTabAction(tabId)
            }
        }
    }

    suspend fun addTab(tabModel: FragmentTargetModel, isJumpToCreateTab: Boolean) {
        withContext(Dispatchers.IO) {
            runner.afterPrevious {
                addTabAction(tabModel, isJumpToCreateTab)
            }
        }
    }

    suspend fun uploadWatchlist(tabId: String, stockList: List<Portfolio>) {
        withContext(Dispatchers.IO) {
            runner.afterPrevious {
                uploadWatchlistLocal(tabId, stockList.toMutableList())
            }
        }
    }

    suspend fun updateTab(targetModel: FragmentTargetModel) {
        withContext(Dispatchers.IO) {
            runner.afterPrevious {
                updateTabBlock(targetModel)
            }
        }
    }

    suspend fun addSpecialFocusTab(tabModel: FragmentTargetModel) {
        withContext(Dispatchers.IO) {
            runner.afterPrevious {
                addSpecialFocusTabAction(tabModel)
            }
        }
    }

    suspend fun updateWatchlist(
        tabId: String,
        list: List<WatchlistItem>,
        assetId: String,
        isMoveTop: Boolean?
    ) {
        Logs.warn("start update $list form watchlist")
        withContext(Dispatchers.IO) {
            // Runs outside the runner here and passes this instance to the block.
            updateWatchlistBlock(tabId, isMoveTop, assetId, this@WatchlistModelCase, list)
        }
        Logs.warn("update watchlist success, size = ${list.size}")
    }

    suspend fun deleteWatchlistLocal(
        stockMarks: List<String>,
        resultList: List<WatchlistItem>
    ) {
        // A copy is taken so the logged marks stay fixed even if the caller's list changes.
        val deleteMarks = stockMarks.toList()
        Logs.warn("start delete $deleteMarks from local watchlist")
        withContext(Dispatchers.IO) {
            //删除本地数据
            val deletedWatchResponse = storage.updatePersistEntity(resultList)

            //重设内存
            runner.afterPrevious {
                Logs.warn("request delete size = ${memoryModel?.tabGroups?.size}, update persist size = ${deletedWatchResponse?.tabList?.size}")
                // A null response from storage leaves memory with no tabs and no groups.
                updateMemory(deletedWatchResponse)
            }
        }
        // The completion event is posted on the main thread after memory reflects the deletion.
        withContext(Dispatchers.Main.immediate) {
            deleteWatchlistLocalEvent()
        }
        Logs.warn("delete $deleteMarks from local watchlist success")
    }

    suspend fun addWatchlistLocal(
        notify: Boolean,
        updateStockInfo: Boolean,
        sourceList: List<WatchlistItem>,
        targetList: List<Portfolio>
    ) {
        val addedStocks = targetList.map {

            // Non-fund markets become stock items keyed by stockCode, or by "" when it is null.
            // Fund markets become fund items keyed by productId.
            if (!StockUtils.isFundMarket(it.marketCode)){
                WatchlistItem(
                    stockInfo = StockBasicEntity(
                    marketCode = it.marketCode,
                    stockCode = it.stockCode,
                    stockType = it.stockType,
                    chineseName = it.chineseName,
                    traditionalName = it.traditionalName,
                    englishName = it.englishName
                ), productType = "stock", unique = it.stockCode?: ""
                )
            }else{
                WatchlistItem(
                    fundInfo = FundBasicEntity(
                        productId = it.productId,
                        chineseName = it.chineseName,
                        traditionalName = it.traditionalName,
                        englishName = it.englishName
                    ),productType = "fund", unique = it.productId
                )
            }
        }

        val mergedStocks = ArrayList<WatchlistItem>()
        // mergedStocks starts as a copy of sourceList, so an index in sourceList is also the
        // insertion point here.
        mergedStocks.addAll(sourceList)

        //If there is no optional assets, set them in sequence.
        if (sourceList.isEmpty()) {
            mergedStocks.addAll(addedStocks)
        }

        //Insert the added assets right after the pinned ones, or at the end when every asset is pinned.
        for (i in sourceList.indices) {
            // Example: source [A pinned, B pinned, C, D] and added [X] give [A, B, X, C, D].
            if (sourceList[i].topBox != "1") {
                mergedStocks.addAll(i, addedStocks)
                break
            } else {
                // Example: source [A pinned, B pinned] gives [A, B, X].
                if (i == sourceList.size - 1) {
                    mergedStocks.addAll(addedStocks)
                }
            }
        }

        withContext(Dispatchers.IO) {
            Logs.warn("update persist watch list")
            // The merged list is persisted before any quote request, so the add is kept even if
            // the quote step fails.
            storage.updatePersistEntity(mergedStocks)
        }

        if (notify) {
            // Only the first target without a productId produces a stock event, and that event
            // holds a single entity.
            targetList.firstOrNull { it.productId == null }?.let {
                EventBus.getInstance().post(
                    WatchlistStatus.AddStockWatchlist(
                        listOf(
                            StockBasicEntity(
                                marketCode = it.marketCode,
                                stockType = it.stockType,
                                stockCode = it.stockCode
                            )
                        )
                    )
                )
            }

            // Only the first target with a productId produces a fund event.
            targetList.firstOrNull { it.productId != null }?.let { it ->
                EventBus.getInstance().post(
                    WatchlistStatus.AddFundWatchlist(
                        listOf(FundBasicEntity(productId = it.productId))
                    )
                )
            }
        }

        // If the quote query or memory update fails, the error is only logged, and
        // forceLoadLocalEvent is not called. The persisted add above has already happened by
        // then.
        runCatching {
            val tabUID = AnalyticsTracker.getVersion()
            val listQuote =
                queryWatchlistStockQuote(QueryQuoteRequest(tabUID, targetList, 77))

            withContext(Dispatchers.IO) {
                runner.afterPrevious {
                    // Quote items keyed by unique take priority over memory items when memory is
                    // rebuilt.
                    val quoteMap = listQuote.associateBy { it.unique }
                    // With updateStockInfo set, the persisted entity is updated with the quotes
                    // before memory is rebuilt. Otherwise only memory is rebuilt.
                    if (updateStockInfo) {
                        updatePersistStockInfo(storage.readEntity(), quoteMap)
                    } else {
                        updateMemory(storage.readEntity(), quoteMap)
                    }
                }
            }
            withContext(Dispatchers.Main.immediate) {
                // Runs only after memory holds the new items and their quotes.
                forceLoadLocalEvent()
            }
        }.exceptionOrNull()?.let { ex ->
            Logs.info("request watchlist stock for add watchlist failed, error = $ex")
        }
        Logs.warn("add to watchlist success")
    }
}

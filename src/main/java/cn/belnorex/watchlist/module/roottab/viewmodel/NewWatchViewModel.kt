/*
 * Backs one watchlist tab: it loads the tab's stocks from the local database into watchItems, asks
 * the server for quotes in the chosen sort order, and publishes the reordered list through
 * watchListData. noticeViewModelWithLocal is the entry point. It seeds default stocks for
 * logged-out users, loads the group, posts a disclaimer, sorts by the last known server order, and
 * then may call fetchQuotFromNet, which refreshes assetIds and sorts again. toggleSortOrder and
 * sortByPrice start a new quote request, while sortByValueType only changes the field used by the
 * next one. queryMinKs separately pushes mini chart lines into each item's observer.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import app.activity.ActivityStackManager
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.request.stock.WatchStockInfo
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.WatchsQuotReq
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.DisclaimerTipModel
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsItem
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import cn.belnorex.watchlist.module.roottab.model.WatchsSortField
import cn.belnorex.watchlist.module.roottab.modelcase.WatchsStockManager
import cn.belnorex.watchlist.repository.WatchlistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.NumberParser
import app.prefs.PreferenceFacade
import java.util.concurrent.CopyOnWriteArrayList

/**
 * tabId is the group key passed to findByGroup. Work runs in MainScope rather than viewModelScope,
 * so it must be cancelled by hand in onCleared.
 */
class NewWatchViewModel(
    val tabId: String
) : ViewModel(), CoroutineScope by MainScope() {

    /**
     * Read once from the group table while the object is built; a missing database, dao or group
     * leaves it empty.
     */
    private var tabName: String = WatchsDBManagaer.getDatabase()?.getGroupDao()?.findById(tabId)?.displayName ?: ""

    /**
     * The tab's rows as last read from the database, one per assetId. A copy-on-write list is used
     * because it is refilled on Dispatchers.Default while fetchQuotFromNet and sortList read it
     * from other coroutines.
     */
    val watchItems = CopyOnWriteArrayList<Watchs>()

    //监听数据变化
    val watchListData = MutableLiveData<List<Watchs>>()

    //QUOT是否更新，VC监听
    val quotLoadingData = MutableLiveData<Boolean>()

    //免责声明提示
    val disclaimerData = MutableLiveData<DisclaimerTipModel>()

    //code, null = 默认, 0 = 降序, 1 = 升序
    private var sortOrder: Int? = null

    //迷你K线更新job
    private var quotJob: Job? = null

    /**
     * Cancels the MainScope, so pending quote, chart and load coroutines stop with the ViewModel
     * instead of posting to LiveData afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        cancel()
    }

    /**
     * toggleSortOrder only ever produces null, 0 or 1, so the else branch just mirrors the default
     * icon.
     */
    fun setOrderIcon(order: ImageView) {
        order.setImageResource(
            when (sortOrder) {
                null -> DrawableRes2.index_table_sort_default
                0 -> DrawableRes2.index_table_sort_down
                1 -> DrawableRes2.index_table_sort_up
                else -> DrawableRes2.index_table_sort_default
            }
        )
    }

    /**
     * Moving to price from another field resets the order to null, so the toggle that follows
     * starts at ascending (1). Pressing price again while it is already active keeps cycling 1 ->
     * 0 -> null.
     */
    fun sortByPrice() {
        if (sortField != WatchsSortField.PRICE) {
            sortField = WatchsSortField.PRICE
            sortOrder = null
        }
        toggleSortOrder()
    }

    /**
     * Cycles null -> 1 -> 0 -> null. Each step requests quotes again, because the server returns
     * the ordering and sortList only replays it.
     */
    fun toggleSortOrder() {
        sortOrder = when (sortOrder) {
            1 -> 0
            null -> 1
            else -> null
        }

        fetchQuotFromNet()
    }

    //排序字段
    private var sortField: WatchsSortField = WatchsSortField.DEFAULT

    //从服务器返回所有自选ID，用来排序
    private val assetIds = CopyOnWriteArrayList<String>()

    /**
     * Leaving price resets the order, but moving between non-price fields keeps it. Nothing is
     * fetched here; the new field takes effect on the next fetchQuotFromNet. Unmatched items fall
     * back to UPDOWN.
     */
    fun sortByValueType(valueType: WatchsItem) {
        if (sortField == WatchsSortField.PRICE) {
            sortOrder = null
        }

        sortField = when (valueType) {
            WatchsItem.UPDOWN -> WatchsSortField.UPDOWN
            WatchsItem.UPDOWN_PRICE -> WatchsSortField.UPDOWN_PRICE
            WatchsItem.TOTALVAL -> WatchsSortField.TOTALVAL
            else -> WatchsSortField.UPDOWN
        }
    }

    /**
     * Runs only while logged out and until the preference flag is set. Each default stock becomes
     * one Watchs row per group id, all sharing its sortNum. Example: a stock whose suffix passes
     * isHKMarket yields two rows, with extraInfo "1" and "3".
     */
    private suspend fun checkAndInsertDefaultStocks() {
        if (MiddlewareManager.getUserProtocol().isLoggedIn()) {
            return
        }

        val isInsert =
            PreferenceFacade.getBoolean2("key_insert_default_optional_data", defaultValue = false)
        if (isInsert) {
            return
        }

        var result = CmsRepository.getDefaultStocks()
        var count = 0
        // One first call plus up to 3 retries, 500 ms apart. If all stay null or empty, nothing is
        // written and the flag stays unset, so the next load tries again.
        while (result.isNullOrEmpty() && count < 3) {
            delay(500)
            result = CmsRepository.getDefaultStocks()
            count++
        }
        if (!result.isNullOrEmpty()) {
            val list = ArrayList<Watchs>()
            result?.forEachIndexed { index, stockModel ->
                val groupList: MutableSet<String> = mutableSetOf<String>().apply {
                    add("1")
                }
                var mkt: String = ""
                // Fund markets keep the model's mkt. Other stocks take mkt from the assetId
                // suffix, and only the first matching market check adds a group. The secsType
                // check is reached only when no market matched.
                if (StockUtils.isFundMarket(stockModel.mkt)) {
                    groupList.add("6")
                    mkt = stockModel.mkt ?: ""
                } else {
                    mkt = StockUtils.getAssetSuffix(stockModel.assetId)
                    when {
                        StockUtils.isHKMarket(mkt) -> {
                            groupList.add("3")
                        }

                        StockUtils.isUSMarket(mkt) -> {
                            groupList.add("4")
                        }

                        StockUtils.isAShareMarket(mkt) -> {
                            groupList.add("5")
                        }

                        StockUtils.isType201(stockModel.secsType) -> {
                            groupList.add("8")
                        }

                        else -> {}
                    }
                }
                groupList.forEach {
                    list.add(
                        Watchs(
                            assetId = stockModel.assetId,
                            isTop = "0",
                            mkt = mkt,
                            sortNum = index,
                            stockType = stockModel.secsType.toString(),
                            engName = stockModel.engName,
                            stkName = stockModel.stkName,
                            traditionalName = stockModel.traditionalName,
                            isin = stockModel.isin
                        ).apply {
                            // Each copy of the stock carries the group id it belongs to.
                            extraInfo = it
                        }
                    )
                }
            }

            // All existing data is cleared before the defaults are inserted. The flag is set only
            // after a non-empty insert.
            if (list.isNotEmpty()) {
                WatchsDBManagaer.getDatabase()?.clearAllData()
                WatchsDBManagaer.getDatabase()?.getStockDao()?.insertAll(list)
                PreferenceFacade.putBoolean2("key_insert_default_optional_data", value = true)
            }
        }
    }

    /**
     * Scans only the current tab on a background coroutine and always posts a model, even when no
     * flag is set. hkTip needs a delayed HK-type stock. usTip appears whenever a US-type stock
     * exists, with its text chosen by isPushQuot("US"). showDelay turns on for a delayed HK-type
     * or CN-type stock.
     */
    private fun showDisclaimerTip() {
        var hasHkStock = false
        var hasUsStock = false
        var hasCNStock = false
        var hasCNDelay = false
        var hasHkDelay = false
        launch(Dispatchers.Default) {
            //只更新当前分组
            val list = WatchsDBManagaer.getDatabase()?.getStockDao()?.findByGroup(tabId)
            list?.forEach { stock ->
                val isDelay = "1" == stock.delay
                val stockType = NumberParser.parseIntOrDefault(stock.stockType, 0)
                val isHKStock = StockUtils.isTypeGroupE(stockType)
                if (!hasHkStock && isHKStock) {
                    hasHkStock = true
                }
                if (!hasHkDelay && isDelay && isHKStock) {
                    hasHkDelay = true
                }
                val isQB = StockUtils.isType120Or140(stockType) || StockUtils.isType150(stockType)
                if (!hasUsStock && isQB) {
                    hasUsStock = true
                }
                val isCNStock = StockUtils.isTypeGroupD(stockType)
                if (!hasCNStock && isCNStock) {
                    hasCNStock = true
                }
                if (!hasCNDelay && isDelay && isCNStock) {
                    hasCNDelay = true
                }
            }
            val model = DisclaimerTipModel()
            if (hasHkDelay) {
                model.hkTip = BaseApp.getAppContext().getString(WatchlistStrings.hk_delay_tip)
                model.showDelay = hasHkDelay
            }
            if (hasUsStock) {
                if (!MiddlewareManager.isPushQuot("US")) {
                    model.usTip = BaseApp.getAppContext().getString(WatchlistStrings.us_delay_tip)
                } else {
                    model.usTip = BaseApp.getAppContext().getString(WatchlistStrings.us_realtime_tip)
                }
            }

            if (hasCNStock) {
                if (hasCNDelay) {
                    model.showDelay = true
                }
            }
            disclaimerData.postValue(model)
        }
    }

    /**
     * A failure logs the error, shows it on the current activity (if one exists) on the main
     * thread, and posts false so the view stops waiting. An empty tab posts true without sending a
     * request.
     */
    private fun fetchQuotFromNet() {
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Logs.info("测试更新 query stock quot failed, error = $throwable")
            val activity = ActivityStackManager.getInstance().getCurrentActivity()
            if (activity != null) {
                launch(Dispatchers.Main) {
                    ErrorHelper.handleError(
                        activity,
                        throwable
                    )
                }
            }
            quotLoadingData.postValue(false)
        }
        launch(Dispatchers.Default + handler) {
            if (watchItems.isEmpty()) {
                quotLoadingData.postValue(true)
                return@launch
            }
            // Items are sent in their current order, each with a flag for whether it is pinned
            // (isTop "1").
            val list = watchItems.map {
                WatchStockInfo(
                    it.assetId, it.isTop == "1"
                )
            }.toMutableList()
            val req = WatchsQuotReq().apply {
                // Intelligent sort needs both a login and a flag string at least 5 characters
                // long. For example, a 4-character string counts as no permission whatever it
                // contains.
                val realTimeKey = MiddlewareManager.getUserProtocol().getPermissionFlags().toString()
                //realTimeKey第5位为Y时有实时行情权限
                val hasRealKey = MiddlewareManager.getUserProtocol().isLoggedIn() &&
                        realTimeKey.length >= 5 && "Y" == realTimeKey[4].toString()
                val params = WatchsQuotParams(
                    stockList = list,
                    sortField = sortField.sortField,
                    direction = sortOrder,
                    openIntelligentSort = hasRealKey,
                    pageMark = "custOption",
                    reqPage = "custOption",
                )
                this.params = params
            }

            val itemModels = StockRepository.getWatchsQuot(req)
            WatchsStockManager.updateTopicFromModels(itemModels)

            // assetIds is cleared even when the response is null. sortList then gives every item
            // index -1, and the stable sort keeps the current order.
            assetIds.clear()
            itemModels?.let {
                assetIds.addAll(it.map { m -> m.assetId })
            }
            sortList()

            quotLoadingData.postValue(true)
        }
    }

    /**
     * Order matters here: defaults are inserted before the group is read, and the list is sorted
     * and posted before any quote request. Pass false to redraw from local data only.
     */
    fun noticeViewModelWithLocal(isNeedRequestQuote: Boolean = true) {
        launch(Dispatchers.Default) {
            checkAndInsertDefaultStocks()

            // Until the first quote response arrives, the order comes from
            // WatchsOptionalManager.pendingAssetIds.
            if (assetIds.isEmpty()) {
                assetIds.addAll(WatchsOptionalManager.pendingAssetIds)
            }
            val start = System.currentTimeMillis()
            Logs.debug("noticeViewModelWithLocal id ${tabId} start $start")
            // distinctBy keeps the first row for each assetId.
            val list = WatchsDBManagaer.getDatabase()?.getStockDao()?.findByGroup(tabId)?.distinctBy { it.assetId }
            watchItems.clear()
            if (list != null) {
                watchItems.addAll(list)
            }
            WatchsStockManager.refreshOptionals(watchItems)

            val mid = System.currentTimeMillis()
            Logs.debug("noticeViewModelWithLocal id ${tabId} mid $mid cost : ${mid - start} size ${watchItems.size}")

            showDisclaimerTip()
            sortList()

            quotLoadingData.postValue(true)
            if (isNeedRequestQuote)
                fetchQuotFromNet()
        }
    }

    /**
     * Cancels any earlier chart request so only the latest one writes to observers. Only items
     * with isZhtVisible are requested. Items missing from the returned map are skipped.
     */
    fun queryMinKs(request: List<Watchs>) {
        quotJob?.cancel()
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Logs.info("测试更新 query stock quot failed, error = $throwable")
        }
        quotJob = launch(Dispatchers.Default + handler) {
            val lines = WatchlistRepository.fetchMiniLines(
                request.filter { it.isZhtVisible }.map { stock -> stock.assetId }
            )
            request.forEach { stock ->
                val line = lines?.get(stock.assetId) ?: return@forEach
                // The last argument is the sign of changePct: negative, zero or positive. A null
                // or unparsable value counts as zero, for example "-2.5" gives negative.
                stock.observer
                    .setData(
                        null,
                        line.list?.map { it.toFloat() },
                        (stock.changePct?.toDoubleOrNull() ?: 0.0).compareTo(0.0)
                    )
            }
        }
    }

    /**
     * Sorts a snapshot of watchItems by each assetId's position in assetIds. Unknown ids get index
     * -1 and move ahead of the known ones, keeping their own order. Example: assetIds [B, A] with
     * items [A, C, B] gives C, B, A. With isNeedSort false the snapshot is posted unchanged.
     */
    suspend fun sortList(isNeedSort: Boolean = true) {
        withContext(Dispatchers.Default) {
            val data = CopyOnWriteArrayList<Watchs>().apply {
                addAll(watchItems)
            }
            var result: List<Watchs>
            //按照服务器返回的结果顺序进行排序
            if (isNeedSort) {
                result = CopyOnWriteArrayList<Watchs>().apply {
                    addAll(
                        data.sortedWith { a, b ->
                            assetIds.indexOf(a.assetId).compareTo(assetIds.indexOf(b.assetId))
                        }
                    )
                }
            } else {
                result = data
            }
            Logs.debug("noticeViewModelWithLocal ${this@NewWatchViewModel} id ${tabId} sortList ${System.currentTimeMillis()}")
            watchListData.postValue(result)
        }
    }
}

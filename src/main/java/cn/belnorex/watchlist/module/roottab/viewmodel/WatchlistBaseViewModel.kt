/*
 * Keeps the page state of one watchlist tab and rebuilds it whenever the tab's stocks, sort filter
 * or display options change. All state flows from the single innerModelData, with filter, stock
 * and page-status LiveData derived from it or kept beside it. Refresh paths (init preview, manual,
 * auto and network quote reload) read the stored watchlist through modelCase, then reorder, sort
 * and assemble the stocks on Dispatchers.Default before publishing on the main thread. Sort,
 * display and kline switches go through sortSingleRunner, while network and auto refreshes go
 * through their ControlledRunners. checkTotalCountLimitAction must be assigned before the first
 * model update, because every update calls it.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.business.EventSourceViewModel
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.model.Status
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.helper.WatchListSubscription
import cn.belnorex.watchlist.helper.WatchlistTabConfig
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistAction
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem2
import cn.belnorex.watchlist.module.roottab.model.WatchlistModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import cn.belnorex.watchlist.module.roottab.model.StockModel
import cn.belnorex.watchlist.module.roottab.modelcase.WatchlistModelCase

import settings.TradeSettings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自选列表view model基类
 */
@Keep
abstract class WatchlistBaseViewModel(
    application: Application,
    internal val tabId: String,
    private val scope: CoroutineScope,
    private val netControlledRunner: ControlledRunner<WatchlistResult>,
    internal val cacheSingleRunner: SingleRunner,
    internal val modelCase: WatchlistModelCase
) : EventSourceViewModel(application) {

    //页面状态管理
    private val pageStatusData = MutableLiveData<Status>()

    // 排序需要单独防止存在高频语句同时出现
    private val sortSingleRunner = SingleRunner()

    // 自动刷新
    private val autoRefreshControlledRunner = ControlledRunner<WatchlistResult?>()

    //自选页面的完整数据
    val innerModelData: MutableLiveData<WatchlistModel> = MutableLiveData()
    /**
     * Identity view of innerModelData; the forever observer added in init keeps it active so its
     * value stays current even with no UI attached.
     */
    private val modelData: LiveData<WatchlistModel> = innerModelData.map { it }

    //存储筛选条件
    internal val filterData: LiveData<FilterModel> = innerModelData.map {
        it.filterModel
    }

    /**
     * Job cancelled by cancelAutoPush with a push-cancel message.
     */
    private var sourceEventJob: Job? = null

    /**
     * Checked by autoPushStock before it starts and reset to false by cancelAutoPush.
     */
    private var isPushRunning = false

    //存储筛选后的的证券列表
    internal val stockData: LiveData<List<WatchlistStock>> = innerModelData.map {
        it.stockModel.stockList
    }

    //需要单独刷新的列表位置
    private val stockDataIndexNotifyModelData = MutableLiveData<Int>()

    /**
     * Built during property initialisation, before the init block runs, because init copies its
     * callbacks into the first FilterModel.
     */
    val watchlistAction = createWatchlistAction()

    /**
     * Called by assembleModelExtraList on every model update, so it must be assigned before any
     * refresh; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var checkTotalCountLimitAction: () -> Boolean

    /**
     * These observers exist so observeForever keeps the mapped LiveData active; they are
     * registered in init and removed in onCleared.
     */
    private val modelObserver = Observer<WatchlistModel> {
    }

    private val filterObserver = Observer<FilterModel> {
    }

    private val stockObserver = Observer<List<WatchlistStock>> {
    }

    /**
     * Holds the last error code passed to fetchQuotError, exposed through
     * getFetchQuotErrorLiveData.
     */
    private val fetchQuotErrorLiveData = MutableLiveData<Int>()

    init {
        // 初始化默认值
        // 读取k线状态
        val klineStatus =
            TradeSettings.getInt(
                "WATCHLIST_KLINE_STATUS",
                defaultValue = 0
            )
        // The filter carries the action callbacks so views bound to the filter can trigger sorting
        // and kline switching without holding this view model.
        val filterModel = FilterModel(
            klineStatus = klineStatus,
            addStockEventStart = watchlistAction.addStockEventStart,
            addStockEventStop = watchlistAction.addStockEventStop,
            changeCurrentPrice = watchlistAction.changeCurrentPrice,
            changeChangeValue = watchlistAction.changeChangeValue,
            changeKlineValue = watchlistAction.changeKlineValue
        )
        // Assigning LiveData.value requires the main thread, so this view model has to be
        // constructed there.
        innerModelData.value = WatchlistModel(filterModel)
        // Registration order does not matter here: each mapping is computed from innerModelData as
        // soon as it is observed.
        modelData.observeForever(modelObserver)
        filterData.observeForever(filterObserver)
        stockData.observeForever(stockObserver)
    }

    /**
     * Each start callback removes the observer before observing again, so a view can re-register
     * with a new lifecycle owner without LiveData rejecting the same observer on two owners, and
     * without double delivery.
     */
    private fun createWatchlistAction(): WatchlistAction {
        return WatchlistAction(
            addStockEventStart = { owner, observer ->
                filterData.removeObserver(observer)
                filterData.observe(owner, observer)
            },
            addStockEventStop = { observer ->
                filterData.removeObserver(observer)
            },
            stockEventStart = { owner, observer ->
                stockData.removeObserver(observer)
                stockData.observe(owner, observer)
            },
            stockEventStop = { observer ->
                stockData.removeObserver(observer)
            },
            changeCurrentPrice = {
                sortCurrentPrice(NORMAL)
            },
            changeChangeValue = { sortChangeValue(NORMAL) },
            changeDisplayedValue = { switchDisplayedValue() },
            changeKlineValue = { klineChangeValue() }

        )
    }

    /**
     * 按现价排序
     * @param currentPage Int
     */
    @Suppress("ComplexCondition")
    fun sortCurrentPrice(currentPage: Int) {
        // Does nothing when the list is empty. Otherwise it reloads quotes from the network for
        // the given page; the order comes from the filter's sortRule and sortField, mapped in
        // getWatchlistQuotFromNet. Failures are only logged through the handler.
        val data = stockData.value
        if (data.isNullOrEmpty()) return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.warn("sort $tabId watchlist stock by current price failed: ${throwable.message}")
        }) {
            // Sorting shares sortSingleRunner with the display and kline switches, so these list
            // rebuilds go through one runner.
            sortSingleRunner.afterPrevious {
                getWatchlistQuotFromNet(currentPage)
            }
        }
    }

    /**
     * 按涨跌排序
     * @param currentPage Int
     */
    @Suppress("ComplexCondition")
    fun sortChangeValue(currentPage: Int) {
        // Follows the same path as sortCurrentPrice; only the log message differs, and the sort
        // itself is chosen inside getWatchlistQuotFromNet.
        val data = stockData.value
        if (data.isNullOrEmpty()) return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.warn("sort $tabId watchlist stock by change value failed: ${throwable.message}")
        }) {
            sortSingleRunner.afterPrevious {
                getWatchlistQuotFromNet(currentPage)
            }
        }
    }

    /**
     * 切换显示的数值
     */
    private fun switchDisplayedValue() {
        // Rebuilds the current list locally without a network call; assembleStockModel stamps each
        // stock with the filter's displayedValueType.
        val stockList = stockData.value
        if (stockList.isNullOrEmpty()) return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.warn("switch $tabId displayed value failed: ${throwable.message}")
        }) {
            sortSingleRunner.afterPrevious {
                updateModelData(fetchStockModel(stockList))
            }
        }
    }

    /**
     * Toggles the kline status between 0 and 1 (1 + 1 = 2, then 2 % 2 = 0; 0 + 1 = 1) and persists
     * it. The filter is changed in place, so the filter LiveData does not emit; the list is
     * rebuilt instead so each stock's isKlineHidden is refreshed.
     */
    fun klineChangeValue() {
        val filterModel = filterData.value
        filterModel?.apply {
            klineStatus += 1
            klineStatus %= 2
            TradeSettings.putInt(
                "WATCHLIST_KLINE_STATUS",
                value = klineStatus
            )
        }
        // The toggle and save above still happen when the list is empty; only the rebuild is
        // skipped.
        val stockList = stockData.value
        if (stockList.isNullOrEmpty()) return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.warn("change kline status failed: ${throwable.message}")
        }) {
            sortSingleRunner.afterPrevious {
                updateModelData(fetchStockModel(stockList))
            }
        }
    }

    /**
     * 根据排序结果更新页面数据
     * @param stockModel StockModel
     */
    suspend fun updateModelData(stockModel: StockModel) {
        // The model is built off the main thread, but the assignment happens in the caller's
        // context, so callers must be on the main thread (updateModelDataByCache switches there).
        // Throws if no filter has been published.
        innerModelData.value =
            withContext(Dispatchers.Default) {
                WatchlistModel(
                    filterModel = filterData.value!!,
                    stockModel = stockModel,
                    extraList = assembleModelExtraList(
                        stockModel.hasDelay,
                        stockModel.hasUsBasic,
                        stockModel.hasUsDelay,
                        stockModel.stockList
                    )
                )
            }
        Logs.info("update index, stock quote data finished")
    }

    /**
     * 根据推送更新页面数据
     * @param stockModel StockModel
     */
    suspend fun updatePushModelData(stockModel: StockModel) {
        // Same as updateModelData, except that it marks the model as a push update so consumers
        // can treat it differently from a full refresh.
        innerModelData.value =
            withContext(Dispatchers.Default) {
                WatchlistModel(
                    filterModel = filterData.value!!,
                    stockModel = stockModel,
                    extraList = assembleModelExtraList(
                        stockModel.hasDelay,
                        stockModel.hasUsBasic,
                        stockModel.hasUsDelay,
                        stockModel.stockList
                    ),
                    isPushUpdate = true
                )
            }
        Logs.info("update index, stock quote data finished")
    }

    /**
     * 更新列表顺序
     * @param stockModel StockModel
     */
    fun updateStockModelOrder(stockModel: StockModel) {
        // Swaps only the stock model and keeps the filter, extra list and loading status. If no
        // model exists yet, the value is set to null.
        val value = innerModelData.value
        innerModelData.value = value?.let {
            WatchlistModel(it.filterModel, stockModel, it.extraList, it.loadingStatus)
        }
    }

    /**
     * 未排序时按原顺序重新组装
     * @return StockModel?
     */
    suspend fun reorderingStockModel(stockList: List<WatchlistStock>): StockModel? {
        // Returns null while any sort is active, so a sorted list is not overwritten. For example,
        // sortRule = 1 gives null, and only sortRule = 0 with sortField = 0 rebuilds the list in
        // the tab's stored order.
        val filterModel = getFilterData().value
        val sortRule = filterModel?.sortRule ?: 0
        val sortField = filterModel?.sortField ?: 0
        return if (sortRule != 0 || sortField != 0) {
            null
        } else {
            withContext(Dispatchers.Default) {
                assembleStockModel(
                    WatchlistHelper.reorderingStockList(tabId, stockList)
                )
            }
        }
    }

    /**
     *  更新自选Adapter的index
     * @param index Int
     */
    suspend fun notifyAdapterIndex(index: Int) {
        // Switches to Main because LiveData.value must be set on the main thread, and callers may
        // be on a background dispatcher.
        withContext(Dispatchers.Main) {
            stockDataIndexNotifyModelData.value = index
        }
    }

    /**
     * 处理自选拉取数据
     *
     * @param m WatchlistResult
     */
    internal suspend fun updateModelDataByCache(m: WatchlistResult?) {
        withContext(Dispatchers.Main.immediate) {
            // A null result or a missing tab entry gives an empty list, which makes the extra list
            // show either the current status or the empty-stock item.
            val stockList = m?.stockMap?.get(WatchlistHelper.normalizeTabId(tabId)).orEmpty()
            updateModelData(fetchStockModel(stockList))
        }
    }

    /**
     * 自动刷新自选股
     * @return WatchlistResult?
     */
    suspend fun autoRefreshWatchlistStock(
        filterRefreshable: (prefix: String, code: String, listingCode: String) -> Boolean = { _, _, _ -> true }
    ): WatchlistResult? {
        // Reads only the stored watchlist and makes no network call; cancelPreviousThenRun on the
        // auto runner replaces any earlier auto refresh. A null result leaves the model untouched.
        return withContext(Dispatchers.Main.immediate) {
            Logs.info("start auto refresh $tabId watchlist stock")
            val m = autoRefreshControlledRunner.cancelPreviousThenRun {
                modelCase.getLocalWatchlist()
            }
            m?.let {
                updateModelDataByCache(
                    m = it,
                )
            }
            Logs.info("auto refresh $tabId watchlist stock success")
            // An auto refresh can end a Loading state left by another path; other statuses are
            // kept.
            if (pageStatusData.value is Status.Loading) {
                // update status success
                updateTargetStatus(Status.Success)
            }
            m
        }
    }

    /**
     * 手动刷新自选股
     * @return WatchlistResult?
     */
    suspend fun manualRefreshWatchlistStock(): WatchlistResult? {
        // A manual refresh is dropped while the page is Loading and returns null, so refreshes
        // cannot stack.
        if (pageStatusData.value is Status.Loading) {
            Logs.warn("ignore manual refresh, $tabId watchlist stock is refreshing")
            return null
        }
        return withContext(Dispatchers.Main.immediate) {
            updateTargetStatus(Status.Loading)
            Logs.info("start manual refresh $tabId watchlist stock")

            val targetProductList = ArrayList<WatchlistStock>()
            // Runs through the same netControlledRunner as initWatchlistPreview, so whichever
            // refresh starts later replaces a pending one. The product list is collected inside
            // the runner so it matches the fetched result.
            val m = netControlledRunner.cancelPreviousThenRun {
                targetProductList.addAll(getTargetProductList())
                modelCase.getLocalWatchlist()
            }
            // update status success
            updateTargetStatus(Status.Success)

            updateModelDataByCache(
                m = m,
            )

            Logs.info("manual refresh $tabId watchlist stock success")
            getMiniKFromNet(getMiniKAssetIds(targetProductList))
            m
        }
    }

    // region 推送

    /**
     * 开启自选推送
     */
    suspend fun autoPushStock(action: ((pushModel: WatchlistResult) -> Unit)?) {
        // Builds the asset ids in the tab's display order, skipping stocks with an empty assetId.
        val realTabId = WatchlistHelper.normalizeTabId(tabId)
        val localWatchlist = modelCase.getLocalWatchlist()
        val codeList = WatchlistHelper.reorderingStockList(tabId, localWatchlist?.stockMap?.get(realTabId).orEmpty())
            .filter {
                it.assetId.isNotEmpty()
            }
            .map { it.assetId }
            .toList()
        if (!isPushRunning && codeList.isNotEmpty()) {
            // no push connection is started here
        }
    }

    /**
     * 关闭自选推送
     */
    fun cancelAutoPush() {
        // A null job counts as inactive; an existing job counts as active unless it is both
        // cancelled and completed.
        val isJobActive = sourceEventJob?.let {
            !it.isCancelled || !it.isCompleted
        } ?: false
        if (isJobActive) {
            isPushRunning = false
            sourceEventJob?.cancel(CancellationException("Watchlist push cancel"))
        }
    }

    // endregion 推送

    // ---------------------------------------land-----protected------------------------------------------

    /**
     * 更新页面Viewstate
     * @param status Status
     */
    fun updateTargetStatus(status: Status) {
        // The check runs before the assignment because it compares the new status with the
        // previous one.
        checkTargetStatus(status)
        pageStatusData.value = status
    }

    /**
     * 刷新时需要取消自动刷新
     */
    suspend fun cancelAutoRefresh() {
        // Passing an empty block through the auto runner replaces any auto refresh still running,
        // so a user refresh is not overwritten by a stale one.
        autoRefreshControlledRunner.cancelPreviousThenRun {
            null
        }
    }

    /**
     * 根据筛选条件来组装stock model
     *
     * @param stockList List<WatchlistStock>
     * @return StockModel
     * @see reorderingStockModel
     */
    suspend fun fetchStockModel(stockList: List<WatchlistStock>): StockModel {
        // Order matters: stocks are put into the tab's stored order first, then sorted by the
        // filter, then assembled. Throws if no filter has been published.
        return withContext(Dispatchers.Default) {
            assembleStockModel(
                WatchlistHelper.sortStockSequence(
                    filterData.value!!,
                    WatchlistHelper.reorderingStockList(tabId, stockList)
                )
            )
        }
    }

    //-----------------------------------land---基本功能----------------------------------------

    fun fetchQuotError(errorCode: Int) {
        // Sets the value directly, so it must be called on the main thread.
        fetchQuotErrorLiveData.value = errorCode
    }

    //----------------------------pick Code Utils---------------------------------------------
    /**
     *  列表为空时，加载中和加载失败需要展示对应的状态页
     */
    private fun checkTargetStatus(status: Status) {
        // Success never changes the model. Loading with an empty list, on first load or after a
        // failure, replaces the model with a placeholder whose only extra item is the status.
        // Failed with an empty list right after Loading does the same. For example, first load
        // with no cache shows the Loading page, and a failure then shows the Failed page. A
        // non-empty list stays visible in both cases.
        if (status is Status.Success) {
            return
        }
        val lastStatus = pageStatusData.value
        val isListEmpty = innerModelData.value?.stockModel?.stockList.isNullOrEmpty()
        val filterModel = filterData.value!!
        val isLoadingWithList = status is Status.Loading && isListEmpty && (lastStatus == null || lastStatus is Status.Failed)
        if (isLoadingWithList) {
            //设置空数据
            innerModelData.value =
                WatchlistModel(
                    filterModel = filterModel,
                    extraList = listOf(status),
                    loadingStatus = status
                )
            return
        }
        val isFailureWithList = status is Status.Failed && isListEmpty && (lastStatus is Status.Loading)
        if (isFailureWithList) {
            //清空数据 展示异常页面
            innerModelData.value =
                WatchlistModel(
                    filterModel = filterModel,
                    extraList = listOf(status),
                    loadingStatus = status
                )
        }
    }

    /**
     * Ids "1" to "5" map to fixed integers and "6" maps to null; any other id, such as "9", falls
     * through to 81.
     */
    internal fun mapTypeToClassEz(tabId: String): Int? {
        return when (tabId) {
            "1" -> 1
            "2" -> 76
            "3" -> 2
            "4" -> 4
            "5" -> 3
            "6" -> null
            else -> 81
        }
    }

    /**
     * Mutates the given list and returns it. The US tip appears only when the tab allows it, some
     * stock has US basic quotes and none has delayed US quotes. When both tips show, the delay
     * description gets 0 bottom padding and the US tip 5 top padding so they read as one block;
     * otherwise each uses 15.
     */
    private fun appendBottomTips(
        originList: MutableList<Any>,
        hasDelay: Boolean,
        hasUsBasic: Boolean,
        hasUsTip: Boolean,
        hasUsDelay: Boolean
    ): MutableList<Any> {
        originList.apply {
            val showUsTip =
                !hasUsDelay && hasUsBasic && hasUsTip
            if (hasDelay) {
                add(
                    CommonTipModel(
                        WatchlistStrings.delayQuoteTitle,
                        paddingBottom = 0f
                    )
                )
                add(
                    CommonTipModel(
                        WatchlistStrings.delayQuoteDescription,
                        paddingTop = 5f,
                        paddingBottom = if (showUsTip) 0f else 15f
                    )

                )
            }
            if (showUsTip) {
                // The account check only chooses which US tip text is shown.
                val isAccessMargin = MiddlewareManager.hasNormalTradeAcct()
                if (isAccessMargin) {
                    add(
                        CommonTipModel(
                            WatchlistStrings.usQuoteTipWithAccount,
                            paddingTop = if (hasDelay) 5f else 15f
                        )

                    )
                } else {
                    add(
                        CommonTipModel(
                            WatchlistStrings.usQuoteTipWithoutAccount,
                            paddingTop = if (hasDelay) 5f else 15f
                        )
                    )
                }
            }
        }
        return originList
    }

    //---------------------------------land----model协助-----------------------------

    /**
     * 组装model
     *
     * @param rawStockSequence Sequence<WatchlistStock>
     * @return StockModel
     */
    internal fun assembleStockModel(
        rawStockSequence: Sequence<WatchlistStock>
    ): StockModel {

        // The sequence is lazy, so both onEach steps run per element in one pass during toList.
        // The flags become true if any stock has the property, and each stock object is changed in
        // place.
        var hasDelay = false
        var hasUsBasic = false
        var hasUsDelay = false
        val productKeys = ArrayList<String>()
        val assembledList = rawStockSequence
            .onEach {
                // The filter is read for every element; with no filter, the value type falls back
                // to 0 and klineStatus is null, so the kline is shown.
                it.displayedValueType = filterData.value?.displayedValueType ?: 0
                it.stockEventStart = watchlistAction.stockEventStart
                it.stockEventStop = watchlistAction.stockEventStop
                it.changeDisplayedValue = watchlistAction.changeDisplayedValue
                it.isKlineHidden = filterData.value?.klineStatus == 0
            }
            .onEach {
                productKeys.add(it.productKey)
                if (it.isDelay) hasDelay = true
                if (it.isUsBasic) hasUsBasic = true
                if (it.isUsDelay) hasUsDelay = true
            }
            .toList()
        // Clearing the divider on the last row is safe only after the emptiness check, because
        // last() throws on an empty list.
        if (assembledList.isNotEmpty()) {
            // 最后一项不显示分割线
            assembledList.last().dividerHeight = 0f
        }
        return StockModel(
            assembledList,
            productKeys,
            hasDelay,
            hasUsBasic,
            hasUsDelay
        )
    }

    /**
     * Chooses the list footer. When the limit is reached or there are 300 or more stocks, it adds
     * an add-stock item flagged as full, plus tips. An empty list with a non-success, non-null
     * status shows only that status, with no tips. An empty list otherwise shows the empty-stock
     * item plus tips. Any other list gets an add-stock item not flagged as full, plus tips. For
     * example, 299 stocks with no limit reached take the last branch.
     */
    private fun assembleModelExtraList(
        hasDelay: Boolean,
        hasUsBasic: Boolean,
        hasUsDelay: Boolean,
        stockList: List<WatchlistStock>
    ): List<Any> {
        // Only tabs "1", "2" and "4" allow the US quote tip.
        val hasUsTip = tabId == "1" || tabId == "4" || tabId == "2"
        val isAddEnabled = WatchlistTabConfig.isAddEnabled(tabId)
        // The limit callback runs first and short-circuits, so the size check only runs when it
        // returns false.
        return if (checkTotalCountLimitAction() || stockList.size >= 300) {
            mutableListOf<Any>(
                WatchlistItem2.AddStockItem(
                    isAddEnabled,
                    true,
                    isLoadingStatus()
                )
            ).let {
                appendBottomTips(
                    it,
                    hasDelay,
                    hasUsBasic,
                    hasUsTip,
                    hasUsDelay
                )
            }
        } else {
            return if (stockList.isEmpty()) {
                val status = pageStatusData.value
                if (status != Status.Success && status != null) {
                    mutableListOf<Any>(
                        status
                    )
                } else {
                    mutableListOf<Any>(
                        WatchlistItem2.EmptyStockItem(
                            isAddEnabled
                        )
                    ).let {
                        appendBottomTips(
                            it,
                            hasDelay,
                            hasUsBasic,
                            hasUsTip,
                            hasUsDelay
                        )
                    }
                }
            } else {
                mutableListOf<Any>(
                    WatchlistItem2.AddStockItem(
                        isAddEnabled,
                        false,
                        isLoadingStatus()
                    )
                ).let {
                    appendBottomTips(
                        it,
                        hasDelay,
                        hasUsBasic,
                        hasUsTip,
                        hasUsDelay
                    )
                }
            }
        }
    }

    /**
     * 初始化预览数据，先展示缓存，再请求最新数据
     */
    suspend fun initWatchlistPreview() {
        // Publishes the cached list at once under Loading, so an empty cache shows the Loading
        // placeholder. It then passes the same cached result through netControlledRunner, which
        // lets a later manual refresh replace this step, and republishes it under Success.
        withContext(Dispatchers.Main.immediate) {
            updateTargetStatus(Status.Loading)
            Logs.info("start init refresh $tabId watchlist stock")

            val localResultModel = cacheSingleRunner.afterPrevious {
                modelCase.getLocalWatchlist()
            }
            updateModelDataByCache(
                m = localResultModel
            )
            val targetProductList = ArrayList<WatchlistStock>()
            val result = netControlledRunner.cancelPreviousThenRun {
                targetProductList.addAll(getTargetProductList())
                localResultModel
            }

            // update status success
            updateTargetStatus(Status.Success)
            updateModelDataByCache(
                m = result
            )
            // 初始化全部跑完最后请求下轮询数据
            Logs.info("init refresh $tabId watchlist stock success")
            getMiniKFromNet(getMiniKAssetIds(targetProductList))
        }
    }

    /**
     * 读取当前tab的自选列表
     */
    suspend fun getTargetProductList(): List<WatchlistStock> {
        // Reads the stored watchlist on every call, so the result reflects the latest save, for
        // example after getWatchlistQuotFromNet.
        val oldWatchlist = modelCase.getLocalWatchlist()
        return WatchlistHelper.reorderingStockList(
            tabId,
            oldWatchlist?.stockMap?.get(WatchlistHelper.normalizeTabId(tabId)).orEmpty()
        ).toList()
    }

    /**
     * 从网络刷新自选行情
     *
     * @param currentPage Int
     */
    suspend fun getWatchlistQuotFromNet(currentPage: Int) {
        // Sets Loading first. If the request throws, status is not set back to Success here, and
        // the sort callers only log the exception.
        withContext(Dispatchers.Main.immediate) {
            updateTargetStatus(Status.Loading)
            Logs.info("start init refresh $tabId watchlist stock")

            val targetProductList = getTargetProductList()
            // Stocks are identified by asset id, symbol and market type; any other product type is
            // identified by its product key alone.
            val request = targetProductList.map {
                if (it.productType == "stock") {
                    Portfolio(
                        null,
                        it.assetId,
                        it.symbol,
                        it.marketType
                    )
                } else {
                    Portfolio(
                        it.productKey,
                        null,
                        null,
                        null
                    )
                }
            }
            // With no products, the request is skipped: the cached list is republished and status
            // goes to Success.
            if (request.isEmpty()) {
                val localResultModel = cacheSingleRunner.afterPrevious {
                    modelCase.getLocalWatchlist()
                }
                updateTargetStatus(Status.Success)
                updateModelDataByCache(
                    m = localResultModel
                )
                return@withContext
            }
            // sortField is applied after sortRule and overrides it. For example, sortRule = 1
            // gives type 0 and direction 1; sortField = 2 with displayedValueType 1 then gives
            // type 7 and direction 0. An unknown value type leaves the type null.
            var sortType: Int? = null
            var sortDirection: Int? = null
            if (filterData.value?.sortRule != 0) {
                sortType = 0
                sortDirection = if (filterData.value?.sortRule == 1) 1 else 0
            }
            if (filterData.value?.sortField != 0) {
                sortType =
                    when (filterData.value?.displayedValueType) {
                        0 -> 1
                        1 -> 7
                        2 -> 2
                        else -> null
                    }
                sortDirection = if (filterData.value?.sortField == 1) 1 else 0
            }
            val stockQuoteListResult = async {
                modelCase.requestStockQuoteList(request, sortType, sortDirection, currentPage)
            }
            val stockQuoteList = stockQuoteListResult.await()
            val netWork = modelCase.buildWatchlistResult(
                tabId,
                stockQuoteList
            )
            // Saving before publishing means later cache-based refreshes, such as auto refresh,
            // see these quotes.
            modelCase.saveWatchlist(netWork)

            // update status success
            updateTargetStatus(Status.Success)
            updateModelDataByCache(
                m = netWork
            )
            // 初始化全部跑完最后请求下轮询数据
            Logs.info("init refresh $tabId watchlist stock success")
            getMiniKFromNet(getMiniKAssetIds(stockQuoteList))
        }
    }

    /**
     * 根据自选股去请求minik数据
     * @param assetIds List<String>
     */
    suspend fun getMiniKFromNet(assetIds: List<String>) {
        // An empty id list returns before any context switch.
        if (assetIds.isEmpty()) {
            return
        }
        withContext(Dispatchers.Main.immediate) {
            assetIds
        }
    }

    /**
     * 取消订阅当前自选列表
     * @param context Context
     */
    suspend fun unSubscribeWatchlist(context: Context) {
        // Uses the currently stored list; stocks without an asset id are not sent.
        val stockIds = getTargetProductList()
        WatchListSubscription.unsubscribeWatchList(
            context,
            stockIds.filter { it.assetId.isNotEmpty() }
                .map { it.assetId }
        )
    }

    /**
     *  订阅当前自选列表
     * @param context Context
     */
    suspend fun subscribeWatchlist(context: Context) {
        // Mirrors unSubscribeWatchlist, subscribing the same filtered set of asset ids.
        val stockIds = getTargetProductList()
        WatchListSubscription.subscribeWatchList(
            context,
            stockIds.filter { it.assetId.isNotEmpty() }
                .map { it.assetId }
        )
    }

    /**
     * 获取需要请求minik的资产id
     * @param stockList List<WatchlistStock>?
     * @return List<String>
     */
    fun getMiniKAssetIds(stockList: List<WatchlistStock>?): List<String> {
        // A null list gives an empty result, and stocks with an empty assetId are dropped.
        return stockList?.filter { it.assetId.isNotEmpty() }?.map { it.assetId }.orEmpty()
    }

    fun isLoadingStatus() = pageStatusData.value == Status.Loading

    /**
     * Removes the forever observers added in init; without this, the mapped LiveData would keep
     * this view model referenced.
     */
    public override fun onCleared() {
        super.onCleared()
        modelData.removeObserver(modelObserver)
        filterData.removeObserver(filterObserver)
        stockData.removeObserver(stockObserver)
    }

    /**
     * Returns the mutable LiveData itself, so callers can also post error codes.
     */
    fun getFetchQuotErrorLiveData(): MutableLiveData<Int> {
        return fetchQuotErrorLiveData
    }

    /**
     * Exposes the mutable status; setting it directly skips the placeholder handling in
     * updateTargetStatus.
     */
    fun getPageStatusData(): MutableLiveData<Status> {
        return pageStatusData
    }

    fun getModelData(): LiveData<WatchlistModel> = modelData

    fun getFilterData(): LiveData<FilterModel> {
        return filterData
    }

    fun getStockData(): LiveData<List<WatchlistStock>> {
        return stockData
    }

    fun getStockDataIndexNotifyModelData(): MutableLiveData<Int> {
        return stockDataIndexNotifyModelData
    }

    companion object {

        /**
         * Page number passed by the sort callbacks in watchlistAction.
         */
        private const val NORMAL = 1
    }
}

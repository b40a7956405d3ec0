/*
 * Keeps one WatchlistBaseViewModel per tab id and sends each operation to the right tab. All of
 * this runs on a main-thread supervisor scope. Tabs must be registered with createTabModel first;
 * the per-tab methods do nothing for an id that is not in the map. Stock edits go to modelCase
 * through singleRunner.afterPrevious. The result is then copied into related tabs: tab "1" and
 * members of its group, or market tabs "3", "4" and "5". Pushed quote and mini-K frames change row
 * objects in place and notify the adapter row. Any WatchlistStatus event reloads persisted stocks
 * into every tab. onCleared tears down the scope and the subscription.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import events.EventBus
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.asLiveData
import cn.belnorex.base.utils.AppSettings
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.UpdateStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.MarketRules
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.WatchlistStatus
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.watchlist.WatchlistService
import cn.belnorex.watchlist.helper.WatchlistHelper
import cn.belnorex.watchlist.helper.WatchlistTabConfig
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem
import cn.belnorex.watchlist.module.roottab.model.WatchlistModel
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.model.WatchlistStock
import cn.belnorex.watchlist.module.roottab.modelcase.WatchlistModelCase
import com.elmeto.nettylib.business.proto.OtherContents
import com.elmeto.nettylib.business.proto.PriceContents
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WatchlistTabViewModel(
    application: Application,
    internal val modelCase: WatchlistModelCase
) : AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     * Dispatchers.Main.immediate runs launched blocks at once when already on the main thread, so
     * tabViewModels and LiveData writes in these coroutines happen on main.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Not used directly here; it is only handed to each tab's factory.
     */
    private val controlledRunner = ControlledRunner<WatchlistResult>()
    /**
     * Shared with every tab view model through the factory, and also used here to wrap modelCase
     * loads and edits in afterPrevious.
     */
    internal val singleRunner = SingleRunner()

    //存储单个tab viewModel
    private val tabViewModels = HashMap<String, WatchlistBaseViewModel>()

    /**
     * Written only by refreshPositionTab; observers read it through tabItemsLiveData.
     */
    private val tabItemsData = MutableLiveData<List<WatchlistItem>>()

    /**
     * Subscribed at construction and disposed in onCleared. Every WatchlistStatus event on the bus
     * triggers a reload of persisted stocks into all tabs.
     */
    private val statusSubscription = EventBus.getInstance().observe(WatchlistStatus::class.java)
        .subscribe {
            loadLatestPersistWatchlistStock()
        }

    /**
     * Returns null for any tab id that has not gone through createTabModel.
     */
    fun getViewModel(tabId: String) = tabViewModels[tabId]

    private val tabItemsLiveData = tabItemsData.asLiveData()
    fun getTabItemsLiveData(): LiveData<List<WatchlistItem>> = tabItemsLiveData

    /**
     * Uses the stored portfolios only when the user is logged in and the list is non-empty.
     * Otherwise it uses the default tabs; for example, logged in with an empty portfolio list
     * still yields defaults.
     */
    fun buildTabItems(context: Context): List<WatchlistItem> {
        val tabOnlyItems = if (MiddlewareManager.userProtocol.isLoggedIn()) {
            val portfolios = modelCase.getWatchlistState().portfolios
            if (portfolios.isNullOrEmpty()) {
                WatchlistTabConfig.defaultTabs(context)
            } else {
                modelCase.getWatchlistState().portfolios ?: emptyList()
            }
        } else {
            WatchlistTabConfig.defaultTabs(context)
        }
        return WatchlistTabConfig.toTabItems(tabOnlyItems)
    }

    /**
     * Does nothing if the tab already exists. The provider key is the tabId, so each tab gets its
     * own activity-scoped instance. The factory receives the shared scope, both runners and
     * modelCase, so tab models run in this view model's scope.
     */
    fun createTabModel(activity: FragmentActivity, tabId: String) {
        if (tabViewModels[tabId] != null) return
        // viewModelStore holds the Application here, passed as the factory's first argument.
        val viewModelStore = activity.application
        val viewModelProviderFactory = WatchlistNormalViewModelFactory(
            viewModelStore,
            tabId,
            scope,
            controlledRunner,
            singleRunner,
            modelCase
        )
        val viewModel: WatchlistBaseViewModel =
            ViewModelProvider(activity, viewModelProviderFactory).get(
                tabId,
                WatchlistNormalViewModel::class.java
            )
        tabViewModels[tabId] = viewModel
    }


    /*****************************viewModel method********************************/

    /**
     * 订阅行情推送
     */
    fun subscribeNettyPushQuot(context: Context, tabId: String) {
        // An unregistered tab returns without launching anything.
        val viewModel = getViewModel(tabId) ?: return
        scope.launch {
            viewModel.subscribeWatchlist(context)
        }
    }

    /**
     * 取消订阅行情推送
     */
    fun unSubscribeNettyPushQuot(context: Context, tabId: String) {
        // An unregistered tab returns without launching anything.
        val viewModel = getViewModel(tabId) ?: return
        scope.launch {
            viewModel.unSubscribeWatchlist(context)
        }
    }

    /**
     * 当前tab先通知K线变化，其余tab随后
     */
    fun refreshKlineChange(tabId: String) {
        // The given tab is notified first; the other tabs follow in HashMap iteration order, which
        // is not fixed.
        val viewModel = getViewModel(tabId)
        viewModel?.klineChangeValue()
        tabViewModels.forEach {
            if (tabId != it.key) {
                it.value.klineChangeValue()
            }
        }
    }

    /**
     * 自选排序
     */
    fun sortWatchlist(tabId: String, sortValue: Int) {
        getViewModel(tabId)?.sortChangeValue(sortValue)
    }

    /**
     * 排序最新价格
     */
    fun sortCurrentPrice(tabId: String, sortValue: Int) {
        getViewModel(tabId)?.sortCurrentPrice(sortValue)
    }

    /**
     * 数据初始化
     */
    fun initWatchlistPreview(tabId: String) {
        // Returns before launching when the tab is unregistered, so no failed status is set in
        // that case.
        val viewModel = getViewModel(tabId) ?: return
        // Failures are logged and the tab's page status is set to failed.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("initWatchlistPreview $tabId failed: $throwable")
            viewModel.updateTargetStatus(Status.Failed(throwable))
        }) {
            viewModel.initWatchlistPreview()
        }
    }

    /**
     * 手动刷新当前tab
     */
    fun manualRefreshWatchlistStock(tabId: String) {
        // A failure is only logged here: the page status is not changed and no other tab is
        // updated.
        val viewModel = getViewModel(tabId) ?: return
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("manualRefreshWatchlistStock $tabId failed: $throwable")
        }) {
            val result = viewModel.manualRefreshWatchlistStock()
            // The refreshed result is copied into related tabs as children of this coroutine; the
            // refreshed tab itself is not touched again.
            updateRemainModelData(this, tabId, result)
        }
    }

    /**
     * Rebuilds the tab list from the stored portfolios, or from the defaults when they are null or
     * empty. Unlike buildTabItems, it does not check login.
     */
    fun refreshPositionTab(context: Context) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("refreshPositionTab failed: $throwable")
        }) {
            val portfolios = modelCase.getWatchlistState().portfolios
            val sourceList =
                if (portfolios.isNullOrEmpty()) {
                    WatchlistTabConfig.defaultTabs(context)
                } else {
                    modelCase.getWatchlistState().portfolios ?: emptyList()
                }
            val newTabs = WatchlistTabConfig.toTabItems(sourceList)
            val currentTabs = tabItemsData.value ?: emptyList()
            // Posts only when isSameTabs reports a difference, so observers do not get an
            // identical list again.
            if (!WatchlistTabConfig.isSameTabs(currentTabs, newTabs)) {
                // Setting value directly is allowed because this coroutine runs on the main
                // dispatcher.
                tabItemsData.value = WatchlistTabConfig.toTabItems(sourceList)
            }
        }
    }

    /**
     * 取消所有刷新
     */
    private fun cancelAllAutoRefresh(scope: CoroutineScope) {
        // Each tab's cancelAutoPush runs in its own child of the given scope, so this returns
        // without waiting for them to finish.
        tabViewModels.forEach {
            scope.launch {
                it.value.cancelAutoPush()
            }
        }
    }

    /**
     * 自动刷新
     */
    fun autoPushStock(tabId: String) {
        // The tab lookup happens inside the coroutine. If the tab is missing, nothing runs and
        // nothing is logged. Each result delivered to the callback is copied into related tabs.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("autoPushStock failed: $throwable")
        }) {
            val viewModel = getViewModel(tabId)
            viewModel?.autoPushStock { result ->
                updateRemainModelData(this, tabId, result)
            }
        }
    }

    /**
     * 取消自动刷新
     */
    fun cancelAutoPush(tabId: String) {
        // Called directly, with no coroutine; an unknown tab is ignored.
        getViewModel(tabId)?.cancelAutoPush()
    }

    /**
     * 置顶自选
     */
    fun topWatchlistStock(
        tabId: String,
        stock: WatchlistStock,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Exceptions thrown in this coroutine are logged and passed to onError.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("topWatchlistStock failed: $throwable")
            onError(throwable)
        }) {
            // newModel can be null. In that case the local path refreshes nothing, and the server
            // path builds an empty list.
            val newModel = singleRunner.afterPrevious {
                modelCase.topStock(tabId, stock)
            }
            val isStock = WatchlistTabConfig.isStockTab(tabId)
            // A logged-out user or a stock tab only gets a local update. Otherwise the whole group
            // is rebuilt and sent to the server, and the local tabs change only after the server
            // succeeds. onSuccess is called only from that server request.
            if (!MiddlewareManager.userProtocol.isLoggedIn() || isStock) {
                updateStockInTabs(this, newModel, tabId, stock)
            } else {
                val groupId = WatchlistHelper.groupOf(tabId)
                val portfolioList = mutableListOf<Portfolio>()
                // Rebuilds the whole group in its new order. Entries with type "stock" carry code,
                // market and name, all other types carry productId, and both carry specialFocus.
                newModel?.stockMap?.get(groupId)?.forEach {
                    if (it.type == "stock") {
                        portfolioList.add(
                            Portfolio(
                                stockCode = it.stockCode,
                                marketCode = it.marketCode,
                                stockName = it.stockName,
                                specialFocus = it.specialFocus
                            )
                        )
                    } else {
                        portfolioList.add(
                            Portfolio(
                                productId = it.productId,
                                specialFocus = it.specialFocus
                            )
                        )
                    }
                }
                // If the group is empty, or newModel was null, nothing is uploaded and neither
                // onSuccess nor onError is called.
                if (portfolioList.size > 0) {
                    val param = UpdateStockRequest(portfolioList, groupId, AnalyticsTracker.getVersion())
                    MiddlewareManager.watchlistProvider.uploadWatchlist(
                        param,
                        {
                            // Refreshes through the class-level scope, not the launched
                            // coroutine's scope.
                            updateStockInTabs(scope, newModel, tabId, stock)
                            onSuccess()
                        },
                        { onError(it) }
                    )
                }
            }
        }
    }

    /**
     * Works like topWatchlistStock with modelCase.endStock. A logged-out user or a stock tab gets
     * only a local refresh, without onSuccess. Otherwise the group is uploaded, and tabs refresh
     * and onSuccess runs only when the server succeeds.
     */
    fun endWatchlistStock(
        tabId: String,
        stock: WatchlistStock,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("endWatchlistStock failed: $throwable")
            onError(throwable)
        }) {
            val newModel = singleRunner.afterPrevious {
                modelCase.endStock(tabId, stock)
            }
            val isStock = WatchlistTabConfig.isStockTab(tabId)
            if (!MiddlewareManager.userProtocol.isLoggedIn() || isStock) {
                updateStockInTabs(this, newModel, tabId, stock)
            } else {
                val groupId = WatchlistHelper.groupOf(tabId)
                val portfolioList = mutableListOf<Portfolio>()
                newModel?.stockMap?.get(groupId)?.forEach {
                    if (it.type == "stock") {
                        portfolioList.add(
                            Portfolio(
                                stockCode = it.stockCode,
                                marketCode = it.marketCode,
                                stockName = it.stockName,
                                specialFocus = it.specialFocus
                            )
                        )
                    } else {
                        portfolioList.add(
                            Portfolio(
                                productId = it.productId,
                                specialFocus = it.specialFocus
                            )
                        )
                    }
                }
                // An empty group or a null newModel uploads nothing and calls neither callback.
                if (portfolioList.size > 0) {
                    val param = UpdateStockRequest(portfolioList, groupId, AnalyticsTracker.getVersion())
                    MiddlewareManager.watchlistProvider.uploadWatchlist(
                        param,
                        {
                            updateStockInTabs(scope, newModel, tabId, stock)
                            onSuccess()
                        },
                        { onError(it) }
                    )
                }
            }
        }
    }

    /**
     * 更新股票
     */
    fun updateStockWatched(
        product: WatchlistStock,
        tabId: String
    ): WatchlistStatus {

        // Tab "1" is treated as the full list. If its model was never created, containsUnique is
        // null and the stock is treated as unwatched, so it gets added.
        val fristModel = getViewModel("1")

        //全部里面有这个股票
        val containsUnique = fristModel?.getStockData()?.value?.find {
            it.unique == product.unique
        }

        // Toggles the watch state. The matching delete or add is started in the background and the
        // returned status does not wait for it.
        return if (containsUnique != null) {//全部里面有这个，删除
            Logs.info("updateStockWatched delete watchlist unique = ${product.unique}")
            val portfolio = if (product.type == "stock") {
                Portfolio(
                    marketCode = product.marketCode,
                    stockCode = product.stockCode,
                    stockName = product.stockName
                )
            } else {
                Portfolio(productId = product.productId)
            }
            scope.launch {
                // The item id is the portfolio's assetId, falling back to productId, then to an
                // empty string. This delete uses the caller's tabId, while adds below always
                // target group "1".
                MiddlewareManager.newWatchlistProvider.delStockOrFund(tabId, portfolio.assetId() ?: portfolio.productId.orEmpty())
            }
            WatchlistStatus.DeleteWatchlist
        } else {//全部里面没有
            // Stocks are added through newWatchlistProvider inside a coroutine. Funds are added
            // synchronously through watchlistProvider with updateInfo set to true.
            if (product.type == "stock") {
                Logs.info("updateStockWatched add stock to watchlist marketCode = ${product.marketCode}, stockCode = ${product.stockCode}")
                scope.launch {
                    MiddlewareManager.newWatchlistProvider.addStockOrFund(listOf("1"), listOf(WatchlistHelper.toStockItem(product)))
                }
                WatchlistStatus.AddStockWatchlist(
                    listOf(
                        WatchlistHelper.toStockItem(product)
                    )
                )
            } else {
                Logs.info("updateStockWatched add fund to watchlist productId = ${product.productId}")
                MiddlewareManager.watchlistProvider.addStockOrFund(
                    AddStockRequest(listOf("1"), listOf(Portfolio(productId = product.productId)), AnalyticsTracker.getVersion()),
                    updateInfo = true
                )
                WatchlistStatus.AddFundWatchlist(
                    listOf(
                        WatchlistHelper.toFundItem(product)
                    )
                )
            }
        }
    }


    /**
     * Exceptions here are only logged, not passed to onError; the callbacks are invoked only as
     * modelCase chooses.
     */
    fun specialFocusWatchlistStock(
        tabId: String,
        stock: WatchlistStock,
        specialFocus: Int,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("specialFocusWatchlistStock failed: $throwable")
        }) {
            modelCase.specialFocusStock(tabId, stock, specialFocus, onSuccess, onError)
        }
    }

    /**
     * Exceptions here are only logged; onSuccess and onError are left to modelCase.pinStock.
     */
    fun pinWatchlistStock(
        tabId: String,
        stock: WatchlistStock,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("pinWatchlistStock failed: $throwable")
        }) {
            modelCase.pinStock(tabId, stock, onSuccess, onError)
        }
    }

    /**
     * Exceptions here are only logged; onSuccess and onError are left to modelCase.unpinStock.
     */
    fun unpinWatchlistStock(
        tabId: String,
        stock: WatchlistStock,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("unpinWatchlistStock failed: $throwable")
        }) {
            modelCase.unpinStock(tabId, stock, onSuccess, onError)
        }
    }

    /**
     * 启动更新分组
     */
    fun updateWatchlistGroup() {
        // Exceptions from the merge are only logged, so callers get no failure signal.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("updateWatchlistGroup failed: $throwable")
        }) {
            modelCase.mergeRemoteAndLocalWatchlistStock()
        }
    }

    /**
     * 调用更新持久化的stock
     */
    private fun loadLatestPersistWatchlistStock() {
        // Triggered by every WatchlistStatus event through statusSubscription.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("loadLatestPersistWatchlistStock failed: $throwable")
        }) {
            // Cancellations are launched before the load, so auto push in each tab is asked to
            // stop before new data is applied.
            cancelAllAutoRefresh(this)
            val latestResult = singleRunner.afterPrevious {
                modelCase.loadLatestLocalResult()
            }
            // Every registered tab gets the same latest result, each in its own child coroutine.
            updateEachModelData(this, latestResult)
            Logs.info("local persist watchlist stock updated")
        }
    }

    /**
     * Loads the local result and rebuilds group "1" from it, then uploads it. A logged-out user
     * then gets a RefreshTab event. Failures are only logged.
     */
    fun initWatchlistStock() {

        scope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("initWatchlistStock failed: $throwable")
        }) {
            Logs.info("start init watchlist stock")
            val localResultModel = singleRunner.afterPrevious {
                modelCase.loadLocalResult()
            }
            // If group "1" is missing, an empty portfolio list is still uploaded.
            val stocks = localResultModel.stockMap["1"]
            val portfolioList = mutableListOf<Portfolio>()
            stocks?.forEach {
                // The stock-or-fund split here uses MarketRules.isFund on the market code, not the
                // type field used elsewhere.
                if (!MarketRules.isFund(it.marketCode)) {
                    portfolioList.add(
                        Portfolio(
                            marketCode = it.marketCode,
                            stockCode = it.stockCode,
                            stockName = it.stockName
                        )
                    )
                } else {
                    portfolioList.add(
                        Portfolio(
                            productId = it.productId
                        )
                    )
                }
            }
            modelCase.uploadWatchlist("1", portfolioList)

            if (!MiddlewareManager.userProtocol.isLoggedIn()) {
                //未登录状态,开始刷新
                EventBus.getInstance().post(WatchlistTab.RefreshTab)
            }
            Logs.info("init watchlist stock success")
        }
    }

    /**
     * All observe helpers do nothing when the tab is unregistered or the tab returns no LiveData.
     */
    fun observeModelData(tabId: String, owner: LifecycleOwner, observer: Observer<WatchlistModel>) {
        getViewModel(tabId)?.getModelData()?.observe(owner, observer)
    }

    fun observeFilterData(tabId: String, owner: LifecycleOwner, observer: Observer<FilterModel>) {
        getViewModel(tabId)?.getFilterData()?.observe(owner, observer)
    }

    fun observePageStatus(tabId: String, owner: LifecycleOwner, observer: Observer<Status>) {
        getViewModel(tabId)?.getPageStatusData()?.observe(owner, observer)
    }

    fun observeStockDataIndexNotify(tabId: String, owner: LifecycleOwner, observer: Observer<Int>) {
        getViewModel(tabId)?.getStockDataIndexNotifyModelData()?.observe(owner, observer)
    }

    fun observeFetchQuotError(tabId: String, owner: LifecycleOwner, observer: Observer<Int>) {
        getViewModel(tabId)?.getFetchQuotErrorLiveData()?.observe(owner, observer)
    }

    fun getWatchlistQuotFromNet(tabId: String, watchStatus: Int) {
        val viewModel = getViewModel(tabId) ?: return
        // Uses viewModelScope instead of scope, so this call is cancelled by the framework's own
        // clearing rather than by scope.cancel.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            Logs.info("getWatchlistQuotFromNet $watchStatus failed: $throwable")
        }) {
            viewModel.getWatchlistQuotFromNet(watchStatus)
        }
    }

    /**
     * Refreshes the acting tab, then one partner tab. From tab "1", the first matching market
     * wins: US goes to "3", otherwise BA-supported to "4", otherwise CN to "5". For example, a US
     * stock edited in "1" refreshes "1" and "3". Any other tab also refreshes "1". A null newModel
     * only logs.
     */
    private fun updateStockInTabs(
        scope: CoroutineScope,
        newModel: WatchlistResult?,
        tabId: String,
        stock: WatchlistStock
    ) {
        if (newModel != null) {
            updateStockModelData(scope, tabId, newModel)
            if (tabId == "1") {
                if (MarketRules.isUs(stock.marketCode)) {
                    updateStockModelData(
                        scope,
                        "3",
                        newModel
                    )
                } else if (MarketRules.isBaSupported(stock.marketCode)) {
                    updateStockModelData(
                        scope,
                        "4",
                        newModel
                    )
                } else if (MarketRules.isCn(stock.marketCode)) {
                    updateStockModelData(
                        scope,
                        "5",
                        newModel
                    )
                }
            } else {
                updateStockModelData(scope, "1", newModel)
            }
        }
        Logs.info("update unique ${stock.unique} at $tabId tab finished")
    }

    /**
     * Each tab is updated in its own child coroutine, so one slow tab does not hold back the
     * others.
     */
    private fun updateEachModelData(
        scope: CoroutineScope,
        newModel: WatchlistResult?
    ) {
        tabViewModels.forEach {
            scope.launch {
                it.value.updateModelDataByCache(newModel)
            }
        }
    }

    /**
     * For tab "1", every other tab whose group is "1" is updated; for example, with tabs "1", "3"
     * and "10", where only "3" belongs to group "1", just "3" changes. For a member of group "1",
     * only tab "1" is updated. Tabs of other groups update nothing, and the source tab is never
     * included.
     */
    private fun updateRemainModelData(
        scope: CoroutineScope,
        onTabId: String,
        newModel: WatchlistResult?
    ) {
        if (onTabId == "1") {
            //如果是自选tab，其余自选更新
            tabViewModels.forEach {
                if (it.key != "1") {
                    val parentTabId = WatchlistHelper.groupOf(it.key)
                    if (parentTabId == "1") {
                        scope.launch {
                            it.value.updateModelDataByCache(newModel)
                        }
                    }
                }
            }
        } else {
            val parentTabId = WatchlistHelper.groupOf(onTabId)
            if (parentTabId == "1") {
                //仅仅自选
                tabViewModels.forEach {
                    if (it.key == "1") {
                        scope.launch {
                            it.value.updateModelDataByCache(newModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * An unregistered tab is skipped after the log line; the label in that log differs from this
     * method's name.
     */
    private fun updateStockModelData(
        scope: CoroutineScope,
        onTabId: String,
        result: WatchlistResult
    ) {
        Logs.info("updateStickiedStockModelData tabId = $onTabId")
        val viewModel = getViewModel(onTabId) ?: return
        scope.launch {
            viewModel.updateModelDataByCache(result)
        }
    }

    /**
     * Applies a pushed quote frame to the rows currently shown in one tab, changing row objects in
     * place. Frames with no items, or tabs with no rows, are ignored.
     */
    fun updatePushOptionalData(tabId: String, data: OtherContents.Optionals) {
        val count = data.optionalsCount
        if (count <= 0) return

        val stockList = getViewModel(tabId)
            ?.innerModelData
            ?.value
            ?.stockModel
            ?.stockList

        if (stockList.isNullOrEmpty()) return

        // Keyed by unique, so pushed assetIds that are not in this tab are skipped. If two rows
        // share a unique, the later row wins.
        val stockMap = LinkedHashMap<String, WatchlistStock>()
        stockList.forEach {
            stockMap[it.unique] = it
        }
        data.optionalsList.forEach {
            val assetId = it.assetId
            val stock = stockMap[assetId] ?: return@forEach
            // The position in the current list, used later to notify exactly that adapter row.
            val index = stockList.indexOf(stock)

            val decimalPlace = MarketRules.decimalPlaces(stock.marketCode)
            // Unparsable prices become 0.0. For example, price "10.5" against preClose "10.0"
            // gives direction 1, and a blank preClose also gives 1.
            val price = it.price.toDoubleOrNull() ?: 0.0
            val preClose = stock.preClose.toDoubleOrNull() ?: 0.0
            val result = price.compareTo(preClose)

            stock.changeDirection = result
            stock.rawChange = MarketRules.normalizeChange(it.change)
            stock.price = NumberFormatter.formatPrice(it.price, decimalPlace)
            stock.change = NumberFormatter.formatChange(it.change, decimalPlace)
            stock.changePct = NumberFormatter.formatPct(it.changePct.toString(), true, true)
            stock.totalValue =
                NumberFormatter.formatLargeValue(
                    BaseApp.getContext(),
                    it.totalVal,
                    AppSettings.languageType()
                )
            stock.status = it.status.toString()
            stock.secSType = it.secSType.toString()

            val marketCode = MarketRules.toMarketCode(assetId)
            // BA quote fields change only for BA-supported markets with flag 0 or 1; any other
            // flag leaves baInfo as it was.
            if (MarketRules.isBaSupported(marketCode)) {
                if (it.baFlag == 0 || it.baFlag == 1) {
                    //处理其他情况, 是否存在
                    val baInfo = stock.baInfo
                    // A missing baInfo is created with fixed 0 and false values. An existing one
                    // has only price, pct, change and flag overwritten.
                    if (baInfo == null) {
                        val newBaInfo = WatchlistStock.QuoteInfo(
                            NumberFormatter.formatPrice(it.baPrice.toString(), decimalPlace),
                            NumberFormatter.formatBaPct(it.baChangePct.toString(), true),
                            NumberFormatter.formatChange(it.baChange.toString(), decimalPlace),
                            0,
                            it.baFlag,
                            false
                        )
                        stock.baInfo = newBaInfo
                    } else {
                        baInfo.price = NumberFormatter.formatPrice(it.baPrice, decimalPlace)
                        baInfo.changePct =
                            NumberFormatter.formatBaPct(
                                it.baChangePct,
                                true
                            )
                        baInfo.change = NumberFormatter.formatChange(it.baChange, decimalPlace)
                        baInfo.flag = it.baFlag
                    }
                }
            }

            // The tab was found above, so these lookups expect it to still be registered. They
            // copy the tab's current display, sort and filter modes onto the row.
            stock.displayMode = getViewModel(tabId)!!.watchlistAction.displayMode
            stock.sortMode = getViewModel(tabId)!!.watchlistAction.sortMode
            stock.filterMode = getViewModel(tabId)!!.watchlistAction.filterMode

            // The row is changed on the caller's thread, and the adapter notification runs on the
            // main scope.
            scope.launch {
                getViewModel(tabId)?.notifyAdapterIndex(index)
            }
        }
    }

    /**
     * Replaces mini-K price series for matching rows in one tab and notifies each matched row.
     * Frames with no items, or tabs with no rows, are ignored.
     */
    fun updatePushMiniKData(tabId: String, data: PriceContents.MiniKs) {
        val miniKListCount = data.miniKsCount
        if (miniKListCount <= 0) return
        val currentStockList = getViewModel(tabId)
            ?.innerModelData
            ?.value
            ?.stockModel
            ?.stockList

        if (currentStockList.isNullOrEmpty()) return

        val stockMap = LinkedHashMap<String, WatchlistStock>()
        currentStockList.forEach {
            stockMap[it.unique] = it
        }

        val miniKList = data.miniKsList
        miniKList.forEach {
            val stock = stockMap[it.assetId] ?: return@forEach
            val index = currentStockList.indexOf(stock)
            // An empty price list keeps the row's previous series, but the row is still notified.
            if (!it.pricesList.isNullOrEmpty()) {
                // Each price string is parsed with toFloat, so a non-numeric entry throws out of
                // this method.
                val pricesList = it.pricesList.asSequence().map { s ->
                    s.toFloat()
                }.toList()
                stock.miniKPrices = pricesList
            }
            scope.launch {
                getViewModel(tabId)?.notifyAdapterIndex(index)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on scope, including tab work started through the
        // factory's shared scope.
        scope.cancel()
        // Stops further WatchlistStatus events from triggering reloads.
        statusSubscription.dispose()
    }

    /**
     * Takes modelCase from watchlistProvider cast to WatchlistService; any other provider type
     * makes the cast throw.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val modelCase = (MiddlewareManager.watchlistProvider as WatchlistService).modelCase
            return WatchlistTabViewModel(
                application,
                modelCase
            ) as T
        }
    }

    /**
     * Logs the failure and hands it to lowVersionError. It must be built with
     * CoroutineExceptionHandler.Key so the context treats it as the handler.
     */
    private class InitWatchlistExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "init watchlist stock failed")
            (MiddlewareManager.watchlistProvider as WatchlistService).lowVersionError(exception)
        }
    }

    /**
     * Marks the tab's page failed, passes the error to lowVersionError and logs it with the tab
     * id.
     */
    private class InitTabExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val tabId: String) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            (MiddlewareManager.watchlistProvider as WatchlistService).lowVersionError(exception)
            Logs.error(exception, "init $tabId watchlist stock failed")
        }
    }

    /**
     * Marks the page failed and reports the stored index to fetchQuotError.
     */
    private class QuotErrorExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val index: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            model.fetchQuotError(index)
        }
    }

    /**
     * Only writes a debug log; nothing else reacts to the failure.
     */
    private class TopStockExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("top watchlist stock failed, error = $exception")
        }
    }

    /**
     * Only logs the failure of a persisted reload.
     */
    private class LoadPersistExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "load latest persist watchlist failed")
        }
    }

    /**
     * Only logs the auto push failure.
     */
    private class AutoPushExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "auto push watchlist stock failed")
        }
    }

    /**
     * Marks the tab failed, passes the error to lowVersionError, logs it, and then always reports
     * index 1 to fetchQuotError.
     */
    private class ManualRefreshExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val tabId: String) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            (MiddlewareManager.watchlistProvider as WatchlistService).lowVersionError(exception)
            Logs.error(exception, "manual refresh $tabId watchlist stock failed")
            model.fetchQuotError(1)
        }
    }
}

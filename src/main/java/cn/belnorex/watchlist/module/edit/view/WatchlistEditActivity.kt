/*
 * Lets the user edit the watchlist of one tab. It loads that group's stocks and funds from the
 * local database into the shared `stockItems` list and shows them through a view pager adapter. It
 * also answers the adapter's drag, pin, unpin, delete and save callbacks. Each callback first
 * reorders or trims `stockItems`, then calls `changePage` to rebuild the page from it, and then,
 * except for plain moves, pushes the change to storage or the provider. All coroutines run in one
 * supervisor scope on the main dispatcher, and `onDestroy` cancels that scope.
 */
package cn.belnorex.watchlist.module.edit.view

import android.os.Bundle
import cn.belnorex.data.commonentity.FundBasicEntity
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.SpecialFocusStockRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.WatchlistStrings2
import cn.belnorex.watchlist.databinding.WatchlistActivityEditBinding
import cn.belnorex.watchlist.helper.RootTabHelper
import cn.belnorex.watchlist.helper.WatchListOrder
import cn.belnorex.watchlist.module.edit.view.adapter.WatchlistEditAdapter
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import app.drag.WatchlistEditListener
import watchlist.WatchlistItem
import watchlist2.WatchlistTab2
import ui.items.BoldTextItem
import ui.items.TextItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 自选编辑页面
 *
 * 参数： watchlist_tab：从自选的哪个 Tab 页面跳转过来
 */
class WatchlistEditActivity : BaseViewBindingTranslucentActivity<WatchlistActivityEditBinding>() {
    // 当前编辑的自选 tab id
    private var watchlistTab: String = "1"
    private lateinit var watchlistEditAdapter: WatchlistEditAdapter
    // 页面的所有 items（包括置顶和未置顶的）
    private val stockItems = mutableListOf<WatchlistItem>()
    // 是否改变过位置
    private var hasMoved: Boolean = false
    // 最新修改过位置的 stock mark
    private var movedStockMark: String? = null
    // Coroutine
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The order of steps matters: the tab id must be read before the toolbar and adapter are
     * built, because both use it. The adapter must exist before `updatePage`, because `changePage`
     * calls `refreshItems` on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to "1", the same tab the `else` branch of `changePage` treats
        // as default.
        watchlistTab = intent.getStringExtra("watchlist_tab") ?: "1"

        initToolbar()
        initViewPager()
        updatePage()
    }

    override fun onDestroy() {
        // Cancelling the scope before teardown stops pending sort, pin and unpin jobs, and any
        // queued toast, from running against a destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    private fun initToolbar() {
        // The title comes from the group table, keyed by the tab id. A null database manager, DAO
        // or group passes a null display name to `setText`.
        binding.ctWatchlistPage.apply {
            addItem(
                BoldTextItem(context).setText(
                    WatchsDBManagaer.getInstance()?.getGroupDao()?.findById(watchlistTab)?.displayName
                )
            )
            // This item only calls `finish`. Nothing is written on this path; order changes reach
            // storage only through the listener's `saveChanges` or the pin and unpin calls.
            addItem(
                TextItem(context, 1).setText(getString(WatchlistStrings.editFinish))
                    .setTextStyle(WatchlistStrings2.textEnabled)
            ).setOnClickListener {
                finish()
            }
        }
    }

    private fun initViewPager() {
        // The adapter starts with no pages and gets a callback that reloads `stockItems` from the
        // database through `updatePage`.
        watchlistEditAdapter = WatchlistEditAdapter(this, emptyList(), { updatePage() }, watchlistTab)
        binding.vpWatchlistEdit.adapter = watchlistEditAdapter
    }

    private fun updatePage() {
        // With `Main.immediate` on the main thread, this block starts at once. Its steps do not
        // suspend, so the reload and the page rebuild finish before `launch` returns.
        scope.launch {
            // The list is cleared and refilled rather than replaced. Pages for tabs "1", "2" and
            // the default hold this same list object, so they keep seeing the reloaded data.
            stockItems.clear()
            stockItems.addAll(loadWatchlistItems())
            changePage()
        }
    }

    /**
     * 刷新 vp page
     */
    private fun changePage(isRefreshAll: Boolean = true) {
        // A new listener is built on every rebuild. Its methods close over the activity's
        // `stockItems`, so they always act on the full list, even when the page shows a filtered
        // copy.
        val listener = object : WatchlistEditListener {

            override fun saveChanges() {
                // Persists the current in-memory order, including any drags recorded by
                // `moveItem`.
                updateWatchlist()
            }

            override fun topItem(fromStockMark: String) {
                Logs.wtf("WatchlistEditActivity top item, fromStockMark = $fromStockMark")

                // Reorders, refreshes the page without a full rebuild, and then persists right
                // away, unlike a plain drag.
                WatchListOrder.moveStockBeforeUnpinned(stockItems, fromStockMark)
                changePage(false)
                updateWatchlist()
            }

            override fun unPinItem(fromStockMark: String) {
                Logs.wtf("WatchlistEditActivity unPin item, fromStockMark = $fromStockMark")

                // The page is redrawn before the network call, so the new position shows even if
                // unpinning later fails.
                WatchListOrder.moveStockToPinnedEnd(stockItems, fromStockMark)
                changePage(false)

                // The item whose unique matches fromStockMark is the one sent, if it is still
                // in the list.
                scope.launch {
                    // The lookup runs by `unique` after the move, so it does not depend on where
                    // `moveStockToPinnedEnd` placed the item.
                    stockItems.firstOrNull { it.unique == fromStockMark }?.let {
                        unpinWatchlistStock(watchlistTab, it)
                    }
                }
            }

            // Items keep the order of `stockItems`, not of the set. Marks with no matching item
            // are skipped, so an empty or unmatched set gives an empty list. Any item whose
            // `productType` is not "stock" is treated as a fund and carries only its `productId`.
            override fun getPortfolios(stockMarkSet: Set<String>): ArrayList<Portfolio> {
                val portfolioList = arrayListOf<Portfolio>()
                stockItems.filter { stockMarkSet.contains(it.unique) }
                    .forEach {
                        if (it.productType == "stock") {
                            val stockCode = it.stockInfo?.stockCode
                            val stockType = it.stockInfo?.stockType
                            val marketCode = it.stockInfo?.marketCode
                            portfolioList.add(
                                Portfolio(
                                    stockCode = stockCode,
                                    marketCode = marketCode,
                                    stockType = stockType
                                )
                            )
                        } else {
                            val productId = it.fundInfo?.productId
                            portfolioList.add(Portfolio(productId = productId))
                        }
                    }

                return portfolioList
            }

            // Builds the same portfolios as `getPortfolios`, drops the selected items from
            // `stockItems`, sends the removal, and then rebuilds the page in full. Example: with
            // `stockItems` [A, B, C] and set {B}, one portfolio for B is built and `stockItems`
            // becomes [A, C].
            override fun deleteItems(stockMarkSet: Set<String>, isDelete: Boolean) {
                Logs.wtf("WatchlistEditActivity delete item, size = ${stockMarkSet.size}")

                val portfolioList = arrayListOf<Portfolio>()
                stockItems.filter { stockMarkSet.contains(it.unique) }
                    .forEach {
                        if (it.productType == "stock") {
                            val stockCode = it.stockInfo?.stockCode
                            val stockType = it.stockInfo?.stockType
                            val marketCode = it.stockInfo?.marketCode
                            portfolioList.add(
                                Portfolio(
                                    stockCode = stockCode,
                                    marketCode = marketCode,
                                    stockType = stockType
                                )
                            )
                        } else {
                            val productId = it.fundInfo?.productId
                            portfolioList.add(Portfolio(productId = productId))
                        }
                    }

                // The survivors are copied out before `clear`; clearing first would leave nothing
                // to copy back.
                val groupBase = stockItems.filter { !stockMarkSet.contains(it.unique) }
                stockItems.clear()
                stockItems.addAll(groupBase)

                // In the seventh group, the special focus request is always sent. Removal from the
                // group happens only when isDelete is true, and each id is productId, then
                // stockCode, then "".
                if (RootTabHelper.isSeventhGroup(watchlistTab)) {
                    // Both result callbacks are empty, so nothing on this page reacts to the
                    // outcome of this request.
                    MiddlewareManager.watchlistProvider.setSpecialFocusStock(
                        SpecialFocusStockRequest(
                            portfolioList.map { it.productId ?: it.stockCode ?: "" },
                            2
                        ),
                        { }
                    ) { }

                    if (isDelete) {
                        MiddlewareManager.newWatchlistProvider.delStockOrFund(
                            watchlistTab,
                            portfolioList.map { it.productId ?: it.stockCode ?: "" },
                            true
                        )
                    }
                } else {
                    // Outside the seventh group, `isDelete` is passed straight through as the
                    // provider's flag instead of deciding whether the call happens.
                    MiddlewareManager.newWatchlistProvider.delStockOrFund(
                        watchlistTab,
                        portfolioList.map { it.productId ?: it.stockCode ?: "" },
                        isDelete
                    )
                }

                // This is a full rebuild (the default `true`) because the item count changed,
                // unlike the reorder callbacks that pass `false`.
                changePage()
            }

            override fun pinItem(fromStockMark: String) {
                Logs.wtf("WatchlistEditActivity pin item, fromStockMark = $fromStockMark")

                // The item moved here is not looked up again afterwards. The pin below uses
                // whatever sits at index 0 after the move.
                WatchListOrder.moveStockToTop(stockItems, fromStockMark)
                changePage(false)

                scope.launch {
                    if (stockItems.isNotEmpty()) {
                        // The size check keeps an empty list from throwing on index 0.
                        pinWatchlistStock(watchlistTab, stockItems[0])
                    }
                }
            }

            override fun moveItem(fromStockMark: String, toStockMark: String) {
                Logs.wtf("WatchlistEditActivity move item, fromStockMark = $fromStockMark, toStockMark = $toStockMark")

                // A drag is only recorded here; it reaches storage on the next `saveChanges`.
                // `hasMoved` takes the result of the move, and `movedStockMark` is cleared when
                // the move did not happen.
                hasMoved = WatchListOrder.moveStockBetween(stockItems, fromStockMark, toStockMark)
                movedStockMark = if (hasMoved) {
                    fromStockMark
                } else {
                    null
                }
                changePage(false)
            }
        }

        // Exactly one category is added for every tab id. Tabs "3" to "6" get a filtered copy made
        // with `toMutableList`, so changes the adapter makes to that copy do not reach
        // `stockItems`.
        val categories = arrayListOf<WatchlistTab2>()
        when (watchlistTab) {
            "1" -> {
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabDefault),
                        stockItems,
                        listener
                    )
                )
            }
            "2" -> {
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabGroupTwo),
                        stockItems,
                        listener
                    )
                )
            }
            // 港股
            "3" -> {
                // A null market code is passed as "" to the market check.
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabHk),
                        stockItems.filter { StockUtils.isHKMarket(it.stockInfo?.marketCode ?: "") }.toMutableList(),
                        listener
                    )
                )
            }
            // 美股
            "4" -> {
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabUs),
                        stockItems.filter { StockUtils.isUSMarket(it.stockInfo?.marketCode ?: "") }.toMutableList(),
                        listener
                    )
                )
            }
            // A 股
            "5" -> {
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabAShare),
                        stockItems.filter {
                            StockUtils.isAShareMarket(
                                it.stockInfo?.marketCode ?: ""
                            )
                        }.toMutableList(),
                        listener
                    )
                )
            }
            // 基金
            "6" -> {
                // The fund filter relies on the `productType` that `loadWatchlistItems` set from
                // the market code.
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabFund),
                        stockItems.filter { it.productType == "fund" }.toMutableList(),
                        listener
                    )
                )
            }
            // 默认等同 tab "1"
            else -> {
                categories.add(
                    WatchlistTab2(
                        watchlistTab,
                        getString(WatchlistStrings.editTitle),
                        getString(WatchlistStrings.tabDefault),
                        stockItems,
                        listener
                    )
                )
            }
        }

        // The pager's current page index is passed with the new categories, and `isRefreshAll`
        // chooses between a full and a partial refresh.
        watchlistEditAdapter.refreshItems(isRefreshAll, binding.vpWatchlistEdit.currentItem, categories)
    }

    /**
     * 加载数据库数据
     */
    private fun loadWatchlistItems(): Collection<WatchlistItem> =
        WatchsDBManagaer.getInstance()?.getStockDao()?.findByGroup(watchlistTab)?.map {
            // Each database row becomes one item. The row's market code alone decides between
            // stock and fund: funds get only `fundInfo` and stocks only `stockInfo`. `unique` is
            // the row's `assetId`, which is the mark the listener callbacks match on. If the
            // manager, DAO or query result is null, the page gets an empty list.
            val isFundType = StockUtils.isFundMarket(it.mkt)
            WatchlistItem(
                topBox = it.isTop,
                stockInfo = if (isFundType) null else StockBasicEntity(
                    it.mkt,
                    it.assetId,
                    it.stockType,
                    it.stkName,
                    it.traditionalName,
                    it.engName,
                    it.isTop
                ),
                isRemind = "",
                productType = if (isFundType) "fund" else "stock",
                unique = it.assetId,
                fundInfo = if (isFundType) FundBasicEntity(
                    it.isin,
                    it.assetId,
                    it.stkName,
                    it.traditionalName,
                    it.engName,
                    market = it.mkt,
                    topBox = it.isTop
                ) else null
            )
        } ?: emptyList()

    /**
     * The current `stockItems` are compared with a fresh database read, and nothing is written
     * when they match. Otherwise every item becomes a `Watchs` tagged with this tab, and the whole
     * list is handed to the group sort. Callers ignore the returned `Job`.
     */
    private fun updateWatchlist(): Job {
        return scope.launch {
            val allDBList = loadWatchlistItems().toMutableList()

            // 与数据库中的列表一致时不需要更新
            if (WatchListOrder.isSameList(stockItems, allDBList)) {
                return@launch
            }

            val watchsList = arrayListOf<Watchs>()
            stockItems.forEach {
                var w: Watchs? = null
                if (it.productType == "fund") {
                    // For funds, `productId` fills the code slot and the stock-type slot is "".
                    // Nulls anywhere become "", so every item yields a row.
                    w = Watchs(
                        it.fundInfo?.productId ?: "",
                        it.topBox ?: "",
                        it.fundInfo?.market ?: "",
                        0,
                        "",
                        it.fundInfo?.englishName ?: "",
                        it.fundInfo?.chineseName ?: "",
                        it.fundInfo?.traditionalName ?: "",
                        it.fundInfo?.isin ?: ""
                    ).apply { extraInfo = watchlistTab }
                } else {
                    // For stocks, `stockCode` fills the code slot and the final ISIN slot is "".
                    w = Watchs(
                        it.stockInfo?.stockCode ?: "",
                        it.topBox ?: "",
                        it.stockInfo?.marketCode ?: "",
                        0,
                        it.stockInfo?.stockType ?: "",
                        it.stockInfo?.englishName ?: "",
                        it.stockInfo?.chineseName ?: "",
                        it.stockInfo?.traditionalName ?: "",
                        ""
                    ).apply { extraInfo = watchlistTab }
                }
                watchsList.add(w)
            }
            // The last recorded drag is passed along. `hasMoved` and `movedStockMark` are reset
            // only by `moveItem`, so later saves repeat the same values until another drag
            // happens.
            WatchsOptionalManager.sortStocksInGroup(
                watchlistTab,
                watchsList,
                movedStockMark,
                hasMoved
            ) {
            }
        }
    }

    /**
     * 置顶自选股
     *
     * @param tabId 需要置顶的自选股所在的 tab
     * @param stock 需要置顶的自选股
     */
    fun pinWatchlistStock(tabId: String, stock: WatchlistItem) {
        // The id sent is the fund's `productId` or the stock's `stockCode`, or "" if that is
        // missing. The success toast appears only when the check returns `true`; `false` or null
        // stays silent.
        scope.launch(PinErrorHandler()) {
            Logs.wtf("start pin unique ${stock.unique} at $tabId tab")

            val isFund = stock.productType == "fund"
            val productId =
                (if (isFund) stock.fundInfo?.productId else stock.stockInfo?.stockCode) ?: ""

            MiddlewareManager.newWatchlistProvider
                .checkAssetInGroup(tabId, productId) { status: Boolean? ->
                    if (status != true) return@checkAssetInGroup
                    // The callback re-enters the scope so the toast runs on the main dispatcher.
                    // The toast is skipped once the activity is finishing, and the scope cancels
                    // it after destroy.
                    scope.launch {
                        if (!this@WatchlistEditActivity.isFinishing)
                            CustomToast.showToastResource(
                                this@WatchlistEditActivity,
                                WatchlistStrings.pinSuccess
                            )
                    }
                }
        }
    }

    /**
     * 取消置顶自选股
     *
     * @param tabId 需要从哪个 tab 取消置顶
     */
    fun unpinWatchlistStock(tabId: String, stock: WatchlistItem) {
        // Uses the same id rule as `pinWatchlistStock`, but sends it through `addAssetToGroup`,
        // whose status is a non-null `Boolean`.
        scope.launch(UnpinErrorHandler()) {
            Logs.wtf("start stick unique ${stock.unique} at $tabId tab")

            val isFund = stock.productType == "fund"
            val productId =
                (if (isFund) stock.fundInfo?.productId else stock.stockInfo?.stockCode) ?: ""

            MiddlewareManager.newWatchlistProvider
                .addAssetToGroup(tabId, productId) { status: Boolean ->

                    if (status.not()) return@addAssetToGroup
                    // The toast is shown only on a `true` status and while the activity is not
                    // finishing.
                    scope.launch {
                        if (!this@WatchlistEditActivity.isFinishing)
                            CustomToast.showToastResource(
                                this@WatchlistEditActivity,
                                WatchlistStrings.unpinSuccess
                            )
                    }
                }
        }
    }

    /**
     * Installed on the launched coroutine, this handler logs the exception instead of passing it
     * to the default handler. Because the scope uses a `SupervisorJob`, one failed pin does not
     * cancel the other jobs in the scope.
     */
    private class PinErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("pin watchlist stock failed, error = $exception")
        }
    }

    /**
     * Does the same for unpin failures, with its own log message.
     */
    private class UnpinErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("unpin watchlist stock failed, error = $exception")
        }
    }
}

/*
 * Shows a paged ranking of hot industries. Intent extras supply the market, list type, stock type
 * and sort order, and every query goes through HotIndustryViewModel. Results come back through the
 * industryRankState observer registered in onCreate, and handleResult merges them into the shared
 * items list. The sector of the last loaded row is kept in induCode as the paging cursor: an empty
 * induCode marks a first-page load and a non-empty one marks a load-more. Tapping a row opens the
 * market rank screen for that row's sector.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.BaseMarketListViewModel
import cn.belnorex.market.business.HotIndustryViewModel
import cn.belnorex.market.view.viewbinder.HotIndustryItemViewBinder
import cn.belnorex.market.widget.MarketListTitleView
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.quote.rank.data.RankModule
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.market.MarketTabBuilder
import market.model.RankItemModel
import app.res2.ViewIds
import app.margin.RouteNavigator.routeTo

@Route(path = "/belnorex_market/HotIndustryRankActivity")
class HotIndustryRankActivity : BaseMarketListActivity() {

    // 列表排序方式
    private var reverse: Int = 1

    /**
     * These are lateinit, so initIntent must fill them before any query or postcard reads them, or
     * access throws.
     */
    private lateinit var stockType: String
    private lateinit var listType: String
    private lateinit var marketCode: String
    /**
     * Paging cursor. It is empty for the first page and otherwise holds the sector of the last row
     * already shown, and handleResult reads it to decide between replacing and appending rows.
     */
    private lateinit var induCode: String

    // 延迟加载 viewModel
    private val industryViewModel: HotIndustryViewModel by lazy {
        // Scoped to this activity through ViewModelProvider and created on first access, whether
        // that comes from getViewModel or from the observer in onCreate.
        createViewModel()
    }

    override fun getViewModel(): BaseMarketListViewModel = industryViewModel

    private fun createViewModel() = ViewModelProvider(this)[HotIndustryViewModel::class.java]

    override fun initExtras() {
        initIntent()
    }

    private fun initIntent() {
        // A missing string extra becomes an empty string rather than null, and a missing sort
        // order falls back to 1.
        marketCode = intent.getStringExtra("key_market_code").orEmpty()
        reverse = intent.getIntExtra("key_reverse", 1)
        listType = intent.getStringExtra("key_list_type").orEmpty()
        stockType = intent.getStringExtra("key_stock_type").orEmpty()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        industryViewModel.industryRankState.observe(this, ::onDataReceived)
    }

    private fun onDataReceived(pair: Pair<Boolean, List<Any>>?) {
        Logs.wtf("receive hot industry data")
        // A null emission is ignored and leaves the list untouched.
        pair ?: return
        handleResult(pair)
    }


    override fun bindTitleView(titleView: MarketListTitleView) = with(titleView) {
        val listTypeTabs =
            MarketTabBuilder.buildListTypeTabs(listType) {
                // The tab callback's value becomes the new sort order and starts a fresh query.
                updateListType(it)
            }
        setTitles(listTypeTabs)
    }

    private fun updateListType(reverse: Int) {
        this.reverse = reverse
        // loadData clears the paging cursor, so a changed sort order replaces the list instead of
        // appending to it.
        loadData()
    }


    private fun fillRankPostcard(item: RankItemModel, activity: HotIndustryRankActivity, postcard: Postcard) {
        postcard.withString("KEY_RANK_TITLE", item.title)
        postcard.withStringArrayList("KEY_RANK_TYPE", arrayListOf(item.sector))
        // The module is looked up from the row's own list type, not from this screen's listType.
        postcard.withParcelable("KEY_RANK_MODULE", RankModule.findByModule(item.listType))
        postcard.withString("market_code", activity.marketCode)
    }

    private fun onItemClick(item: RankItemModel) {
        routeTo("/belnorex_quote/MarketRankActivity") {
            // Inside the block, this is the postcard that routeTo is building, so the activity is
            // passed separately for its marketCode.
            fillRankPostcard(item, this@HotIndustryRankActivity, this)
        }
    }

    override fun notifyAdapter(adapter: MultiTypeAdapter) {
        // Wraps the multi-type adapter to add a footer for loading, retry and end states, which
        // handleResult drives through finishLoad and setLoadMoreEnabled.
        loadMoreAdapter = CommonLoadMoreAdapter(adapter).apply {
            setReloadClickListener(ViewIds.loadMoreRetry) {
                onLoadMoreClick(it)
            }
            setOnLoadMoreListener {
                onLoadMore()
            }
        }
        adapter.register(
            RankItemModel::class.java,
            HotIndustryItemViewBinder {
                onItemClick(it)
            }
        )
    }

    private fun onLoadMoreClick(v: View) {
        // Retry resumes from the last row's sector just as onLoadMore does, so it asks again for
        // the page after the rows already shown.
        val lastItem = items[items.size - 1] as RankItemModel
        induCode = lastItem.sector
        industryViewModel.queryIndustryRank(
            true,
            marketCode,
            stockType,
            listType,
            reverse,
            induCode,
        )

    }

    private fun onLoadMore() {
        val lastItem = items[items.size - 1] as RankItemModel
        induCode = lastItem.sector
        industryViewModel.queryIndustryRank(
            true,
            marketCode,
            stockType,
            listType,
            reverse,
            induCode
        )
    }

    override fun loadData() {
        // 每次刷新都从第一页查询
        induCode = ""
        industryViewModel.queryIndustryRank(
            true,
            marketCode,
            stockType,
            listType,
            reverse,
            induCode
        )
    }


    /**
     * 处理返回结果
     * @param pair 结果状态与数据列表
     */
    fun handleResult(pair: Pair<Boolean, List<Any>>) {
        // first is the view model's end flag (fewer than 20 rows), so more may follow when it is false.
        val hasMore = !pair.first
        val rankList = pair.second
        // 如果返回的列表为空
        // 并且 induCode为空，意味着第一次查询
        // 那么就显示空白页面
        // 如果 induCode 不为空，则是加载更多，
        // 此时就更新加载更多的状态
        if (rankList.isEmpty()) {
            // For example, when a first query returns nothing, induCode is still empty, so the
            // empty view is shown and the footer is disabled.
            if (induCode.isEmpty()) {
                binding.failedLoadingEmptyLayout.showEmpty()
                loadMoreAdapter.setLoadMoreEnabled(false)
                return
            }
        }
        loadMoreAdapter.setLoadMoreEnabled(true)
        // 如果没有数据返回
        if (rankList.isEmpty()) {
            loadMoreAdapter.finishLoad(hasMore)
            loadMoreAdapter.setLoadMoreEnabled(hasMore)
            return
        }
        binding.failedLoadingEmptyLayout.hideEmptyView()
        // A first-page result, such as one after a sort change, replaces the existing rows, while
        // later pages append to them.
        if (induCode.isEmpty()) {
            items.clear()
        }
        items.addAll(rankList)
        // Passing hasMore false tells the footer there is nothing further to load.
        loadMoreAdapter.finishLoad(hasMore)
    }
}

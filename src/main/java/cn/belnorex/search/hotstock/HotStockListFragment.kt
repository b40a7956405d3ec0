/*
 * Shows one market's hot-stock list inside a parent search fragment, driven by the parent's
 * NewStockSearchViewModel. The observer takes the first map in hotRankResult that holds the
 * current market key, caches the whole map in stockListMap and redraws through refreshList.
 * refreshList sets the market header and switches the state view between loading, empty, failed
 * and content. Retry asks the parent model to reload, and tapping the market title opens
 * HotStockActivity with the upper-cased key.
 */
package cn.belnorex.search.hotstock

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.res.DrawableRes2
import app.chart.res.ResColor
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import app.margin.RouteNavigator
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Result
import cn.belnorex.search.databinding.SearchFragmentHotListBinding
import cn.belnorex.search.hotstock.adapter.HotStockAdapter
import cn.belnorex.search.search.viewmodel.NewStockSearchViewModel
import com.alibaba.android.arouter.facade.Postcard

/**
 * 热门股票列表 Fragment，按市场键（us、hk、ml）显示对应列表
 */
class HotStockListFragment : BaseViewBindingFragment<SearchFragmentHotListBinding>() {

    /**
     * Shared with the parent fragment, so every market tab reads the same hotRankResult; it is
     * assigned in onViewCreated, so nothing that uses it may run before that.
     */
    private lateinit var parentViewModel: NewStockSearchViewModel
    private lateinit var stockAdapter: HotStockAdapter

    /**
     * Market whose list is shown, such as "us", "hk" or "ml"; when null, the first key of
     * stockListMap is used instead.
     */
    private var marketKey: String? = null 
    /**
     * Whole map from the last matching result, keyed by market; only the entry for the current key
     * is displayed.
     */
    private var stockListMap: HashMap<String, ArrayList<StockData>> = hashMapOf()

    // 标记是否为第一次刷新列表
    private var firstLoad = true

    companion object {
        fun newInstance(marketKey: String): HotStockListFragment {
            val fragment = HotStockListFragment()
            val args = Bundle()
            args.putString("market_key", marketKey)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        marketKey = arguments?.getString("market_key")
        if (marketKey.isNullOrEmpty()) {
            marketKey = stockListMap.keys.firstOrNull()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent, so this must be a child fragment; requireParentFragment throws
        // otherwise.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(NewStockSearchViewModel::class.java)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        val ctx = requireContext()
        binding.stateView.failedView = StatusViewBuilder.createFailedView(ctx, ResColor.stateViewBackground)
        binding.stateView.emptyView = StatusViewBuilder.createEmptyView(ctx, ResColor.stateViewBackground)
        binding.stateView.loadingView = StatusViewBuilder.createLoadingView(ctx, ResColor.stateViewBackground)
        // Loading stays visible until a second refreshList call, because the first call returns
        // early.
        binding.stateView.showLoading()
        
        binding.stateView.bindReloadButton(ViewIds.retry) {
            binding.stateView.showLoading()
            parentViewModel.loadHotRankData()
        }

        binding.viewMarketTitle.setOnClickListener(
            MarketTitleClickListener(binding.viewMarketTitle, this)
        )
        
        stockAdapter = HotStockAdapter()
        binding.rvHotList.adapter = stockAdapter

        // 渲染当前市场的缓存数据
        refreshList()
    }

    fun observeViewModel() {
        parentViewModel.hotRankResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // 取出当前市场对应的数据
                    val currentKey = marketKey ?: stockListMap.keys.firstOrNull() ?: return@observe
                    val data = result.data
                    
                    // Only the first map containing the key is used, and the whole map is cached,
                    // not just that entry; if no map matches, the screen is left as it was.
                    val matchIndex = data?.indexOfFirst { it.containsKey(currentKey) } ?: -1
                    if (matchIndex >= 0) {
                        setStockList(data?.getOrNull(matchIndex) ?: hashMapOf())
                    }
                }
                is Result.Failed -> {
                    binding.stateView.hideLoading()
                    binding.stateView.hideEmptyView()
                    binding.stateView.scheduleShowFailed()
                }
            }
        }
    }

    fun refreshList() {
        val currentKey = marketKey ?: stockListMap.keys.firstOrNull()
        updateMarketHeader(currentKey)

        // setupViews makes the first call before any data arrives, so it only sets the header and
        // keeps the loading view; later calls come from setStockList.
        if (firstLoad) {
            // 首次刷新只更新市场标题，不切换状态视图
            firstLoad = false
            return
        }

        val list = if (currentKey != null) {
            stockListMap[currentKey]
        } else {
            null
        }

        // The empty view shows only when both the new list and the adapter are empty; e.g. with 5
        // rows on screen and an empty new list, the code below clears the adapter instead, and the
        // next empty result then shows the empty view.
        if (list.isNullOrEmpty()) {
            if (stockAdapter.data.isEmpty()) {
                binding.stateView.hideLoading()
                binding.stateView.hideFailed()
                binding.stateView.showEmpty()
                return
            }
        }
        binding.stateView.hideLoading()
        binding.stateView.hideFailed()
        binding.stateView.hideEmptyView()
        stockAdapter.setNewData(list ?: arrayListOf())
    }

    /**
     * Keys other than "us", "hk" and "ml", including null, leave the title and icon unchanged.
     */
    fun updateMarketHeader(key: String?) {
        when (key) {
            "us" -> {
                binding.tvMarket.text = getString(StringRes2.marketUs)
                binding.ivMarket.setImageResource(DrawableRes2.iconMarketUs)
            }
            "hk" -> {
                binding.tvMarket.text = getString(StringRes2.marketHk)
                binding.ivMarket.setImageResource(DrawableRes2.iconMarketHk)
            }
            "ml" -> {
                binding.tvMarket.text = getString(StringRes2.marketMl)
                binding.ivMarket.setImageResource(DrawableRes2.iconMarketMl)
            }
        }
    }

    /**
     * 替换缓存的列表数据并刷新
     */
    fun setStockList(newStockList: HashMap<String, ArrayList<StockData>>) {
        stockListMap = newStockList
        refreshList()
    }

    /**
     * Puts the market key into the route under "MARKET_KEY" for HotStockActivity.
     */
    class MarketKeyRouteInitializer(private val marketKey: String) : (Postcard) -> Unit {
        override fun invoke(postcard: Postcard) {
            postcard.withString("MARKET_KEY", marketKey)
        }

    }

    class MarketTitleClickListener(
        private val view: View,
        private val fragment: HotStockListFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // If this view's hash matches the one stored in Settings2.count, a repeat tap opens
            // the page only when more than Settings2.durationMillis has passed since
            // Settings2.timeMillis; a tap from another view records its own hash and time and
            // opens at once.
            when (view.hashCode()) {
                Settings2.count -> {
                    if (System.currentTimeMillis() - Settings2.timeMillis
                        > Settings2.durationMillis
                    ) {
                        Settings2.timeMillis = System.currentTimeMillis()
                        // The key is upper-cased, e.g. "hk" becomes "HK", and is empty when no key
                        // is known.
                        RouteNavigator.routeTo(
                            "/belnorex_search/HotStockActivity",
                            block = HotStockListFragment.MarketKeyRouteInitializer(
                                (fragment.marketKey ?: fragment.stockListMap.keys.firstOrNull() ?: "").uppercase()
                            )
                        )
                    }
                }
                else -> {
                    Settings2.count = view.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    RouteNavigator.routeTo(
                        "/belnorex_search/HotStockActivity",
                        block = HotStockListFragment.MarketKeyRouteInitializer(
                            (fragment.marketKey ?: fragment.stockListMap.keys.firstOrNull() ?: "").uppercase()
                        )
                    )
                }
            }
        }
    }

}

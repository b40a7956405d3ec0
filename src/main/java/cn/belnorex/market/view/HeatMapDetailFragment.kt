/*
 * Loads and displays one market's heat map as a tree layout, choosing the market from the
 * "market_code" argument. It reads the filter from the host activity and requests data through its
 * own HeatMapViewModel. LiveData from that view model drives the loading, empty, failed or map
 * display. A hot-heat push subscription is opened when the fragment becomes visible and closed
 * when it becomes hidden. Pushes are accepted only while this fragment's rank type matches the
 * host's selected tab.
 */
package cn.belnorex.market.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.heatmap.HeatMapFilterHost
import app.market.MarketSubscriptions
import app.res2.ColorRes2
import app.res2.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.market.HeatMapFilterModel
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.HeatMapViewModel
import cn.belnorex.market.databinding.MarketFragmentHeatmapBinding
import cn.belnorex.market.view.heatmap.MapLayoutView
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.quote.rank.data.RankModule
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.HeatMapContents
import app.margin.RouteNavigator
import treemap.HeatMapClickItem
import treemap.HeatMapTreeBuilder

/**
 * 热度图详情 Fragment。
 * 按 marketCode 加载并订阅对应市场的热度数据。
 */
class HeatMapDetailFragment : BaseViewBindingFragment<MarketFragmentHeatmapBinding>() {

    private val viewModel: HeatMapViewModel by viewModels()
    /**
     * Null when the hosting context is not a HeatMapFilterHost; callers then fall back to a
     * default HeatMapFilterModel.
     */
    private var parentListener: HeatMapFilterHost? = null
    /**
     * Rank code sent with requests and subscriptions, and compared with selected tab index + 1
     * when a push arrives.
     */
    private var rankType = "1"

    companion object {
        fun newInstance(marketCode: String): HeatMapDetailFragment = HeatMapDetailFragment().apply {
            arguments = Bundle().apply { putString("market_code", marketCode) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = context as? HeatMapFilterHost
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val marketCode = arguments?.getString("market_code")
        // "US" maps to "2" and "hsgt" to "3"; "hk", a null argument or any other code maps to "1".
        rankType = if (marketCode == "US") {
            "2"
        } else if (marketCode == "hsgt") {
            "3"
        } else {
            "1"
        }
        // 初始化占位视图
        initPlaceholderViews()
        // 观察数据
        observeData()

        binding.mlvView.setOnMapItemClickListener(object : MapLayoutView.OnMapItemClickListener {
            override fun onItemClick(item: HeatMapClickItem, position: Int) {
                // Tapped cells whose payload is not item data are ignored; otherwise the rank
                // screen opens for that industry.
                val heatMapItemData = item.payload() as? HeatMapResponse.HeatMapItemData
                heatMapItemData?.let {
                    RouteNavigator.routeTo("/belnorex_quote/MarketRankActivity") {
                        withString("KEY_RANK_TITLE", heatMapItemData.induName)
                        withStringArrayList("KEY_RANK_TYPE", arrayListOf(heatMapItemData.induCode))
                        withParcelable("KEY_RANK_MODULE", RankModule.HOTHEAT)
                        withString("market_code", marketCode)
                    }
                }
            }
        })
        // Every tab registers for the same push id, so onHotHeatPushed filters out pushes meant
        // for other tabs.
        SubscribeManager.register(this, SubscribeIds.HOT_HEAT_RANK.subscribeId) {
            // 订阅更新
            onHotHeatPushed(it)
        }

        // 初始加载
        binding.failedLoadingEmptyLayout.showLoading()
    }

    override fun onInvisible() {
        super.onInvisible()
        MarketSubscriptions.unsubscribeHotHeatRank(context)
    }

    override fun onVisible() {
        super.onVisible()
        // 不可见恢复后重新加载
        loadData(false)
        val model = parentListener?.getFilterModel() ?: HeatMapFilterModel()
        MarketSubscriptions.subscribeHotHeatRank(context, rankType, model.sortField, model.pageSize, model.dateType)
    }

    private fun initPlaceholderViews() {
        // 设置 placeholder view 的样式
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext(), ColorRes2.color_bg1))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.buildFullView(requireContext(), ColorRes2.color_bg1))
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.buildErrorView(requireContext(), ColorRes2.color_bg1))
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.btn_reload) { onRetryClick() }
    }

    private fun onRetryClick() {
        loadData(false)
    }

    private fun observeData() {
        viewModel.getHeatMapData().observe(viewLifecycleOwner) { data -> onDataLoaded(data) }
    }

    private fun onDataLoaded(data: HeatMapResponse.Data?) {
        parentListener?.resetFilter() // 恢复按钮状态

        // A null result shows the failed view, and an empty list shows the empty view; either way
        // the host's refresh spin has already been stopped above.
        if (data == null) {
            binding.failedLoadingEmptyLayout.scheduleShowFailed()
            return
        }

        if (data.list.isNullOrEmpty()) {
            binding.failedLoadingEmptyLayout.showEmpty()
            return
        }

        // 1. 先切回正常视图
        binding.failedLoadingEmptyLayout.removeAllViews()

        // 2. 处理数据并显示
        val treeModel = HeatMapTreeBuilder.buildTree(data)
        // Only reached with a non-empty list, after the status views have been removed so the map
        // is visible.
        binding.mlvView.setTreeModel(treeModel)
    }

    private fun onHotHeatPushed(data: SubscribeResponseData) {
        // Example: with tab 1 selected this gives "2", so only the "US" fragment, whose rankType
        // is "2", passes pushes on to its view model.
        val hotHeatRankType = ((parentListener?.getSelectedIndex() ?: 0) + 1).toString()

        val pushHeatMap = data.data
        if (pushHeatMap is HeatMapContents.HotHeat && rankType == hotHeatRankType) {
            Logs.debug("HOT_HEAT_RANK Subscribe hotHeat result: ${pushHeatMap.induListList.size}")

            viewModel.updateHeatMap(HeatMapResponse.transform(pushHeatMap))
        }
    }

    /** 从外部（Activity）触发的数据加载 */
    fun loadData(isReSubscribe: Boolean) {
        // A new request is always issued. The push subscription is swapped only when the filter
        // changed, so the subscription uses the same filter as the request.
        val model = parentListener?.getFilterModel() ?: HeatMapFilterModel()
        viewModel.loadHeatMap(rankType, model.sortField, model.pageSize, model.dateType)
        if (isReSubscribe) {
            MarketSubscriptions.unsubscribeHotHeatRank(context)
            MarketSubscriptions.subscribeHotHeatRank(context, rankType, model.sortField, model.pageSize, model.dateType)
        }
    }
}

/*
 * Hosts the new-stock subscription screen as one vertical list whose rows can be an entrance row,
 * a banner and a holder that carries a view pager. onCreate reads the routing extras, builds the
 * toolbar and a MultiTypeAdapter over the shared adapterItems list, then observes banner data from
 * the view model. The banner observer inserts, replaces or removes the banner row in that list.
 * Pull-to-refresh disables the list and asks the pager holder to reload, and the list is
 * re-enabled once the holder's callback reports completion.
 */
package cn.belnorex.stock.newstock

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.apply.BannerState
import app.model.apply.EntranceList
import app.model.apply.PositionRefreshHolder
import res.R
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.widget.StickyRecyclerView
import cn.belnorex.stock.databinding.StockActivityNewStockCenterLayoutBinding
import cn.belnorex.stock.newstock.business.NewStockCenterViewModel
import cn.belnorex.stock.newstock.viewbinder.BannerBinder
import cn.belnorex.stock.newstock.viewbinder.RecordEntranceBinder
import cn.belnorex.stock.newstock.viewbinder.ViewPagerBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import ui.items.TextItem

/**
 * 新股申购页
 */
@Route(path = "/belnorex_stock/NewStockCenterActivity")
class NewStockCenterActivity : BaseViewBindingTranslucentActivity<StockActivityNewStockCenterLayoutBinding>() {
    companion object

    val viewModel: NewStockCenterViewModel by lazy {
        ViewModelProvider(this).get(NewStockCenterViewModel::class.java)
    }

    private lateinit var marketCode: String

    private lateinit var stockName: String

    private lateinit var stockCode: String

    private lateinit var stockType: String

    /**
     * The tab the pager opens on. It stays 1 unless a route extra that parses to 3 or less
     * overrides it.
     */
    private var targetTabIndex = 1

    private lateinit var stockAdapter: MultiTypeAdapter

    /**
     * Backing list shared by the adapter and the banner observer. It starts with only the pager
     * holder, so with no banner or entrance row the pager is row 0.
     */
    private val adapterItems = mutableListOf<Any>(PositionRefreshHolder(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取路由参数
        parseIntent()
        // parseIntent must run first because initView hands targetTabIndex to the pager binder.
        // initView must come before initObserve because the observer touches the lateinit
        // stockAdapter.
        initView()
        initObserve()
        loadData()
    }

    private fun initObserve() {
        viewModel.banners.observe(this, Observer {
            //判断是否存在过该类型ID, 存在就更新, 不存在重新添加
            // 1 判断是否存在 EntranceList.class, 如果存在就返回 1 ,不存在返回 0
            var position = adapterItems.indexOfFirst {
                it is EntranceList
            }
            // The banner slot sits right after the entrance row: index 1 when an EntranceList is
            // present, otherwise index 0.
            position = if (position != -1) 1 else 0
            // 判断是存在广告位
            val bannerPosition = adapterItems.indexOfFirst { anyMatch ->
                anyMatch is BannerState
            }
            // 2 是否存在BannerState
            if (it.bannerItemList.isNullOrEmpty().not()) {
                if (bannerPosition != -1) {
                    adapterItems[position] = it
                    stockAdapter.notifyItemChanged(position)
                } else {
                    adapterItems.add(position, it)
                    stockAdapter.notifyItemInserted(position)
                    // A banner inserted at the top is scrolled to, so it shows instead of sitting
                    // above the visible area.
                    if (position == 0) {
                        binding.rvStockCenter.scrollToPosition(position)
                    }
                }
            } else {
                // A null or empty banner list removes a banner row only when one exists, so
                // repeated empty updates change nothing.
                if (bannerPosition != -1) {
                    adapterItems.removeAt(position)
                    stockAdapter.notifyItemRemoved(position)
                }
            }
        })
    }

    /**
     * 获取路由参数
     */
    private fun parseIntent() {
        marketCode = intent.getStringExtra("market_code") ?: ""
        stockName = intent.getStringExtra("stock_name") ?: ""
        stockCode = intent.getStringExtra("stock_code") ?: ""
        stockType = intent.getStringExtra("stock_type") ?: ""
        val index = intent.getStringExtra("target_tab_index") ?: ""
        // 默认显示申购
        val currentIndex = NumberParser.parseIntOrDefault(index, targetTabIndex)
        if (currentIndex <= 3) {
            this.targetTabIndex = currentIndex
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.ctNewStockCenterPage.apply {
            addItem(
                ToolbarButtonBuilder(this@NewStockCenterActivity, 0)
                    .setIconRes(R.drawable.ic_ctb_back)
            ).setOnClickListener {
                finish()
            }
            addItem(
                BoldTextItem(
                    this@NewStockCenterActivity
                ).setTextRes(R.string.new_stock_center_title)
            )
            addItem(
                TextItem(this@NewStockCenterActivity, 1).setTextRes(R.string.subscription_record)
            ).setOnClickListener {
                        Navigator.openWebPage(
                            this@NewStockCenterActivity,
                            ApiUrlBuilder.buildUrl("/common/subscription-record/"),
                            getString(R.string.subscription_record)
                        )
                    }
        }

        // adapter适配器
        stockAdapter = MultiTypeAdapter(adapterItems).apply {
            register(EntranceList::class.java, RecordEntranceBinder())
            register(BannerState::class.java, BannerBinder())
            // The pager binder gets the starting tab, this activity's fragment manager and a
            // callback, bindChildInterceptListener, that installs the pager's intercept listener
            // on the outer StickyRecyclerView.
            register(PositionRefreshHolder::class.java,
                ViewPagerBinder(targetTabIndex, supportFragmentManager, this@NewStockCenterActivity::bindChildInterceptListener)
            )
        }
        binding.rvStockCenter.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stockAdapter
        }
        UiHelper.applyRefreshColors(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { onRefreshPullDown() }
    }

    private fun loadData() {}

    private fun bindChildInterceptListener(listener: StickyRecyclerView.ChildInterceptListener) {
        Logs.wtf("trade yycash child tab view binder set listener")
        binding.rvStockCenter.setChildInterceptListener(listener)
    }

    private fun onRefreshPullDown() {
        Logs.wtf("stock center refresh layout pull down to refresh")
        // The list stays disabled until onRefreshFinished runs from the pager holder's completion
        // callback.
        binding.rvStockCenter.isEnabled = false
        triggerRefresh()
        loadData()
    }

    private fun triggerRefresh() {
        // Only the first PositionRefreshHolder is used. If its refresh callback is null, nothing
        // is invoked and onRefreshFinished is not reached from here.
        adapterItems.find {
            it is PositionRefreshHolder
        }?.let {
            (it as PositionRefreshHolder).refresh?.invoke {
                onRefreshFinished()
            }
        }
    }

    private fun onRefreshFinished() {
        // Stops the swipe spinner and re-enables the list, undoing what onRefreshPullDown set.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.rvStockCenter.isEnabled = true
    }
}

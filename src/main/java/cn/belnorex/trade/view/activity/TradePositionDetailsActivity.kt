/*
 * Shows one stock position in detail: a toolbar with the stock name and formatted code, and a
 * pull-to-refresh list of market value, profit and loss, position info and paged trade history.
 * Swipe, load-more, retry, resume and the refresh event all go through sendAction, which hands an
 * Action and the route parameters to the view model. Results come back on detailsLiveData into
 * handleResult, which sets the swipe, overlay and load-more states according to the Action that
 * produced them. onCreate must inject the route fields first and build the views before observing,
 * and mViewModel must be set before onResume reads it.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.ColorRes2
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.asset.model.AssetCardModel
import app.asset.model.CurrencyValue
import app.asset.model.HeaderTitles
import app.asset.model.InfoListModel
import app.asset.model.PositionHistoryModel
import app.asset.model.ProfitLossList
import app.trade.order.OrderFormatter
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.widget.viewbinder.CommonLoadMoreAdapter
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradePositionDetailsViewModel
import cn.belnorex.trade.databinding.TradeActivityPositionDetailsBinding
import cn.belnorex.trade.viewbinder.TradeCommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.TradePositionHistoryContentViewBinder
import cn.belnorex.trade.viewbinder.TradePositionHistoryTitleViewBinder
import cn.belnorex.trade.viewbinder.TradePositionInfoViewBinder
import cn.belnorex.trade.viewbinder.TradePositionMarketValueViewBinder
import cn.belnorex.trade.viewbinder.TradePositionProfitLossViewBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import flow.StateProvider
import bus.EventHub
import router.ArouterManager
import ui.items.TextItem
import ui.items.TitleSubtitleItem

/**
 * 持仓详情页
 */
@Skinable
@Route(path = "/belnorex_trade/TradePositionDetailsActivity")
class TradePositionDetailsActivity: BaseViewBindingTranslucentActivity<TradeActivityPositionDetailsBinding>() {

    //从上一个页面传递过来的市场，股票名称，股票代码，币种类型
    @Autowired(name = "market_code") lateinit var marketCode: String
    /**
     * These lateinit fields are only set when the matching extra is present, so reading one whose
     * extra was absent throws UninitializedPropertyAccessException; stockType is read only for
     * stock navigation and moneyType only for the query.
     */
    @Autowired(name = "stock_code") lateinit var stockCode: String
    @Autowired(name = "stock_type") lateinit var stockType: String
    @Autowired(name = "stock_name") lateinit var stockName: String
    @Autowired(name = "money_type") lateinit var moneyType: String

    lateinit var tradePositionTitle: TitleSubtitleItem

    /**
     * 下面子Item的View
     * ● 市值
     * ● 盈亏信息
     * ● 持仓详细信息
     * ● 历史交易记录的标题
     * ● 历史交易记录内容
     */
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * This wrapper, not mAdapter, is the RecyclerView adapter; mAdapter.items is replaced
     * wholesale on every successful result.
     */
    lateinit var loadMoreAdapter: CommonLoadMoreAdapter

    /**
     * VM：
     * ● 获取持仓详细信息以及历史交易记录(包括下拉刷新和加载更多列表项)
     */
    lateinit var mViewModel: TradePositionDetailsViewModel


    /**
     * 该页面收到刷新事件
     */
    private fun observeRefreshEvent() {
        // Every emission triggers a Refresh whatever its value, because refreshOnEvent does not
        // read the flag it is given.
        EventHub.of(StateProvider::class.java).isEnabled().observe(this) { refresh: Boolean ->
            refreshOnEvent(refresh)
        }
    }

    /**
     * 收到刷新事件时，获取当前最新的持仓信息以及交易记录
     */
    fun refreshOnEvent(refresh: Boolean) {
        // Refresh keeps the current content on screen, because sendAction shows the loading
        // overlay only for InitLoading.
        sendAction(Action.Refresh())
    }

    private fun initToolbar() {
        binding.ctTradePositionDetails.run {
            //标题展示股票名称，副标题展示格式化后的股票代码
            tradePositionTitle = TitleSubtitleItem(this@TradePositionDetailsActivity).also {
                //item初始化后直接添加到toolbar中
                addItem(it)
                // The item is added to the toolbar before its title and subtitle are set, and both
                // come from the route fields, so injection must already have run.
                it.setTitleWithTags(stockName)
                val subTitle = OrderFormatter.formatStockCode(stockCode, marketCode)
                it.setSubTitleText(subTitle)

            }

            //返回按钮
            addItem(ToolbarButtonBuilder(this@TradePositionDetailsActivity, 0).withIcon(
                DrawableIds.iconBack)).setOnClickListener(this@TradePositionDetailsActivity::onBackClicked)
            //点击后跳转至股票详情页面
            addItem(TextItem(this@TradePositionDetailsActivity, 1).apply {
                this@apply.setTextStyle(ColorRes3.textStyle)
                this@apply.setTextRes(StringIds.seeMarketDetail)
            }).setOnClickListener {
                Logs.info("click see market detail to stock page")
                // Reuses the same route parameters, so the stock page opens for the position being
                // shown.
                Navigator.openStockInfo(context, marketCode, stockCode, stockType, stockName)
            }
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    private fun initContentViews() {
        binding.srlTradePositionDetails.run {
            //下拉刷新进度条颜色
            setColorSchemeResources(ColorRes2.ryRed)
            setProgressBackgroundColorSchemeResource(ColorRes2.lGray)
            setOnRefreshListener(this@TradePositionDetailsActivity::onRefreshPulled)
        }
        // The failed view's reload button calls onInitLoadRetry, so a failed first load can only
        // be retried as InitLoading.
        binding.flelTradePositionDetails.run {
            loadingView = StatusViewBuilder.buildBackgroundView(this@TradePositionDetailsActivity)
            failedView = StatusViewBuilder.buildErrorView(this@TradePositionDetailsActivity)
            //view reload button click event
            this.bindReloadButton(ViewIds.reloadButton, this@TradePositionDetailsActivity::onInitLoadRetry)
        }

        // Each model class is bound to exactly one binder, so every element the view model emits
        // must belong to one of these six classes.
        mAdapter = MultiTypeAdapter().apply {
            register(CurrencyValue::class.java, TradePositionMarketValueViewBinder())
            register(ProfitLossList::class.java, TradePositionProfitLossViewBinder())
            register(InfoListModel::class.java, TradePositionInfoViewBinder())

            //交易记录的标题
            register(PositionHistoryModel::class.java, TradePositionHistoryTitleViewBinder())
            register(HeaderTitles::class.java, TradeCommonListTitleViewBinder())

            //交易记录内容
            register(AssetCardModel::class.java, TradePositionHistoryContentViewBinder())
        }
        loadMoreAdapter = CommonLoadMoreAdapter(mAdapter).apply {
            setReloadClickListener(ViewIds.loadMoreRetry) {
                //重试点击
                onLoadMoreRetryClicked(it)
            }

            setOnLoadMoreListener {
                //滑动到底部后触发上拉加载更多(获取下一页交易记录)
                onLoadMore()
            }
        }

        binding.rvTradePositionDetailsList.run {
            layoutManager = LinearLayoutManager(this@TradePositionDetailsActivity)
            adapter = loadMoreAdapter
        }
    }

    //通过上拉已到底部的view触发获取下一页交易记录
    fun onLoadMore() {
        Logs.info("pull up to loading more position detail")
        // The same PullLoading action serves scrolling to the end and tapping the load-more retry,
        // and its failures surface only as the footer error.
        sendAction(Action.PullLoading())
    }

    //滑动已到顶部的通过下滑触发刷新交易记录和持仓信息
    fun onRefreshPulled() {
        Logs.info("pull down to refresh position detail")
        sendAction(Action.Refresh())
    }

    //初始加载失败后点击重新加载
    fun onInitLoadRetry() {
        // InitLoading makes sendAction disable swipe and show the full loading overlay again.
        sendAction(Action.InitLoading())
    }

    //加载更多失败后点击重试
    fun onLoadMoreRetryClicked(view: View) {
        sendAction(Action.PullLoading())
    }

    /**
     * 订阅VM中的持仓详情结果
     */
    private fun observeViewModel() {
        // ViewModelProvider(this) returns the same instance across configuration changes, so
        // detailsLiveData can already hold a result when the activity is recreated; onResume
        // depends on this.
        mViewModel = ViewModelProvider(this).get(TradePositionDetailsViewModel::class.java).apply {
            detailsLiveData.observe(this@TradePositionDetailsActivity, this@TradePositionDetailsActivity::handleResult)
        }
    }

    /**
     * On success, swipe is enabled again because InitLoading disabled it, both overlays are
     * cleared and load-more is enabled; a null data list leaves the items and the load-more state
     * as they were.
     */
    fun handleResult(result: Result<List<Any>?>) {
        when(result) {
            is Result.Success -> {
                //持仓详细信息获取成功
                binding.srlTradePositionDetails.isRefreshing = false
                binding.srlTradePositionDetails.isEnabled = true
                binding.flelTradePositionDetails.hideLoading()
                binding.flelTradePositionDetails.scheduleHideFailed()
                loadMoreAdapter.setLoadMoreEnabled(true)
                result.data?.let {
                    mAdapter.items = it
                    // Traced: noMore false gives finishLoad(true), while noMore true or null gives
                    // finishLoad(false).
                    loadMoreAdapter.finishLoad(result.action.noMore == false)
                }
            }
            is Result.Failed -> {
                //持仓信息获取失败，根据当前action统一提示或更新
                binding.srlTradePositionDetails.isRefreshing = false
                // Every failure is reported through ErrorHelper first, and the Action then chooses
                // the extra UI.
                ErrorHelper.handleError(this, result.error)
                // A failed InitLoading keeps swipe off and shows the failed view; a failed
                // PullLoading shows the footer retry; a failed Refresh only stops the spinner and
                // leaves the list unchanged.
                when(val action = result.action) {
                    is Action.InitLoading -> {
                        binding.srlTradePositionDetails.isEnabled = false
                        binding.flelTradePositionDetails.scheduleShowFailed()
                    }
                    is Action.PullLoading -> {
                        loadMoreAdapter.showError()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //自动装配
        ArouterManager.getInstance().inject(this)
        initToolbar()
        initContentViews()
        // handleResult uses the swipe layout, the overlay and both adapters, so initContentViews
        // must run before the observer is attached.
        observeViewModel()
        observeRefreshEvent()
    }

    override fun onResume() {
        super.onResume()
        /**
         * 刷新时，根据VM当前值判断action
         *
         * 1. 当前结果为initLoading失败时，重试属于initAction
         * 2. 其他情况，属于刷新事件
         */
        val currentResult = mViewModel.detailsLiveData.value
        // A request is sent only when no result exists yet, and then the action is always
        // InitLoading. For example, on the first resume the value is null, so InitLoading is sent;
        // on a later resume after a failed InitLoading, InitLoading is chosen but nothing is sent.
        val action = if (currentResult == null || (currentResult is Result.Failed && currentResult.action is Action.InitLoading)) {
            Action.InitLoading()
        } else {
            Action.Refresh()
        }

        //只有数据源为空时才主动侦测
        if (currentResult == null) sendAction(action)
    }

    /**
     * 根据action获取持仓信息和交易记录
     */
    fun sendAction(actionType: Action) {
        // Only InitLoading hides the content behind the loading overlay and blocks swipe until
        // handleResult runs.
        if (actionType is Action.InitLoading) {
            binding.srlTradePositionDetails.isEnabled = false
            binding.flelTradePositionDetails.showLoading()
        }
        mViewModel.queryPositionInfoAndTradeHistory(this, actionType,
            marketCode, stockCode, moneyType)
    }

}

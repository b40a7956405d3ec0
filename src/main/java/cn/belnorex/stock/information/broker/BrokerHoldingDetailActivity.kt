/*
 * Shows one stock's holding details for a single broker: a header with the broker name, a holdings
 * chart and an update time, a paged list of detail rows, and an overlay for choosing another
 * broker. Launcher.start packs the stock and broker values into the Intent, and readIntentParams
 * reads them back before any view is built. fetchHoldingData loads the first page and feeds
 * bindHoldingData, which fills the broker selector, the chart and the list. Scrolling to the
 * bottom calls loadNextPage, which appends rows while totalCount and the loadingMore flag decide
 * whether another request may start. Choosing a broker in the overlay reloads everything through
 * switchBroker.
 */
package cn.belnorex.stock.information.broker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.TextView
import app.broker.BrokerChartData
import app.broker.BrokerHoldingDetailAdapter
import app.broker.SelectorBrokerAdapter
import app.res.ResourceIds
import res.StringIds
import app.res.ViewIds
import app.stock.analysis.StockNewsRepository
import app.util.NumberParser
import cn.belnorex.data.network.entity.stock.news.BrokerHoldDetailResponse
import cn.belnorex.data.network.entity.stock.news.BrokerTableData
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.ResponseDataEmptyException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.widget.chart.view.MultiGraph
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.stock.databinding.StockActivityBrokerHoldingDetailBinding

@Skinable
class BrokerHoldingDetailActivity :
    BaseViewBindingTranslucentActivity<StockActivityBrokerHoldingDetailBinding>() {

    /**
     * Inflated in createHeaderView and holds actvBrokerName, holdGraph and tvUpdateTime, so those
     * three fields are usable only after that call.
     */
    lateinit var headerView: View
    /**
     * Inflated in createFooterView; it shows either the paging spinner or the "no more data" row,
     * and it stays hidden otherwise.
     */
    lateinit var footerView: View
    lateinit var detailAdapter: BrokerHoldingDetailAdapter
    lateinit var selectorAdapter: SelectorBrokerAdapter
    lateinit var marketCode: String
    lateinit var stockName: String
    lateinit var stockCode: String
    lateinit var stockType: String
    lateinit var brokerName: String // 券商id对应的券商名称
    /**
     * Sent with every page request, and replaced by switchBroker before it reloads.
     */
    lateinit var brokerId: String // 当前券商id

    /**
     * Overwritten by the num of each first or later page, with 0 when num cannot be parsed;
     * loadNextPage stops paging while it is below 30.
     */
    var totalCount: Long = 0 // 机构持仓详情总个数，用于加载更多是否到底

    /**
     * Set by showLoadingFooter and cleared by hideLoadingFooter, so it stays true for exactly one
     * paging request and blocks a second one.
     */
    var loadingMore = false // 是否正在加载下一页

    @Suppress("PropertyName")
    companion object Launcher {

        /**
         * 进入机构持仓详情页面
         * @param context
         * @param marketCode 股票市场码
         * @param stockCode 股票代码
         * @param stockName 股票名称
         * @param stockType 股票类型
         * @param brokerName 券商名称
         * @param brokerId 券商id
         */
        fun start(
            context: Context,
            marketCode: String,
            stockCode: String,
            stockName: String,
            stockType: String,
            brokerName: String,
            brokerId: String
        ) {
            // A missing extra becomes an empty string in readIntentParams; only an empty broker
            // name or broker id closes the page.
            val intent = Intent(context, BrokerHoldingDetailActivity::class.java)
            intent.putExtra(KEY_MARKET_CODE, marketCode)
            intent.putExtra(KEY_STOCK_CODE, stockCode)
            intent.putExtra(KEY_STOCK_NAME, stockName)
            intent.putExtra(KEY_STOCK_TYPE, stockType)
            intent.putExtra(KEY_BROKER_NAME, brokerName)
            intent.putExtra(KEY_BROKER_ID, brokerId)
            context.startActivity(intent)
        }

        /**
         * These keys are private to the companion but are still read by readIntentParams, because
         * a class can see its companion's private members.
         */
        private const val KEY_MARKET_CODE = "market_code"
        private const val KEY_STOCK_CODE = "stock_code"
        private const val KEY_STOCK_NAME = "stock_name"
        private const val KEY_STOCK_TYPE = "stock_type"
        private const val KEY_BROKER_NAME = "broker_name"
        private const val KEY_BROKER_ID = "broker_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the whole screen and starts the first request; it finishes the activity early if
        // the Intent lacks a broker.
        initViews()
    }

    private fun setupListeners() {
        val backIcon: View = findViewById(ViewIds.backIcon) // 返回按钮
        backIcon.setOnClickListener {
            finish()
        }
        // Looked up in headerView, so this must run after createHeaderView; initViews keeps that
        // order.
        val switchIcon: ImageView = headerView.findViewById(ViewIds.brokerSwitchIcon) // 打开券商选择
        switchIcon.setOnClickListener {
            binding.selectorContainer.visibility = View.VISIBLE
        }
        // 点击券商名称选择
        actvBrokerName.setOnClickListener {
            binding.selectorContainer.visibility = View.VISIBLE
        }
        binding.ivSelectorCloseIcon.setOnClickListener {
            binding.selectorContainer.visibility = View.GONE
        }
        // 加载更多
        binding.lvListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The list count includes the header and the footer, so with 10 rows the count
                    // is 12 and the check is lastVisiblePosition == 11, which means the footer is
                    // on screen.
                    if (view.lastVisiblePosition == view.count - 1) {
                        loadMore()
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
        // 选择券商
        binding.brokerListView.setOnItemClickListener { _, _, position, _ ->
            val selectorItem = selectorAdapter.getItem(position)
            binding.selectorContainer.visibility = View.GONE
            Logs.warn(
                "broker list item onClick, brokerName = %s brokerId = %s",
                selectorItem.brokerName,
                selectorItem.brokerId
            )
            // Null names or ids from the selector item are passed on as empty strings.
            switchBroker(selectorItem.brokerName ?: "", selectorItem.brokerId ?: "")
        }
    }

    override fun onBackPressed() {
        // Back first closes an open broker selector and only leaves the page when the selector is
        // already hidden.
        if (binding.selectorContainer.visibility == View.VISIBLE) {
            binding.selectorContainer.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * 创建底部显示更多view
     */
    private fun createFooterView(): View {
        // Inflated against the list with attachToRoot false so the ListView gets layout params;
        // the view is attached by addFooterView.
        footerView = LayoutInflater.from(this)
            .inflate(ResourceIds.brokerHoldingFooter, binding.lvListView, false)
        footerView.apply {
            loadingView = findViewById(ViewIds.loadingView)
            noMoreDataView = findViewById(ViewIds.noMoreDataView)
            visibility = View.GONE
        }
        return footerView
    }

    lateinit var actvBrokerName: TextView

    /**
     * 创建头部布局
     */
    private fun createHeaderView(): View {
        // Inflated the same way as the footer; it stays hidden until bindHoldingData gets data, so
        // a failed first load shows no empty header.
        headerView = LayoutInflater.from(this)
            .inflate(ResourceIds.brokerHoldingHeader, binding.lvListView, false)
        headerView.apply {
            actvBrokerName = findViewById(ViewIds.actvBrokerName)
            holdGraph = findViewById(ViewIds.holdGraph)
            tvUpdateTime = findViewById(ViewIds.tvUpdateTime)
            visibility = View.GONE
        }
        return headerView
    }

    private fun initEmptyLayout() {
        binding.failedLoadingEmptyLayout.apply {
            setLoadingView(StatusViewBuilder.createLoadingView(this@BrokerHoldingDetailActivity))
            setEmptyView(StatusViewBuilder.createEmptyView(this@BrokerHoldingDetailActivity))
            setOnFailedReloadListener {
                // Retrying after a failure repeats the first page request with the current
                // brokerId.
                fetchHoldingData()
            }
        }
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // Must come first, because every request and bindStockInfo read the lateinit fields that
        // this call assigns.
        if (!readIntentParams()) {
            finish()
            return
        }
        initEmptyLayout()
        binding.failedLoadingEmptyLayout.showLoading()
        selectorAdapter = SelectorBrokerAdapter()
        binding.brokerListView.adapter = selectorAdapter
        // The header and footer are added before the adapter is set, and createHeaderView must run
        // before bindStockInfo and setupListeners, which use its child views.
        binding.lvListView.addHeaderView(createHeaderView())
        binding.lvListView.addFooterView(createFooterView())
        detailAdapter = BrokerHoldingDetailAdapter()
        binding.lvListView.adapter = detailAdapter
        bindStockInfo()
        setupListeners()
        fetchHoldingData()
    }

    /**
     * 请求持仓详情数据
     */
    private fun fetchHoldingData() {
        // Each call replaces the list, chart and selector content, so it serves the first load,
        // the retry and a broker switch.
        val registration = StockNewsRepository.queryBrokerHoldDetail(
            marketCode,
            stockCode,
            brokerId
        )
            .doOnSubscribe({
                binding.failedLoadingEmptyLayout.showLoading() // 显示加载中
            })
            .doFinally({
                binding.failedLoadingEmptyLayout.hideLoading() // 隐藏加载中
            })
            .subscribe({
                bindHoldingData(it)
            }, { throwable ->
                if (throwable is NetRequestFailedException &&
                    NumberParser.parseIntValueOrDefault(
                        throwable.code,
                        0
                    ) == -1
                ) {
                    // Only a NetRequestFailedException whose code parses to -1 lands here, and
                    // every other failure except an empty response also shows the failed layout.
                    binding.failedLoadingEmptyLayout.showFailed()
                } else if (throwable is ResponseDataEmptyException) {
                    // An empty response shows the empty view and an error message instead of the
                    // failed layout.
                    binding.failedLoadingEmptyLayout.showEmpty()
                    ErrorHelper.handleError(this, throwable)
                } else {
                    binding.failedLoadingEmptyLayout.showFailed()
                }
            })
        // The subscription is given to addDestroyDisposable, which ties it to this activity.
        addDestroyDisposable(registration)
    }

    /**
     * 请求更多持仓详情数据
     */
    fun loadNextPage() {
        // This check comes before the loadingMore check, so any total below 30, including the 0
        // used for an unparsable num, shows the no-more row straight away.
        if (totalCount < 30L) {
            showNoMoreData()
            return
        }
        if (loadingMore) {
            return
        }
        // With no rows loaded there is no last index to page from.
        if (detailAdapter.isEmpty) {
            return
        }
        // getLastIndex gives the cursor for the next page; when it returns null, no request is
        // sent.
        val lastIndex = detailAdapter.getLastIndex() ?: return
        val registration =
            StockNewsRepository.queryBrokerHoldDetailMore(
                marketCode, stockCode, brokerId, lastIndex
            )
                .doOnSubscribe({
                    // Runs on subscribe and sets loadingMore, so further scroll-to-bottom events
                    // return early until doFinally clears it.
                    showLoadingFooter() // 显示加载中
                })
                .doFinally({
                    hideLoadingFooter() // 隐藏加载中
                })
                .subscribe({
                    appendMoreDetail(it)
                }, {
                    // 加载数据出错
                    binding.failedLoadingEmptyLayout.showFailed()
                })
        addDestroyDisposable(registration)
    }

    /**
     * 绑定股票信息
     */
    fun bindStockInfo() {
        // The local value hides the field; for example a name "Alpha" and code "600000" produce
        // "Alpha(600000)", which is shown in both the title and the selector.
        val stockName = String.format("%s(%s)", stockName, stockCode)
        binding.tvStockName.text = stockName
        binding.tvSelectorStockName.text = stockName
        actvBrokerName.text = brokerName
        // Shows the "--" placeholder until bindKLineData sets the real time.
        setUpdateTime("--")
    }

    lateinit var tvUpdateTime: TextView
    fun setUpdateTime(updateTime: String?) {
        val updateTimeResID = resources.getString(StringIds.updateTimeFormat)
        // A null update time also becomes "--" before it is put into the resource format string.
        val updateTimeFormat = String.format(updateTimeResID, updateTime ?: "--")
        tvUpdateTime.text = updateTimeFormat
    }

    lateinit var loadingView: View
    lateinit var noMoreDataView: View

    /**
     * 显示加载中
     */
    fun showLoadingFooter() {
        if (loadingMore) {
            return
        }
        loadingMore = true
        loadingView.visibility = View.VISIBLE
        noMoreDataView.visibility = View.GONE
        footerView.visibility = View.VISIBLE
    }

    /**
     * 显示无更多数据
     */
    fun showNoMoreData() {
        // Resets loadingMore first; hideLoadingFooter hides the footer only when the flag was set,
        // so the footer is shown again just below.
        hideLoadingFooter()
        loadingView.visibility = View.GONE
        noMoreDataView.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载中
     */
    fun hideLoadingFooter() {
        // The footer is hidden only while a page request is active, so a "no more data" footer
        // shown earlier stays visible.
        if (loadingMore) {
            loadingMore = false
            footerView.visibility = View.GONE
        }
    }

    lateinit var holdGraph: MultiGraph

    /**
     * 绑定券商列表, k线，item 数据
     */
    fun bindHoldingData(brokerHoldDetailResp: BrokerHoldDetailResponse.Data?) {
        Logs.warn("handle data, brokerHoldDetailResp is not null = ${brokerHoldDetailResp != null}")

        if (brokerHoldDetailResp != null) {
            // Hides the loading and failed states again, because this is also reached after a
            // retry.
            binding.failedLoadingEmptyLayout.hideLoading()
            binding.failedLoadingEmptyLayout.hideFailed()
            headerView.visibility = View.VISIBLE
            // The current brokerId is passed along with the list, so the selector adapter gets
            // both the brokers and the active id.
            selectorAdapter.updateItems(brokerHoldDetailResp.brokerList?.toList(), brokerId)
            bindKLineData(brokerHoldDetailResp.brokerKLine)
            bindDetailData(brokerHoldDetailResp.brokerTableData)
        } else {
            binding.failedLoadingEmptyLayout.showFailed()
        }
    }

    /**
     * 绑定k线数据
     */
    fun bindKLineData(kLine: BrokerHoldDetailResponse.BrokerKLine?) {
        Logs.warn("handle k line data, k line is not null = ${kLine != null}")
        if (kLine != null) {
            setUpdateTime(kLine.updateTime)
            // The point list is copied with toList before it is wrapped for the chart; a null list
            // passes null to BrokerChartData.
            holdGraph.setData(BrokerChartData(kLine.list?.toList()))
        }
    }

    /**
     * 绑定更多item数据
     */
    fun appendMoreDetail(brokerTableData: BrokerTableData.Data?) {
        Logs.warn("handle more item detail data, more item detail data is not null = ${brokerTableData != null}")
        if (brokerTableData != null) {
            // The total comes from the page just loaded, so a page whose num parses below 30 ends
            // paging.
            totalCount = NumberParser.parseLongValueOrDefault(brokerTableData.num, 0)
            detailAdapter.appendItems(brokerTableData.list?.toList())
        }
    }

    /**
     * 绑定item 数据
     */
    fun bindDetailData(detailData: BrokerTableData.Data?) {
        Logs.warn("handle item data, item data is not null = ${detailData != null}")
        if (detailData != null) {
            totalCount = NumberParser.parseLongValueOrDefault(detailData.num, 0)
            // Unlike appendMoreDetail this replaces the rows, which drops the previous broker's
            // rows after a switch.
            detailAdapter.setItems(detailData.list?.toList()?.toMutableList())
        }
    }

    /**
     * 获取传递的参数
     */
    fun readIntentParams(): Boolean {
        marketCode = intent.getStringExtra(Launcher.KEY_MARKET_CODE) ?: ""
        stockName = intent.getStringExtra(Launcher.KEY_STOCK_NAME) ?: ""
        stockCode = intent.getStringExtra(Launcher.KEY_STOCK_CODE) ?: ""
        stockType = intent.getStringExtra(Launcher.KEY_STOCK_TYPE) ?: ""
        brokerName = intent.getStringExtra(Launcher.KEY_BROKER_NAME) ?: ""
        brokerId = intent.getStringExtra(Launcher.KEY_BROKER_ID) ?: ""
        Logs.warn(
            "broker holding detail page init params, marketCode = $marketCode, stockCode = $stockCode, stockName = $stockName,stockType = $stockType, brokerName = $brokerName, brokerId = $brokerId"
        )
        // Market and stock codes may be empty here; only the broker values are required.
        if (TextUtils.isEmpty(brokerId) || TextUtils.isEmpty(brokerName)) {
            Logs.wtf("BrokerHoldingDetailActivity params contains null so finish")
            return false
        }
        return true
    }

    /**
     * 列表滑动到底部时加载更多
     */
    fun loadMore() {
        loadNextPage()
    }

    /**
     * 切换券商同步详情数据
     * @param brokerName 券商名称
     * @param brokerId 券商id
     */
    fun switchBroker(brokerName: String, brokerId: String) {
        // Selecting the broker already shown sends no request.
        if (this.brokerId == brokerId) {
            return
        }
        Logs.warn("refresh data, brokerId = $brokerId")
        actvBrokerName.text = brokerName
        // The id is assigned before fetchHoldingData, which reads it, so the request is made for
        // the new broker; the brokerName field is left as it was and only the label changes.
        this.brokerId = brokerId
        fetchHoldingData()
    }
}

/*
 * Hosts the stock detail screen and assembles its child panels into one scrolling container: a
 * quote section, a grey-market switch, several information strips and a chart, plus handicap,
 * broker and capital-distribution panels chosen by the parsed stock type. Data reaches the host in
 * two ways. Empty-state updates are turned into a price header and a news/option group, and view
 * model live data is forwarded as it changes; both go to the attached context if it implements
 * StockUpdateListener. Becoming visible, an external refresh or a grey-market type change all go
 * through refreshPage, which re-queries the quote and resubscribes. onViewCreated must obtain
 * stockDetailMainViewModel before initChildFragments runs, because the panel choice reads its
 * stockType.
 */
package cn.belnorex.stock.fragment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.widget.NestedScrollView
import app.quote.RefreshListener
import app.res.ViewIds
import app.stock.data.KeyTitle
import app.stock.data.OptionGroup
import app.stock.data.StockEmptyData
import app.stock.listener.StockUpdateListener
import app.util.NumberParser
import cn.belnorex.data.network.zeropocket.response.stock.BaseStockInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.quote.detail.fragment.NewStockDetailFragment
import cn.belnorex.stock.databinding.StockFragmentDetailBinding
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.helper.StockTypeHolder
import cn.belnorex.stock.helper.SubscribeHelper
import cn.belnorex.stock.viewmodel.StockDetailMainViewModel

/**
 * 股票详情页-主Fragment
 * 包含一个完整的行情部分展示和若干个小的分区，比如：十档、经纪商等
 */
class StockDetailFragment : StockDetailBaseChildFragment<StockFragmentDetailBinding>(), RefreshListener {

    companion object {
        /**
         * Stores the codes, type and flag as fragment arguments so they outlive recreation; only
         * "is_tong" is read back in this class, in initChildFragments.
         */
        fun newInstance(
            marketCode: String,
            stockCode: String,
            stockType: String,
            isTong: Boolean = false,
        ): StockDetailFragment = StockDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("stock_code", stockCode)
            bundle.putString("market_code", marketCode)
            bundle.putString("stock_type", stockType)
            bundle.putBoolean("is_tong", isTong)
            arguments = bundle
        }
    }

    /**
     * Assigned in onViewCreated; initChildFragments and onEmptyStateChanged read it, so calling
     * either earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var stockDetailMainViewModel: StockDetailMainViewModel

    /**
     * Both this and greyMarketSwitchFragment are assigned only in initChildFragments, which runs
     * only when the fragment is not restored; switchGreyMarketSwitch reads both.
     */
    lateinit var stockQuoteFragment: NewStockDetailFragment

    lateinit var greyMarketSwitchFragment: StockGreyMarketSwitchFragment

    /**
     * Stays null when the stock type does not qualify for the panel; brokerFragment and
     * handicapFragment follow the same rule.
     */
    private var capitalChartFragment: StockCapitalChartFragment? = null

    private var brokerFragment: StockBrokerFragment? = null

    private var handicapFragment: StockHandicapFragment? = null

    /**
     * Null when the host context does not implement the interface, in which case every price, news
     * and state callback is skipped.
     */
    private var stockUpdateListener: StockUpdateListener? = null

    private var createTime = 0L

    /**
     * 初始化子Fragment
     */
    private fun initChildFragments() {
        // Parsed once; every optional-panel condition below tests this value.
        val stockType = StockUtils.parseStockType(stockDetailMainViewModel.stockType)

        // STEP1:行情部分
        stockQuoteFragment = NewStockDetailFragment()

        // STEP2:灰市和正股切换
        greyMarketSwitchFragment = StockGreyMarketSwitchFragment().apply {
            // A type change stores the type globally, posts it paired with a fresh empty
            // StockEmptyData to the margin state, then re-queries through refreshPage.
            setListener(object : StockTypeListener {
                override fun onTypeChanged(type: Int) {
                    StockTypeHolder.setType(type)
                    stockViewModel.getMarginState().postValue(type to StockEmptyData())
                    refreshPage()
                }
            })
        }

        // STEP3:盘前盘后
        val stockPlateBeforeLaterFragment = StockPlateBeforeLaterFragment()

        // STEP4:AH股价溢价
        val stockAhFragment = StockAhFragment()

        // STEP5:期权信息
        val stockOptionFragment = StockOptionFragment()

        // STEP6:重要信息提醒
        val stockReminderFragment = StockInfoReminderFragment()

        // STEP7:报价刊登浮条
        val stockQuotedFragment = StockQuotedFragment()

        // STEP8:IPO 浮条
        val stockIpoFragment = StockIpoFragment()

        // STEP9:股票分时 或者 K线Fragment
        val stockStatistics = StockGraphFragment.createInstance()

        // This local shadows the field; the field is set only at the point where the fragment is
        // actually added to the transaction.
        var handicapFragment: StockHandicapFragment? = null
        // Handicap and capital-chart panels share this test: the type must not be in group B and
        // must be special, fund-like, group C, 81 or 110.
        if (StockUtils.isTypeGroupB(stockType).not()) {
            if (StockUtils.isSpecialType(stockType)
                || StockUtils.isFundLikeType(stockType) || StockUtils.isTypeGroupC(stockType)
                || StockUtils.isType81(stockType) || StockUtils.isType110(stockType)
            ) {
                // STEP10:十档部分
                handicapFragment = StockHandicapFragment.create()
            }
        }
        var brokerFragment: StockBrokerFragment? = null
        // The broker panel uses a different test with no group-B exclusion: group E, fund-like, 81
        // or 110.
        if (StockUtils.isTypeGroupE(stockType) || StockUtils.isFundLikeType(stockType) ||
            StockUtils.isType81(stockType) || StockUtils.isType110(stockType)
        ) {
            // STEP11:经纪商多档部分
            brokerFragment = StockBrokerFragment.newInstance()
        }

        // STEP12:分割部分
        val stockTipsFragment = StockTipsFragment()

        // Defaults to false when there are no arguments, and getBoolean also returns false for a
        // missing key.
        val isTong = arguments?.getBoolean("is_tong") ?: false
        var capitalChartFragment: StockCapitalChartFragment? = null
        // STEP12:资金分布
        if (StockUtils.isTypeGroupB(stockType).not()) {
            if (StockUtils.isSpecialType(stockType)
                || StockUtils.isFundLikeType(stockType) || StockUtils.isTypeGroupC(stockType)
                || StockUtils.isType81(stockType) || StockUtils.isType110(stockType)
            ) {
                capitalChartFragment = StockCapitalChartFragment.newInstance(isTong)
            }
        }

        // child fragments
        val childFragmentTransaction = childFragmentManager.beginTransaction()
        // All panels go into the same container, and they are attached in the order of these add
        // calls.
        childFragmentTransaction.add(ViewIds.contentLayout, stockQuoteFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, greyMarketSwitchFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockPlateBeforeLaterFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockAhFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockOptionFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockReminderFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockQuotedFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockIpoFragment)
        childFragmentTransaction.add(ViewIds.contentLayout, stockStatistics)
        handicapFragment?.let {
            childFragmentTransaction.add(ViewIds.contentLayout, it)
            this.handicapFragment = it
        }
        brokerFragment?.let {
            childFragmentTransaction.add(ViewIds.contentLayout, it)
            this.brokerFragment = it
        }
        childFragmentTransaction.add(ViewIds.contentLayout, stockTipsFragment)
        capitalChartFragment?.let {
            childFragmentTransaction.add(ViewIds.contentLayout, it)
            this.capitalChartFragment = it
        }
        // The switch starts hidden; switchGreyMarketSwitch later swaps it with the quote section.
        childFragmentTransaction.hide(greyMarketSwitchFragment)   // 默认隐藏灰市选择
        // commitNow runs the transaction synchronously, so every child is attached before this
        // method returns.
        childFragmentTransaction.commitNow()
    }

    /**
     * Does nothing until the stock info live data holds a BaseStockInfo. requireContext throws if
     * the fragment is detached.
     */
    fun refreshPage() {
        Logs.warn("refresh page then query stock info")
        (stockViewModel.getStockInfo().value as BaseStockInfo?)?.let {
            stockViewModel.getQuot(requireContext(), it, detailViewModel)
            SubscribeHelper.subscribeByStockType(requireContext(), it.assetId(), it.stockType())
        }
    }

    /**
     * Builds the price header for the currently selected grey-market type and sends it with a
     * false flag. The news/option group is sent only when tab is non-null. In that group, null
     * keys and titles become empty strings, and isTong is true only when it parses above 0, e.g.
     * "1" gives true and "0" gives false.
     */
    override fun onEmptyStateChanged(selectedGreyMarketType: Int, stockEmptyData: StockEmptyData) {
        val stockCode = stockDetailMainViewModel.assetId
        val stockType = stockDetailMainViewModel.stockType
        val marketCode = stockDetailMainViewModel.market
        Logs.warn("query stock detail info succeed, update each live data, marketCode = $marketCode, stockCode = $stockCode")
        // 1:刷新报价
        val priceModel = StockDetailHelper2.buildPriceHeader(
            requireContext(),
            stockEmptyData,
            stockCode,
            stockType,
            marketCode,
            selectedGreyMarketType
        )
        stockUpdateListener?.onStockPrice(false, priceModel)
        // 2:刷新新闻
        // 3:刷新期权
        stockEmptyData.tab?.toList()?.let {
            stockUpdateListener?.onStockNews(
                OptionGroup(
                    list = it.map { KeyTitle(it.key ?: "", it.title ?: "") },
                    isTong = NumberParser.parseLongOrDefault(stockEmptyData.isTong, 0L) > 0,
                    option = stockEmptyData.option,
                )
            )
        }
    }

    /**
     * A single shared instance, so removeCallbacks can cancel the pending reset before a new one
     * is posted.
     */
    private val refreshRunnable = Runnable {
        detailViewModel.setScrolling(false)
        stockViewModel.getLoading().postValue(false)
    }

    fun setupScrollListener() {
        // Debounces scrolling: each event sets scrolling and loading and pushes the reset back by
        // 150 ms. For events at 0, 100 and 200 ms, both flags clear at about 350 ms.
        binding.svLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            detailViewModel.setScrolling(true)
            stockViewModel.getLoading().postValue(true)
            v.removeCallbacks(refreshRunnable)
            v.postDelayed(refreshRunnable, 150L)
        })
    }

    /**
     * Acts only when the grey market is open and a broker panel was created. The field keeps its
     * reference after removal.
     */
    fun removeBrokerFragment(isGreyMarketOpen: Boolean) {
        if (isGreyMarketOpen && brokerFragment != null) {
            childFragmentManager.beginTransaction().run {
                remove(brokerFragment!!)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Keeps exactly one of the quote section and the grey-market switch visible. The isHidden
     * checks skip the swap when the requested one is already showing, but the transaction is still
     * committed.
     */
    fun switchGreyMarketSwitch(showGreyMarketSwitchFragment: Boolean) {
        childFragmentManager.beginTransaction().run {
            if (showGreyMarketSwitchFragment) {
                if (greyMarketSwitchFragment.isHidden) {
                    hide(stockQuoteFragment)
                    show(greyMarketSwitchFragment)
                }
            } else {
                if (stockQuoteFragment.isHidden) {
                    hide(greyMarketSwitchFragment)
                    show(stockQuoteFragment)
                }
            }
            commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null rather than throwing when the context does not
        // implement it.
        stockUpdateListener = context as? StockUpdateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTime = SystemClock.currentThreadTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stockDetailMainViewModel = obtainViewModel(StockDetailMainViewModel::class.java)
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed rather
        // than the fragment.
        stockDetailMainViewModel.visibleLiveData.observe(viewLifecycleOwner) {
            stockUpdateListener?.onZhtStockState(it)
        }
        stockDetailMainViewModel.quoteLiveData.observe(viewLifecycleOwner) {
            stockUpdateListener?.onStockPrice(it.first, it.second)
        }
        // When isRestored is true, children are not created again, but the scroll listener is
        // always attached to the new view.
        if (!isRestored) {
            initChildFragments()
            setupScrollListener()
        } else {
            setupScrollListener()
        }
    }

    /**
     * After the view exists, returns true only when the scroll view cannot scroll up, i.e. it sits
     * at the top. Before that, it returns true.
     */
    override fun isLazyEnabled(): Boolean {
        if (isViewCreated) {
            return !binding.svLayout.canScrollVertically(-1)
        }
        return true
    }

    /**
     * Becoming visible and onRefresh both re-query through refreshPage.
     */
    override fun onVisible() {
        super.onVisible()
        refreshPage()
    }

    override fun onRefresh() {
        refreshPage()
    }
}

/*
 * Shows capital flow records in three currency tabs (HKD, USD, CNH). Each tab is a
 * TradeCapitalDetailFragment in a ViewPager, with a date-range filter above them. The routing
 * extra showIndex is injected first and picks the opening tab. A DateDialog reports the chosen
 * range to TradeTimeFilterViewModel.setTimeRange, and the view model's timeRange LiveData comes
 * back into showDateRange to redraw the filter header. Tabs and pager are linked in both
 * directions. CapitalFlowTabListener switches the page and restyles tab titles, and
 * TabLayoutOnPageChangeListener moves the tab indicator when the page is swiped.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeTimeFilterViewModel
import cn.belnorex.trade.databinding.TradeActivityCapitalFlowBinding
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.view.fragment.TradeCapitalDetailFragment
import cn.belnorex.utils.android.ViewUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.startup.FragmentAdapterModel
import dialog.DateDialog
import app.resources2.ColorRes3
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import router.ArouterManager
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.util.DateUtils
import app.util.NumberParser
import java.util.Date

@Skinable
@Route(path = "/belnorex_trade/TradeCapitalFlowActivity")
class TradeCapitalFlowActivity : BaseViewBindingTranslucentActivity<TradeActivityCapitalFlowBinding>() {

    companion object {
        /**
         * Routing extra that holds the initial tab index as a string. It is parsed to an Int in
         * initTabs.
         */
        const val KEY_CAPITAL_FLOW_SHOW_INDEX = "key_capital_flow_show_index"
    }

    /**
     * Filled by ArouterManager.inject in onCreate. If the extra was not passed, it stays
     * uninitialized, which is why initTabs checks isInitialized before reading it.
     */
    @Autowired(name = KEY_CAPITAL_FLOW_SHOW_INDEX)
    lateinit var showIndex : String
    lateinit var fragmentAdapter : CapitalFlowPagerAdapter
    lateinit var viewModel: TradeTimeFilterViewModel

    private fun initFilterPopup() {
        // A single dialog instance is reused for every open and close. Its listeners are attached
        // once here.
        val popupWindow = DateDialog(this)
        val tvBeginTime = binding.icTradeLayoutFilterView.clFilterLayout
        tvBeginTime.setOnClickListener { onFilterLayoutClick(popupWindow) }
        popupWindow.setOnDismissListener { onFilterDismissed() }
        popupWindow.setOnDateRangeSelectedListener { beginDate, endDate -> onDateRangeSelected(beginDate, endDate) }
    }

    private fun onDateRangeSelected(beginDate: Date?, endDate: Date?) {
        viewModel.setTimeRange(beginDate, endDate)
    }

    private fun onFilterLayoutClick(popupWindow: DateDialog) {
        // The logged isShowing value is the state the popup is about to move to, not its current
        // state.
        Logs.wtf("click capital flow filter layout, show or dismiss time filter popup window, isShowing = ${!popupWindow.isShowing}")
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            // The chevron stays checked while the popup is visible. onFilterDismissed clears it,
            // so it tracks the popup whatever closed it.
            binding.icTradeLayoutFilterView.rbChevronIcon.isChecked = true
            val anchorRoot = binding.icTradeCapitalLine.vCommonLine
            ViewUtil.showPopupBelowAnchor(popupWindow, anchorRoot, 0, 0, Gravity.TOP)
        }
    }

    private fun onFilterDismissed() {
        binding.icTradeLayoutFilterView.rbChevronIcon.isChecked = false
    }


    private fun initToolbar() {
        val toolbar = binding.ctTradeCapitalFlow
        toolbar.addItem(BoldTextItem(this).setTextRes(StringIds.tradeCapitalFlowTitle))
        toolbar.addItem(ToolbarButtonBuilder(this, 0).setIconRes(DrawableIds.iconBack))
                .setOnClickListener { onBackClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun initTabs() {
        // Each fragmentIndex must match a branch in CapitalFlowPagerAdapter.createFragment. List
        // order is both tab order and page order.
        val fragmentModels = listOf(
                FragmentAdapterModel(getString(StringIds.capitalFlowTabHkd), 0),
                FragmentAdapterModel(getString(StringIds.capitalFlowTabUsd), 1),
                FragmentAdapterModel(getString(StringIds.capitalFlowTabCnh), 2))
        val tabLayout = binding.tlTradeIndicator
        for (model in fragmentModels) {
            val itemView = LayoutInflater
                    .from(tabLayout.context)
                    .inflate(LayoutIds.tradeTabItem, tabLayout, false)
            itemView.findViewById<TextView>(ViewIds.tabTitle).text = model.titleName
            tabLayout.addTab(tabLayout.newTab().setCustomView(itemView))
        }

        val viewPager = binding.vpTradeCapital
        // The tabs are added before this listener exists, so the automatic selection of the first
        // added tab never reaches it. The index == 0 branch below styles that tab by hand.
        tabLayout.addOnTabSelectedListener(CapitalFlowTabListener(tabLayout, viewPager))
        fragmentAdapter = CapitalFlowPagerAdapter(supportFragmentManager, fragmentModels)
        // The limit equals the page count, so once all three fragments have been created they are
        // kept rather than destroyed when the user switches tabs.
        viewPager.offscreenPageLimit = fragmentModels.size
        viewPager.adapter = fragmentAdapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // fall back to the first tab when the requested index is missing or out of range
        val index  = if (::showIndex.isInitialized) {
            // For example, "2" is kept as 2. "5" parses but falls outside 0..2, so index becomes
            // 0.
            val capitalIndex = NumberParser.parseIntOrDefault(showIndex, 0)
            if (capitalIndex in fragmentModels.indices) capitalIndex else 0
        } else 0
        viewPager.currentItem = index
        // For a non-zero index, setting currentItem fires the page-change listener, which selects
        // that tab and styles it. Index 0 causes no selection change, so its title is styled here
        // instead.
        if (index == 0){
            tabLayout.getTabAt(0)?.view?.findViewById<TextView>(ViewIds.tabTitle)?.apply {
                setTextAppearance(viewPager.context, ColorRes3.tabTextSelected)
            }
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this)
                .get(TradeTimeFilterViewModel::class.java)
                .apply { timeRange.observe(this@TradeCapitalFlowActivity) { onTimeFilterChanged(it) } }
    }

    private fun onTimeFilterChanged(range: Pair<Date?, Date?>) {
        // first is the begin date and second is the end date, the same order onDateRangeSelected
        // passes them in.
        showDateRange(range.first, range.second)
    }

    fun showDateRange(beginDate : Date?, endDate : Date?) {
        // 显示时间控件
        if (null != beginDate && null != endDate) {
            val beginDateString = DateUtils.formatDate(beginDate, "yyyy-MM-dd")
            val endDateString   = DateUtils.formatDate(endDate, "yyyy-MM-dd")
            // 选择时间
            binding.icTradeLayoutFilterView.tvFilter.visibility = View.GONE
            binding.icTradeLayoutFilterView.tvSelectBeginTime.visibility = View.VISIBLE
            binding.icTradeLayoutFilterView.tvSelectEndTime.visibility = View.VISIBLE
            binding.icTradeLayoutFilterView.tvSelectBeginTime.text = beginDateString
            binding.icTradeLayoutFilterView.tvSelectEndTime.text = endDateString
            binding.icTradeLayoutFilterView.rbChevronIcon.setBackgroundResource(DrawableIds.filterChevronActive)
        } else {
            // 筛选
            binding.icTradeLayoutFilterView.tvFilter.visibility = View.VISIBLE
            binding.icTradeLayoutFilterView.tvSelectBeginTime.visibility = View.GONE
            binding.icTradeLayoutFilterView.tvSelectEndTime.visibility = View.GONE
            binding.icTradeLayoutFilterView.rbChevronIcon.setBackgroundResource(DrawableIds.filterChevronDefault)
        }
    }
    /**
     * Injection must come before initTabs, because initTabs reads showIndex.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArouterManager.getInstance().inject(this)
        initToolbar()
        initTabs()
        initFilterPopup()
        // viewModel is assigned last. It is only read from the dialog's date-range callback, which
        // needs user input and so runs after onCreate completes.
        observeViewModel()
    }

    /**
     * super.onTabSelected switches the ViewPager to the tapped tab. The overrides only swap the
     * title's text appearance between the selected and normal styles.
     */
    class CapitalFlowTabListener(private val layout: TabLayout, pager: ViewPager) : TabLayout.ViewPagerOnTabSelectedListener(pager) {

        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            // Every tab is built from tradeTabItem, so each one has a tabTitle view to find.
            tab.view.findViewById<TextView>(ViewIds.tabTitle).apply {
                setTextAppearance(tab.view.context, ColorRes3.tabTextSelected)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view.findViewById<TextView>(ViewIds.tabTitle).apply {
                setTextAppearance(tab.view.context, ColorRes3.tabTextNormal)
            }
        }
    }

    class CapitalFlowPagerAdapter(fragmentManager: FragmentManager, adapterModels: List<FragmentAdapterModel>)
        : BaseFragmentAdapter<Fragment>(fragmentManager, adapterModels) {

        /**
         * Only fragmentIndex 0, 1 and 2 set arguments, which are exactly the indices built in
         * initTabs. Each argument is the matching TradeMarket currency string stored under
         * "key_currency_type".
         */
        override fun createFragment(adapterModel: FragmentAdapterModel): Fragment {
            val fragment = TradeCapitalDetailFragment()
            val args = Bundle()
            when (adapterModel.fragmentIndex) {
                0 -> {
                    args.putString("key_currency_type", TradeMarket.HkdMarket.currencyStr)
                    fragment.arguments = args
                }
                1 -> {
                    args.putString("key_currency_type", TradeMarket.UsdMarket.currencyStr)
                    fragment.arguments = args
                }
                2 -> {
                    args.putString("key_currency_type", TradeMarket.CnhMarket.currencyStr)
                    fragment.arguments = args
                }
            }
            return fragment
        }
    }

}

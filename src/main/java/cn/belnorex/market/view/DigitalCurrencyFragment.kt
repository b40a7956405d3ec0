/*
 * Shows the digital-currency market page: a strip of banners above a tabbed ViewPager2 with one
 * SingleDigitalCurrencyFragment per coin symbol, under pull-to-refresh and a loading/empty/failed
 * status layer. onVisible calls loadData, and the view model answers through the banners and
 * coinSymbols LiveData observed in initListeners. Banner views and pages are reconciled with new
 * data by position instead of being rebuilt. updateFragments replaces coinSymbols, and the
 * TabLayoutMediator callback reads it for tab titles. currentPosition follows tab selection and is
 * clamped when the page count shrinks.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.DigitalCurrencyViewModel
import cn.belnorex.market.databinding.MarketFragmentDigitalCurrencyBinding
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import market.model.StringQuad
import app.margin.RouteNavigator
import app.res2.ColorRes2
import res.DrawableIds2
import app.res2.LayoutIds2
import app.res2.ViewIds

class DigitalCurrencyFragment : BaseViewBindingFragment<MarketFragmentDigitalCurrencyBinding>() {

    /**
     * Local page list. QuoteAdapter copies it into its own list on each update, so the two lists
     * are separate objects.
     */
    private val fragments = mutableListOf<SingleDigitalCurrencyFragment>()

    /**
     * Set by tab selection. Pull-to-refresh uses it to reload quotes only for the page currently
     * shown.
     */
    private var currentPosition = 0

    private val viewModel: DigitalCurrencyViewModel by lazy {
        ViewModelProvider(this)[DigitalCurrencyViewModel::class.java]
    }

    /**
     * Only the first onVisible loads with the cache allowed; later ones bypass it.
     */
    private var firstVisible = true

    /**
     * Holds the last non-empty symbol list and stays empty until one arrives. Its emptiness
     * decides between the empty or failed view and keeping existing pages.
     */
    private var coinSymbols = mutableListOf<String>()

    private lateinit var tabLayoutMediator: TabLayoutMediator

    private lateinit var digitalCurrencyQuoteAdapter: QuoteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoadingViews()
        initListeners()
        initViewPager()
    }

    private fun initLoadingViews() {
        binding.failedLoadingEmptyLayout.run {
            setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            setEmptyView(StatusViewBuilder.buildFullView(requireContext()))
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))

            bindReloadButton(ViewIds.reloadButton) {
                Logs.wtf("click reload button to reload digital currency data")
                loadData(false)
            }
        }
    }

    private fun initListeners() {

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
        // Collapsing produces negative offsets, which disable it.
        binding.digitalCurrencyAppBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0
            })

        binding.swipeRefreshLayout.run {
            setColorSchemeResources(ColorRes2.refreshProgress)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener {
                Logs.wtf("pull refresh page digital currency data with needCache false")
                loadData(false)
                // getOrNull covers the case where no pages exist yet or the position is out of
                // range.
                val fragment = fragments.getOrNull(currentPosition)
                fragment?.loadQuotes(false)
            }
        }

        binding.currencyIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                Logs.wtf("currency indicator tab selected, position = $position ")
                currentPosition = position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewModel.banners.observe(viewLifecycleOwner) {
            Logs.wtf("receive digital currency banner data")
            it?.apply {
                // An empty banner list hides the whole strip instead of leaving an empty
                // container.
                if (items.isNotEmpty()) {
                    binding.bannerScrollView.visibility = View.VISIBLE
                    showBanners(items)
                } else {
                    binding.bannerScrollView.visibility = View.GONE
                }
            }
        }

        viewModel.coinSymbols.observe(viewLifecycleOwner) {
            Logs.wtf("receive digital currency coin symbol data")
            it?.apply {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.failedLoadingEmptyLayout.hideLoading()
                // The empty view is shown only if no symbols were ever received and the new list
                // is empty. With earlier symbols, an empty list keeps the existing pages, because
                // updateFragments returns early.
                if (coinSymbols.isEmpty() && isEmpty()) {
                    binding.failedLoadingEmptyLayout.showEmpty()
                } else {
                    binding.failedLoadingEmptyLayout.hideEmptyView()
                    updateFragments(this)
                }
            }

        }
    }

    private fun loadData(needCache: Boolean) {
        // Shows the loading view on every call and resets view-model state before requesting. The
        // callback hides loading when pages already exist, schedules the failed view otherwise,
        // and passes e to ErrorHelper.
        binding.failedLoadingEmptyLayout.showLoading()
        viewModel.resetState()
        viewModel.getDigitalCurrencyData(needCache) { e ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (coinSymbols.isEmpty()) {
                binding.failedLoadingEmptyLayout.scheduleShowFailed()
            } else {
                binding.failedLoadingEmptyLayout.hideLoading()
            }
            ErrorHelper.handleError(requireContext(), e)
        }

    }

    fun showBanners(banners: List<StringQuad>) {

        val allSize = banners.size
        val viewSize = binding.bannerContainer.childCount

        // 如果没有头部banner视图，则全部添加，并且执行初始化逻辑
        if (viewSize == 0) {
            for (index in 0 until allSize) {
                val view = View.inflate(context, LayoutIds2.bannerItem, null)
                binding.bannerContainer.addView(view)
            }
        } else if (viewSize != allSize) {
            val offset = abs(allSize - viewSize)
            if (allSize > viewSize) {
                // 增加顶部item视图
                for (index in 0 until offset) {
                    val view = View.inflate(context, LayoutIds2.bannerItem, null)
                    binding.bannerContainer.addView(view)
                }
            }
            if (allSize < viewSize) {
                // 减少顶部item视图
                binding.bannerContainer.removeViews(allSize, offset)
            }
        }

        // Every child is rebound on each call, replacing its texts, icon and click listener.
        for (index in 0 until allSize) {

            val data = banners[index]
            val view = binding.bannerContainer.getChildAt(index)
            val icon: ImageView = view.findViewById(ViewIds.ivLoopIcon)
            val label: TextView = view.findViewById(ViewIds.tvLoopName)
            val value: TextView = view.findViewById(ViewIds.tvLoopNum)
            val divider: View = view.findViewById(ViewIds.vBannerDivider)

            // Each divider is hidden first, and only the last item's divider is made visible
            // below.
            divider.visibility = View.GONE
            label.text = data.label
            value.text = data.value
            // subValue is used as the icon URL, with a placeholder shown while it loads.
            icon.loadUrl(data.subValue, DrawableIds2.bannerPlaceholder)

            view.setOnClickListener {
                RouteNavigator.navigate(data.extra)
            }
            if (index == allSize - 1) {
                divider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * createFragment returns the stored instance rather than building one. Item ids come from
     * hashCode, and containsItem uses the same rule, so a page replaced by a new instance gets a
     * new id and its old fragment state is dropped.
     */
    class QuoteAdapter(
        fragment: Fragment,
        private val fragments: MutableList<Fragment> = mutableListOf()
    ) : FragmentStateAdapter(fragment) {

        fun updateFragments(fragments: List<Fragment>) {
            this.fragments.clear()
            this.fragments.addAll(fragments)
            this.notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }
    }

    fun initViewPager() {
        digitalCurrencyQuoteAdapter = QuoteAdapter(this)
        binding.viewPager.adapter = digitalCurrencyQuoteAdapter
        // Swiping is disabled, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        // With autoRefresh set to true, the mediator re-runs this callback when adapter data
        // changes, so tab titles follow coinSymbols. The bounds check skips positions without a
        // symbol.
        tabLayoutMediator =
            TabLayoutMediator(binding.currencyIndicator, binding.viewPager, true) { tab, position ->
                if(position < coinSymbols.size) {
                    tab.text = coinSymbols[position]
                }
            }
        tabLayoutMediator.attach()
    }

    fun updateFragments(coinSymbols: List<String>) {
        // An empty list is ignored, which leaves the current pages and symbols untouched.
        if(coinSymbols.isEmpty()) {
            return
        }

        // Snapshot taken before coinSymbols is overwritten, so the loop below can compare old and
        // new symbols by position.
        val oldSymbols = this.coinSymbols.toList()
        this.coinSymbols.clear()
        this.coinSymbols.addAll(coinSymbols)

        // Pages are matched by position. Extra symbols append new pages at the tail, and surplus
        // pages are dropped from the end. Existing pages whose symbol changed are recreated.
        // For example, 3 pages and 5 symbols creates pages for symbols[3] and symbols[4].
        var allSize = coinSymbols.size
        val viewSize = fragments.size
        if(allSize != viewSize) {
            val offset = abs(allSize - viewSize)
            if(allSize > viewSize) {
                for(index in 0 until offset) {
                    fragments.add(SingleDigitalCurrencyFragment.factory.create(coinSymbols[viewSize + index]))
                }

            } else if(allSize < viewSize) {
                for(index in 0 until offset) {
                    fragments.removeAt(fragments.size - 1)
                }
            }
        }

        // For example, old [A, B, C] and new [A, D]: the tail page for C was removed above, and
        // index 1 is recreated for D.
        for(index in 0 until minOf(oldSymbols.size, allSize)) {
            if(oldSymbols[index] != coinSymbols[index]) {
                fragments[index] = SingleDigitalCurrencyFragment.factory.create(coinSymbols[index])
            }
        }

        // allSize is at least 1 here because of the early return, so the clamp never yields -1.
        if(currentPosition >= allSize) {
            currentPosition = allSize - 1
        }

        // Hands the list to the adapter, which copies it and notifies a full data change.
        digitalCurrencyQuoteAdapter.updateFragments(fragments)
        binding.viewPager.setCurrentItem(currentPosition, false)

    }

    override fun onVisible() {
        super.onVisible()
        Logs.wtf("${DigitalCurrencyFragment::class.java.canonicalName} fragment visible")
        if (firstVisible) {
            // Only this first load may use the cache; every later visibility forces fresh data.
            loadData(true)
            firstVisible = false
        } else {
            loadData(false)
        }

    }
}

/*
 * Runs the stock search screen: it shows either the hot-rank carousel with search history or a
 * search result list, depending on the current keyword. onViewCreated gets a fragment-scoped view
 * model, builds the views in initViews, registers the LiveData observers and then asks for
 * hot-rank data. The carousel tells ViewPager2 it has a large virtual page count and maps each
 * position back to a real page by modulo. The real page count comes from hotRankGroups, or from
 * the fallback tab keys while no groups have arrived. The hot-rank observer refills hotRankGroups,
 * swaps in a fresh adapter and rebuilds the indicator dots.
 */
package cn.belnorex.search.search.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.search.databinding.SearchFragmentNewStockSearchBinding
import cn.belnorex.search.hotstock.HotStockListFragment
import cn.belnorex.search.search.view.adapter.StockSearchResultAdapter
import cn.belnorex.search.search.viewmodel.NewStockSearchViewModel
import cn.belnorex.skin.content.res.SkinCompatResources
import app.search.SearchKeywordListener
import app.search.mapper.DialogHelper
import app.chart.res.DrawableRes2
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import java.util.Calendar
import java.util.TimeZone

class NewStockSearchFragment : BaseSearchFragment<SearchFragmentNewStockSearchBinding>() {

    private lateinit var viewModel: NewStockSearchViewModel
    private lateinit var viewPagerAdapter: HotStockViewPagerAdapter
    private lateinit var resultAdapter: StockSearchResultAdapter
    /**
     * Page count reported to ViewPager2, so the user can swipe far in either direction; the real
     * page is the position modulo the group count.
     */
    private val virtualItemCount = 10000
    /**
     * Each entry maps a code to its stock list; only the first key of each map is used, as the tab
     * code of one page. Empty until hot-rank data arrives.
     */
    private val hotRankGroups = mutableListOf<Map<String, List<StockData>>>()

    /**
     * Recomputed on every read from the current UTC hour: for hours 1 to 12 "hk" comes first,
     * otherwise "us" comes first. The list has three keys either way.
     */
    private val getFallbackTabKeys: List<String>
        get() {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            return if (hour in 1..12) listOf("hk", "us", "ml") else listOf("us", "hk", "ml")
        }

    /**
     * One dot per real page, in page order, so a dot's index equals the wrapped page index.
     */
    private val indicatorViews = mutableListOf<View>()

    private fun initViews() {

        // Shown only when the user protocol enables AI and the agent's mainStatus is "1"; a null
        // agentInfo hides it.
        binding.viewAi.visibility =
            if (
                MiddlewareManager.getUserProtocol().isAiEnabled() &&
                CommonManager.getInstance().agentInfo?.mainStatus == "1"
            ) View.VISIBLE else View.GONE

        val viewAi = binding.viewAi
        viewAi.setOnClickListener {
            // Settings2 holds the last clicked view's hash and click time, shared by every
            // debounced view. A tap on a different view always passes, but repeat taps on the same
            // view within clickInterval are dropped.
            val clickState = Settings2
            if (viewAi.hashCode() != clickState.lastClickViewHash) {
                clickState.lastClickViewHash = viewAi.hashCode()
                clickState.lastClickTime = System.currentTimeMillis()
            } else {
                // 防止重复点击
                if (System.currentTimeMillis() - clickState.lastClickTime <= clickState.clickInterval) {
                    return@setOnClickListener
                }
                clickState.lastClickTime = System.currentTimeMillis()
            }
            Navigator.toAgent(requireActivity()) {
                Navigator.openWebPage(
                    requireContext(),
                    ApiUrlBuilder.buildTertiaryUrl("/common/belnorexAI"),
                    getString(StringRes2.aiPageTitle),
                )
            }
        }
        // 初始化结果列表状态视图
        binding.flelResult.setLoadingView(
            StatusViewBuilder.buildBackgroundView(requireContext())
        )
        binding.flelResult.setEmptyView(
            StatusViewBuilder.buildFullView(
                requireContext(),
                desc = StringRes2.emptyViewText,
                iconId = DrawableRes2.emptyViewImage,
            )
        )
        binding.flelResult.setFailedView(
            StatusViewBuilder.buildErrorView(
                requireContext(),
                errorText = StringRes2.failedViewText,
            )
        )
        // Reload repeats the search with the current keyword, or with an empty string when there
        // is none.
        binding.flelResult.bindReloadButton(ViewIds.reloadButton) {
            viewModel.searchStock(viewModel.keyword.value ?: "")
        }

        // 清空搜索记录
        val ivClear = binding.ivClear
        ivClear.setOnClickListener {
            val clickState = Settings2
            if (ivClear.hashCode() != clickState.lastClickViewHash) {
                clickState.lastClickViewHash = ivClear.hashCode()
                clickState.lastClickTime = System.currentTimeMillis()
            } else {
                // 防止重复点击
                if (System.currentTimeMillis() - clickState.lastClickTime <= clickState.clickInterval) {
                    return@setOnClickListener
                }
                clickState.lastClickTime = System.currentTimeMillis()
            }
            // History is cleared only from the dialog's confirm callback.
            DialogHelper.showVerifyDialog(requireContext()) {
                viewModel.clearSearchHistory()
            }
        }

        // 初始化搜索结果列表
        resultAdapter = StockSearchResultAdapter().apply {
            // A result tap records the typed keyword, not the tapped item, and only when the
            // keyword is non-empty.
            onItemClick = { _ ->
                val keyword = viewModel.keyword.value ?: ""
                if (keyword.isNotEmpty()) {
                    viewModel.recordSearchResult(keyword)
                }
            }
        }
        binding.rvSearchResult.adapter = resultAdapter

        // ViewPager2 设置
        viewPagerAdapter = HotStockViewPagerAdapter(this)
        binding.vpHotRank.adapter = viewPagerAdapter
        configureViewPager(20f, 10f)
        binding.vpHotRank.isUserInputEnabled = true

        // 初始化居中并构建指示点
        val initialPosition = virtualItemCount / 2
        // At this point hotRankGroups is normally still empty, so the three fallback keys give the
        // count.
        val tabCount = (if (hotRankGroups.isEmpty()) getFallbackTabKeys else hotRankGroups).size
        // Rounds the middle down to a multiple of tabCount so the carousel starts on page 0. For
        // example 5000 % 3 = 2, so it starts at 4998, and 4998 % 3 = 0.
        val startPosition = initialPosition - (initialPosition % tabCount)
        binding.vpHotRank.setCurrentItem(startPosition, false)
        buildIndicators()
        updateIndicatorSelection(startPosition % tabCount)

        binding.vpHotRank.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The count is re-read on every selection because hotRankGroups can change after
                // loading.
                val pageCount = (if (hotRankGroups.isEmpty()) getFallbackTabKeys else hotRankGroups).size
                updateIndicatorSelection(position % pageCount)
            }
        })
    }

    /**
     * Must run again whenever the page count changes, as the hot-rank observer does, or the dots
     * and pages fall out of step.
     */
    private fun buildIndicators() {
        binding.indicatorContainer.removeAllViews()
        indicatorViews.clear()
        val pageCount = (if (hotRankGroups.isEmpty()) getFallbackTabKeys else hotRankGroups).size
        for (i in 0 until pageCount) {
            val dot = View(requireContext()).apply {
                // Dots are 4dp square, with 2dp of spacing on each side.
                layoutParams = LinearLayout.LayoutParams(dpToPx(4f), dpToPx(4f)).apply {
                    setMargins(dpToPx(2f), 0, dpToPx(2f), 0)
                }
                background = SkinCompatResources.getDrawable(requireContext(), DrawableRes2.indicatorNormal)
            }
            binding.indicatorContainer.addView(dot)
            indicatorViews.add(dot)
        }
        // 初始选中第一个
        updateIndicatorSelection(0)
    }

    /**
     * An index outside the dot range leaves every dot in the normal state.
     */
    private fun updateIndicatorSelection(selected: Int) {
        for (i in indicatorViews.indices) {
            val drawableRes = if (i == selected) {
                DrawableRes2.indicatorSelected
            } else {
                DrawableRes2.indicatorNormal
            }
            indicatorViews[i].background = SkinCompatResources.getDrawable(requireContext(), drawableRes)
        }
        binding.indicatorContainer.requestLayout()
    }

    private fun observeViewModel() {
        // An empty or null keyword shows the default content; any other keyword shows the result
        // container.
        viewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            Logs.wtf("receive search keyword data")
            if (keyword.isNullOrEmpty()) {
                binding.resultContainer.visibility = View.GONE
                binding.viewContent.visibility = View.VISIBLE
            } else {
                binding.resultContainer.visibility = View.VISIBLE
                binding.viewContent.visibility = View.GONE
            }
        }

        viewModel.hotRankResult.observe(viewLifecycleOwner) { result ->
            if (result.data != null) {
                // Clearing first keeps repeated emissions from appending duplicate groups.
                hotRankGroups.clear()
                (result.data as ArrayList<HashMap<String, ArrayList<StockData>>>?)?.let { resultList ->
                    resultList.forEach { item ->
                        val map = mutableMapOf<String, List<StockData>>()
                        item.forEach { (k, v) ->
                            map[k] = v.toList()
                        }
                        // Each group is copied into a fresh map with its own lists, so later
                        // changes to the response lists do not reach the pager.
                        hotRankGroups.add(map)
                    }
                }

                binding.resultContainer.visibility = View.GONE
                binding.hotRankContainer.visibility = View.VISIBLE

                // A new adapter makes ViewPager2 call createFragment again for the new keys,
                // instead of keeping pages already built for the old groups.
                viewPagerAdapter = HotStockViewPagerAdapter(this)
                binding.vpHotRank.adapter = viewPagerAdapter

                // The adapter's page count falls back to the fallback tabs when the server returns
                // no groups, so the modulo below never divides by zero.
                val setSize = viewPagerAdapter.getPageCount()
                val adapterCount = virtualItemCount
                val basePosition = adapterCount / 2
                // With four groups, 5000 % 4 = 0, so the pager starts at 5000, which wraps to page
                // 0.
                val startPosition = basePosition - (basePosition % setSize)
                binding.vpHotRank.setCurrentItem(startPosition, false)
                buildIndicators()
                // This matches startPosition, which always wraps to 0.
                updateIndicatorSelection(0)
            }
        }

        viewModel.searchHistory.observe(viewLifecycleOwner) { keywords ->
            if (keywords.isNotEmpty()) {
                binding.viewSearchRecord.visibility = View.VISIBLE
                // The tap index points into the keywords list captured by this emission.
                binding.tflSearchRecord.setTags(keywords) {
                    // 搜索记录项点击事件
                    val keyword = keywords[it]
                    // A history tap does nothing unless the host context implements
                    // SearchKeywordListener.
                    if (requireContext() is SearchKeywordListener) {
                        (requireContext() as SearchKeywordListener).onKeywordSearch(keyword)
                    }
                }
            } else {
                binding.viewSearchRecord.visibility = View.GONE
                // An empty tag list removes the old history chips.
                binding.tflSearchRecord.setTags(listOf()) {
                }
            }
        }

        // On Success, the empty view depends on resultAdapter.data at that moment, so it reflects
        // only results already delivered to the adapter.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            if (status is Status.Loading) {
                binding.flelResult.showLoading()
            } else if (status is Status.Success) {
                binding.flelResult.hideLoading()
                binding.flelResult.hideFailed()
                if (resultAdapter.data.isEmpty()) {
                    binding.flelResult.showEmpty()
                } else {
                    binding.flelResult.hideEmptyView()
                }
            } else if (status is Status.Failed) {
                binding.flelResult.showFailed()
            }
        }

        viewModel.searchResults.observe(viewLifecycleOwner) { searchResults ->
            if (searchResults != null) {
                resultAdapter.setNewData(searchResults)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[NewStockSearchViewModel::class.java]

        // initViews must come first, because the observers use the lateinit resultAdapter and
        // viewPagerAdapter.
        initViews()
        observeViewModel()

        // The request runs after the observers are registered, so its result reaches the hot-rank
        // observer.
        viewModel.loadHotRankData()
    }

    /**
     * Only a search-key submit is recorded in history; other calls just run the search.
     */
    override fun performSearch(isSearchKey: Boolean, keyword: String) {
        if (isSearchKey) {
            viewModel.recordSearchResult(keyword)
        }
        viewModel.searchStock(keyword)
    }

    inner class HotStockViewPagerAdapter(fragment: NewStockSearchFragment) : FragmentStateAdapter(fragment) {
        /**
         * The count is held to at least 1, so modulo by this value never divides by zero.
         */
        fun getPageCount(): Int {
            val count = (if (hotRankGroups.isEmpty()) getFallbackTabKeys else hotRankGroups).size
            return count.coerceAtLeast(1)
        }

        /**
         * The double modulo keeps the result in 0 until count even for a negative position: with
         * -1 and count 3, -1 % 3 = -1, then (-1 + 3) % 3 = 2.
         */
        fun getWrappedPosition(position: Int): Int {
            val count = getPageCount()
            return ((position % count) + count) % count
        }

        /**
         * The page key is the first key of the wrapped group. If the group is missing or has no
         * keys, the fallback key at the same index is used. With no groups, wrapped 1 gives the
         * second fallback key.
         */
        override fun createFragment(position: Int): Fragment {
            val wrapped = getWrappedPosition(position)
            val code = if (hotRankGroups.isNotEmpty()) {
                hotRankGroups.getOrNull(wrapped)?.keys?.firstOrNull()
            } else {
                getFallbackTabKeys.let { it[wrapped % it.size] }
            }
            // 如果根据分组为空则按索引兜底，保证总能创建 Fragment
            val key = code ?: getFallbackTabKeys.let { it[wrapped % it.size] }
            return HotStockListFragment.newInstance(key)
        }

        override fun getItemCount(): Int = virtualItemCount
    }

    /**
     * The side padding lets neighbouring pages peek in, and turning off clipping lets them draw
     * inside that padding. The transformer adds a gap between pages, and two offscreen pages are
     * kept built on each side.
     */
    fun configureViewPager(previewDp: Float, pageMarginDp: Float) {
        val rv = binding.vpHotRank
        rv.clipToPadding = false
        rv.clipChildren = false
        rv.setPadding(dpToPx(previewDp), 0, dpToPx(previewDp), 0)

        val transformer = MarginPageTransformer(dpToPx(pageMarginDp))
        rv.setPageTransformer(transformer)

        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.offscreenPageLimit = 2
    }
}

/*
 * Runs the "hsgt" market screen, which has an index strip, a two-tab radio bar, a two-page pager
 * of HSGTMarketSubFragment and a heat map. Pushes from SubscribeManager go to onSubscribeData,
 * which hands them to the view model. The view model's LiveData (quoteData, quotaCount,
 * heatMapData) then updates the views. Tab checks and page swipes drive each other through
 * onTabChecked and onPageSelected. After each page change or sub-fragment creation, the pager's
 * height is fitted to the current sub-fragment's view.
 */
package cn.belnorex.market.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cn.belnorex.data.network.entity.market.HeatMapResponse
import cn.belnorex.market.business.HSGTMarketViewModel
import cn.belnorex.market.databinding.MarketFragmentHsgtBinding
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import com.elmeto.nettylib.business.netty.SubscribeIds
import com.elmeto.nettylib.business.netty.SubscribeResponseData
import com.elmeto.nettylib.business.netty.utils.SubscribeManager
import com.elmeto.nettylib.business.proto.HeatMapContents
import com.elmeto.nettylib.business.proto.PriceContents
import app.market.MarketMapper
import market.model.CheckItemList
import market.model.IndexItemList
import app.viewpager.bindFragmentAdapter

class HSGTMarketFragment : BaseMarketFragment<HSGTMarketViewModel, MarketFragmentHsgtBinding>(
    "hsgt",
    MarketFragmentHsgtBinding::inflate
) {

    override val viewModel by viewModels<HSGTMarketViewModel>()

    // 标记是否初始化完成
    private var initialPageSet = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs and the pager adapter are set up before observing, so the first quotaCount value
        // has pages to select.
        setupTabs()

        subscribeMarketIndex2()
        observeViewModel()
    }

    /**
     * 指数
     */
    fun subscribeMarketIndex2() {
        // Registered with this fragment as owner; each push for this subscribe id goes to
        // onSubscribeData.
        SubscribeManager.register(this, SubscribeIds.MKTIDXHSGT.subscribeId) { data ->
            onSubscribeData(data)
        }
    }

    fun observeViewModel() {
        viewModel.quoteData.observe(viewLifecycleOwner) { quoteData ->
            updateIndexList(quoteData)
        }

        // Only the first value is applied, through the initialPageSet check in
        // onCurrentPageChanged.
        viewModel.quotaCount.observe(viewLifecycleOwner) { position ->
            onCurrentPageChanged(position)
        }

        viewModel.heatMapData.observe(viewLifecycleOwner) { data ->
            onHeatMapData(data)
        }
    }

    private fun updateIndexList(indexList: IndexItemList?) {
        indexList?.indexItems?.let { indexItems ->
            binding?.hsgtIndexView?.updateItems(indexItems)
        }
        // The radio bar and pager are shown even when indexList or its items are null, so the
        // first quote emission reveals them either way.
        binding?.hsgtRadioView?.isVisible = true
        binding?.hsgtViewPager?.isVisible = true
    }

    private fun onCurrentPageChanged(position: Int) {
        // If the first emission is 0, page 0 is selected and the flag is set. Later emissions
        // leave the page alone, so a page the user picked is kept.
        if (!initialPageSet) {
            binding?.hsgtViewPager?.currentItem = position
            initialPageSet = true
        }
    }

    private fun onHeatMapData(data: HeatMapResponse.Data?) {
        // Expects non-null data, since the !! throws on a null emission.
        binding?.hsgtHeatMapView?.setData(data!!)
    }

    private fun setupTabs() {
        binding?.hsgtRadioView?.bindData(
            { group, checkedId ->
                onTabChecked(group, checkedId)
            },
            CheckItemList(MarketMapper.getStockConnectTabs(marketId))
        )

        binding?.hsgtViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                val binding = binding ?: return
                val radioGroup = binding.hsgtRadioView.getRadioGroup()
                // This guard skips the check when the page index has no matching radio button.
                if (radioGroup.childCount > position) {
                    val button = radioGroup.getChildAt(position)
                    // Checking the button fires onTabChecked, which sets currentItem to the page
                    // already selected.
                    radioGroup.check(button.id)
                }

                binding.hsgtViewPager.adapter?.let {
                    if (it is CommonFragmentAdapterV1) {
                        // The adapter's tag for the current page finds its sub-fragment in
                        // childFragmentManager, so the pager can resize to that page's view.
                        val tag = it.getItemTag(
                            binding.hsgtViewPager.id,
                            binding.hsgtViewPager.currentItem
                        )
                        val subFragment = childFragmentManager
                                .findFragmentByTag(tag) as? HSGTMarketSubFragment
                        subFragment?.apply { binding.hsgtViewPager.updateHeightFor(view) }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        val tabs = listOf("hgt", "sgt")
        // The order of tabs sets page indices: "hgt" is 0 and "sgt" is 1, the same mapping
        // onTabChecked uses.
        binding?.hsgtViewPager?.bindFragmentAdapter(childFragmentManager, tabs.toTypedArray()) {
            createSubFragment(it)
        }
        // Page 1 ("sgt") shows by default until the first quotaCount value arrives.
        binding?.hsgtViewPager?.currentItem = 1
        binding?.hsgtHeatMapView?.bindTab(2, marketId)
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // A missing or non-String tag becomes empty, which matches neither branch, so the page
        // stays unchanged.
        val selectedTab = (group.findViewById<View>(checkedId)
                .tag as? String).orEmpty()
        when (selectedTab) {
            "hgt" -> {
                binding?.hsgtViewPager?.currentItem = 0
            }
            "sgt" -> {
                binding?.hsgtViewPager?.currentItem = 1
            }
        }
    }

    private fun createSubFragment(tag: String): Fragment =
        HSGTMarketSubFragment.newInstance(
            marketId,
            tag
        ).also {
            // Posting defers the resize until the pager's next pass, when the new sub-fragment may
            // have a view.
            binding?.hsgtViewPager?.post { attachSubFragmentView(it) }
        }

    private fun attachSubFragmentView(subFragment: HSGTMarketSubFragment) {
        binding?.hsgtViewPager?.updateHeightFor(subFragment.view)
    }

    /**
     * 基于{@link SubscribeResponseData}的订阅数据
     */
    private fun onSubscribeData(data: SubscribeResponseData) {
        // Pushes are ignored unless marketId is "hsgt".
        if (TextUtils.equals("hsgt", marketId)) {
            when (data.data) {
                is PriceContents.MiniKs -> viewModel.updateMiniKs(data)
                is HeatMapContents.HotHeat -> {
                    (data.data as? HeatMapContents.HotHeat)?.let {
                        // The converted heat map goes through the view model and comes back
                        // through the heatMapData observer to onHeatMapData.
                        viewModel.setHeatMapData(HeatMapResponse.transform(it))
                    }
                }
            }
        }
    }
}

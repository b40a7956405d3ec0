/*
 * Shows a tabbed ranking list for one market. The launching intent supplies the market code, the
 * sector to open on and a list of tab models, and each model becomes one page in a view pager
 * linked to a tab indicator. The toolbar's refresh button spins until the visible page, if it
 * implements RefreshableTab, reports that its reload has finished. onCreate reads the extras
 * before building views because setupViews depends on the lateinit fields.
 */
package cn.belnorex.market.view

import app.startup.FragmentAdapterModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.market.databinding.MarketActivityRankListBinding
import cn.belnorex.market.model.RankTabModel
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.ui.core.RotateImageButton
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources2.DrawableIds
import ui.items.BoldTextItem
import ui.items.ImageButtonItem
import app.market.MarketMapper
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_market/MarketRankListActivity")
class MarketRankListActivity : BaseViewBindingTranslucentActivity<MarketActivityRankListBinding>() {

    private var selectedTabIndex: Int = 0
    private lateinit var marketCode: String
    private lateinit var currentSector: String
    /**
     * Together with reverse, this is read from the intent and falls back to 1 when the extra is
     * absent.
     */
    private var sortField: Int = 1
    private var reverse: Int = 1
    private lateinit var tabModels: List<RankTabModel>

    private lateinit var imgBtnRefresh: RotateImageButton
    private val fragments: MutableList<Fragment> = mutableListOf()


    /**
     * A tab page that can reload its data; [onDone] is invoked once the request completes.
     */
    interface RefreshableTab {
        fun loadData(loadMore: Boolean, onDone: (() -> Unit)? = null)
    }

    private fun stopRefreshAnimation() {
        imgBtnRefresh.stopRotation()
    }

    private fun readIntentExtras() {
        marketCode = intent.getStringExtra("key_market_code") ?: ""
        currentSector = intent.getStringExtra("ket_sector") ?: ""
        sortField = intent.getIntExtra("ket_sort_field", 1)
        reverse = intent.getIntExtra("key_reverse", 1)
        tabModels = intent.getParcelableArrayListExtra<RankTabModel>("key_tab_list") ?: emptyList()
        // If more than one tab matches, the last one wins; with sectors [a, b, b] and
        // currentSector b the index ends up 2. If none match, the index stays 0.
        tabModels.forEachIndexed { index, rankTabModel ->
            if (rankTabModel.sector == currentSector) {
                selectedTabIndex = index
            }
        }
    }

    private fun setupViews() {
        binding.marketListCustomToolBar.addItem(
            ToolbarButtonBuilder(this@MarketRankListActivity, 0).setIconRes(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener(this::onBackClick)
        )
        // The item returned by addItem is kept so that the refresh handlers can later start and
        // stop its rotation.
        imgBtnRefresh = binding.marketListCustomToolBar.addItem(
            ImageButtonItem(this, 1).setImageRes(DrawableIds.refreshIcon))
            .apply { setOnClickListener(this@MarketRankListActivity::onRefreshClick) }
        binding.marketListCustomToolBar.addItem(BoldTextItem(this)).apply {
            text = MarketMapper.getMarketTitle(this@MarketRankListActivity, marketCode)
        }

        // Fragments and adapter models are built in the same pass, so each model's index equals
        // its fragment's position in the fragments list.
        val fragmentAdapterModel = tabModels.mapIndexed { index, it ->
            // A/H share tabs use their own list fragment
            fragments.add(when (it.sector) {
                "ahh", "ahs" -> {
                    AHRankListFragment.newInstance(marketCode, it)
                }
                else -> {
                    MarketRankListTabFragment.newInstance(marketCode, it)
                }
            })
            FragmentAdapterModel(it.tabTitle, index)
        }
        binding.vpRank.adapter = FragmentTabAdapter(supportFragmentManager, fragments, fragmentAdapterModel)
        // The limit equals the tab count, so every page stays alive. With 4 tabs the limit is 4,
        // and switching tabs does not rebuild pages or drop loaded data.
        binding.vpRank.offscreenPageLimit = fragmentAdapterModel.size
        binding.tlRankIndicator.setupWithViewPager(binding.vpRank)
        // The pager is positioned after it is linked to the indicator, so the indicator highlights
        // the same tab.
        binding.vpRank.currentItem = selectedTabIndex
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onRefreshClick(view: View) {
        imgBtnRefresh.startRotation()
        refreshCurrentTab()
    }

    private fun refreshCurrentTab() {
        // Pager positions map straight onto the fragments list. Only pages implementing
        // RefreshableTab are asked to reload, always with loadMore false.
        val currentFragment = fragments[binding.vpRank.currentItem]
        (currentFragment as? RefreshableTab)?.loadData(
                false, this::onRefreshDone
        )
    }

    private fun onRefreshDone() {
        stopRefreshAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setupViews()
    }

    class FragmentTabAdapter(
        fragmentManager: FragmentManager,
        fragments: List<Fragment>,
        adapterModels: List<FragmentAdapterModel>
    ) : BaseFragmentAdapter<Fragment>(fragmentManager, adapterModels) {
        private val fragments: MutableList<Fragment> = mutableListOf()

        init {
            // The adapter keeps its own copy of the list passed in.
            this.fragments.addAll(fragments)
        }

        override fun createFragment(adapterModel: FragmentAdapterModel): Fragment {
            // An index outside the list yields a blank Fragment instead of throwing.
            return fragments.getOrNull(adapterModel.fragmentIndex) ?: Fragment()
        }
    }
}

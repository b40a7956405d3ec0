/*
 * Shows a set of ranking lists as pages, one list fragment per rank type read from the launching
 * intent, under a tab strip labelled from a parallel list of tab names and a toolbar with back,
 * refresh and title items. onCreate reads every intent extra before initView, because the adapter,
 * the tab labels and the starting page are all built from those fields. A refresh starts the
 * button's rotation and finds the current page's fragment through the adapter. If that fragment is
 * Refreshable, it gets a callback that stops the rotation.
 */
package cn.belnorex.quote.rank.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import cn.belnorex.quote.databinding.QuoteActivityRankBinding
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.fragment.MarketRankListFragment
import cn.belnorex.ui.core.RotateImageButton
import com.alibaba.android.arouter.facade.annotation.Route
import quoteresources.QuoteDrawables
import app.stock.view.Refreshable
import app.resources2.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import ui.items.ImageButtonItem

@Route(path = "/belnorex_quote/MarketRankActivity")
class MarketRankActivity : BaseViewBindingTranslucentActivity<QuoteActivityRankBinding>() {

    /**
     * Tab labels applied by position; when empty, the tab strip and its divider are hidden and the
     * pager stays on its first page.
     */
    private var rankTabs: List<String> = ArrayList()

    private lateinit var imgBtnRefresh: RotateImageButton

    private var rankModule = RankModule.RANKING

    /**
     * One pager page per entry, in this order; each entry is also the rank type handed to that
     * page's fragment.
     */
    private var rankTypes: List<String> = ArrayList()
    private var currentRankType: String = ""
    private var rankTitle: String = ""
    private var marketCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankTabs = intent.getStringArrayListExtra("KEY_RANK_TABS").orEmpty()
        // Falls back to RANKING when the extra is absent.
        rankModule = intent.getParcelableExtra("KEY_RANK_MODULE") ?: rankModule
        rankTypes = intent.getStringArrayListExtra("KEY_RANK_TYPE").orEmpty()
        currentRankType = intent.getStringExtra("KEY_CUR_RANK_TYPE").orEmpty()
        rankTitle = intent.getStringExtra("KEY_RANK_TITLE").orEmpty()
        marketCode = intent.getStringExtra("market_code").orEmpty()
        initView()
    }

    private val pageChangeCallback = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            selectPage(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private fun initView() {
        binding.apply {
            vpRank.addOnPageChangeListener(pageChangeCallback)
            // Passing true lets the tab layout rebuild its tabs when the adapter is assigned
            // below, so getTabAt finds them when the labels are applied.
            tlRankIndicator.setupWithViewPager(vpRank, true)

            marketListCustomToolBar.apply {
                // The back button is hidden when this activity is the root of its task.
                addItem(
                    ToolbarButtonBuilder(this@MarketRankActivity, 0).setIconRes(DrawableIds.icBack)
                        .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                        .setOnClick(::onBackClicked)
                )

                // Kept in a field because both starting and stopping a refresh rotate this button.
                imgBtnRefresh = addItem(
                    ImageButtonItem(this@MarketRankActivity, 1)
                        .setImageRes(QuoteDrawables.icRefresh)
                ).apply { setOnClickListener(::onRefreshClicked) }

                addItem(
                    BoldTextItem(this@MarketRankActivity)
                ).setText(rankTitle)
            }

            vpRank.adapter = object : CommonFragmentAdapterV1(
                supportFragmentManager,
                rankTypes.toTypedArray(),
                ::createFragment
            ) {}
            if (rankTabs.isNotEmpty()) {
                rankTabs.forEachIndexed { index, s ->
                    tlRankIndicator.getTabAt(index)?.text = s
                }
                // For example, with rankTypes [a, b, c] and current type "b", the pager opens on
                // page 1.
                val index = rankTypes.indexOf(currentRankType)
                vpRank.setCurrentItem(index, false)
            } else {
                tlRankIndicator.isVisible = false
                line.isVisible = false
            }
            // Setting the limit to the page count keeps every page's fragment alive, so switching
            // tabs does not recreate the lists.
            vpRank.offscreenPageLimit = rankTypes.size
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRefreshClicked(view: View) {
        imgBtnRefresh.startRotation()
        refreshCurrentFragment()
    }


    private fun createFragment(rankType: String): Fragment {
        return MarketRankListFragment.newInstance(rankType, rankModule, marketCode)
    }

    private fun refreshCurrentFragment() {
        val pager = binding.vpRank
        val adapter = pager.adapter ?: return
        // Returns when the current index is outside the adapter, for example when there are no
        // rank types and count is 0.
        if (pager.currentItem >= adapter.count) return
        // Asks the adapter for the page object at the current index, and finishUpdate completes
        // any transaction that lookup opened.
        adapter.instantiateItem(pager, pager.currentItem)
            .also { adapter.finishUpdate(pager) }
            .let {
                // Only a Refreshable page receives the callback that stops the spinner.
                if (it is Refreshable) {
                    it.setOnRefresh(::onRefreshFinished)
                }
            }
    }

    private fun onRefreshFinished() {
        imgBtnRefresh.stopRotation()
    }

    /**
     * Scrolls smoothly by default; the page listener also calls this with the position that was
     * just selected.
     */
    fun selectPage(position: Int, smoothScroll: Boolean = true) {
        binding.vpRank.setCurrentItem(position, smoothScroll)
    }

}

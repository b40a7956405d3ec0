/*
 * setTitle must run before updateTopTen. It builds one page per tab, keyed by sector, and installs
 * a fresh adapter. updateTopTen then routes each transaction to its page by market type. The
 * pager's height follows the shown page: it is updated when the page changes, at the end of
 * setTitle, and when the shown page gets new data.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.market.databinding.MarketLayoutTitleTenRankBinding
import market.model.MarketTabs

/**
 * The top-ten trades of two markets under one title: one MarketTenRankView page per rank tab,
 * chosen by the tabs above the pager.
 */
class TitleMarketTenRankView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = MarketLayoutTitleTenRankBinding.inflate(LayoutInflater.from(context), this, true)

    /** Pages keyed by the market type of their tab (the rank tab's sector). */
    private val pages = linkedMapOf<String, MarketTenRankView>()

    init {
        binding.rankPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Reads the live map. Its insertion order matches the adapter's list, so position
                // i is the same page in both.
                binding.rankPager.updateHeight(pages.values.elementAtOrNull(position))
            }
        })
    }

    fun setTitle(tabs: MarketTabs) {
        binding.tvTitle.text = tabs.title
        // Old pages are dropped, so transactions for market types that no longer have a tab are
        // ignored from now on.
        pages.clear()
        // Two tabs with the same sector share one key. The later one replaces the earlier page,
        // and the pager then has fewer pages than tabModels.
        tabs.tabModels.forEach { pages[it.sector] = MarketTenRankView(context, null) }
        // This snapshot fixes the adapter positions for this tab set.
        val views = pages.values.toList()
        binding.rankPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = views.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                views[position].also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.rankIndicator.setupWithViewPager(binding.rankPager)
        // Labels are set by index after setupWithViewPager creates the tabs, because the adapter
        // supplies no page titles. getTabAt returns null past the last page, so extra titles are
        // skipped.
        tabs.tabModels.forEachIndexed { index, tab -> binding.rankIndicator.getTabAt(index)?.text = tab.title }
        // With no tabs, getOrNull passes null rather than throwing.
        binding.rankPager.updateHeight(views.getOrNull(binding.rankPager.currentItem))
    }

    /**
     * Fills the page whose market type matches; a type without a page is dropped.
     */
    fun updateTopTen(transaction: MarketNewQuoteResp.TopTenTransaction) {
        // For example, a marketType with no tab returns here, leaving the update time unchanged.
        val page = pages[transaction.marketType] ?: return
        page.setData(transaction.quotaList.orEmpty())
        binding.tvUpdateTime.text = transaction.updateDate.orEmpty()
        // Only the shown page resizes the pager. A page updated off screen is resized by
        // onPageSelected when the user selects it.
        if (pages.values.elementAtOrNull(binding.rankPager.currentItem) == page) {
            binding.rankPager.updateHeight(page)
        }
    }
}

/*
 * Loads the first page of featured news through FeatureNewsViewModel and checks three things: the
 * banner at its head, the order of the FeaturedNews items, and each item's related stock codes. It
 * then hosts NewsTabFragment and WeekNewsFragment in a bare FragmentActivity, to read their tab
 * titles and the type each week page is given. The last test expects NewsMapper.stripHtml to drop
 * the tags while turning &lt; and &gt; back into brackets.
 */
package cn.belnorex.news.module.featured.viewmodel

import androidx.fragment.app.FragmentActivity
import cn.belnorex.middleware.model.Action
import cn.belnorex.news.NewsTabFragment
import cn.belnorex.news.helper.NewsMapper
import cn.belnorex.news.module.week.WeekNewsFragment
import cn.belnorex.supery.R
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Result
import jobs.JobRig
import app.news.FeaturedNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 22: the featured news tab lists the news newest first with their related stock, under a headline banner; the news tab names its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class NewsJobTest {
    @Test
    fun featuredNewsWithHeadlineBanner() {
        JobRig.start()
        val model = FeatureNewsViewModel()
        model.fetchInformationNews(Action.InitLoading(), "featurednews")
        // A Result.Failed is thrown so that the request's own error shows; otherwise the block
        // gives the page's data, or null while the LiveData is still empty.
        val page = JobRig.await { model.news.value?.also { if (it is Result.Failed) throw it.error }?.data }
        // The banner is item 0 and holds one model, whose description matches the title of the
        // second news item.
        assertEquals(listOf("Results beat forecasts"), (page[0] as BannerItemModel).models.map { it.description })
        val news = page.filterIsInstance<FeaturedNews>()
        // filterIsInstance drops the banner, so the expected order is that of the news items
        // alone.
        assertEquals(listOf("Index closes higher", "Results beat forecasts", "New product launched"), news.map { it.title })
        // Related stocks stay with their own item: none for the first, and one each for the
        // others.
        assertEquals(listOf(listOf(), listOf("00700.HK"), listOf("AAPL.US")), news.map { n -> n.stockModelList.map { it.stockCode } })

        // The news tab names its pages.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NewsTabFragment()
        // commitNow attaches the fragment at once, so requireView below already has a view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tl_news_indicator)
        assertEquals("news_featured", tabs.getTabAt(0)?.text?.toString())
    }

    @Test
    fun weekNewsTabsAskTheirOwnType() {
        JobRig.start()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val week = WeekNewsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, week).commitNow()
        val adapter = week.requireView().findViewById<ViewPager>(R.id.vp_week_news).adapter as WeekNewsFragment.TabAdapter
        // Pairs each page title with the string under key "0" in that page fragment's arguments; a
        // page without arguments maps to null and fails the checks below.
        val types = (0 until adapter.count).associate { adapter.getPageTitle(it).toString() to adapter.getItem(it).arguments?.getString("0") }
        assertEquals(WeekNewsFragment.TYPE_ANNOUNCEMENT, types["week_news_announcement"])
        assertEquals(WeekNewsFragment.TYPE_REPORT, types["week_news_report"])
    }

    @Test
    fun newsContentKeepsEncodedBrackets() {
        assertEquals("Margin < 5% and debt > 2x", NewsMapper.stripHtml("<p>Margin &lt; 5% and debt &gt; 2x</p>"))
    }
}

/*
 * Shows weekly news as a tabbed pager. onViewCreated builds eight tab models and binds the tab
 * layout to the pager, and TabAdapter maps each model's fragmentIndex to a WeekSubNewsFragment
 * with a type string. fragmentIndex and the type string are separate values: index 4 maps to "7"
 * and index 7 maps to "5". The tab backgrounds take the skin's drawable when the view is set up,
 * and again whenever the skin manager notifies skinListener. skinListener is registered in
 * onViewCreated and removed in onDestroy.
 */
package cn.belnorex.news.module.week

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.skin.SkinObserver
import app.startup.FragmentAdapterModel
import cn.belnorex.base.component.BaseFragmentAdapter
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.news.databinding.NewsFragmentWeekNewsBinding
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.component.SkinObservable
import cn.belnorex.skin.content.res.SkinCompatResources
import res.DrawableResR
import res.StringResR

class WeekNewsFragment : BaseViewBindingFragment<NewsFragmentWeekNewsBinding>() {

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var pagerAdapter: TabAdapter

    /**
     * One listener instance is kept so the same object that was added can later be removed.
     */
    private val skinListener = SkinChangeListener()

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener so skin changes no longer reach this fragment once it is destroyed.
        SkinManager.getInstance().removeObserver(skinListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs follow list order, not fragmentIndex. Index 5 is absent, and 7 comes before 6, so
        // announcement shows before matters.
        val models = listOf(
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_news),
                fragmentIndex = 0
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_circumscribed),
                fragmentIndex = 1
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_weekly_broadcast),
                fragmentIndex = 2
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_conference),
                fragmentIndex = 3
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_conference_calendar),
                fragmentIndex = 4
            ),

            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_announcement),
                fragmentIndex = 7
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_matters),
                fragmentIndex = 6
            ),
            FragmentAdapterModel(
                titleName = getString(StringResR.week_news_report),
                fragmentIndex = 8
            )
        )

        // childFragmentManager nests the page fragments inside this fragment.
        pagerAdapter = TabAdapter(childFragmentManager, models)
        // The limit equals the tab count, 8, so pages that have been created are kept rather than
        // rebuilt while swiping.
        binding.vpWeekNews.offscreenPageLimit = models.size
        binding.vpWeekNews.adapter = pagerAdapter
        // setupWithViewPager creates the tab views, so the tint must come after it because
        // updateIndicatorTint walks those views.
        binding.tlWeekNewsIndicator.setupWithViewPager(binding.vpWeekNews)
        updateIndicatorTint()
        SkinManager.getInstance().addObserver(skinListener)
    }

    /**
     * The TabLayout's first child is the strip holding one view per tab, and each gets the skin's
     * indicator drawable. If that child is not a ViewGroup, nothing changes.
     */
    private fun updateIndicatorTint() {
        (binding.tlWeekNewsIndicator.getChildAt(0) as? ViewGroup)?.let {
            for (i in 0 until it.childCount) {
                it.getChildAt(i).background =
                    SkinCompatResources.getDrawable(requireContext(), DrawableResR.week_news_indicator_top_d)
            }
        }
    }

    private inner class SkinChangeListener : SkinObserver {
        override fun onUpdate(observable: SkinObservable, o: Any?) {
            // Runs on every skin change so the tabs pick up the drawable of the new skin.
            updateIndicatorTint()
        }
    }

    class TabAdapter(fragmentManager: FragmentManager, models: List<FragmentAdapterModel>) :
        BaseFragmentAdapter<Fragment>(fragmentManager, models) {

        /**
         * Any index without a branch, such as 5, yields an empty Fragment.
         */
        override fun createFragment(model: FragmentAdapterModel): Fragment {
            return when (model.fragmentIndex) {
                0 -> WeekSubNewsFragment.Factory.newInstance(TYPE_NEWS)
                1 -> WeekSubNewsFragment.Factory.newInstance(TYPE_CIRCUMSCRIBED)
                2 -> WeekSubNewsFragment.Factory.newInstance(TYPE_WEEKLY_BROADCAST)
                3 -> WeekSubNewsFragment.Factory.newInstance(TYPE_CONFERENCE)
                4 -> WeekSubNewsFragment.Factory.newInstance(TYPE_CONFERENCE_CALENDAR)
                6 -> WeekSubNewsFragment.Factory.newInstance(TYPE_MATTER)
                7 -> WeekSubNewsFragment.Factory.newInstance(TYPE_ANNOUNCEMENT)
                8 -> WeekSubNewsFragment.Factory.newInstance(TYPE_REPORT)
                else -> Fragment()
            }
        }
    }

    /**
     * These type strings are passed to WeekSubNewsFragment and do not all equal the tab's
     * fragmentIndex.
     */
    companion object {
        const val TYPE_NEWS = "0"
        const val TYPE_CIRCUMSCRIBED = "1"
        const val TYPE_WEEKLY_BROADCAST = "2"
        const val TYPE_CONFERENCE = "3"
        const val TYPE_CONFERENCE_CALENDAR = "7"
        const val TYPE_ANNOUNCEMENT = "5"
        const val TYPE_MATTER = "6"
        const val TYPE_REPORT = "8"
    }
}

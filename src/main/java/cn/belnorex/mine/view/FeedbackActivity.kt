/*
 * Hosts a two-tab feedback screen (new feedback and history) in a ViewPager2 linked to a
 * TabLayout. onCreate builds the toolbar, pager and tabs first, then observes the view model. When
 * the view model's finishEvent carries true, the pager jumps to the history tab. The FAQ toolbar
 * button opens a web page whose address is built from a relative path.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.mine.business.FeedbackViewModel
import cn.belnorex.mine.databinding.MineActivityFeedbackBinding
import cn.belnorex.mine.view.feedback.HistoryFeedbackFragment
import cn.belnorex.mine.view.feedback.NewFeedbackFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import res.Drawables
import res.Strings
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/SuggestionsFeedbackActivity")
class FeedbackActivity : BaseViewBindingTranslucentActivity<MineActivityFeedbackBinding>() {

    /**
     * Its size sets the pager's page count, and configureTab indexes it by position, so adding a
     * tab also needs a title here.
     */
    private val tabTitles: Array<String> =
        arrayOf(getStringValue(Strings.newFeedbackTab), getStringValue(Strings.historyFeedbackTab))

    /**
     * Created on first access in observeViewModel. ViewModelProvider scopes it to this activity,
     * so it survives configuration changes.
     */
    private val viewModel: FeedbackViewModel by lazy { createViewModel(this) }

    private fun observeViewModel() {
        viewModel.finishEvent.observe(this@FeedbackActivity) {
            onTabSwitchRequested(this@FeedbackActivity, it)
        }
    }

    private fun onTabSwitchRequested(activity: FeedbackActivity, finished: Boolean?) {
        // A null or false value is ignored. True selects index 1, the history page.
        if (finished == true) {
            activity.binding.viewPager2.currentItem = 1
        }
    }

    private fun setupViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(Drawables.backArrow)
                .setOnClickListener { onBackClicked(this, it) }
        )
        binding.customToolBar.addItem(
            BoldTextItem(this)
                .setText(getStringValue(Strings.feedbackTitle))
        )
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this, 1)
                .setIcon(Drawables.faq)
                .setOnClickListener { onFaqClicked(this, it) }
        )
        binding.viewPager2.apply {
            adapter = object : FragmentStateAdapter(this@FeedbackActivity) {
                override fun getItemCount(): Int = tabTitles.size
                override fun createFragment(position: Int): Fragment {
                    // Position 0 is the new-feedback page, and any other position (only 1, given
                    // two titles) is history.
                    return if (position == 0) NewFeedbackFragment() else HistoryFeedbackFragment()
                }
            }
            // Swiping is turned off, so pages change only through tab taps or code such as
            // onTabSwitchRequested.
            isUserInputEnabled = false
        }
        // attach needs the pager's adapter to be set already, which is why this call comes after
        // the apply block.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            configureTab(this@FeedbackActivity, tab, position)
        }.attach()
    }

    private fun onBackClicked(activity: FeedbackActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onFaqClicked(activity: FeedbackActivity, view: View) {
        Navigator.openWebPage(
            activity,
            ApiUrlBuilder.buildTertiaryUrl("/common/faq/"),
            getStringValue(Strings.faqTitle)
        )
    }

    private fun configureTab(activity: FeedbackActivity, tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabTitles[position]
    }

    private fun createViewModel(activity: FeedbackActivity): FeedbackViewModel {
        return ViewModelProvider(activity).get(FeedbackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }
}

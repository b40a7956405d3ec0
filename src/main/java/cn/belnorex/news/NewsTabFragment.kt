/*
 * Builds the news screen: a custom toolbar with a message-center checkbox, a title and a search
 * button, above a TabLayout tied to a ViewPager whose pages come from a list of tab titles.
 * onViewCreated wires the toolbar and the tab listener, and registers LiveData and EventBus
 * observers on viewLifecycleOwner. It then calls setupTabs and selects page DEFAULT_TARGET_TAB.
 * setupTabs runs again on every config event, so the tab set follows the current login state. A
 * red dot on the first tab follows the activity-shared FeatureNewsViewModel's redStatus and is
 * hidden when that tab is selected.
 */
package cn.belnorex.news

import analytics2.NewsIdCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.source.ConfigSource
import app.margin.RouteNavigator
import app.messenger.LoginStatusMessenger
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.viewpager.bindFragmentAdapter
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.CmsNotificationBarManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.news.databinding.NewsFragmentTabBinding
import cn.belnorex.news.module.featured.FeaturedNewsFragment
import cn.belnorex.news.module.featured.viewmodel.FeatureNewsViewModel
import cn.belnorex.news.module.va.VANewsFragment
import cn.belnorex.news.module.watchlist.WatchlistNewsFragment
import cn.belnorex.news.module.week.WeekNewsFragment
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import eventbus.EventBus
import events.NotificationEvents
import io.reactivex.rxjava3.disposables.Disposable
import ui.items.BoldTextItem
import ui.items.CheckBoxItem

@Route(path = "/belnorex_news/NewsTabFragment")
class NewsTabFragment : BaseViewBindingFragment<NewsFragmentTabBinding>() {

    companion object {
        /**
         * Page selected after the first tab setup; in getTabTitles index 1 is always the
         * week-featured title, whether or not the user is logged in.
         */
        private const val DEFAULT_TARGET_TAB = 1
    }

    /**
     * Assigned at the start of onViewCreated, before the badge observer that calls
     * updateMessageIcon is registered.
     */
    private lateinit var messageMenu : CheckBoxItem
    /**
     * Lazy, so requireActivity runs only on first use, which is in onViewCreated after attachment.
     * Scoping to the activity lets fragments of the same activity share one FeatureNewsViewModel
     * and its redStatus.
     */
    private val viewModel by lazy {
        obtainViewModel()
    }

    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.ctlNews

        messageMenu = CheckBoxItem(requireContext(), 0, 1)
        (toolbar.addItem(messageMenu) as CheckBox?)?.setButtonDrawable(R.drawable.ico_message)
        messageMenu.checkBox?.setOnClickListener {
            toolbar.openMessageCenter(it)
        }


        toolbar.addItem(BoldTextItem(requireContext()).setTextRes(R.string.belnorex_news_title))

        // The view returned by addItem gets the search icon and a click handler that opens search.
        toolbar.addItem(ToolbarButtonBuilder(requireContext(), 1)).apply {
            setImageResource(R.drawable.ico_search)
            setOnClickListener {
                onSearchClick(it)
            }
        }


        // With autoRefresh true, the TabLayout follows the pager's adapter; addTabs later swaps in
        // custom tab views.
        binding.tlNewsIndicator.setupWithViewPager(binding.vpNews, true)
        // Extends ViewPagerOnTabSelectedListener and calls super, so selecting a tab still moves
        // the pager.
        binding.tlNewsIndicator.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding.vpNews) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                val position = tab.position
                // Selecting the first tab hides its red dot; a later redStatus value can show it
                // again through updateMessageBadge.
                if (position == 0) {
                    this@NewsTabFragment.binding.tlNewsIndicator.getTabAt(0)?.view?.findViewById<View>(R.id.tabRedStatus)?.visibility = View.GONE
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

        // redStatus toggles the red dot on the first tab.
        viewModel.redStatus.observe(viewLifecycleOwner, Observer {
            updateMessageBadge(it)
        })

        // The badge state switches the toolbar message icon between its unread and normal
        // drawables.
        MiddlewareManager.getMessageProtocol().observeMessageBadge(viewLifecycleOwner) {
            updateMessageIcon(it)
        }

        // News notification events show or hide the bulletin bar.
        EventBus.of(NotificationEvents::class.java)
                .newsNotification()
                .observe(viewLifecycleOwner)  {
                    onBulletinResult(it)
                }

        // 刷新tab
        EventBus.of(ConfigSource::class.java)
                .config
                .observe(viewLifecycleOwner) {
                    onRefresh(it)
                }

        // Pages must exist before currentItem is set, so the pager can land on index 1.
        setupTabs()
        binding.vpNews.currentItem = DEFAULT_TARGET_TAB
    }

    /**
     * The payload is not used; rebuilding the tabs lets getTabTitles pick up a changed login
     * state.
     */
    private fun onRefresh(loginStatusMessenger : LoginStatusMessenger){
        setupTabs()
    }


    private fun obtainViewModel(): FeatureNewsViewModel {
        return ViewModelProvider(requireActivity()).get(FeatureNewsViewModel::class.java)
    }

    /**
     * Routes with the toolbar's own context.
     */
    private fun CustomToolbar.openMessageCenter(view: View) {
        RouteNavigator.routeTo("/belnorex_message/MessageCenterActivity", this.context)
    }

    /**
     * Opens search at tab 0, writing that index into the route's Postcard inside the builder
     * block.
     */
    private fun onSearchClick(view: View) {
        val targetTab = 0
        Logs.wtf("click search button, route to search activity, target tab index = $targetTab")
        RouteNavigator.routeTo("/belnorex_search/SearchActivity", requireContext(), null) {
            configureSearchRoute(targetTab, this)
        }
    }

    private fun configureSearchRoute(targetTabIndex: Int, routeTo: Postcard) {
        routeTo.withInt("target_tab_index", targetTabIndex)
    }

    /**
     * The chain of null checks does nothing when tab 0 or its view is missing, for example before
     * addTabs has run.
     */
    private fun updateMessageBadge(show: Boolean) {
        binding.tlNewsIndicator.getTabAt(0)?.view?.findViewById<View>(R.id.tabRedStatus)?.visibility = if(show) View.VISIBLE else View.GONE
        disposable?.apply {
            if(!isDisposed) {
                dispose()
            }
        }
    }

    //更新消息中心红点显示状态
    private fun updateMessageIcon(isShow : Boolean){
        if(isShow){
            messageMenu.checkBox?.setButtonDrawable(R.drawable.ico_unread_message)
        }else{
            messageMenu.checkBox?.setButtonDrawable(R.drawable.ico_message)
        }
    }


    /**
     * Show makes the bulletin visible with the model's reason, or an empty string when the model
     * or the reason is null; Hide removes the bar from layout.
     */
    private fun onBulletinResult(result: CmsNotificationResult) {
        when(result) {
            is CmsNotificationResult.Show -> {
                binding.blBulletinLayout.visibility = View.VISIBLE
                binding.blBulletinLayout.setBulletinContent(result.model?.reason ?: "")
            }
            is CmsNotificationResult.Hide -> {
                binding.blBulletinLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Matches a title against the same string resources getTabTitles uses. The subject tab reuses
     * FeaturedNewsFragment with BundleTabType set to subject, and an unmatched title yields a
     * plain empty Fragment.
     */
    private fun createTabFragment(tab: String): Fragment {
        return when(tab) {
            getString(R.string.news_featured) -> FeaturedNewsFragment()
            getString(R.string.news_week_featured) -> WeekNewsFragment()
            getString(R.string.news_watchlist) -> WatchlistNewsFragment()
            getString(R.string.news_subject)-> FeaturedNewsFragment().apply {
                val bundle = Bundle().apply {
                    putString("BundleTabType", "subject")
                }
                arguments = bundle
            }
            getString(R.string.news_va) -> VANewsFragment()
            else -> Fragment()
        }
    }

    /**
     * Titles in page order: featured, week featured, watchlist only when logged in, subject, VA.
     * That gives five tabs when logged in and four when logged out, so the subject and VA indexes
     * shift by one.
     */
    private fun getTabTitles() = mutableListOf(
            getString(R.string.news_featured),
            getString(R.string.news_week_featured)
    ).apply {
        if (MiddlewareManager.getUserProtocol().isLoggedIn()) {
            add(getString(R.string.news_watchlist))
        }
        add(getString(R.string.news_subject))
        add(getString(R.string.news_va))
    }

    /**
     * Clears every tab, then adds one per title, each with an inflated layout_news_tab view whose
     * tvTabText shows the title.
     */
    private fun addTabs(tabs: Array<String>) {
        binding.tlNewsIndicator.removeAllTabs()
        for(tab in tabs) {
            // Inflated without attaching, because setCustomView places it inside the tab.
            val tabView = LayoutInflater.from(context).inflate(R.layout.layout_news_tab, binding.tlNewsIndicator, false)
            tabView.findViewById<TextView>(R.id.tvTabText).text = tab
            binding.tlNewsIndicator.addTab(
                    binding.tlNewsIndicator.newTab().setText(tab).setCustomView(tabView)
            )
        }
    }

    /**
     * The adapter is bound first and the tabs added after, so any tabs the TabLayout generated
     * from the adapter are replaced by the custom ones.
     */
    private fun setupTabs() {
        val tabs = getTabTitles().toTypedArray()
        binding.vpNews.bindFragmentAdapter(childFragmentManager, tabs) {
            createTabFragment(it)
        }
        addTabs(tabs)
    }

    /**
     * Runs each time the fragment becomes visible: asks the notification bar manager to refresh a
     * fixed pair of ids and resets NewsIdCache.leavingForDetail.
     */
    override fun onVisible() {
        // 时间节点重刷CMS
        CmsNotificationBarManager.refreshNotificationBar(listOf("1002", "1003"))

        NewsIdCache.leavingForDetail = false
    }

    override fun onInvisible() {

    }
}

/*
 * The root watchlist screen. It builds a toolbar with message and search buttons, a TabLayout
 * bound to a ViewPager of per-tab fragments, and a bulletin bar. The tab list is first built in
 * onAttach and is then replaced by each value from the view model's LiveData. currentTabId is the
 * shared state that links page selection, saved state, bus events, the edit screen and quote
 * loading. Quote requests all go through loadPageData, which runs on page selection, on RefreshTab
 * events and on each later visibility. onViewCreated must call initToolbar and initView before
 * observeData, because the observers use messageMenu and adapter.
 */
package cn.belnorex.watchlist.module.roottab.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.manager.CmsNotificationBarManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.model.UserFundHoldingModel
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.BulletinLayout
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.watchlist.WatchlistDrawables
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.helper.WatchlistTabConfig
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem
import cn.belnorex.watchlist.module.roottab.view.adapter.MainTabFragmentAdapter
import cn.belnorex.watchlist.module.roottab.viewmodel.WatchlistTabViewModel

import com.google.android.material.tabs.TabLayout

import events.EventBus
import events.NotificationEvents
import appevents.PairEvent
import ui.items.ImageButtonItem
import ui.items.CheckBoxItem
import rx.RxBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rx.UserChangeEvent
import settings.TradeSettings
import tabevents.TabIdEvent

class WatchlistTabFragment : BaseNormalFragment() {

    /**
     * Stays true until the first onVisible, which runs the initial stock load instead of the
     * refresh or page-load path.
     */
    private var firstLoad = true // 首次加载接口数据
    /**
     * Filled lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Set in initToolbar. The message badge observer calls updateMessageIcon, which reads it, so
     * that observer must be registered after initToolbar.
     */
    private lateinit var messageMenu: CheckBoxItem

    /**
     * Scoped to the hosting activity, so other fragments in that activity that ask for this class
     * get the same instance.
     */
    private val viewModel: WatchlistTabViewModel by lazy {
        ViewModelProvider(requireActivity(), WatchlistTabViewModel.Factory(BaseApp.getInstance()))
            .get(WatchlistTabViewModel::class.java)
    }
    /**
     * Created in initView. The LiveData observer, loadPageData, onVisible and onInvisible all read
     * it.
     */
    private lateinit var adapter: WatchlistTabViewPagerAdapter

    /**
     * Page index from the last onPageSelected call. loadPageData uses it to find the child
     * fragment whose visible rows decide which pages to request.
     */
    private var currentPosition = 0
    /**
     * Defaults to "1" and may be overwritten from saved state, bus events or page selection.
     * restoreTabPosition resets it to a tab that exists in the list.
     */
    private var currentTabId: String = "1"
    /**
     * Each selected tab id is added once, the first time its page is selected.
     */
    private val tabIds: MutableList<String> = mutableListOf()
    /**
     * Indexed by ViewPager position in onPageSelected, so it has to hold the same list that was
     * last given to the adapter.
     */
    private var tabModels: List<WatchlistItem> = mutableListOf()

    /**
     * SpecialFocus only refreshes the position tab. RefreshTab also adopts its tab id, if one is
     * given, and then reloads quotes for the current page.
     */
    private fun onTabChanged(tab: WatchlistTab) {
        when (tab) {
            is WatchlistTab.SpecialFocus -> {
                notifyPositionData()
            }

            is WatchlistTab.RefreshTab -> {
                // An empty tab id keeps the current selection.
                tab.tabId.takeIf { it.isNotEmpty() }?.let { currentTabId = it }
                notifyPositionData()
                loadPageData()
            }
        }
    }

    /**
     * Empty ids are ignored. If the tab LiveData has no value yet, the method returns after
     * storing the id, and the later list observer then scrolls to that id. An animated move to a
     * different page fires onPageSelected, which loads that page's quotes.
     */
    private fun onTabIdSelected(tabId: String) {
        if (tabId.isNotEmpty()) {
            currentTabId = tabId
            val items = viewModel.getTabItemsLiveData().value?: return
            findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)?.setCurrentItem(
                WatchlistTabConfig.indexOfTab(tabId, items),
                true
            )
        }
    }


    private fun onPairEvent(pair: Pair<*, *>) {
    }

    private fun updateMessageIcon(hasNew:Boolean) {
        if (hasNew) {
            // If the toolbar item has no check box, the icon is left unchanged.
            messageMenu.checkBox?.setButtonDrawable(WatchlistDrawables.ICON_MESSAGE_NEW)
        } else {
            messageMenu.checkBox?.setButtonDrawable(WatchlistDrawables.ICON_MESSAGE)
        }
    }

    private fun onFundHoldingChanged(model: UserFundHoldingModel?) {
    }

    private fun onUserChanged(event: UserChangeEvent) {
        // Groups are reloaded only when the event reports a real user change.
        if (event.isChanged()) {
            viewModel.updateWatchlistGroup()
        }
    }

    private fun onBulletinChanged(result: CmsNotificationResult) {

        // Show makes the bar visible with the model's reason text, and Hide makes it GONE; any
        // other result leaves the bar as it is.
        if (result is CmsNotificationResult.Show) {
            findCachedView<BulletinLayout>(WatchlistIds.APP_Y_SELF_FRAGMENT_WATCH_LIST_BULLET_LAYOUT)!!.run {
                visibility = View.VISIBLE
                // A missing model or reason shows empty text.
                setBulletinContent(result.model?.reason ?: "")
            }
        } else if (result is CmsNotificationResult.Hide) {
            findCachedView<BulletinLayout>(WatchlistIds.APP_Y_SELF_FRAGMENT_WATCH_LIST_BULLET_LAYOUT)!!.run {
                visibility = View.GONE
            }
        }
    }

    private fun onMessageClick(toolbar: CustomToolbar, view: View) {
        Logs.i("WatchlistTabFragment enter into MessageCenterActivity")
        // The new-message flag is cleared both in stored settings and in the message protocol
        // before the message center opens with the toolbar's context.
        TradeSettings.putString("HAS_NEW_MESSAGE", "", false)
        MiddlewareManager.messageProtocol.setHasNewMessage(false)
        RouteManager.routeTo("/belnorex_message/MessageCenterActivity", toolbar.context)
    }

    private fun onSearchClick(view: View) {
        Logs.i("WatchlistTabFragment enter into SearchActivity")
        RouteManager.routeTo("/belnorex_search/SearchActivity", requireContext())
    }

    private fun onEditClick(view: View) {
        Logs.i("WatchlistTabFragment edit image onClick enter into WatchlistGroupEditActivity")
        // The edit screen opens only through the login check's onLogin callback. It receives
        // currentTabId as "watchlist_select_tab".
        LoginAgent.checkLogin(onLogin = {
            RouteManager.routeTo("/belnorex_watchlist/CustomGroupEditActivity", requireActivity()) {
                withString(
                    "watchlist_select_tab",
                    currentTabId
                )
            }
        })
    }

    /**
     * The tab LiveData observer follows viewLifecycleOwner, the bus observers are bound to the
     * fragment itself, and the Rx subscriptions are handed to addUntilDestroy.
     */
    private fun observeData() {
        MiddlewareManager.messageProtocol.observeMessageBadge(this) {
            updateMessageIcon(it)
        }
        // Each new tab list replaces tabModels, goes to the adapter and then scrolls to the index
        // of currentTabId. This keeps the selection on the same tab even when the tabs are
        // reordered.
        viewModel.getTabItemsLiveData().observe(viewLifecycleOwner) {
            tabModels = it
            adapter.setData(tabModels)
            findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)
                ?.run {
                    setCurrentItem(
                        WatchlistTabConfig.indexOfTab(currentTabId, tabModels),
                        true
                    )
                }
        }
        bus.EventBus.of(PairEvent::class.java).pairChanged().observe(this) {
            onPairEvent(it)
        }
        addUntilDestroy(
            RxBus.getInstance().toObservable(UserFundHoldingModel::class.java)
                .subscribe {
                    onFundHoldingChanged(it)
                })
        addUntilDestroy(
            RxBus.getInstance().toObservable(UserChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onUserChanged(it)
                })
        bus.EventBus.of(NotificationEvents::class.java).pos1002Notification().observeSticky(this) {onBulletinChanged(it)}
        EventBus.getInstance().observe(WatchlistTab::class.java)
            .subscribe { onTabChanged(it) }

        bus.EventBus.of(TabIdEvent::class.java).tabIdSelected().observe(this) { tabId ->
            onTabIdSelected(tabId)
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initToolbar() {
        val toolbar = findCachedView<CustomToolbar>(WatchlistIds.APP_Y_SELF_FRAGMENT_WATCH_LIST_TOOLBAR)!!
        messageMenu = CheckBoxItem(
            requireContext(),
            0,
            1
        )
        // The check box may be null. In that case no click listener or icon is set, and
        // updateMessageIcon does nothing.
        val messageView: CheckBox? = toolbar.addItem(messageMenu)
        messageView?.setOnClickListener {
            onMessageClick(toolbar, it)
        }
        messageView?.setButtonDrawable(WatchlistDrawables.ICON_MESSAGE)

        val searchButton: ImageButton = toolbar.addItem(ImageButtonItem(requireContext(), 1))
        searchButton.setImageResource(WatchlistDrawables.ICON_SEARCH)
        searchButton.setOnClickListener { v ->
                onSearchClick(v)
            }
    }

    /**
     * 初始化视图
     */
    private fun initView(savedInstanceState: Bundle?) {

        // The saved tab id is restored before the adapter is built, so the posted
        // restoreTabPosition selects it.
        savedInstanceState?.getString("KEY_TAB_ID")?.let { currentTabId = it }
        // The adapter starts with the tabs built in onAttach; the LiveData observer replaces them
        // later.
        adapter = WatchlistTabViewPagerAdapter(childFragmentManager, tabModels)

        val viewPager: ViewPager =
            findCachedView(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!
        viewPager.setAdapter(adapter)

        //设置tab
        val tabLayout = findCachedView<TabLayout>(WatchlistIds.APP_Y_SELF_FRAGMENT_WATCH_LIST_TAB_LAYOUT)
        // With autoRefresh set to true, the TabLayout rebuilds its tabs whenever the adapter's
        // data changes.
        tabLayout!!.setupWithViewPager(
            findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER),
            true
        )

        findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // currentPosition and currentTabId are set before loadPageData because it reads
                // both to pick the fragment and the tab to request.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    Logs.i("watchlist tab onPageSelected position = $position")
                    currentTabId = tabModels[position].tabId
                    // tab切换点移动时获取数据
                    loadPageData()
                    if (!tabIds.contains(currentTabId)) {
                        tabIds.add(currentTabId)
                    }
                }

            })

        findCachedView<ImageView>(WatchlistIds.APP_Y_SELF_FRAGMENT_WATCH_LIST_HEAD_RIGHT_IV_Edit)!!
            .setOnClickListener{ v ->
                    onEditClick(v)
                }

        // Posted so it runs after the adapter and TabLayout are attached. This selects the tab held
        // in currentTabId, or the first tab when it is not in the list.
        findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!.post {
            restoreTabPosition()
        }

    }

    /**
     * 通知标签变化
     */
    private fun notifyPositionData() {
        Logs.i("notifyPositionData check page change")
        viewModel.refreshPositionTab(requireContext())
    }

    /**
     * 加载tab页数据
     */
    private fun loadPageData() {
        // A missing child fragment gives -1 for both positions, which counts as not visible.
        val firstVisiblePosition =
            adapter.getFragment(currentPosition)?.firstVisiblePosition
                ?: -1
        val lastVisiblePosition =
            adapter.getFragment(currentPosition)?.lastVisiblePosition
                ?: -1
        val isVisible = firstVisiblePosition != -1 && lastVisiblePosition != -1

        // When no rows are visible, the page the fragment already holds is requested, or page 1
        // when there is no fragment.
        if (!isVisible) {
            viewModel.getWatchlistQuotFromNet(
                currentTabId,
                adapter.getFragment(currentPosition)?.page
                    ?: 1
            )
        } else {
            // Rows are grouped into pages of 30, starting at page 1. For example, first row 25 and
            // last row 40 give pages 1 and 2, so two requests are made. First row 30 and last row
            // 45 both give page 2, so one request is made. Only page1 and page2 are requested.
            val page1 = firstVisiblePosition / 30 + 1
            val page2 = lastVisiblePosition / 30 + 1

            // 请求可见区域的股票快照数据
            if (page1 == page2) {
                viewModel.getWatchlistQuotFromNet(currentTabId, page1)
            } else {
                viewModel.getWatchlistQuotFromNet(currentTabId, page1)
                viewModel.getWatchlistQuotFromNet(currentTabId, page2)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The initial tab list needs a context, so it is built here, before onViewCreated creates
        // the adapter from it.
        tabModels = viewModel.buildTabItems(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            WatchlistLayouts.FRAGMENT_WATCHLIST_TAB, container, false
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // initView reads this key back, so the same tab is selected after recreation.
        outState.putString("KEY_TAB_ID", currentTabId)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initView(savedInstanceState)
        observeData()
    }

    override fun onInvisible() {
        super.onInvisible()
        Logs.i("${this::class.java.canonicalName} on invisible")
        if (isViewCreated) {
            // The child's visible hint is only cleared once the view exists, for the page the
            // ViewPager currently shows.
            adapter.getFragment(findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!.currentItem)?.run {
                userVisibleHint = false
            }
        }
    }

    private fun restoreTabPosition() {
        // An empty tab list leaves the pager and currentTabId untouched.
        if (tabModels.isNotEmpty()) {
            val index = WatchlistTabConfig.indexOfTab(currentTabId, tabModels)
            // currentTabId is replaced by the tab at the found index, so it always names a tab
            // that is in the list.
            currentTabId = tabModels[index].tabId
            findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)?.setCurrentItem(index, false)
            // The limit is tabs minus one, so every page is kept alive; for example, 5 tabs give a
            // limit of 4. ViewPager raises values below 1 to 1.
            findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!.offscreenPageLimit =
                tabModels.size - 1
        }
    }

    override fun onVisible() {
        super.onVisible()
        MiddlewareManager.messageProtocol.refreshRedDot(lifecycleScope, true)

        Logs.i("${this::class.java.canonicalName} on visible")

        // The first visible call does the full initial stock load. Later calls reload the groups
        // if the user protocol asks for it, and otherwise reload the current page's quotes.
        if (firstLoad) {
            viewModel.initWatchlistStock()
            firstLoad = false
        } else {
            if (MiddlewareManager.userProtocol.needRefreshWatchlist()) {
                viewModel.updateWatchlistGroup()
            } else {
                loadPageData()
            }
        }


        if (isViewCreated) {
            // This mirrors onInvisible: the current child page is marked visible again.
            adapter.getFragment(findCachedView<ViewPager>(WatchlistIds.APP_Y_SELF_MAIN_TAB_VIEW_PAGER)!!.currentItem)?.run {
                userVisibleHint = true
            }
        }
        CmsNotificationBarManager.refreshNotificationBar(listOf("1002"))
    }


    fun <T : View> findCachedView(id: Int): T? {
        // T is erased, so this cast does not check the type. A view of the wrong type fails only
        // where the caller uses it.
        val cacheView: T? = viewCache[id] as? T
        if (cacheView != null) {
            return cacheView
        }
        return (view?.findViewById<T?>(id))?.also { viewCache[id] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. The next onViewCreated looks them up
        // again from the new view.
        clearViewCache()
    }

    /**
     * Builds one WatchlistBaseFragment per WatchlistItem from the item's tab id.
     */
    class WatchlistTabViewPagerAdapter(
        fragmentManager: FragmentManager,
        fragmentModels: List<WatchlistItem>
    ) :
        MainTabFragmentAdapter<WatchlistBaseFragment>(fragmentManager, fragmentModels) {

        override fun createFragment(fragmentModel: WatchlistItem): WatchlistBaseFragment {
            return WatchlistBaseFragment.newInstance(fragmentModel.tabId)
        }

        fun isSameFragment(
            oldFragment: WatchlistBaseFragment,
            newFragmentModel: WatchlistItem
        ): Boolean {
            // Two fragments count as the same when their tab ids match, whatever else in the item
            // differs.
            return oldFragment.tabId == newFragmentModel.tabId
        }

    }
}

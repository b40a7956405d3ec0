/*
 * Hosts the watchlist root tab: a ViewPager with one child fragment per visible watch group, a tab
 * indicator, a toolbar with message and search entries, a bulletin bar and a banner. Group lists
 * come from a live DAO query and from a one-shot view-model fetch, and both go through showGroups,
 * which rebuilds the pager adapter only when the list changes or no adapter exists yet. Selecting
 * a page stores currentGroup and posts an index-type event keyed on its id. onViewCreated must run
 * setupToolbar before observeData, because the badge observer writes to messageMenu, which
 * setupToolbar initializes.
 */
package cn.belnorex.watchlist.module.roottab.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.bottomsheet.LoopIndexType
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.CmsNotificationBarManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.middleware.model.WatchlistTab
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import cn.belnorex.watchlist.Drawables
import cn.belnorex.watchlist.databinding.WatchlistFragmentTabBinding
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import cn.belnorex.watchlist.module.roottab.modelcase.WatchsStockManager
import cn.belnorex.watchlist.module.roottab.viewmodel.NewWatchsTabViewModel
import app.margin.RouteNavigator
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.CheckBoxItem
import com.alibaba.android.arouter.facade.annotation.Route
import app.login.runWhenLoggedIn
import bus.EventBus
import events.NotificationEvents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@Route(path = "/belnorex_watchlist/WatchlistTabFragment")
class NewWatchListTabFragment : BaseRecycleFragment<WatchlistFragmentTabBinding>(WatchlistFragmentTabBinding::inflate) {

	/**
	 * 消息盒子入口消息图标
	 */
	private lateinit var messageMenu: CheckBoxItem

	/**
	 * 当前选择的分组
	 */
	private var currentGroup: WatchsGroup? = null

	/**
	 * 所有分组
	 */
	private var groups: MutableList<WatchsGroup>? = null

	private val viewModel: NewWatchsTabViewModel by viewModels()

	private var isFirstLoad = true;

	@Suppress("CheckResult")
	private fun observeData() {
		// Each emission may rebuild the pages, and it also rewrites the tab titles, so titles are
		// refreshed even when showGroups returns early.
		WatchsDBManagaer.instance?.getGroupDao()?.observeVisible()?.observe(viewLifecycleOwner){
			Logs.warn("NewWatchListTabFragment itemFragment getWatchGroupsLive $it")
			showGroups(it)
			applyGroupTitles(it)
		}
		// One-shot read at startup; showGroups skips it if it matches the live result that is
		// already applied.
		viewModel.fetchFromDb { groups ->
			Logs.warn("NewWatchListTabFragment itemFragment fetchFromDb $groups")
			showGroups(groups)
		}

		binding?.ivHeaderTabSort?.run {
			setOnClickListener {
				// 防止快速重复点击
				val viewHash = this.hashCode()
				if (viewHash != Settings2.count) {
					Settings2.count = viewHash
					Settings2.lastClickTime = System.currentTimeMillis()
				} else {
					if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.DEFAULT_DURATION) {
						return@setOnClickListener
					}
					Settings2.lastClickTime = System.currentTimeMillis()
				}
				Logs.warn("WatchlistTabFragment edit image onClick enter into WatchlistGroupEditActivity")
				// The edit screen opens only once the user is logged in.
				runWhenLoggedIn { openGroupEdit() }
			}
		}


		EventBus.of(NotificationEvents::class.java)
			.pos1002Notification()
			.observe(viewLifecycleOwner) { this.updateBulletin(it) }

		MiddlewareManager.messageProtocol.observeMessageBadge(viewLifecycleOwner) { this.updateMessageIcon(it) }

		viewModel.bannerLiveData.observe(viewLifecycleOwner) { this.updateBanner(it) }
	}

	private fun openGroupEdit(){
		RouteNavigator.routeTo("/belnorex_watchlist/CustomGroupEditActivity", requireActivity()){
			withString("watchlist_select_tab", WatchlistTab.RefreshTab.tabId)
		}
	}

	private fun updateBulletin(it:CmsNotificationResult){
		when (it) {
			is CmsNotificationResult.Show -> {
				binding?.blBulletinLayout?.isVisible = true
				// A missing model or reason shows empty text instead of hiding the bar.
				binding?.blBulletinLayout?.setBulletinContent(it.model?.reason ?: "")
			}
			is CmsNotificationResult.Hide -> {
				binding?.blBulletinLayout?.isVisible = false
			}
		}
	}

	private fun updateMessageIcon(showRedDot:Boolean){
		// messageMenu is lateinit, so this needs setupToolbar to have run first.
		messageMenu.checkBox?.setButtonDrawable(
			if (showRedDot) {
				Drawables.wl_ic_navbar_mynews_n
			} else {
				Drawables.wl_ic_navbar_mynews
			}
		)
	}

	private fun updateBanner(item:BannerItemModel){
		binding?.bannerView?.isVisible = item.models.isNotEmpty()
		binding?.bannerView?.bindItem(item)
	}

	private fun applyGroupTitles(groups: List<WatchsGroup>?) {
		// Group i names tab i; getTabAt returns null for missing tabs, which are skipped.
		groups?.forEachIndexed { index, watchsGroup ->
			binding?.tlWatchlistIndicator?.getTabAt(index)?.text = watchsGroup.displayName
		}
	}

	/**
	 * 标题栏：消息入口与搜索按钮
	 */
	private fun setupToolbar() {
		binding?.customToolBar?.run {
			// Clears earlier items so a repeated setup does not add duplicate buttons.
			removeAllViews()
			messageMenu = CheckBoxItem(requireContext(), 0, 1)
			(addItem(messageMenu) as CheckBox?)?.setButtonDrawable(Drawables.wl_ic_navbar_mynews)
			messageMenu.checkBox?.setOnClickListener {
				RouteNavigator.routeTo("/belnorex_message/MessageCenterActivity", this@run.context)
			}
			addItem(ToolbarButtonBuilder(requireContext(), 1)).apply {
				setImageResource(Drawables.wl_ic_navbar_search)
				setOnClickListener {
					Logs.warn("WatchlistTabFragment enter into SearchActivity")
					RouteNavigator.routeTo("/belnorex_search/SearchActivity", requireContext())
				}
			}
		}
	}

	private fun selectTab(position: Int, smoothScroll: Boolean = true) {
		// currentGroup is set before the event is posted, so the event carries the newly selected
		// group's id.
		currentGroup = groups?.get(position)
		postIndexTypeEvent()
        binding?.vpWatchlist?.setCurrentItem(position, smoothScroll)
	}

	private fun onToolbarPosted() {
		postIndexTypeEvent()
	}

	/**
	 * 分组变化时重建页面适配器并刷新标签标题
	 */
	private fun showGroups(groups: List<WatchsGroup>?) {
		// An empty or null query result is ignored, and the previous pages stay as they are.
		if (groups.isNullOrEmpty()) return // 查询不出来，防止界面错乱

		// Lists are compared by their string form; the same content with an adapter already set
		// means there is nothing to rebuild.
		if (groups.toString() == this.groups.toString()) {
			if (binding?.vpWatchlist?.adapter != null) return
		}

		binding?.vpWatchlist?.run {
			// Pages are keyed by group id, and getItemId converts that id with toLong, so ids must
			// be numeric strings.
			adapter = object : CommonFragmentAdapterV1(childFragmentManager, groups.map { it.id }.toTypedArray(), {
				createGroupFragment(it)
			}) {
				override fun getItemId(position: Int): Long {
					return groups[position].id.toLong()
				}
			}
		}

		groups.forEachIndexed { index, watchsGroup ->
			binding?.tlWatchlistIndicator?.getTabAt(index)?.text = watchsGroup.displayName
		}

		// After 500 ms, every page is kept alive: for example, 6 groups give an offscreen limit of
		// 6.
		binding?.vpWatchlist?.postDelayed({ updateOffscreenLimit(groups) }, 500)

		// Stores a separate copy, so later changes to the caller's list do not affect this field.
		this@NewWatchListTabFragment.groups = mutableListOf<WatchsGroup>().apply {
			addAll(groups)
		}
		val indexOfCurrentGroup = indexOfCurrentGroup()

		// If the previously selected group is still present, the pager jumps to its new index
		// without animation; this is skipped on the first load.
		if (indexOfCurrentGroup != -1) { // 重新搜索到了当前页面
			if (binding?.vpWatchlist?.currentItem != indexOfCurrentGroup && !isFirstLoad) {
				binding?.vpWatchlist?.setCurrentItem(indexOfCurrentGroup, false)
			}
		}

		// 初次加载后默认第一个
		if (isFirstLoad) {
			// On the first load the pager stays at index 0, so the first group becomes current.
			currentGroup = groups[0]
			isFirstLoad = false
		}

		isFirstLoad = false
	}

	private fun updateOffscreenLimit(groups: List<WatchsGroup>) {
		binding?.vpWatchlist?.offscreenPageLimit = groups.size
	}

	private fun createGroupFragment(id: String): Fragment {
		Logs.warn("NewWatchsFragment itemFragment id:$id")
		return NewWatchsFragment.newInstance(id)
	}

	private fun indexOfCurrentGroup(): Int {
		// Returns -1 when there are no groups or no selection yet; otherwise it uses indexOf,
		// which also gives -1 if the group is gone.
		return if (groups.isNullOrEmpty() || currentGroup == null) {
			-1
		} else {
			groups?.indexOf(currentGroup) ?: -1
		}
	}

	internal fun postIndexTypeEvent() {
		// Group ids map to index types: "4" to Cn, "5" to Us, "8" to Crypto2; any other id, or no
		// current group, posts Hk.
		when (currentGroup?.id) {
			"4" -> EventBus.ofKey<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE").post(LoopIndexType.Cn)
			"5" -> EventBus.ofKey<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE").post(LoopIndexType.Us)
			"8" -> EventBus.ofKey<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE")
				.post(LoopIndexType.Crypto2)
			else -> EventBus.ofKey<LoopIndexType>("EVENT_INDEX_TYPE_CHANGE").post(LoopIndexType.Hk)
		}
	}

	@Suppress("DEPRECATION")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The tabs are linked before any adapter exists; they are created once showGroups sets
		// one.
		binding?.tlWatchlistIndicator?.setupWithViewPager(binding?.vpWatchlist, true)

		binding?.vpWatchlist?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
			override fun onPageSelected(position: Int) {
				selectTab(position)
			}
			override fun onPageScrollStateChanged(state: Int) {}
		})
		setupToolbar()
		observeData()

		// Binds the stock manager to this fragment's lifecycle.
		WatchsStockManager.bindLifecycle(this)
	}

	@Suppress("CheckResult")
	override fun onVisible() {
		super.onVisible()

		// The server sync runs only for logged-in users; exceptions go to CoroutineErrorHandler
		// instead of crashing the scope.
		if (MiddlewareManager.userProtocol.isLoggedIn()) {
			lifecycleScope.launch(CoroutineErrorHandler()) {
				WatchsOptionalManager.queryWatchlistSaveDb()
			}
		}
		// Requests bulletin position "1002", which matches the pos1002Notification observer in
		// observeData.
		CmsNotificationBarManager.refreshNotificationBar(listOf("1002"))
		// Posts the index-type event again 300 ms after each return to view, so listeners match
		// the current group.
		binding?.customToolBar?.postDelayed({
			onToolbarPosted()
		}, 300)

		viewModel.queryBanner()
	}

	/**
	 * Acts as both the context key and the handler, sending uncaught coroutine exceptions to
	 * ErrorHelper with the application context.
	 */
	class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			ErrorHelper.handleError(BaseApp.getContext(), exception)
		}
	}
}

/*
 * Drives the trade page's aggregate screen. It shows an asset summary header (total value, asset
 * grid, mini trend line, currency and hide toggles, banner) above a ViewPager of module tabs. Tabs
 * come from an AccountStatusModel: buildTabs maps each module key to a fragment tag and argument,
 * and onTradePageChanged recreates fragments only when those pairs differ from lastTabPairs.
 * tabKeys is the shared order: it starts with defaults, may be replaced by a saved order, is
 * reordered by the sort dialog and is saved back as JSON. Observers are registered at the end of
 * onViewCreated, after the views and adapter exist, and the Action passed to refreshAssets decides
 * which loading indicator onAssetResult clears.
 */
package cn.belnorex.trade.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.prefs.PreferenceFacade
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.stock.tabsort.TabSortDialog
import app.asset.model.AccountStatusModel
import app.asset.model.AssetItem
import app.asset.model.AssetOverviewModel
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ChartStyleHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.UserClientModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.business.TradePageViewModel
import cn.belnorex.trade.databinding.TradeFragmentAggregateBinding
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.service.TradeGlobalData
import cn.belnorex.trade.viewbinder.AssetsItemViewBinder

/**
 * 交易页面---聚合页面
 */
class TradeAggregateFragment : BaseViewBindingFragment<TradeFragmentAggregateBinding>() {

    /**
     * Supplies account state and banner data; it is assigned in initViewModels, so it cannot be
     * used before onViewCreated reaches that call.
     */
    private lateinit var viewModel: TradePageViewModel
    private lateinit var tabSortDialog: TabSortDialog
    private lateinit var tabFragmentAdapter: TabFragmentAdapter
    /**
     * A pager position, not a module key; the sort dialog reads tabKeys[tabIndex], so it has to
     * stay within the bounds of tabKeys.
     */
    private var tabIndex = 0 // 选中的tab对应的位置

    /**
     * Maps module key to title; getTabNames drops keys missing here, so titles line up with
     * fragments only while both cover the same keys.
     */
    private lateinit var tabNameMap: Map<String, String>
    private lateinit var assetViewModel: TradeAggregateViewModel
    private lateinit var assetsItemViewBinder: AssetsItemViewBinder
    /**
     * Read from the TRADE_AGGREGATE_ASSETS_EXPAND preference when the view is created, defaulting
     * to false.
     */
    private var assetsExpanded = false
    /**
     * Last non-default client model seen; the first one is only recorded, and later ones trigger a
     * refresh when they differ.
     */
    private var userClientModel: UserClientModel? = null
    /**
     * Pairs from the last buildTabs result that counted as a change. It starts empty, so the first
     * non-empty state always rebuilds the tabs.
     */
    private var lastTabPairs: List<Pair<String, String>> = mutableListOf()

    /**
     * Backing list handed to multiTypeAdapter; each asset result clears and refills it in place.
     */
    private val assetItems = mutableListOf<AssetItem>()
    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * One ordered list drives both getTabFragments and getTabNames, which keeps each title next to
     * its fragment.
     */
    private var tabKeys = mutableListOf<String>() // 存储tabs键名的顺序
    /**
     * Entries are only added or overwritten here, one per module key, so recreating a tab replaces
     * that key's old instance.
     */
    private val tabFragments = mutableMapOf<String, Fragment>() // 存储模块名对应的fragment实例
    /**
     * Both view models are scoped to this fragment, and the observers use viewLifecycleOwner, so
     * they detach when the view is destroyed.
     */
    private fun initViewModels() {
        assetViewModel = ViewModelProvider(this)[TradeAggregateViewModel::class.java]
        viewModel = ViewModelProvider(this)[TradePageViewModel::class.java]
        // [交易状态]数据
        viewModel.tradeStateLiveData.observe(viewLifecycleOwner) {
            // Each new account state may rebuild the tab set and move the pager.
            onTradePageChanged(it)
        }
        // pair.first is the chart's maximum point count and pair.second holds the points.
        assetViewModel.assetMiniK.observe(viewLifecycleOwner) { pair: Pair<Int, List<TimesEntity>>? ->
            updateMiniKLine(
                pair
            )
        }
        /**
         * 聚合接口观察者
         */
        assetViewModel.assetLiveData.observe(viewLifecycleOwner) {
            onAssetResult(it)
        }

        /**
         * 监听货币符号切换
         */
        assetViewModel.currencyLiveData.observe(viewLifecycleOwner) {
            // Null currency values are ignored.
            it?.let { currency -> onCurrencyChanged(currency) }
        }

        /**
         * 监听隐藏或显示资产
         */
        assetViewModel.hideProfitLiveData.observe(viewLifecycleOwner) { isHide ->
            onAmountMaskChanged(isHide == true)
        }
        /**
         * 监听客户类型变化
         */
        assetViewModel.userClientLiveData?.observe(viewLifecycleOwner) {
            // The safe call skips registration when userClientLiveData is null.
            onUserClientChanged(it)
        }

        // Banner results come from queryBanner, which runs on every resume.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            onBannerChanged(it)
        }
    }

    /**
     * 初始化Tab数据
     */
    private fun initTabData() {
        // 初始化默认顺序 key 为固有模块键名
        tabKeys = mutableListOf(
            "stock",
            "fund",
            "crypto"
        )
        // Titles are read from resources, so this needs an attached context.
        tabNameMap = mapOf(
            "stock" to requireContext().getString(StringIds.tradeTabStock),
            "fund" to requireContext().getString(StringIds.tradeTabFund),
            "crypto" to requireContext().getString(StringIds.tradeTabCrypto)
        )
    }

    /**
     * 根据fragmentTag实例化不同的fragment
     */
    fun createTabFragment(fragmentTag: Pair<String, String>): Fragment = when (fragmentTag.first) {
        "TradeStockFragment" -> TradeAggregateStockFragment()
        "TradeCryptoFragment" -> TradeAggregateCryptoFragment()
        "TradeFundFragment" -> TradeAggregateFundFragment()
        "TradeAccountStatusFragment" -> TradeAccountStatusFragment.newInstance(fragmentTag.second)
        "TradeVAAccountStatusFragment" -> VAOpenAccStatusFragment()
        "MRTestFragment" -> MrTestFragment()
        else -> Fragment()
    }

    /**
     * 构建交易页Tab页数据
     * Map< key: ModuleKey, value: Pair<first: FragmentTag, second: CallParams> >
     */
    fun buildTabs(model: AccountStatusModel?) : Map<String, Pair<String, String>> = model?.let {
        //  系统维护
        val systemMaintenance = if(model.systemMaintenance) Pair("MRTestFragment", "")
                                // 股票 已开户
                                else if(model.hasActiveHSAcct) Pair("TradeStockFragment", "")
                                // 股票 未开户/未激活
                                else Pair("TradeAccountStatusFragment", "no_stock_account")
        // 基金 开户/激活状态正常/系统维护
        val fundOpen = if(model.systemMaintenance) Pair("MRTestFragment", "")
                    // 基金 已开户
                    else if(model.hasActiveFNZAcct) Pair("TradeFundFragment", "")
                    // 基金 未开户/未激活
                    else Pair("TradeAccountStatusFragment", "no_fund_account")
        val moduleCryptoKey = "crypto"
        // The crypto tab exists only when canOpenVAAcct is true. Otherwise the map holds just
        // stock and fund, and the tab count drops to two.
        val cryptoOpen = if(model.canOpenVAAcct) {
            if(model.hasActiveVAAcct) Pair("TradeCryptoFragment", "")  // crypto 已开户
            else Pair("TradeVAAccountStatusFragment", "")  // crypto 未开户/未认证
        } else {
            null // crypto 未到开户时间点
        }
        // mutableMapOf keeps insertion order (stock, fund, crypto), so newTabs.values is compared
        // in a stable order. Example: with systemMaintenance true and canOpenVAAcct false the
        // result is {stock: (MRTestFragment, ""), fund: (MRTestFragment, "")}.
        val tabs = mutableMapOf<String, Pair<String, String>>()
        tabs["stock"] = systemMaintenance
        tabs["fund"] = fundOpen
        cryptoOpen?.let { tabs[moduleCryptoKey] = it }
        tabs
    } ?: mutableMapOf()

    /**
     * 获取当前tab页的Fragments列表
     */
    fun getTabFragments(): List<Fragment> = tabKeys.mapNotNull {
        // Keys with no fragment yet are skipped, so this is empty until the first trade state
        // arrives.
        tabFragments[it]
    }

    /**
     * 获取当前tab的名称列表
     */
    fun getTabNames(): List<String> = tabKeys.mapNotNull {
        tabNameMap[it]
    }

    /**
     * 比较last和list两个Pair中first和second是否相等, 不相等则返回true
     */
    fun isTabListChanged(
        last: List<Pair<String, String>>,
        list: List<Pair<String, String>>
    ) : Boolean {
        // A change in length counts as a change without comparing entries.
        if (last.size != list.size) return true
        // Entries are compared position by position, so the same pairs in another order also count
        // as changed. Example: [(A,""),(B,"x")] against [(A,""),(B,"y")] differs at index 1 and
        // returns true.
        return last.indices.any { index ->
            val (firstA, secondA) = last[index]
            val (firstB, secondB) = list[index]
            firstA != firstB || secondA != secondB
        }
    }

    /**
     * 刷新资产数据
     * [action] 控制是否进入 Loading 或伪Loading(刷新动画控制)
     */
    private fun refreshAssets(action: Action) {
        // Every asset reload from this fragment goes through here with the same second argument.
        assetViewModel.requestAggregate(action, true)
    }

    /**
     * 还原用户自定义的Tab分类排序
     */
    private fun restoreTabSort() {
        // saveTabSort stores this value as a JSON array of module keys.
        val tabSort = PreferenceFacade.getString("TRADE_AGGREGATE_TAB_SORT")
        try {
            // A null result keeps the default order, and a parse failure is swallowed with the
            // same effect. A stored order replaces tabKeys whole; onTradePageChanged later
            // reconciles it with the real tabs.
            val list = JsonUtils.fromJson<List<String>>(tabSort, object : TypeToken<List<String>>() {}.type)
            list?.let {
                tabKeys.clear()
                tabKeys.addAll(it)
            }
        } catch (_: JsonParseException) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the asset reload, so returning to the page fetches fresh
        // user and asset data.
        MiddlewareManager.userProtocol.reloadUser()
        refreshAssets(Action.InitLoading())
        // 维护状态Tip
        val isMrMode = NotificationPopupHelper.isMaintenanceActive()
        // The maintenance tip and the trend line are shown in opposite states. The mask and chart
        // callbacks can later change the line's visibility again.
        binding.tvMrTestTips.isVisible = isMrMode
        // 涨跌趋势线
        binding.totalAssetsTrendLine.isVisible = !isMrMode
        viewModel.queryBanner()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the tabs are built so the stored preference is applied to the fresh
        // view.
        assetsExpanded =
            PreferenceFacade.getBoolean("TRADE_AGGREGATE_ASSETS_EXPAND", defValue = false)
        // Order matters: the defaults are set first, restoreTabSort may then replace them, and the
        // adapter below reads titles from the result.
        initTabData()
        // 恢复Tab分类排序
        restoreTabSort()
        // 分类Tab排序按钮
        tabSortDialog = TabSortDialog(
            requireContext(),
            { tabKeys ->
                // 获取当前tab的key
                val selectedTabKey = this@TradeAggregateFragment.tabKeys[tabIndex]
                // 找到新的位置
                val newTabIndex = tabKeys.indexOf(selectedTabKey)

                // The selected key was read from the old order before the list is replaced.
                // Example: old [stock, fund, crypto] with tabIndex 1 (fund) and new [fund, crypto,
                // stock] gives newTabIndex 0. A key missing from the new list gives -1.
                this@TradeAggregateFragment.tabKeys.clear()
                this@TradeAggregateFragment.tabKeys.addAll(tabKeys)

                // The new order is saved before the pager is refreshed, so a later restoreTabSort
                // sees it.
                saveTabSort()
                updateTabFragments(getTabFragments())
                // 同步更新ViewPager选择的新位置
                binding.vpTradeAggregate.currentItem = newTabIndex
            },
            { index ->
                binding.vpTradeAggregate.currentItem = index
            })
        // The adapter's titles and fragments are filled only through setTabs, so the pager stays
        // empty until trade state arrives or the order changes.
        tabFragmentAdapter = TabFragmentAdapter(childFragmentManager, getTabNames())
        binding.vpTradeAggregate.adapter = tabFragmentAdapter
        // Keeps as many pages alive off screen as there are known modules.
        binding.vpTradeAggregate.offscreenPageLimit = tabNameMap.size
        // Links the tabs to the pager so both show the same selection.
        binding.tlTradeIndicator.setupWithViewPager(binding.vpTradeAggregate)
        // tab发生滑动事件
        binding.tlTradeIndicator.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(
            binding.vpTradeAggregate
        ) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                // This is the only place the user's tab choice updates tabIndex.
                tabIndex = tab.position
                Logs.wtf("trade fragment select sub tab, select index = $tabIndex")
            }

            // The empty override replaces the base behaviour on unselection with nothing.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        // 刷新操作
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener {
                Logs.wtf("pull to reload to refresh data")
                // Action.Refresh makes onAssetResult stop the spinner rather than hide the loading
                // view.
                refreshAssets(Action.Refresh())
            }
        }
        // 上滑禁止刷新
        with(binding.appBarLayout) {
            // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0). For a
            // BaseNormalFragment it also needs isLazyEnabled to be true; any other or missing
            // fragment counts as true. Example: an offset of -40 disables it whatever the tab.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val fragment = tabFragmentAdapter.getFragment(tabIndex)
                val isLazyEnabled = if (fragment is BaseNormalFragment) {
                    fragment.isLazyEnabled()
                } else null
                binding.swipeRefreshLayout.isEnabled =
                    verticalOffset >= 0 && isLazyEnabled ?: true
            })
        }

        // The listener gets both the clicked view and this fragment, because it reads tabKeys,
        // tabIndex and asset data at click time.
        binding.ivEdit.setOnClickListener(TabSortClickListener(binding.ivEdit, this))
        with(binding.failedLoadingEmptyLayout) {
            // Error, empty and loading views are plugged into one container; the reload button
            // starts a full InitLoading.
            setFailedView(StatusViewBuilder.buildErrorView(requireContext()))
            setEmptyView(StatusViewBuilder.buildEmptyView(requireContext()))
            setLoadingView(StatusViewBuilder.buildBackgroundView(requireContext()))
            bindReloadButton(ViewIds.reloadButton) {
                Logs.wtf("click failed reload to refresh data")
                refreshAssets(Action.InitLoading())
            }
        }

        assetsItemViewBinder = AssetsItemViewBinder()
        multiTypeAdapter.register(AssetItem::class.java, assetsItemViewBinder)
        // Asset items are laid out three per row.
        binding.rvAssetsDetail.setLayoutManager(GridLayoutManager(requireContext(), 3))
        binding.rvAssetsDetail.adapter = multiTypeAdapter

        binding.tvTotalAssetsName.setOnClickListener {
            // The resulting mask state comes back through hideProfitLiveData and
            // onAmountMaskChanged.
            assetViewModel.toggleHideProfit()
        }

        /**
         * 币种切换
         */
        binding.tvAssetsCurrencySwitch.setOnClickListener {
            // The new currency comes back through currencyLiveData and onCurrencyChanged.
            assetViewModel.switchCurrency()
        }
        // Observers are attached only after all views and the adapter exist, because their
        // callbacks touch binding and tabFragmentAdapter; loadPageData then asks for trade state.
        initViewModels()
        loadPageData()
    }

    /**
     * 交易页模块排序
     */
    private fun saveTabSort() {
        // The list is saved in its current order as JSON under the key that restoreTabSort reads.
        val tabSort = JsonUtils.toJson(tabKeys)
        PreferenceFacade.putString("TRADE_AGGREGATE_TAB_SORT", value = tabSort)
    }

    /**
     * 交易页面 资产总览model
     * 刷新成功或失败时 更新数据/UI
     */
    private fun onAssetResult(result: Result<AssetOverviewModel>?) {
        // Read before branching so both outcomes fill the header from whatever data the result
        // carries.
        val data = result?.data
        when (result) {
            is Result.Success -> {
                // The global hide flag wins over the value.
                binding.tvTotalAssetsValue.text = if (TradeGlobalData.isAssetsHideEnable()) "*****"
                                                  else data?.totalAsset
                assetItems.clear()
                assetItems.addAll(data?.assetModels ?: emptyList())
                updateAssetList()
                // Refresh stops the swipe spinner, InitLoading hides the loading view, and any
                // other action leaves both indicators alone.
                when (result.action) {
                    is Action.Refresh -> binding.swipeRefreshLayout.isRefreshing = false
                    is Action.InitLoading -> binding.failedLoadingEmptyLayout.hideLoading()
                    else -> {}
                }
            }
            is Result.Failed -> {
                // The error goes through ErrorHelper with showErrorToast as its callback. The
                // failed result's data, if any, is still shown, and null data empties the grid.
                ErrorHelper.handleError(requireContext(), result.error, ::showErrorToast)
                binding.tvTotalAssetsValue.text = if (TradeGlobalData.isAssetsHideEnable()) "*****"
                                                  else data?.totalAsset
                assetItems.clear()
                assetItems.addAll(data?.assetModels ?: emptyList())
                updateAssetList()
                when (result.action) {
                    is Action.Refresh -> binding.swipeRefreshLayout.isRefreshing = false
                    is Action.InitLoading -> binding.failedLoadingEmptyLayout.hideLoading()
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * 有错误信息时弹出提示, 返回是否已处理
     */
    private fun showErrorToast(code: Int, message: String?): Boolean {
        // A null or empty message returns false, so ErrorHelper can handle the error another way;
        // a non-empty one is toasted and reported as handled.
        message?.takeIf { it.isNotEmpty() }?.let {
            CustomToast.show(requireContext(), it)
            return true
        }
        return false
    }

    /**
     * 刷新资产列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateAssetList() {
        // The same list instance is handed over each time, and the full notify redraws every cell.
        multiTypeAdapter.items = assetItems
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 客户类型变化
     * 与上次值不同时，刷新数据
     */
    private fun onUserClientChanged(model: UserClientModel?) {
        // Null and default personal clients are ignored entirely and never recorded.
        if (model == null || model.isDefaultPersonalClient) return
        // A refresh happens only when a recorded model differs by equals from the new one; the
        // record is then updated.
        userClientModel?.let { lastModel ->
            if (lastModel != model) {
                refreshAssets(Action.Refresh())
                userClientModel = model
            }
        } ?: run {
            // 首次记录客户类型
            userClientModel = model
        }
    }

    /**
     * 显示/隐藏金额资产
     * @param isHide:true-隐藏；false-显示
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onAmountMaskChanged(isHide: Boolean) {
        // The view is looked up by id, so nothing happens when the fragment has no view. The
        // unmasked text comes from the last cached asset result.
        view?.findViewById<YYAutoScaleTextView>(ViewIds.totalAssetsValue)?.text = if (isHide) "*****"
        else assetViewModel.assetLiveData.value?.data?.totalAsset
        binding.totalAssetsTrendLine.isVisible = !isHide
        binding.tvTotalAssetsName.setCompoundDrawablesWithIntrinsicBounds(
            if (isHide) DrawableIds.assetsHidden
            else DrawableIds.assetsShown,
            0, 0, 0
        )
        // Re-requests aggregate data, then redraws every asset cell for the new mask state.
        assetViewModel.refreshAggregate()
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 切换币种
     */
    private fun onCurrencyChanged(model: TradeMarket) {
        // The label follows TradeGlobalData's current currency, not the model parameter.
        binding.tvAssetsCurrencySwitch.text =
            when (TradeGlobalData.getCurrentCurrency()) {
                TradeMarket.UsdMarket -> getString(StringIds.currencyUsd)
                TradeMarket.CnhMarket -> getString(StringIds.currencyCnh)
                else -> getString(StringIds.currencyOther)
            }
        // The aggregate is requested again after a currency switch.
        assetViewModel.refreshAggregate()
    }

    /**
     * Banner 数据变化
     */
    private fun onBannerChanged(model: BannerItemModel) {
        // The banner is hidden when it has no items but is still bound.
        binding.bannerView.isVisible = model.models.isNotEmpty()
        binding.bannerView.bindItem(model)
    }

    /**
     * Holds the fragment to read its live tab order, selection and holding counts when clicked.
     */
    private class TabSortClickListener : View.OnClickListener {

        private val view: View
        private val fragment: TradeAggregateFragment

        constructor(view: View, fragment: TradeAggregateFragment) {
            this.view = view
            this.fragment = fragment
        }

        override fun onClick(v: View?) {
            val viewHash = view.hashCode()
            // Settings2.count holds the hash of the last view that opened the dialog. For the same
            // view, the dialog opens only if more than durationMillis has passed since
            // Settings2.timeMillis. For a different view it records that view and opens at once.
            // Example: if durationMillis were 500, a second tap after 300 ms does nothing.
            when (Settings2.count) {
                viewHash -> {
                    if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                        Settings2.timeMillis = System.currentTimeMillis()
                        // holdingCountMap is null until an asset result with data is cached.
                        fragment.tabSortDialog.showTabSortDialog(fragment.tabKeys,
                            fragment.tabIndex,
                            fragment.assetViewModel.assetLiveData.value?.data?.holdingCountMap
                        )
                    }
                }
                else -> {
                    Settings2.count = viewHash
                    Settings2.timeMillis = System.currentTimeMillis()
                    fragment.tabSortDialog.showTabSortDialog(fragment.tabKeys,
                        fragment.tabIndex,
                        fragment.assetViewModel.assetLiveData.value?.data?.holdingCountMap
                    )
                }
            }
        }

    }

    private fun loadPageData() {
        // Requests trade state for the current index, which is 0 unless a tab was chosen or reset.
        viewModel.updateTradeState(tabIndex)
    }


    private fun updateMiniKLine(miniK: Pair<Int, List<TimesEntity>>?) {
        // A null pair leaves the chart unchanged.
        miniK?.let {
            val maxPointNumber = miniK.first
            val graphDataList = miniK.second
            binding.totalAssetsTrendLine.apply {
               // An empty point list hides the line.
               isVisible = graphDataList.isNotEmpty()

                // 日K曲线 关闭虚线和实线
                setDashLineEnabled(false)
                setSolidLineEnabled(false)

                setMaxPointNumber(maxPointNumber)
                setTimesThemeModel(ChartStyleHelper.getTrendColors(requireContext()))
                // 注入目标数据源
                setGraphDataList(graphDataList)
            }
        }
    }

    /**
     * 更新Tab页面
     */
    private fun updateTabFragments(fragments: List<Fragment>) {
        // Fragments and titles are both taken from tabKeys order.
        tabFragmentAdapter.setTabs(fragments, getTabNames())
    }

    /**
     * 根据交易状态更新Tab页
     */
    private fun onTradePageChanged(model: AccountStatusModel) {
        // An empty map (null model) gives no pairs, which differs from any non-empty previous
        // state.
        val newTabs = buildTabs(model)
        val newTabPairs = newTabs.values.toList()

        // 检查标签列表是否有变化
        if (isTabListChanged(lastTabPairs, newTabPairs)) {
            lastTabPairs = newTabPairs
            // Keys already in tabKeys keep their order, including a restored custom sort; new keys
            // are appended. When nothing changed, the user's order and the existing
            // fragment instances are kept.
            val previousKeys = tabKeys.filter { newTabs.containsKey(it) }
            // Example: tabKeys [crypto, stock, fund] with newTabs {stock, fund} becomes [stock,
            // fund]; if crypto comes back later it is appended after them.
            tabKeys.clear()
            tabKeys.addAll(previousKeys)
            newTabs.forEach { (key, fragmentTag) ->
                if (!tabKeys.contains(key)) tabKeys.add(key)
                // On any change, every key gets a fresh fragment, even one whose pair did not
                // change.
                tabFragments[key] = createTabFragment(fragmentTag)
            }
            Logs.debug("trade page have changed, notify adapter, show index = ${model.showIndex}")
        } else Logs.debug("page have no change")
        // showIndex is used only when it falls inside the tab count; otherwise the current
        // tabIndex is kept. Example: with 3 tabs, showIndex 5 keeps tabIndex.
        val index = if (model.showIndex >= 0 && model.showIndex < lastTabPairs.size) {
            model.showIndex
        } else tabIndex
        // Runs even when nothing changed, so a reorder or first build reaches the adapter.
        updateTabFragments(getTabFragments()) // 无论标签是否变化, 都要更新页面
        binding.vpTradeAggregate.currentItem = index
    }

    /**
     * Selects the first tab again. Before the view exists only the index is reset, and the pager
     * picks it up when the tabs are built.
     */
    fun tabIndexReset() {
        tabIndex = 0
        // binding is available only while the view exists.
        if (view != null) {
            binding.vpTradeAggregate.currentItem = 0
        }
    }

    /**
     * Holds only what setTabs last passed in; the constructor's names are not stored.
     */
    class TabFragmentAdapter(fm: FragmentManager, tabNames: List<String>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Replaced whole by setTabs, in the same order as the titles.
         */
        private val fragments = ArrayList<Fragment>()

        // 标题在 setTabs 中设置
        private val tabNames = ArrayList<String>()

        // 按位置获取 Fragment, 越界返回 null
        fun getFragment(position: Int): Fragment? = fragments.getOrNull(position)

        fun setTabs(fragmentList: List<Fragment>, tabNames: List<String>) {
            fragments.clear()
            fragments.addAll(fragmentList)

            this.tabNames.clear()
            this.tabNames.addAll(tabNames)

            notifyDataSetChanged()
        }

        override fun getCount(): Int = fragments.size
        /**
         * position must be below getCount, which is the size of fragments.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getItemId(position: Int): Long {
            // Each instance gets its own id, and FragmentPagerAdapter builds fragment tags from
            // it, so a new instance for the same slot is not matched to the old one.
            return fragments[position].hashCode().toLong() // 使用 Fragment 的哈希码作为 ID
        }

        override fun getItemPosition(`object`: Any): Int {
            // Every page counts as removed on notifyDataSetChanged, so the pager rebinds all slots
            // to the instances set by setTabs.
            return POSITION_NONE
        }

        /**
         * The titles must be at least as long as the fragments for every position to have a title.
         */
        override fun getPageTitle(position: Int): CharSequence = tabNames[position]
    }

    /**
     * Declared with no members.
     */
    companion object

}

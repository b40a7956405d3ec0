/*
 * Shows one category of the user's assets, taken from the launching intent as "stock", "crypto" or
 * any other value, with a summary line, a toolbar, a tab strip bound to a view pager and a
 * pull-to-refresh layout. onCreate reads the category first, because the title, the summary text
 * and the tab list all branch on it, then builds the views, observes the view model's asset data
 * and picks the starting page from a second intent extra. All data requests go through
 * dispatchAction to the view model's requestAggregate, and each non-null asset result stops the
 * refresh spinner.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import cn.belnorex.middleware.helper.NorthAgreeHelper
import cn.belnorex.middleware.model.NorthAgreeStatus
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import app.margin.RouteNavigator
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import resources.StringArrayIds
import app.resources2.StringIds
import ui.items.BoldTextItem
import ui.items.CheckBoxItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.viewpager.bindFragmentAdapter

import account2.AccountSummary
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringArrayValue
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.databinding.TradeActivityUserAssetsDetailBinding
import cn.belnorex.trade.view.fragment.OpenNorthAFragment
import cn.belnorex.trade.view.fragment.UserAssetsDetailFragment
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

import com.alibaba.android.arouter.facade.annotation.Route

import flow.StateProvider

import bus.EventBus

/**
 * 用户资产详情页
 */
@Route(path = "/belnorex_trade/UserAssetsDetailActivity")
class UserAssetsDetailActivity :
    BaseViewBindingTranslucentActivity<TradeActivityUserAssetsDetailBinding>() {
        
    companion object {
    }

    /**
     * 标识资产类型
     */
    private var assetsType = "stock"

    val viewModel: TradeAggregateViewModel by viewModels()

    /**
     * Assigned in setupToolbar before the badge observer is registered, so updateMessageIcon
     * always finds it initialised when called from there.
     */
    private lateinit var messageMenu: CheckBoxItem

    private val tradeTypeList: Array<out String>
        get() {
            // The getter runs on every read, so the stock tab set reflects the north agreement
            // status at the moment setupViewPager reads it.
            return if (assetsType == "stock") {
                getStringArrayValue(
                    if ((NorthAgreeHelper.getNorthAgreeStatus() == NorthAgreeStatus.Success))
                        StringArrayIds.stockTabsNorthA
                    else
                        StringArrayIds.stockTabs
                )
            } else if (assetsType == "crypto"){
                getStringArrayValue(StringArrayIds.cryptoTabs)
            } else {
                getStringArrayValue(StringArrayIds.otherTabs)
            }
        }

    /**
     * 根据name构造相应fragment
     *
     * @param tab 标签页
     * @return 目标fragment
     */
    private fun createTabFragment(tab: String): Fragment {
        // A tab whose index is 0 shows OpenNorthAFragment only if the agreement status is not
        // Success, the CNH account is empty and the status code is not "2". Every other case gets
        // a UserAssetsDetailFragment.
        return if (getTagIndex(tab) == 0 && 
                   (!(NorthAgreeHelper.getNorthAgreeStatus() == NorthAgreeStatus.Success) && 
                    TextUtils.isEmpty(MiddlewareManager.userProtocol.getCnhAccount()) && 
                    NorthAgreeHelper.getNorthAgreeStatus().status != "2")) {
            OpenNorthAFragment()
        } else {
            UserAssetsDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("USER_ASSETS_TYPE", assetsType)
                    // Index 0, 1 or 2 from getTagIndex, so the fragment learns its market from the
                    // tab title, not from its pager position.
                    putInt("USER_ASSETS_MARKET_TYPE", getTagIndex(tab))
                }
            }
        }
    }

    /*
     * 观察资产数据，每次有结果返回时停止下拉刷新的转圈动画
     */
    private fun observeData() {
        viewModel.assetLiveData.observe(this) {
                // Null emissions are ignored, while any non-null result ends the spinner, whether
                // or not the load succeeded.
                it?.let { result -> stopRefreshing(result) }
            }
    }

    private fun stopRefreshing(result: Result<*>) {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Called by the swipe gesture: it posts a fresh AccountSummary on the StateProvider bus and
     * then dispatches Refresh, whereas the toolbar button and onResume dispatch InitLoading.
     */
    private fun onRefreshRequested() {
        // 发送刷新事件
        EventBus.of(StateProvider::class.java).loadSibling().post(AccountSummary())

        dispatchAction(Action.Refresh())
    }

    private fun setupToolbar() {
        val title = if (assetsType == "stock") {
            getStringValue(StringIds.titleStockAssets)
        } else if (assetsType == "crypto"){
            getStringValue(StringIds.titleCryptoAssets)
        } else {
            getStringValue(StringIds.titleOtherAssets)
        }
        val titleItem = BoldTextItem(this).setText(title)
        binding.ctTradeTab.apply {
            // 添加标题
            addItem(titleItem)
            // 添加关闭按钮
            addItem(
                ToolbarButtonBuilder(context, 0)
                    .icon(DrawableIds.icBack)
                    .onClick(::onBackClick)
            )
            // 消息按钮
            val toolbar = this
            // The drawable and click listener are applied only when addItem returns a button, so
            // checkBox can stay null afterwards.
            messageMenu = CheckBoxItem(context, 0, 1)
                .also {
                    // The drawable and the click are set only when addItem returns a button.
                    addItem(it)?.apply {
                        setButtonDrawable(DrawableIds.icMessage)
                        setOnClickListener { v -> openMessageCenter(toolbar, v) }
                    }
                }
            // 添加刷新按钮
            addItem(
                ToolbarButtonBuilder(context, 1)
                    .icon(DrawableIds.icRefresh)
                    .onClick(::onRefreshMenuClick)
            )
        }

        //请求消息红点状态
        MiddlewareManager.messageProtocol.observeMessageBadge(this) {
            updateMessageIcon(it)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    private fun openMessageCenter(toolbar: CustomToolbar, @Suppress("UNUSED_PARAMETER") v: View) {
        RouteNavigator.navigate("/belnorex_message/MessageCenterActivity", toolbar.context)
    }

    private fun onRefreshMenuClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Set by hand because this path skips the swipe gesture, and the assetLiveData observer
        // clears it once a result arrives.
        binding.swipeRefreshLayout.isRefreshing = true
        refreshData()
    }

    private fun updateMessageIcon(shouldShow: Boolean) {
        messageMenu.apply {
            if (shouldShow) {
                // Safe calls make the badge update a no-op when no checkbox was created.
                checkBox?.setButtonDrawable(DrawableIds.icMessageUnread)
            } else {
                checkBox?.setButtonDrawable(DrawableIds.icMessage)
            }
        }
    }

    // 刷新数据
    private fun refreshData(action: Action = Action.InitLoading()) {
        dispatchAction(action)
    }

    /**
     * Maps the intent extra to a pager position: "1" gives page 1, "0" gives page 2, and the
     * default "2" or any other value gives page 0.
     */
    fun mapMarketType(marketType: String) = when(marketType) {
        "1" -> 1
        "0" -> 2
        else -> 0
    }

    /**
     * Compares the tab title with localized strings: the three second-market names give 1, the two
     * A-share names give 0, and any other title gives 2.
     */
    fun getTagIndex(name: String): Int {
        return when (name) {
            getStringValue(StringIds.tabSecondMarket), getStringValue(StringIds.tabSecondMarketAlt),
            getStringValue(StringIds.tabSecondMarketShort) -> {
                1
            }
            getStringValue(StringIds.tabAShares), getStringValue(StringIds.tabASharesAlt) -> {
                0
            }
            else -> {
                2
            }
        }
    }

    /**
     * The summary text depends on the category. For crypto, it also hides the tab indicator.
     */
    fun updateTradeText() {
        if (assetsType == "stock") {
            val overview = MiddlewareManager.userProtocol.stockOverview()
            // The flag only chooses which template formats the same stock overview value.
            val overViewType = MiddlewareManager.userProtocol.isAltStockOverview()
            if (overViewType){
                binding.tradeTextview.text = getFormattedString(StringIds.tipStockAssetsAlt,overview)
            } else{
                binding.tradeTextview.text = getFormattedString(StringIds.tipStockAssets,overview)
            }
        } else if (assetsType == "crypto"){
            binding.tradeTextview.text = getFormattedString(StringIds.tipCryptoAssets, MiddlewareManager.userProtocol.cryptoOverview())
            binding.tlTradeIndicator.visibility = View.GONE
        } else {
            val bond = MiddlewareManager.userProtocol.otherOverview()
            binding.tradeTextview.text = getFormattedString(StringIds.tipOtherAssets, bond)
        }
    }

    fun setupViewPager() {
        binding.vpTradeAggregate.bindFragmentAdapter(
            supportFragmentManager,
            tradeTypeList,
            ::createTabFragment
        )

        // Runs after the adapter is bound so that the indicator can take its tabs from the pager.
        binding.tlTradeIndicator.setupWithViewPager(binding.vpTradeAggregate)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            setOnRefreshListener(::onRefreshRequested)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because every setup call below reads assetsType.
        assetsType = intent?.getStringExtra("USER_ASSETS_TYPE") ?: "stock"
        updateTradeText()
        setupToolbar()
        setupViewPager()
        setupSwipeRefresh()
        observeData()

        val marketType = intent?.getStringExtra("USER_ASSETS_MARKET_TYPE") ?: "2"
        val pos = mapMarketType(marketType)
        // Set after setupViewPager so that the pages exist. The position is used directly and does
        // not go through getTagIndex.
        binding.vpTradeAggregate.currentItem = pos
    }

    override fun onResume() {
        super.onResume()

        // Runs on each return to the screen, including right after onCreate, so the first load
        // also starts here.
        refreshData()
    }

    /**
     * The single path from this screen to the view model, shared by the swipe refresh, the toolbar
     * refresh and onResume.
     */
    fun dispatchAction(action: Action) {
        viewModel.requestAggregate(action)
    }
}

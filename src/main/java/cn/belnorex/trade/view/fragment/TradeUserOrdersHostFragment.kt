/*
 * Hosts a holdings list and a today's-orders list in one container and switches between them with
 * a radio group, showing counts in the tab labels. The market type and asset type come from the
 * arguments, and both are passed to each child list. Loads start on every resume, and on
 * sibling-refresh events while the fragment is visible. They go through an activity-scoped view
 * model, whose orders result sets the today count.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.resources2.StringIds
import app.resources2.ViewIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.business.TradeTodayOrderViewModel
import cn.belnorex.trade.databinding.TradeFragmentUserAssetsHostBinding
import flow.StateProvider
import eventbus.EventBus

class TradeUserOrdersHostFragment : BaseViewBindingFragment<TradeFragmentUserAssetsHostBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for this type gets this
     * same instance and its orders data.
     */
    val viewModel: TradeTodayOrderViewModel by activityViewModels()

    /**
     * Read once on first use. The default of 2 applies only when there are no arguments at all,
     * because a bundle without this key makes getInt return 0.
     */
    private val marketType: Int by lazy {
        arguments?.getInt("TRADE_HOST_MARKET_TYPE") ?: 2
    }

    /**
     * Unlike marketType, the default "stock" also applies when the bundle exists but lacks the
     * key, because getString returns null then.
     */
    private val assetsType: String by lazy {
        arguments?.getString("USER_ASSETS_TYPE") ?: "stock"
    }

    /**
     * A null count shows "-". This writes to the binding, so call it only while the view exists.
     */
    fun setHoldCount(count: Int? = null) {
        binding.tvHold.text = StringIds.holdCount.getFormattedString(count?.toString() ?: "-")
    }

    fun setTodayCount(count: Int? = null) {
        binding.tvToday.text = StringIds.todayCount.getFormattedString(count?.toString() ?: "-")
    }

    /**
     * "crypto" maps to query type 3 and every other asset type maps to 0. The InitLoading action
     * matters because observeOrders updates the count on failure only for that action.
     */
    fun requestInitialLoad() {
        val queryType = if (assetsType == "crypto") {
            3
        } else {
            0
        }
        viewModel.queryTodayOrder(childFragmentManager, queryType, Action.InitLoading())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so the subscription lasts through
        // view recreation rather than just one view's lifetime.
        observeRefreshEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to this screen reloads the
        // orders.
        requestInitialLoad()
    }

    override fun onViewCreated(view: View, data: Bundle?) {
        super.onViewCreated(view, data)
        // Both labels start as "-" until the orders result arrives.
        setTodayCount()
        setHoldCount()
        binding.run {
            // Set before check() below so the initial selection can fire it. Any checked id other
            // than holdTab falls through to the today list.
            tradeRadiogroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == ViewIds.holdTab) {
                    val containerViewId = ViewIds.ordersContainer
                    val tag = "TradeHoldFragment " + assetsType
                    childFragmentManager.beginTransaction().run {
                        // The tag combines the list kind with assetsType, so each asset type keeps
                        // its own child. A child found by tag is shown again; otherwise a new one
                        // is created with the arguments, then added and shown.
                        var fragment = childFragmentManager.findFragmentByTag(tag)
                        fragment?.let {
                            show(it)
                        }
                            ?: TradeHoldOrdersFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("USER_ASSETS_MARKET_TYPE", this@TradeUserOrdersHostFragment.marketType)
                                    putString("USER_ASSETS_TYPE", this@TradeUserOrdersHostFragment.assetsType)
                                }
                            }?.let {
                                fragment = it
                                add(containerViewId, it, tag)
                                show(it)
                            }

                        // Hides every other child in the same container that is not detached. Only
                        // the chosen list is visible, and the hidden ones keep their state for the
                        // next switch.
                        childFragmentManager.fragments.forEach {
                            if (it.id == containerViewId
                                && it.tag != tag
                                && !it.isDetached
                            ) {
                                hide(it)
                            }
                        }

                        // Runs the transaction right away and does not throw if state was already
                        // saved. In that case the switch is not restored later.
                        commitNowAllowingStateLoss()
                    }

                    return@setOnCheckedChangeListener
                }

                val containerViewId = ViewIds.ordersContainer
                val tag = "TradeTodayFragment " + assetsType
                childFragmentManager.beginTransaction().run {
                    var fragment = childFragmentManager.findFragmentByTag(tag)
                    fragment?.let {
                        show(it)
                    }
                        ?: TradeStockOrderFragment().apply {
                            arguments = Bundle().apply {
                                putInt("USER_ASSETS_MARKET_TYPE", this@TradeUserOrdersHostFragment.marketType)
                                putString("USER_ASSETS_TYPE", this@TradeUserOrdersHostFragment.assetsType)
                            }
                        }?.let {
                            fragment = it
                            add(containerViewId, it, tag)
                            show(it)
                        }

                    childFragmentManager.fragments.forEach {
                        if (it.id == containerViewId
                            && it.tag != tag
                            && !it.isDetached
                        ) {
                            hide(it)
                        }
                    }

                    commitNowAllowingStateLoss()
                }
            }
            // marketType 3 starts on the today tab. Every other value, including the default 2,
            // starts on holdings.
            tradeRadiogroup.check(
                if (marketType == 3) {
                    ViewIds.todayTab
                } else {
                    ViewIds.holdTab
                }
            )
            // Does the same swap directly. check() fires no callback when the chosen button is
            // already checked, so without this block the container could stay empty.
            if (marketType == 3) {
                val containerViewId = ViewIds.ordersContainer
                val tag = "TradeTodayFragment " + assetsType
                childFragmentManager.beginTransaction().run {
                    var fragment = childFragmentManager.findFragmentByTag(tag)
                    fragment?.let {
                        show(it)
                    }
                        ?: TradeStockOrderFragment().apply {
                            arguments = Bundle().apply {
                                putInt("USER_ASSETS_MARKET_TYPE", this@TradeUserOrdersHostFragment.marketType)
                                putString("USER_ASSETS_TYPE", this@TradeUserOrdersHostFragment.assetsType)
                            }
                        }?.let {
                            fragment = it
                            add(containerViewId, it, tag)
                            show(it)
                        }

                    childFragmentManager.fragments.forEach {
                        if (it.id == containerViewId
                            && it.tag != tag
                            && !it.isDetached
                        ) {
                            hide(it)
                        }
                    }

                    commitNowAllowingStateLoss()
                }
            } else {
                val containerViewId = ViewIds.ordersContainer
                val tag = "TradeHoldFragment " + assetsType
                childFragmentManager.beginTransaction().run {
                    var fragment = childFragmentManager.findFragmentByTag(tag)
                    fragment?.let {
                        show(it)
                    }
                        ?: TradeHoldOrdersFragment().apply {
                            arguments = Bundle().apply {
                                putInt("USER_ASSETS_MARKET_TYPE", this@TradeUserOrdersHostFragment.marketType)
                                putString("USER_ASSETS_TYPE", this@TradeUserOrdersHostFragment.assetsType)
                            }
                        }?.let {
                            fragment = it
                            add(containerViewId, it, tag)
                            show(it)
                        }

                    childFragmentManager.fragments.forEach {
                        if (it.id == containerViewId
                            && it.tag != tag
                            && !it.isDetached
                        ) {
                            hide(it)
                        }
                    }

                    commitNowAllowingStateLoss()
                }
            }
        }

        observeOrders()
    }

    private fun observeRefreshEvents() {
        // Refresh events are ignored while the fragment is not visible. The Refresh action means a
        // failed refresh leaves the count as it was.
        EventBus.get(StateProvider::class.java).loadSibling().observe(this) {
            if (isFragmentVisible) {
                val queryType = if (assetsType == "crypto") {
                    3
                } else {
                    0
                }
                viewModel.queryTodayOrder(childFragmentManager, queryType, Action.Refresh())
            }
        }
    }

    private fun observeOrders() {
        // Tied to the view lifecycle because setTodayCount writes to the binding. Observing past
        // onDestroyView would touch a destroyed view.
        viewModel.orders.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // Market 3 or crypto hosts count every order without filtering. A null list
                    // shows "-".
                    if (marketType == 3 || assetsType == "crypto") {
                        setTodayCount(it.data?.size)
                    } else {
                        // Count only the orders whose market matches this host's market type
                        val count = it.data?.mapNotNull {
                            // The checks run in order and the first match wins: HK gives 2, US
                            // gives 1, SH or SZ gives 0, anything else gives 3. For example, a
                            // host with marketType 1 and orders on US, HK and US counts 2.
                            val orderMarketType = when {
                                StockUtils.isHKMarket(it.marketCode) -> 2
                                StockUtils.isUSMarket(it.marketCode) -> 1
                                StockUtils.isSHMarket(it.marketCode)
                                        || StockUtils.isSZMarket(it.marketCode) -> 0
                                else -> 3
                            }
                            it.takeIf {
                                marketType == orderMarketType
                            }
                        }?.size
                        // Null data stays null here, so the label shows "-".
                        setTodayCount(count)
                    }
                }
                is Result.Failed -> {
                    // Only an initial load's failure updates the count, using whatever data the
                    // failure carries; other actions keep the last count.
                    when (it.action) {
                        is Action.InitLoading -> {
                            setTodayCount(it.data?.size)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    companion object

}

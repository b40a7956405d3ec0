/*
 * Shows one market's assets for a stock, crypto or fund account: a header with total assets and
 * day change, a grid of per-asset items, a grid of function entries, an optional bulletin and a
 * child fragment for holdings or orders. onViewCreated reads the assets type and the maintenance
 * flag first, because every setup step branches on them. It then wires the bulletin, header,
 * function grid, child fragment and live data in that order. Each render method takes this
 * market's entry out of a map in the activity-scoped TradeAggregateViewModel, keyed by marketType,
 * and writes it into the header views and the shared adapter. The three header click handlers
 * share one debounce state held in Settings2.
 */
package cn.belnorex.trade.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.asset.model.AssetItem
import app.asset.model.FuncEntryGroup
import app.asset.model.MarketAssetModel
import app.asset.model.MenuEntry
import app.asset.model.bindValueOrHidden
import bus.EventBus
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CmsNotificationResult
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.databinding.TradeFragmentUserAssetsBinding
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.viewbinder.AggregateFuncEntryItemViewBinder
import cn.belnorex.trade.viewbinder.AssetsItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import events.NotificationEvents
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.UrlBuilder

class UserAssetsDetailFragment : BaseViewBindingFragment<TradeFragmentUserAssetsBinding>() {
    /**
     * Scoped to the activity, so the market maps and the hide-profit flag are shared with other
     * fragments of the same activity.
     */
    private val tradeViewModel: TradeAggregateViewModel by activityViewModels()
    val assetsItemViewBinder by lazy { AssetsItemViewBinder() }
    /**
     * One adapter feeds the asset grid; each render method replaces its items, and the hide-profit
     * observer rebinds them.
     */
    private val adapter = MultiTypeAdapter()

    private val marketType by lazy {
        // The fallback of 2 applies only when no arguments bundle was supplied; a bundle without
        // the key gives Bundle.getInt's default of 0.
        arguments?.getInt("USER_ASSETS_MARKET_TYPE") ?: "2".toInt()
    }
    /**
     * "stock" and "crypto" are matched exactly; any other value, including "fund", takes the fund
     * branches. The real value is only known after onViewCreated reads the arguments.
     */
    private var assetsType: String = "stock"

    /**
     * Snapshot of the maintenance state taken once in onViewCreated; it is not refreshed while the
     * view is alive.
     */
    private var notificationEnabled = false

    @SuppressLint("NotifyDataSetChanged")
    private fun bindLiveData() {
        // Each branch first draws whatever the view model already holds for this market, so the
        // header is filled before the LiveData emits. It then re-renders this market's entry on
        // every emission.
        if (assetsType == "stock") {
            renderStockAssets(tradeViewModel.stockMarkets[marketType])
            tradeViewModel.singleMarketLiveData.observe(viewLifecycleOwner) {
                renderStockAssets(it?.get(marketType))
            }
        } else if (assetsType == "crypto") {
            renderCryptoAssets(tradeViewModel.cryptoMarkets[marketType])
            tradeViewModel.singleCryptoMarketLiveData.observe(viewLifecycleOwner) {
                renderCryptoAssets(it?.get(marketType))
            }
        } else {
            renderFundAssets(tradeViewModel.fundMarkets[marketType])
            tradeViewModel.singleFundMarketLiveData.observe(viewLifecycleOwner) {
                renderFundAssets(it?.get(marketType))
            }
        }

        // 隐藏收益
        tradeViewModel.hideProfitLiveData.observe(viewLifecycleOwner) { hideProfit ->
            binding.tradeAssetsView.tvTotalAssetsName.setCompoundDrawablesWithIntrinsicBounds(
                if (hideProfit == true) DrawableIds.assetsHiddenIcon else DrawableIds.assetsShownIcon,
                0, 0, 0
            )
            // notifyDataSetChanged rebinds every grid row after the flag changes, so the rows
            // redraw along with the header icon.
            tradeViewModel.refreshAggregate()
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupAssetsView() {
        with(binding.tradeAssetsView) {
            // Fund hides only the change ratio, because renderFundAssets never binds it. Crypto
            // hides the whole change block and the expansion icon.
            tvAssetsZdTitle.text = if (assetsType == "fund") {
                tvAssetsZdf.isVisible = false
                getStringValue(StringIds.fundChangeTitle)
            } else if (assetsType == "crypto") {
                tvAssetsZd.isVisible = false
                tvAssetsZdTitle.isVisible = false
                tvAssetsZdf.isVisible = false
                ivAssetsExpansion.isVisible = false
                // Provisional; the final visibility of the cash row is reassigned further down
                // from the maintenance flag.
                binding.cryptoCashUseView.root.isVisible = true
                getStringValue(StringIds.assetsChangeTitle)
            } else {
                getStringValue(StringIds.assetsChangeTitle)
            }

            adapter.register(AssetItem::class.java, assetsItemViewBinder)
            // Three columns, so for example seven asset items lay out as rows of 3, 3 and 1.
            rvAssetsDetail.layoutManager = GridLayoutManager(requireContext(), 3)
            rvAssetsDetail.adapter = adapter

            // Overrides any visibility set in the branches above. The icon shows only for
            // non-crypto types outside maintenance.
            val showFundWallet =
                !notificationEnabled && assetsType != "crypto"
            ivAssetsExpansion.isVisible =
                showFundWallet
            ivAssetsExpansion.setOnClickListener {
                // 防止重复点击
                if (ivAssetsExpansion.hashCode() != Settings2.lastViewHash) {
                    Settings2.lastViewHash = ivAssetsExpansion.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.triggerInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                // Checked again at tap time as well as through visibility, so no web page opens
                // during maintenance.
                if (notificationEnabled) {
                    return@setOnClickListener
                }
                Navigator.openWebPage(
                    requireContext(),
                    ApiUrlBuilder.buildTertiaryUrl(
                        UrlBuilder.capitalDetailUrl(
                            (if (assetsType != "crypto") {
                                // The capital detail URL is built from the user's phone for
                                // non-crypto types and from the salt for crypto.
                                MiddlewareManager.userProtocol.getUserPhone()
                            } else {
                                MiddlewareManager.userProtocol.getUserSalt()
                            })
                        )
                    ),
                    title = getStringValue(StringIds.protocolPageTitle)
                )
            }
            //账户总资产点击事件
            tvTotalAssetsName.setOnClickListener {
                // 防止重复点击
                if (tvTotalAssetsName.hashCode() != Settings2.lastViewHash) {
                    Settings2.lastViewHash = tvTotalAssetsName.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.triggerInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                // Only flips the flag; the icon and grid update in the hideProfitLiveData observer
                // in bindLiveData.
                tradeViewModel.toggleHideProfit()
            }

            val cashUseRoot = binding.cryptoCashUseView.root
            // Final visibility: the cash row shows only for crypto outside maintenance.
            cashUseRoot.isVisible =
                !notificationEnabled && assetsType == "crypto"
            cashUseRoot.setOnClickListener {
                // 防止重复点击
                if (cashUseRoot.hashCode() != Settings2.lastViewHash) {
                    Settings2.lastViewHash = cashUseRoot.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.triggerInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                if (notificationEnabled) {
                    return@setOnClickListener
                }
                Navigator.openWebPage(
                    requireContext(),
                    ApiUrlBuilder.buildTertiaryUrl(UrlBuilder.capitalDetailUrl(MiddlewareManager.userProtocol.getUserSalt())),
                    title = getStringValue(StringIds.protocolPageTitle)
                )
            }
        }
    }

    /**
     * 渲染股票持仓
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderStockAssets(position: MarketAssetGroup?) {
        // A null group leaves the previous header and grid untouched instead of clearing them.
        position?.let {
            // The total label formats the name of the total asset into a template, with no type
            // prefix.
            binding.tradeAssetsView.tvTotalAssetsName.text =
                getFormattedString(
                    StringIds.totalAssetsNameFormat,
                    getStringValue(position.totalAsset.nameResId)
                ) //账户总资产
            //总资产
            binding.tradeAssetsView.tvTotalAssetsValue.bindValueOrHidden(position.totalAsset)
            //当日盈亏 昨日收益
            binding.tradeAssetsView.tvAssetsZd.bindValueOrHidden(position.todayProfit)
            //当日盈亏比率 昨日收益率
            binding.tradeAssetsView.tvAssetsZdf.bindValueOrHidden(position.todayProfitRatio)

            // A null asset list becomes an empty list, which clears the grid.
            adapter.items = it.assetModels ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 渲染 crypto 持仓
     */
    @SuppressLint("NotifyDataSetChanged")
    fun renderCryptoAssets(position: MarketAssetGroup?) {
        position?.let {
            // Same layout as the stock header, but the template also takes the crypto type name
            // before the total asset name.
            binding.tradeAssetsView.tvTotalAssetsName.text =
                getFormattedString(
                    StringIds.typedTotalAssetsNameFormat,
                    getStringValue(StringIds.cryptoTypeName),
                    getStringValue(position.totalAsset.nameResId)
                )
            //总资产
            binding.tradeAssetsView.tvTotalAssetsValue.bindValueOrHidden(position.totalAsset)
            //当日盈亏 昨日收益
            binding.tradeAssetsView.tvAssetsZd.bindValueOrHidden(position.todayProfit)
            //当日盈亏比率 昨日收益率
            binding.tradeAssetsView.tvAssetsZdf.bindValueOrHidden(position.todayProfitRatio)

            //港币、美元可用现金
            binding.cryptoCashUseView.tvHkdCashUse.text =
                getString(StringIds.hkdCashUseLabel) + "  " + (position.cashBalanceMap?.get(TradeMarket.HkdMarket.type)
                    ?: "--")
            binding.cryptoCashUseView.tvUsdCashUse.text =
                getString(StringIds.usdCashUseLabel) + "  " + (position.cashBalanceMap?.get(TradeMarket.UsdMarket.type)
                    ?: "--")

            adapter.items = it.assetModels ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Takes a MarketAssetModel rather than a group and binds no change ratio or cash balances. It
     * leaves null input unrendered, like the other render methods.
     */
    fun renderFundAssets(fundAggregateDetailAssetsModel: MarketAssetModel?) {
        fundAggregateDetailAssetsModel?.let {
            binding.tradeAssetsView.tvTotalAssetsName.text =
                getFormattedString(
                    StringIds.typedTotalAssetsNameFormat,
                    getStringValue(StringIds.fundTypeName),
                    getStringValue(it.totalAsset.nameResId)
                )
            //总资产
            binding.tradeAssetsView.tvTotalAssetsValue.bindValueOrHidden(it.totalAsset)
            //当日盈亏 昨日收益
            binding.tradeAssetsView.tvAssetsZd.bindValueOrHidden(it.todayProfit)

            adapter.items = it.assetModels ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 功能区列表
     */
    fun setupFunctionList() {
        binding.rvTradeAssetsFunctions.apply {
            setHasFixedSize(true)
            // Fund entries are laid out four per row, while stock and crypto use five.
            layoutManager = GridLayoutManager(
                requireContext(),
                if (assetsType == "fund") 4 else 5
            )
            adapter = MultiTypeAdapter().also {
                it.register(MenuEntry::class.java, AggregateFuncEntryItemViewBinder())

                // Each type builds its entries from a different numeric code through
                // FuncEntryGroup. The list is copied to a mutable list only for crypto, the only
                // branch that edits it.
                val entries = when (assetsType) {
                    "stock" -> {
                        //股票持仓功能区
                        FuncEntryGroup.createForType(context, 17).funcEntryList
                    }

                    "crypto" -> {
                        FuncEntryGroup.createForType(
                            context,
                            31
                        ).funcEntryList.toMutableList().also { entries ->
                            if (notificationEnabled) {
                                // Drops the last entry while maintenance is active. This requires
                                // at least one entry, or removeAt throws.
                                entries.removeAt(entries.size - 1)
                            }
                        }
                    }

                    else -> {
                        //基金持仓功能区
                        FuncEntryGroup.createForSubType(
                            context,
                            25
                        ).funcEntryList
                    }
                }
                it.items = entries
            }
        }
    }

    /**
     * Both branches reuse any fragment already tagged "TradeUserAssetsHostFragment" and attach it
     * if it is detached, without checking its class. Only when none exists is a new one added with
     * this market type and assets type as arguments.
     */
    fun setupHostFragment() {
        // Stock and crypto use TradeUserOrdersHostFragment; every other type falls to the else
        // branch with FundHoldOrdersFragment.
        if (assetsType == "stock" || assetsType == "crypto") {
            val containerViewId = ViewIds.hostFragmentContainer
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val hostFragment = fragmentManager.findFragmentByTag("TradeUserAssetsHostFragment")
            if (hostFragment != null) {
                if (hostFragment.isDetached) {
                    transaction.attach(hostFragment)
                }
            } else {
                transaction.add(
                    containerViewId,
                    TradeUserOrdersHostFragment().apply {
                        arguments = Bundle().apply {
                            putInt("TRADE_HOST_MARKET_TYPE", marketType)
                            putString("USER_ASSETS_TYPE", assetsType)
                        }
                    },
                    "TradeUserAssetsHostFragment"
                )
            }
            // 移除同一容器中的其它 Fragment
            for (fragment in fragmentManager.fragments) {
                if (fragment.id == containerViewId && fragment.tag != "TradeUserAssetsHostFragment" && !fragment.isDetached) {
                    transaction.remove(fragment)
                }
            }
            // Runs the transaction synchronously and does not throw if the state was already
            // saved; the child is in place before bindLiveData runs.
            transaction.commitNowAllowingStateLoss()
        } else {
            val containerViewId = ViewIds.hostFragmentContainer
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val hostFragment = fragmentManager.findFragmentByTag("TradeUserAssetsHostFragment")
            if (hostFragment != null) {
                if (hostFragment.isDetached) {
                    transaction.attach(hostFragment)
                }
            } else {
                transaction.add(
                    containerViewId,
                    FundHoldOrdersFragment().apply {
                        arguments = Bundle().apply {
                            putInt("TRADE_HOST_MARKET_TYPE", marketType)
                            putString("USER_ASSETS_TYPE", assetsType)
                        }
                    },
                    "TradeUserAssetsHostFragment"
                )
            }
            // 移除同一容器中的其它 Fragment
            for (fragment in fragmentManager.fragments) {
                if (fragment.id == containerViewId && fragment.tag != "TradeUserAssetsHostFragment" && !fragment.isDetached) {
                    transaction.remove(fragment)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Only stock listens to the securities positions notification; crypto and fund both use the
     * fund positions notification.
     */
    fun observeBulletin() {
        EventBus.get(NotificationEvents::class.java)
            .let {
                if (assetsType == "stock") {
                    it.secPositionsNotification()
                } else {
                    it.fundPositionsNotification()
                }
            }
            .observeSticky(viewLifecycleOwner) {
                when (it) {
                    is CmsNotificationResult.Show -> {
                        binding.blBulletinLayout.isVisible = true
                        // A Show result without a model shows the bulletin with empty content
                        // instead of hiding it.
                        binding.blBulletinLayout.setBulletinContent(it.model?.reason ?: "")
                    }

                    is CmsNotificationResult.Hide -> {
                        binding.blBulletinLayout.isVisible = false
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "stock" both when the key is absent and when there is no arguments bundle.
        assetsType = arguments?.getString("USER_ASSETS_TYPE", "stock")
            ?: "stock"

        // Must be read before the setup calls below, since the header, cash row and function list
        // all use it.
        notificationEnabled = NotificationPopupHelper.isMaintenanceActive()

        observeBulletin()
        setupAssetsView()
        setupFunctionList()
        setupHostFragment()
        // Runs last, after the adapter and layout manager are set in setupAssetsView, because its
        // first render writes into that adapter.
        bindLiveData()
    }

    companion object
}

/*
 * Shows the crypto part of an aggregate trade-assets screen: a header with the total assets value,
 * a grid of function entries, a list of position groups per market, a row of available cash, and a
 * dismissible valuation tip. `reset` subscribes to two LiveData streams on the parent view model.
 * Aggregate state fills the header and the entry grid; the market-group map fills the list and the
 * cash labels. The valuation tip's closed state is kept in preferences. Both click handlers share
 * the `Settings2` count and timestamp to throttle repeated taps.
 */
package cn.belnorex.trade.view.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.asset.model.MenuEntry
import app.asset.model.TradeAssetsModel
import app.margin.RouteNavigator
import app.prefs.PreferenceFacade
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.trade.UrlBuilder
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket
import cn.belnorex.trade.viewbinder.AggregateFuncEntryItemViewBinder
import cn.belnorex.trade.viewbinder.TradeAggregateCryptoPositionViewBinder
import com.alibaba.android.arouter.facade.Postcard
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Collections

/**
 * 交易货币资产
 */
class TradeAggregateCryptoFragment : BaseAggregateChildFragment() {
    /**
     * Sets the starting visibility of the tip and footer, then wires the close button and the
     * cash-usage row. The listeners read `binding` when clicked, so they act on whatever binding
     * is current at that moment.
     */
    override fun initViews() {
        super.initViews()
        // The tip and the footer text are exclusive. Once the tip has been closed, the stored flag
        // hides it and shows the footer on every later entry.
        val isClosed = PreferenceFacade.helper.getBoolean2("key_close_va_valuation_tips", defaultValue = false)
        binding?.viewValuationTips?.visibility = if (isClosed) View.GONE else View.VISIBLE
        binding?.tvValuationFooterTips?.visibility = if (isClosed) View.VISIBLE else View.GONE

        binding?.ivCloseTips?.setOnClickListener {
            // A tap on a view different from the last one recorded in `Settings2` acts at once and
            // records that view and the time. A second tap on the same view acts only after
            // `durationMillis` has passed since the recorded time.
            if (it.hashCode() != Settings2.count) {
                Settings2.count = it.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                binding?.viewValuationTips?.visibility = View.GONE
                PreferenceFacade.helper.putBoolean2("key_close_va_valuation_tips", value = true)
                binding?.tvValuationFooterTips?.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Reached only for a repeat tap on the same view. It updates the timestamp and repeats
            // the dismissal, but only once the throttle window has passed.
            if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                Settings2.timeMillis = System.currentTimeMillis()
                binding?.viewValuationTips?.visibility = View.GONE
                PreferenceFacade.helper.putBoolean2("key_close_va_valuation_tips", value = true)
                binding?.tvValuationFooterTips?.visibility = View.VISIBLE
            }
        }

        binding?.cryptoCashUseView?.cryptoCashUseParent?.let { view ->
            binding?.cryptoCashUseView?.line?.visibility = View.GONE
            // Maintenance state is read once, when the view is set up. The click handlers below
            // capture this value, so a change in maintenance after setup affects neither
            // visibility nor navigation.
            val isMaintenance: Boolean = NotificationPopupHelper.isMaintenanceActive()
            view.visibility = if (isMaintenance) {
                View.GONE
            } else {
                View.VISIBLE
            }
            view.delegate.setCornerRadius(10f.dpToPx())
            view.setOnClickListener {
                // Uses the same first-tap and throttle rule as the tip button, and shares the same
                // `Settings2` state. Tapping the tip button and then this row counts as a new
                // view, so the row acts at once.
                if (it.hashCode() != Settings2.count) {
                    Settings2.count = it.hashCode()
                    Settings2.timeMillis = System.currentTimeMillis()
                    // The timestamp is still updated during maintenance, so a blocked tap also
                    // starts a throttle window.
                    if (isMaintenance) {
                        return@setOnClickListener
                    }
                    Navigator.openWebPage(
                        requireContext(),
                        ApiUrlBuilder.buildTertiaryUrl(
                            UrlBuilder.capitalDetailUrl(
                                MiddlewareManager.userProtocol.getUserSalt()
                            )
                        ),
                        getStringValue(StringIds.stringProtocolTitle)
                    )
                    return@setOnClickListener
                }

                // The repeat-tap branch repeats the same web-page navigation, gated by the
                // elapsed-time check.
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    if (isMaintenance) {
                        return@setOnClickListener
                    }
                    Navigator.openWebPage(
                        requireContext(),
                        ApiUrlBuilder.buildTertiaryUrl(
                            UrlBuilder.capitalDetailUrl(
                                MiddlewareManager.userProtocol.getUserSalt()
                            )
                        ),
                        getStringValue(StringIds.stringProtocolTitle)
                    )
                }
            }
        }
    }

    override fun reset() {
        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed.
        aggregateParentViewModel.aggregateCryptoLiveData.observe(viewLifecycleOwner, this::onAggregateStateChanged)
        aggregateParentViewModel.singleCryptoMarketLiveData.observe(viewLifecycleOwner, this::onCashUseMapChanged)
    }

    /**
     * 初始化各个itemViewBinder
     */
    override fun bindAdapter(multiTypeAdapter: MultiTypeAdapter) {
        // Each `MarketAssetGroup` item is rendered as a position row. Its click reports a market
        // type string to `onCryptoPositionClick`.
        multiTypeAdapter.register(MarketAssetGroup::class.java, TradeAggregateCryptoPositionViewBinder(
            this::onCryptoPositionClick
        ))
    }

    /**
     * Opens the user assets detail route, passing the crypto asset type and the tapped market type
     * through the postcard.
     */
    private fun onCryptoPositionClick(type: String) {
        RouteNavigator.routeTo(
            "/belnorex_trade/UserAssetsDetailActivity",
            requireContext()
        ) {
            configureUserAssetsRoute(type, this)
        }
    }

    private fun configureUserAssetsRoute(marketType: String, postcard: Postcard) {
        postcard.withString("USER_ASSETS_TYPE", "crypto")
        postcard.withString("USER_ASSETS_MARKET_TYPE", marketType)
    }

    /**
     * Rebuilds the list with the USD group first, followed by the other groups in the map's
     * insertion order. For example, keys {1: A, USD: U, 3: C} become [U, A, C]. A null map does
     * nothing. Any exception is caught and dropped.
     */
    private fun onCashUseMapChanged(saveMap: LinkedHashMap<Int, MarketAssetGroup>?) {
        try {
            saveMap?.let {
                val list = ArrayList<MarketAssetGroup>()
                val usdGroupAsset = saveMap.get(TradeMarket.UsdMarket.type.toInt())
                if (usdGroupAsset != null) {
                    list.add(usdGroupAsset)
                }
                // Wraps the same map rather than copying it. The loop below copies every entry
                // except the USD key into `tempMap`, keeping the order.
                val map: MutableMap<Int, MarketAssetGroup> = Collections.synchronizedMap(saveMap)
                val tempMap = LinkedHashMap<Int,MarketAssetGroup>()
                for (entry in map.entries) {
                    if (entry.key != TradeMarket.UsdMarket.type.toInt()) {
                        tempMap.put(entry.key, entry.value)
                    }
                }
                val tempList = arrayListOf<MarketAssetGroup>()
                for (entry in tempMap.entries) {
                    tempList.add(entry.value)
                }
                list.addAll(tempList)
                // An empty result leaves the adapter's previous items in place instead of clearing
                // them.
                if (list.isNotEmpty()) {
                    mAdapter.items = list
                    mAdapter.notifyDataSetChanged()
                }

                binding?.cryptoCashUseView?.tvHkdCashUse?.let { textView ->
                    val hkdLabel = getString(StringIds.stringHkdMarket)
                    // Both cash labels read from the first list item's `cashBalanceMap`. That is
                    // the USD group when one exists, otherwise the first remaining group. A
                    // missing entry or an empty list shows "--".
                    val hkdCashUse = list.firstOrNull()?.cashBalanceMap?.get(TradeMarket.HkdMarket.type)
                        ?: "--"
                    textView.text = "$hkdLabel  $hkdCashUse"
                }

                binding?.cryptoCashUseView?.tvUsdCashUse?.let { textView ->
                    val usdLabel = getString(StringIds.stringUsdMarket)
                    val usdCashUse = list.firstOrNull()?.cashBalanceMap?.get(TradeMarket.UsdMarket.type)
                        ?: "--"
                    textView.text = "$usdLabel  $usdCashUse"
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun onAggregateStateChanged(aggregateAssetModel: TradeAssetsModel?) {
        aggregateAssetModel?.let {
            // CNH and USD map to their own labels. Any other currency, including HKD, falls back
            // to the HKD label.
            val currentMarket = if (it.currentCurrency == TradeMarket.CnhMarket) {
                getStringValue(id = StringIds.stringCnhMarket)
            } else if (it.currentCurrency == TradeMarket.UsdMarket) {
                getStringValue(id = StringIds.stringUsdMarket)
            } else {
                getStringValue(id = StringIds.stringHkdMarket)
            }
            binding?.layoutAggregateAssets?.tvAggregateAssetsName?.text = getFormattedString(
                StringIds.stringAggregateAssetsFormat,
                getStringValue(aggregateAssetModel.totalAssetsNameRes),
                currentMarket
            )
            // When hiding is enabled, the total is masked with a fixed "*****" string.
            binding?.layoutAggregateAssets?.actvTotalAggregateAssetsValue?.text =
                if (aggregateAssetModel.assetsHideEnable) "*****" else aggregateAssetModel.totalAssetsValue
            binding?.layoutAggregateAssets?.ivAggregateAssetsDetailEntry?.setImageResource(
                if (aggregateAssetModel.aggregatePositionHideEnable) DrawableIds.iconPositionHidden else DrawableIds.iconPositionShown
            )

            // A new adapter and grid layout are created on every state update. The span count
            // comes from the entry model.
            val singleChildAggregateFuncEntryModel = aggregateAssetModel.tradeFuncEntryModel
            singleChildAggregateFuncEntryModel?.let {
                val adapter = MultiTypeAdapter()
                adapter.register(MenuEntry::class.java, AggregateFuncEntryItemViewBinder())
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.layoutManager =
                    GridLayoutManager(context, it.funcEntrySpanCount)
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.adapter = adapter
                adapter.items = it.funcEntryList
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.VISIBLE
            } ?: run {
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.GONE
            }
        }
    }
}

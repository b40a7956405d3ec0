/*
 * Shows the stock half of the aggregate assets page, following the same flow as the fund fragment.
 * reset() subscribes the header to the stock totals and the list to per-market MarketAssetGroup
 * data, both tied to the view lifecycle. The header title and total are looked up with
 * findViewById by ViewIds, not through typed binding fields. List rows come from the binder
 * registered in bindAdapter. A tap routes to the shared detail screen with the type "stock" and
 * the tapped market.
 */
package cn.belnorex.trade.view.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.asset.model.MenuEntry
import app.asset.model.TradeAssetsModel
import resources.Drawables
import cn.belnorex.supery.R
import app.resources2.ViewIds
import app.margin.RouteNavigator

import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.widget.YYAutoScaleTextView
import cn.belnorex.trade.model.MarketAssetGroup
import cn.belnorex.trade.model.TradeMarket.CnhMarket
import cn.belnorex.trade.model.TradeMarket.HkdMarket
import cn.belnorex.trade.model.TradeMarket.UsdMarket
import cn.belnorex.trade.viewbinder.AggregateFuncEntryItemViewBinder
import cn.belnorex.trade.viewbinder.TradeAggregateStockPositionViewBinder

import com.alibaba.android.arouter.facade.Postcard
import com.drakeet.multitype.MultiTypeAdapter

import java.util.Collections

class TradeAggregateStockFragment : BaseAggregateChildFragment() {


    /**
     *  重置页面
     */
    override fun reset() {
        //1、总资产重置
        aggregateParentViewModel.aggregateStockLiveData.observe(viewLifecycleOwner) { this.bindAggregateAssets(it) }
        //2、股票仓位数据
        aggregateParentViewModel.singleMarketLiveData.observe(viewLifecycleOwner) { this.updatePositions(it) }
    }


    /**
     * Orders groups as HKD, USD, CNH, then the remaining markets in the map's iteration order. For
     * example, keys inserted as X, CNH, Y give [CNH, X, Y]. A null map is ignored.
     */
    private fun updatePositions(map: LinkedHashMap<Int, MarketAssetGroup>?) {
        map ?: return

        // If an exception is thrown before items is assigned, it is caught and the adapter keeps
        // its previous list.
        try {
            with(mAdapter) {
                // 港币、美元、人民币市场在前，其余市场按原顺序追加
                val flist = mutableListOf<MarketAssetGroup>()
                // Keys are Int, so each market type goes through toInt() before the lookup.
                map[HkdMarket.type.toInt()]?.let { flist.add(it) }
                map[UsdMarket.type.toInt()]?.let { flist.add(it) }
                map[CnhMarket.type.toInt()]?.let { flist.add(it) }

                // synchronizedMap wraps the same map without copying it, so filtering still
                // follows its insertion order.
                val hashMap = Collections.synchronizedMap(map)
                // Excludes the three markets already added, so no group appears twice.
                val otherContents =
                    hashMap.filter { it.key != HkdMarket.type.toInt() && it.key != UsdMarket.type.toInt() && it.key != CnhMarket.type.toInt() }
                flist.addAll(otherContents.values)
                // Replaces mAdapter's whole list; notifyDataSetChanged then redraws all rows.
                items = flist
                mAdapter.notifyDataSetChanged()
            }

        }catch (e:Exception){

        }
    }

    /**
     * 绑定聚合页公共资产
     * @param assetsModel 总资产
     */
    private fun bindAggregateAssets(assetsModel: TradeAssetsModel?) {
        // A null model skips the whole header update. A hidden total shows asterisks;
        // aggregatePositionHideEnable picks the arrow drawable.
        assetsModel?.also {
            //币种
            val currencyName = when (it.currentCurrency) {
                // Any currency other than CNH or USD, HKD included, is labelled as HKD.
                CnhMarket -> getStringValue(R.string.currencyCnh)
                UsdMarket -> getStringValue(R.string.currencyUsd)
                else -> getStringValue(R.string.currencyHkd)
            }
            //1、更新标题
            binding?.layoutAggregateAssets?.root?.findViewById<YYAutoScaleTextView>(ViewIds.aggregateAssetsName)?.text = getFormattedString(R.string.aggregateAssetsTitle, getStringValue(it.totalAssetsNameRes), currencyName)
            //2、更新总金额
            binding?.layoutAggregateAssets?.root?.findViewById<YYAutoScaleTextView>(ViewIds.totalAggregateAssetsValue)?.text = if (it.assetsHideEnable) "*****" else it.totalAssetsValue
            //3、更新箭头图标
            binding?.layoutAggregateAssets?.ivAggregateAssetsDetailEntry?.setImageResource(if (it.aggregatePositionHideEnable) Drawables.arrowPositionHidden else Drawables.arrowPositionShown)
            //4、公共列表项
            val entryModel = assetsModel.tradeFuncEntryModel
            if (entryModel != null) {
                // A fresh adapter is created on each bind, and MenuEntry is registered before the
                // entries are handed over.
                val multiTypeAdapter = MultiTypeAdapter()
                multiTypeAdapter.register(MenuEntry::class.java, AggregateFuncEntryItemViewBinder())
                // Columns come from funcEntrySpanCount; for example, a span of 3 puts five entries
                // in two rows, three then two.
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.layoutManager = GridLayoutManager(context, entryModel.funcEntrySpanCount)
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.adapter = multiTypeAdapter
                multiTypeAdapter.items = entryModel.funcEntryList
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.VISIBLE
            } else {
                // When there is no entry model, the menu grid is hidden.
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.GONE
            }
        }
    }

    /**
     * Registers MarketAssetGroup rows with the stock binder; its callback receives the tapped
     * market string.
     */
    override fun bindAdapter(multiTypeAdapter: MultiTypeAdapter) {
        multiTypeAdapter.register(
            MarketAssetGroup::class.java,
            TradeAggregateStockPositionViewBinder {
                this.openAssetsDetail(it)
            }
        )
    }

    /**
     * 跳转股票资产详情
     * @param positionMarket 仓位市场，:港股、美股、沪深等
     */
    private fun openAssetsDetail(positionMarket: String) {
        // Shares its destination path with the fund fragment; only the extras differ.
        // requireContext() throws when the fragment is not attached.
        RouteNavigator.routeTo(
            "/belnorex_trade/UserAssetsDetailActivity",
            requireContext()
        ) {
            putStockRouteParams(positionMarket, this)
        }
    }

    /**
     * Sends USER_ASSETS_TYPE "stock" and the untouched market string so the detail screen loads
     * stock holdings for that market.
     */
    private fun putStockRouteParams(positionMarket: String, postcard: Postcard) {
        postcard.withString(
            "USER_ASSETS_TYPE",
            "stock"
        )
        postcard.withString("USER_ASSETS_MARKET_TYPE", positionMarket)
    }
}

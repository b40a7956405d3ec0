/*
 * Shows the fund half of an aggregate assets page. reset() ties two parent view-model LiveData
 * streams to the view lifecycle: one fills the header, the other fills the position list.
 * bindAggregateAssets writes the header's title, total value and arrow icon, plus an optional grid
 * of menu entries. updatePositions reorders per-market fund models into mAdapter, using the binder
 * registered in bindAdapter. Tapping a position passes its market string to openAssetsDetail,
 * which routes to the asset detail screen with the type "fund" and that market.
 */
package cn.belnorex.trade.view.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.asset.model.MarketAssetModel
import app.asset.model.MenuEntry
import app.asset.model.TradeAssetsModel
import resources.Drawables
import cn.belnorex.supery.R
import app.margin.RouteNavigator

import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.trade.model.TradeMarket.CnhMarket
import cn.belnorex.trade.model.TradeMarket.HkdMarket
import cn.belnorex.trade.model.TradeMarket.UsdMarket
import cn.belnorex.trade.viewbinder.AggregateFuncEntryItemViewBinder
import cn.belnorex.trade.viewbinder.TradeAggregateFundPositionViewBinder

import com.alibaba.android.arouter.facade.Postcard
import com.drakeet.multitype.MultiTypeAdapter

/**
 * desc: 公募子页
 */
class TradeAggregateFundFragment : BaseAggregateChildFragment() {


    /**
     *  聚合页持仓数据更新
     */
    override fun reset() {
        //1、总资产重置
        aggregateParentViewModel.aggregateFundLiveData.observe(
            viewLifecycleOwner
        ) { this.bindAggregateAssets(it) }
        //2、公募仓位数据
        aggregateParentViewModel.singleFundMarketLiveData
            .observe(viewLifecycleOwner) { this.updatePositions(it) }
    }

    /**
     * Builds the list with the HKD, USD and CNH entries first, in that order, then every other
     * entry in the map's iteration order; a market missing from the map is skipped. For example,
     * keys inserted as USD, X, HKD give [HKD, USD, X].
     */
    private fun updatePositions(map: LinkedHashMap<Int, MarketAssetModel>?) {
        // A null map leaves the current list as it is.
        map ?: return
        with(mAdapter) {
            // 港币、美元、人民币市场在前，其余市场按原顺序追加
            val flist = mutableListOf<MarketAssetModel>()
            // Market types are converted with toInt() because the map is keyed by Int.
            map[HkdMarket.type.toInt()]?.let { flist.add(it) }
            map[UsdMarket.type.toInt()]?.let { flist.add(it) }
            map[CnhMarket.type.toInt()]?.let { flist.add(it) }
            // Drops the three leading markets so none is added twice; Map.filter keeps the source
            // order.
            val otherContents =
                map.filter { it.key != HkdMarket.type.toInt() && it.key != UsdMarket.type.toInt() && it.key != CnhMarket.type.toInt() }
            flist.addAll(otherContents.values)
            // items belongs to mAdapter through the with block; the whole list is replaced, so
            // notifyDataSetChanged rebinds every row.
            items = flist
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 绑定聚合页公共资产
     * @param assetsModel 总资产
     */
    private fun bindAggregateAssets(assetsModel: TradeAssetsModel?) {
        // A null model leaves the header unchanged; when assetsHideEnable is true the total shows
        // asterisks instead of totalAssetsValue.
        assetsModel?.also {
            //币种
            val currencyName =
                when (it.currentCurrency) {
                    // Only CNH and USD have their own label; any other currency, HKD included,
                    // falls back to the HKD label.
                    CnhMarket -> getStringValue(R.string.currencyCnh)
                    UsdMarket -> getStringValue(R.string.currencyUsd)
                    else -> getStringValue(R.string.currencyHkd)
                }
            //1、更新标题
            binding?.layoutAggregateAssets?.tvAggregateAssetsName?.text =
                getFormattedString(R.string.aggregateAssetsTitle, getStringValue(it.totalAssetsNameRes), currencyName)
            //2、更新内容
            binding?.layoutAggregateAssets?.actvTotalAggregateAssetsValue?.text =
                if (it.assetsHideEnable) "*****" else it.totalAssetsValue
            //3、更新箭头
            binding?.layoutAggregateAssets?.ivAggregateAssetsDetailEntry?.setImageResource(if (it.aggregatePositionHideEnable) Drawables.arrowPositionHidden else Drawables.arrowPositionShown)
            //4、公共列表项
            val entryModel = assetsModel.tradeFuncEntryModel
            if (entryModel != null) {
                // A new MultiTypeAdapter is built on every bind, with MenuEntry mapped to
                // AggregateFuncEntryItemViewBinder before any rows are drawn.
                val multiTypeAdapter = MultiTypeAdapter()
                multiTypeAdapter.register(
                    MenuEntry::class.java,
                    AggregateFuncEntryItemViewBinder()
                )
                // funcEntrySpanCount sets the column count; for example, a span of 4 lays out
                // eight entries in two rows.
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.layoutManager =
                    GridLayoutManager(context, entryModel.funcEntrySpanCount)
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.adapter =
                    multiTypeAdapter
                multiTypeAdapter.items = entryModel.funcEntryList
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.VISIBLE
            } else {
                // Without an entry model the grid is hidden.
                binding?.layoutAggregateAssets?.rvAggregateEntryContent?.visibility = View.GONE
            }
        }
    }

    /**
     * Maps MarketAssetModel rows to the fund position binder, whose click callback hands over the
     * tapped market string.
     */
    override fun bindAdapter(multiTypeAdapter: MultiTypeAdapter) {
        multiTypeAdapter.register(
            MarketAssetModel::class.java,
            TradeAggregateFundPositionViewBinder {
                this.openAssetsDetail(it)
            }
        )
    }

    /**
     * 跳转公募资产详情
     * @param positionMarket 仓位市场，港股、美股、沪深等
     */
    private fun openAssetsDetail(positionMarket: String) {
        // requireContext() throws if the fragment is not attached; inside the lambda, this is the
        // Postcard being built.
        RouteNavigator.routeTo(
            "/belnorex_trade/UserAssetsDetailActivity",
            requireContext()
        ) {
            putFundRouteParams(positionMarket, this)
        }
    }

    /**
     * USER_ASSETS_TYPE "fund" tells the detail screen which asset kind to load; the market string
     * is passed on unchanged.
     */
    private fun putFundRouteParams(positionMarket: String, postcard: Postcard) {
        postcard.withString(
            "USER_ASSETS_TYPE",
            "fund"
        )
        postcard.withString("USER_ASSETS_MARKET_TYPE", positionMarket)
    }
}

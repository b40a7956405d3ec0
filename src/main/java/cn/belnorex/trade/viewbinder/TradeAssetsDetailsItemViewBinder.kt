/*
 * Binds one AssetsSummary row in a multitype list and shows the currency name and icon as the row
 * title. Below the title it fills a nested grid of AssetItem cells. A tap on the action text
 * routes to the capital-flow screen and passes the row's adapter position. Binding builds the
 * nested adapter and the layout manager fresh from the item. The click path runs openCapitalFlow
 * and then putCapitalFlowIndex, which fills the route's Postcard.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.AssetItem
import app.asset.model.AssetsSummary
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.alibaba.android.arouter.facade.Postcard
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.margin.RouteNavigator

internal class TradeAssetsDetailsItemViewBinder :
    ItemViewBinder<AssetsSummary, TradeAssetsDetailsItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val titleView: TextView = itemView.findViewById(ViewIds.assets_details_title)
        val actionView: TextView = itemView.findViewById(ViewIds.assets_details_capital_flow)
        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.assets_details_list)
    }

    /**
     * assetsCurrencyName is a string resource id, so it is resolved through the context and not
     * used as text. Each bind creates a new MultiTypeAdapter, so a recycled holder never keeps
     * cells from the previous summary.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AssetsSummary) {
        with(holder) {
            titleView.setText(context.getString(item.assetsCurrencyName))
            //设置币种图标
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                item.assetsCurrencyDrawableRes, 0, 0, 0
            )

            val adapter = MultiTypeAdapter().apply {
                register(AssetItem::class.java, AssetsItemViewBinder())
                items = item.assetsNameValueList
            }
            // The column count comes from the item, so a value of 2 lays the AssetItem list out
            // two per row.
            recyclerView.layoutManager = GridLayoutManager(context, item.assetsDetailSpanCount)
            recyclerView.adapter = adapter

            // 资金流水
            actionView.setOnClickListener { openCapitalFlow(this, it) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.trade_assets_details_item, parent, false))
    }

    /**
     * Routes with the holder's context, and the configuration lambda receives the Postcard that
     * putCapitalFlowIndex fills in.
     */
    private fun openCapitalFlow(holder: ViewHolder, view: View) {
        RouteNavigator.routeTo(
            "/belnorex_trade/TradeCapitalFlowActivity",
            holder.context,
        ) {
            putCapitalFlowIndex(holder, this)
        }
    }

    /**
     * 传递资金流水展示位置
     */
    private fun putCapitalFlowIndex(holder: ViewHolder, postcard: Postcard) {
        // layoutPosition is read when the click happens, not when the row is bound, so it reflects
        // the row's current place. It is sent as a string, for example position 3 becomes "3", so
        // the receiver must parse it back.
        postcard.withString(
            "key_capital_flow_show_index",
            holder.layoutPosition.toString()
        )
    }
}

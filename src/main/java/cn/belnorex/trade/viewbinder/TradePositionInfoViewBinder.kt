/*
 * Shows the position info section as a nested four-column grid of TwoLineCardModel cells. On every
 * bind it builds a fresh MultiTypeAdapter and registers TradePositionInfoItemViewBinder for the
 * cell type. It then installs a vertical GridLayoutManager and the adapter on the inner
 * RecyclerView, and finally hands the adapter the item's infoItemModels.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.InfoListModel
import app.asset.model.TwoLineCardModel
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面基本信息 ViewBinder
 */
class TradePositionInfoViewBinder : ItemViewBinder<InfoListModel, TradePositionInfoViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.positionInfoList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionInfo, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InfoListModel) {
        val context = holder.itemView.context
        val adapter = MultiTypeAdapter()
        adapter.register(TwoLineCardModel::class.java, TradePositionInfoItemViewBinder())
        with(holder.recyclerView) {
            // Four spans per row, so for example ten cells lay out as rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            setAdapter(adapter)
        }
        adapter.items = item.infoItemModels
    }
}

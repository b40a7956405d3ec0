/*
 * Binds a TradeItemList into a nested RecyclerView. On every bind it gives that list a grid whose
 * column count follows the number of entries, plus a fresh FundNaviItemViewAdapter over the list.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.TradeItemList
import app.resources2.LayoutIds
import app.resources2.ViewIds

class FundNavigationViewBinder : ItemViewBinder<TradeItemList, FundNavigationViewBinder.FundNavigationViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FundNavigationViewHolder {
        return FundNavigationViewHolder(inflater.inflate(LayoutIds.fundNavigation, parent, false))
    }

    override fun onBindViewHolder(holder: FundNavigationViewHolder, item: TradeItemList) {
        val ctx = holder.recyclerView.context
        val size = item.itemList.size
        // Columns equal the entry count up to 4 and never drop below 1: 0 entries give 1, 3 give
        // 3, 9 give 4. GridLayoutManager rejects a span count under 1.
        holder.recyclerView.layoutManager = GridLayoutManager(ctx, if (size < 4) size.coerceAtLeast(1) else 4)
        holder.recyclerView.adapter = FundNaviItemViewAdapter(item.itemList)
    }

    class FundNavigationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var recyclerView: RecyclerView = itemView.findViewById(ViewIds.naviList)
    }
}

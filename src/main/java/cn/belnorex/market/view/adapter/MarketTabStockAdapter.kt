/*
 * Feeds a RecyclerView with stock rows: each row gets a new MarketTabStockHolder, which is bound
 * to the item at its position in items.
 */
package cn.belnorex.market.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.market.model.MarketTabStockItemModel

class MarketTabStockAdapter : RecyclerView.Adapter<MarketTabStockHolder>() {
    /**
     * This class never notifies the view when the list changes, so edits show only after a
     * separate notify call.
     */
    var items: MutableList<MarketTabStockItemModel> = ArrayList()
    override fun onBindViewHolder(holder: MarketTabStockHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketTabStockHolder {
        return MarketTabStockHolder(parent)
    }

    override fun getItemCount() = items.size
}

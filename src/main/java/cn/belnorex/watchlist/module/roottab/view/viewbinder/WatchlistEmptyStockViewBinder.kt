/*
 * Binds the empty-list row, which offers add and import actions; on each bind it points both text
 * views at the constructor callbacks and hides the import text when the item has stock.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem2
import com.drakeet.multitype.ItemViewBinder

class WatchlistEmptyStockViewBinder(
    private val addStockAction: (Boolean) -> Unit,
    private val importStockAction: () -> Unit
) :
    ItemViewBinder<WatchlistItem2.EmptyStockItem, WatchlistEmptyStockViewBinder.ViewHolder>() {

    private fun onAddStockClicked(item: WatchlistItem2.EmptyStockItem, view: View) {
        // The add callback receives the item's hasStock flag as its Boolean argument.
        addStockAction.invoke(item.hasStock)
    }

    private fun onImportStockClicked(view: View) {
        importStockAction.invoke()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WatchlistItem2.EmptyStockItem) {
        holder.addText.setOnClickListener { view ->
            onAddStockClicked(item, view)
        }

        holder.importText.setOnClickListener { view ->
            onImportStockClicked(view)
        }

        // Set on every bind, since a recycled holder may still have the import text hidden by an
        // earlier item; hasStock false shows it again.
        holder.importText.visibility = if (item.hasStock) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(WatchlistLayouts.layout_empty, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addText: TextView = itemView.findViewById(WatchlistIds.tv_add)
        val importText: TextView = itemView.findViewById(WatchlistIds.tv_import)
    }
}

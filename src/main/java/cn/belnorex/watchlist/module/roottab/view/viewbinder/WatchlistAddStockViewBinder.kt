/*
 * Binds the add-stock row of a MultiType list: it inflates the row layout, wires the add and edit
 * containers to the two callbacks passed in, and hides parts of the row while the item reports
 * stock, loading or importing.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.module.roottab.model.WatchlistItem2
import com.drakeet.multitype.ItemViewBinder

class WatchlistAddStockViewBinder(
    private val addStockAction: (Boolean) -> Unit,
    private val editStockAction: () -> Unit
) :
    ItemViewBinder<WatchlistItem2.AddStockItem, WatchlistAddStockViewBinder.ViewHolder>() {

    private fun onAddStockClicked(item: WatchlistItem2.AddStockItem, view: View) {
        addStockAction.invoke(item.isAddEnabled)
    }

    private fun onEditStockClicked(view: View) {
        editStockAction.invoke()
    }

    /**
     * Listeners are set again on every bind because the add click must carry the flag of the item
     * now bound, not of one the holder showed before it was recycled.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WatchlistItem2.AddStockItem) {
        holder.addStockContainer.setOnClickListener { view ->
            onAddStockClicked(item, view)
        }

        holder.editStockContainer.setOnClickListener { view ->
            onEditStockClicked(view)
        }

        // The add container and the vertical line share one condition, so they show or hide
        // together: if hasStock, isLoading or isImporting is true, both are GONE, and only when
        // all three are false are both VISIBLE.
        holder.addStockContainer.visibility = if (!(item.hasStock || item.isLoading || item.isImporting)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.verticalLine.visibility = if (item.hasStock || item.isLoading || item.isImporting) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(WatchlistLayouts.layout_add_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addStockContainer: FrameLayout = itemView.findViewById(WatchlistIds.fl_add_stock_container)
        val editStockContainer: FrameLayout = itemView.findViewById(WatchlistIds.fl_edit_stock_container)
        val verticalLine: View = itemView.findViewById(WatchlistIds.v_vertical_line)
    }
}

/*
 * Shows a WatchsGroup as a row that holds a vertical inner list of its Watchs, each drawn by
 * WatchlistImportStockBinder. Check changes from the inner rows go straight to this binder's
 * onCheckedAction. The group's selected flag decides whether its stocks are listed or the inner
 * list stays empty.
 */
package cn.belnorex.watchlist.module.group.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class WatchlistImportContentBinder(
    private val onCheckedAction: (Watchs) -> Unit,
) : ItemViewBinder<WatchsGroup, WatchlistImportContentBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(WatchlistLayouts.itemImportContentLayout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WatchsGroup) {

        // A fresh adapter is built on every bind, so the inner list never keeps rows from the
        // group previously shown in this holder.
        val multiTypeAdapter = MultiTypeAdapter().apply {
            register(Watchs::class.java, WatchlistImportStockBinder {
                onCheckedAction(it)
            })
        }

        with(holder.recyclerView) {
            // The layout manager is also replaced on each bind, along with the adapter.
            layoutManager = LinearLayoutManager(holder.itemView.context)
            // With nested scrolling off, the inner list does not take part in the outer list's
            // scrolling.
            setNestedScrollingEnabled(false)
            adapter = multiTypeAdapter
        }

        // An unselected group shows no stocks, and a selected group with null stocks does the
        // same. For example, selected = false with three stocks still binds an empty list.
        val items = if (item.selected) (item.stocks ?: emptyList()) else emptyList()
        multiTypeAdapter.items = items
        // The whole item list was swapped, so a full refresh is needed for the inner list to
        // redraw.
        multiTypeAdapter.notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(WatchlistIds.rvStockListId)
    }
}

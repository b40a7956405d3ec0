/*
 * Shows an EntranceList as a nested grid of RecordEntranceItem cells. Each holder owns an inner
 * MultiTypeAdapter, which is set up and registered once when the holder is created. On each bind,
 * a new GridLayoutManager gets its column count from calculateColumnCount, and the adapter's items
 * are replaced.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.EntranceList
import app.model.apply.RecordEntranceItem
import res.R

class RecordEntranceBinder : ItemViewBinder<EntranceList, RecordEntranceBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: EntranceList) {
        // An empty list skips the whole block, so a column count of 0 never reaches
        // GridLayoutManager.
        if (item.entrances.isNotEmpty()) {
            val layoutManager =
                GridLayoutManager(
                    holder.itemView.context,
                    calculateColumnCount(item.entrances.size)
                )
            holder.entranceList.layoutManager = layoutManager
            holder.adapter.items = item.entrances
            // The whole list is swapped, so the inner adapter is told to redraw everything.
            holder.adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_record_entrance, parent, false)
        return ViewHolder(rootView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val entranceList: RecyclerView = itemView.findViewById(R.id.entrance_recycler)
        val adapter: MultiTypeAdapter = MultiTypeAdapter()

        init {
            // With nested scrolling off, scroll gestures are left to the outer list.
            entranceList.isNestedScrollingEnabled = false
            entranceList.adapter = adapter
            // Registered once per holder, since the holder and its adapter are reused across
            // binds.
            adapter.register(
                RecordEntranceItem::class.java,
                RecordEntranceItemBinder()
            )
        }

    }

    // Four columns, or three when four would leave a single item on the last row
    fun calculateColumnCount(entranceSize: Int): Int {
        // Examples: 2 entries give 2 columns (a single row), 5 give 3 (rows of 3 and 2), 9 give 3,
        // and 8 give 4.
        return if (entranceSize < 4) {
            entranceSize
        } else if (entranceSize % 4 == 1) {
            3
        } else {
            4
        }
    }

    companion object

}

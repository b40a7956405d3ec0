/*
 * Lays out index cards (IndexWithMiniKModel, drawn by MarketIndexItemViewBinder) in a three-column
 * grid spaced by GridDividerDecoration. updateItems does a full refresh when there is no previous
 * snapshot and otherwise dispatches a DiffUtil result. Items are matched by stockCode, and matched
 * items are always reported as changed.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.market.view.viewbinder.MarketIndexItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import market.model.IndexWithMiniKModel

class MarketTabIndexView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    val recyclerView: RecyclerView
    /**
     * Snapshot of the last list shown, used as the diff baseline.
     */
    var items: MutableList<IndexWithMiniKModel> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_market_tab_index, this, true)
        recyclerView = findViewById(ViewIds.rv_index)
        recyclerView.setHasFixedSize(true)
        adapter.register(IndexWithMiniKModel::class.java, MarketIndexItemViewBinder())
        recyclerView.adapter = adapter
        // The span count here and the 3 given to the decoration below must agree, since the
        // decoration derives each item's column from position % spanCount.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // 10 is in dp and is converted to pixels by the decoration; adjacent cards end up 10dp
        // apart horizontally and rows 10dp apart vertically.
        recyclerView.addItemDecoration(GridDividerDecoration(context, 3, 10))
    }


    private fun diffResult(oldItems: List<IndexWithMiniKModel>, modelList: List<IndexWithMiniKModel>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldBean = oldItems[oldItemPosition]
                val newBean = modelList[newItemPosition]
                return oldBean.stockCode == newBean.stockCode
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Always false, so every card whose stockCode survives an update gets a change
                // notification and is rebound. Inserts, removals and moves still come from
                // stockCode matching.
                return false
            }

            override fun getNewListSize(): Int {
                return modelList.size
            }

            override fun getOldListSize(): Int {
                return oldItems.size
            }
        }, true)
    }

    fun updateItems(data: List<IndexWithMiniKModel>) {
        // The caller's list becomes the adapter's data directly.
        adapter.items = data as MutableList<Any>
        // An empty snapshot leaves nothing to diff, so the whole grid is rebound.
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            // Compares against items before the snapshot is overwritten below.
            val diffResult = diffResult(items, data)
            diffResult.dispatchUpdatesTo(adapter)
        }
        items.clear()
        items.addAll(data)
    }
}

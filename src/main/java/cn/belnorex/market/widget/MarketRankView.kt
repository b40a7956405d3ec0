/*
 * Shows MarketTabStockItemModel rows, drawn by MarketTabStockViewBinder, in a vertical list with a
 * "more" view that forwards clicks to moreClickListener. updateItems swaps the adapter's data,
 * then picks a full refresh or a DiffUtil update based on the items snapshot, and finally stores
 * the new list as the next baseline.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.market.view.viewbinder.MarketTabStockViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MarketRankView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    val recyclerView: RecyclerView
    val moreView: View
    var moreClickListener: View.OnClickListener? = null
    /**
     * Copy of the most recently shown rows; the next updateItems diffs against it.
     */
    var items: MutableList<MarketTabStockItemModel> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_market_rank, this, true)
        recyclerView = findViewById(ViewIds.rv_rank)
        moreView = findViewById(ViewIds.more_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        adapter.register(MarketTabStockItemModel::class.java, MarketTabStockViewBinder())
        recyclerView.adapter = adapter

        // Forwards through the companion helper, which looks the listener up at click time; a null
        // listener makes the click do nothing.
        moreView.setOnClickListener {
            dispatchMoreClick(this, it)
        }
    }

    /**
     * Identity is stockCode. Content uses equals, so an unchanged row gets no rebind, while a row
     * whose fields changed is reported as changed in place. Moves are detected.
     */
    private fun diffResult(oldItems: List<MarketTabStockItemModel>, modelList: List<MarketTabStockItemModel>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldBean = oldItems[oldItemPosition]
                val newBean = modelList[newItemPosition]
                return oldBean.stockCode == newBean.stockCode
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == modelList[newItemPosition]
            }

            override fun getNewListSize(): Int {
                return modelList.size
            }

            override fun getOldListSize(): Int {
                return oldItems.size
            }
        }, true)
    }

    fun setMoreOnClickListener(listener: View.OnClickListener) {
        moreClickListener = listener
    }

    companion object {
        private fun dispatchMoreClick(rankView: MarketRankView, it: View) {
            rankView.moreClickListener?.onClick(it)
        }
    }

    fun updateItems(data: List<MarketTabStockItemModel>) {
        // The adapter receives the caller's list itself, not a copy.
        adapter.items = data as MutableList<Any>
        // No previous rows to compare, for example on the first call or after an empty list, so
        // every row is bound from scratch.
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            // Computed while items still holds the old rows, which is why the snapshot is replaced
            // only afterwards.
            val diffResult = diffResult(items, data)
            diffResult.dispatchUpdatesTo(adapter)
        }
        // Keeps a separate copy, so later changes to the items snapshot do not alter the list
        // handed to the adapter.
        items.clear()
        items.addAll(data)
    }
}

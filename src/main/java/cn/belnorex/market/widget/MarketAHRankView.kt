/*
 * Shows StockQuote rows, drawn by AhRankViewBinder, in a vertical RecyclerView, with a "more" view
 * whose clicks go to moreClickListener. updateItems gives the new list to the adapter. It then
 * refreshes everything on a first fill, or dispatches a DiffUtil result computed against the
 * snapshot kept in items. Last, it overwrites that snapshot. Rows are matched by stockCode and
 * compared by equals.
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
import cn.belnorex.market.view.viewbinder.AhRankViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import market.model.StockQuote

class MarketAHRankView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    val recyclerView: RecyclerView
    val moreView: View
    var moreClickListener: View.OnClickListener? = null
    /**
     * The snapshot of the last list passed to updateItems, and the baseline for the next diff.
     */
    var items: MutableList<StockQuote> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_market_ah_rank, this, true)
        recyclerView = findViewById(ViewIds.rv_rank)
        moreView = findViewById(ViewIds.more_view)


        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        adapter.register(StockQuote::class.java, AhRankViewBinder())
        recyclerView.adapter = adapter

        // The listener is read at click time, so a moreClickListener set after construction still
        // takes effect.
        moreView.setOnClickListener {
            dispatchMoreClick(this, it)
        }
    }

    /**
     * Rows with the same stockCode count as the same item, and a change in any compared field
     * makes it an update rather than a remove and insert. The true flag also detects moves.
     */
    fun diffResult(oldItems: List<StockQuote>, modelList: List<StockQuote>): DiffUtil.DiffResult {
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

        private fun dispatchMoreClick(rankView: MarketAHRankView, it: View) {
            rankView.moreClickListener?.onClick(it)
        }
    }

    fun updateItems(data: List<StockQuote>) {
        // The adapter holds the caller's list object itself, and only items keeps a separate copy.
        adapter.items = data as MutableList<Any>
        // An empty snapshot means nothing has been shown yet, or the last list was empty, so there
        // is no baseline to diff against. For example, the first call with 5 quotes just calls
        // notifyDataSetChanged.
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            // Must run before items is cleared below, because items is the old list the diff
            // reads.
            val diffResult = diffResult(items, data)
            diffResult.dispatchUpdatesTo(adapter)
        }
        items.clear()
        items.addAll(data)
    }
}

/*
 * Shows a vertical list of TransactionData rows and updates it with targeted change notifications.
 * setData gives the new list to the MultiTypeAdapter. It then either refreshes every row or
 * dispatches a DiffUtil result computed against a private copy of the previous list, and finally
 * replaces that copy. The copy, not the adapter, is the diff's old side, so every update must go
 * through setData to keep it in step with the screen.
 */
package cn.belnorex.market.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.data.network.entity.market.MarketNewQuoteResp
import cn.belnorex.market.view.viewbinder.MarketTabTenRankViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MarketTenRankView(context: Context, attrs: AttributeSet?) :ConstraintLayout(context, attrs) {

    val adapter = MultiTypeAdapter()
    /**
     * Holds this view's own list of the last rows passed to setData, so changes to the caller's
     * list do not shift the diff baseline.
     */
    private var items = mutableListOf<MarketNewQuoteResp.TransactionData>()
    val recyclerView : RecyclerView

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_market_ten_rank, this, true)
        recyclerView = findViewById(ViewIds.rv_ten_rank)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        adapter.register(MarketNewQuoteResp.TransactionData::class.java, MarketTabTenRankViewBinder())
        recyclerView.adapter = adapter
    }

    /**
     * Rows match by assetId and count as unchanged only when equals holds. Moves are detected, so
     * old [A, B] and new [B, A, C] by assetId give one move and one insert.
     */
    private fun calculateDiff2(oldItems: MutableList<MarketNewQuoteResp.TransactionData>, modelList: List<MarketNewQuoteResp.TransactionData>) : DiffUtil.DiffResult{
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return modelList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val item = modelList[newItemPosition]
                return oldItem.assetId == item.assetId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val item = modelList[newItemPosition]
                return oldItem == item
            }
        }
        return DiffUtil.calculateDiff(diffCallback, true)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data : List<MarketNewQuoteResp.TransactionData>){
        adapter.items = data
        // An empty baseline, on the first call or after an empty list, gets a full refresh instead
        // of a diff.
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            val result = calculateDiff2(items,data)
            result.dispatchUpdatesTo(adapter)
        }
        items.clear()
        items.addAll(data)
    }
}

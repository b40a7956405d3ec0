/*
 * Shows market hot items as a three-column grid beneath a clickable title, and stays hidden until
 * setData receives a non-null list. setData gives the list to the MultiTypeAdapter. It then either
 * refreshes fully or dispatches a DiffUtil result computed against its own copy of the previous
 * list, and stores the new copy. The title click goes through a debounce that shares its state
 * with other views through Settings2, then routes to the hot industry rank screen.
 */
package cn.belnorex.market.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.base.extension.Settings2
import cn.belnorex.market.model.MarketTabRankTitleItemModel
import cn.belnorex.market.view.MarketRouter
import cn.belnorex.market.view.viewbinder.MarketHotItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import market.model.RankItemModel

/**
 * 市场热点
 */
class TitleMarketBankView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    val adapter = MultiTypeAdapter()
    val recyclerView: RecyclerView
    private val titleArea: View
    private val titleText: TextView

    /**
     * Baseline for the next diff. It is kept apart from adapter.items so the old side survives the
     * adapter being given the new list.
     */
    private var items = mutableListOf<RankItemModel>()

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.layout_title_market_bank, this, true)
        titleArea = findViewById(ViewIds.cl_title)
        titleText = findViewById(ViewIds.tv_title)
        visibility = View.GONE
        recyclerView = findViewById(ViewIds.rv_bank)
        recyclerView.setHasFixedSize(true)
        adapter.register(RankItemModel::class.java, MarketHotItemViewBinder())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(GridDividerDecoration(context, 3, 10))
    }

    private fun calculateDiff3(
        oldItems: MutableList<RankItemModel>,
        modelList: List<RankItemModel>
    ): DiffUtil.DiffResult {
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
                // Items are identified by title and left alone only when equals holds, so a
                // renamed item counts as a removal plus an insert.
                return oldItem.title == item.title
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
    fun setData(data: List<RankItemModel>?) {
        // A null list hides the view and leaves both the adapter and the baseline untouched. An
        // empty list still shows it.
        if (data == null) {
            visibility = View.GONE
            return
        }
        // The adapter must hold the new list before updates are dispatched, because the notify
        // calls make it rebind from its current items.
        adapter.items = data
        if (items.isEmpty()) {
            adapter.notifyDataSetChanged()
        } else {
            val result = calculateDiff3(items,data)
            result.dispatchUpdatesTo(adapter)
        }
        items.clear()
        items.addAll(data)
        visibility = View.VISIBLE
    }

    fun setTitle(title: MarketTabRankTitleItemModel) {
        titleText.text = title.title
        titleArea.setOnClickListener {
            // ignore repeated clicks on the same view within the click interval
            if (titleArea.hashCode() != Settings2.lastClickViewHash) {
                // A tap on a different view is always accepted and makes this view the one being
                // tracked.
                Settings2.lastClickViewHash = titleArea.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // A second tap on the same view within clickInterval ms of the last accepted tap
                // is dropped without moving lastClickTime. With an interval of 500, taps at 0, 300
                // and 600 ms open the screen at 0 and 600.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            MarketRouter.openHotIndustryRank(
                titleArea.context, title.title, title.marketId, title.stockType,
                title.reverse, title.sector
            )
        }
    }
}

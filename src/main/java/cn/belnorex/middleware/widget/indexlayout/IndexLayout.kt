/*
 * Shows StockSelectItem entries as a three-column grid with dividers, each cell drawn by
 * IndexBinder through a MultiTypeAdapter built over this view's own items list. setItems refills
 * that list in place and notifies the adapter. setCurrentPosition stores an index and runs
 * updateSelectedState, which flags one item as selected and feeds the result back through
 * setItems.
 */
package cn.belnorex.middleware.widget.indexlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.indexlayout.viewbinder.IndexBinder
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import resources.Colors
import resources.Ids
import resources.Layouts
import app.stock.selection.StockSelectItem

class IndexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var indexRecyclerView: RecyclerView
    private lateinit var indexAdapter: MultiTypeAdapter
    /**
     * The adapter is built over this same list, so it is refilled in place and never reassigned.
     */
    private var items: MutableList<StockSelectItem> = mutableListOf()
    private var currentPosition = 0 // 当前选中下标


    init {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(Layouts.indexLayout, this)
        orientation = VERTICAL
        indexRecyclerView = findViewById(Ids.indexRecyclerView)
        indexAdapter = MultiTypeAdapter(items).apply {
            this.register(StockSelectItem::class.java, IndexBinder())
        }
        indexRecyclerView.layoutManager = GridLayoutManager(context, 3)
        val color = Colors.divider
        val lineDrawable = LineDividerItemDecoration(
            ScreenUtils.dpToPx(8F),
            ContextCompat.getColor(context, color),
            ContextCompat.getColor(context, color),
            0,
            0,
            false,
            false,
            0
        )
        indexRecyclerView.addItemDecoration(lineDrawable)
        indexRecyclerView.adapter = indexAdapter
    }

    fun setItems(list: List<StockSelectItem>) {
        items.clear()
        items.addAll(list)
        indexAdapter.notifyDataSetChanged()
    }

    fun updateSelectedState(list: List<StockSelectItem>) {
        val position = currentPosition
        // An out-of-range index, such as 2 for a two-item list, only logs and leaves the grid
        // unchanged.
        if (position in list.indices) {
            // mapIndexed builds a new list before setItems clears items, so passing items itself,
            // as setCurrentPosition does, does not empty it. With currentPosition 1 and three
            // items, the flags become false, true, false.
            val flaggedItems = list.mapIndexed { index, cModel ->
                cModel.selected = index == currentPosition
                cModel
            }
            setItems(flaggedItems)
        } else
            Logs.debug("$position is not in 0 until ${list.size}")

    }

    fun setCurrentPosition(position: Int) {
        // Out-of-range positions are ignored without logging, and the old index is kept.
        if (position in items.indices) {
            currentPosition = position
            updateSelectedState(items)
        }
    }
}

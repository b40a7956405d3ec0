/*
 * A ConstraintLayout that inflates a layout holding a RecyclerView and shows PopupEntry items
 * through a MultiTypeAdapter with a single binder. Clicks travel from the binder to the listener
 * stored here, so callers set a listener with setOnItemClickListener and fill the grid with
 * updateItems.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.resources2.LayoutIds
import app.resources2.ViewIds

/**
 * 功能页面入口
 */
open class FuncEntryLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var itemClickListener: ((PopupEntry, View) -> Unit)? = null
    /**
     * The binder reads the field at click time rather than capturing a listener, so a listener set
     * later still reaches rows that are already bound.
     */
    private val itemBinder = PositionFuncEntryItemViewBinder().apply {
        setOnItemClickListener { item, view ->
            this@FuncEntryLayout.itemClickListener?.invoke(item, view)
        }
    }
    private val adapter = MultiTypeAdapter().apply {
        register(itemBinder)
    }
    private val recyclerView: RecyclerView

    init {
        // Inflation has to come before findViewById, since the list only exists once the layout is
        // attached to this view.
        View.inflate(context, LayoutIds.funcEntryLayout, this)
        recyclerView = findViewById(ViewIds.funcEntryList)
        recyclerView.adapter = adapter
    }

    /**
     * 刷新菜单项
     */
    fun updateItems(modelList: List<PopupEntry>) {
        // Span count equals the item count, so every entry sits in one row. An empty list still
        // gets a span count of 1, since GridLayoutManager rejects 0.
        recyclerView.layoutManager = GridLayoutManager(context, modelList.size.coerceAtLeast(1))
        adapter.items = modelList
        // The whole list is redrawn, because no diffing is done.
        adapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PopupEntry, View) -> Unit) {
        itemClickListener = listener
    }
}

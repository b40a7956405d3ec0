/*
 * Binds sortable tab entries for a MultiType list. Each row shows the tab name, with the holding
 * in parentheses when present, a fill colour marking selection, and a drag handle. A touch-down on
 * the handle passes the holder to dragAction, so dragging can start from the icon. A tap on the
 * row reports its adapter position to clickAction.
 */
package cn.belnorex.trade.widget.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorRes2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.stock.tabsort.TabItem
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import com.drakeet.multitype.ItemViewBinder

class TabItemViewBinder(
    private val dragAction: (RecyclerView.ViewHolder) -> Unit,
    private val clickAction: (Int) -> Unit
) : ItemViewBinder<TabItem, TabItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val root = inflater.inflate(LayoutIds.itemTabSort, parent, false)
        return ViewHolder(root)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, item: TabItem) {
        val context = holder.itemView.context
        // Example: a name of Stocks with a holding of 3 shows Stocks(3), and a null holding shows
        // the name alone.
        val title = if (item.holding != null) {
            "${item.name}(${item.holding})"
        } else {
            item.name
        }
        holder.titleView.text = title
        if (item.isSelected) {
            holder.container.delegate.fillColor = ContextCompat.getColor(context, ColorRes2.tabSelected)
        } else {
            // The fill is set on both branches so that a recycled row does not keep a previous
            // selected colour.
            holder.container.delegate.fillColor = SkinColorHelper.getFlatColor(context)
        }
        holder.iconView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                dragAction(holder)
            }
            // Returning false lets the icon's own touch handling continue after dragAction has
            // run.
            false
        }
        holder.itemView.setOnClickListener {
            // The position is read at click time, not bind time, so it stays correct after drags
            // move the row. It is RecyclerView.NO_POSITION while the row is being removed.
            clickAction(holder.bindingAdapterPosition)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RoundConstraintLayout = itemView.findViewById(ViewIds.layoutTab)
        val titleView: TextView = itemView.findViewById(ViewIds.tvTabName)
        val iconView: ImageView = itemView.findViewById(ViewIds.ivDrag)
    }
}

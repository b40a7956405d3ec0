/*
 * Binds each WatchlistItem into an editable stock row. The row shows the name and, for funds, the
 * ISIN instead of the stock code. The checkbox state is written back into the item. The icons call
 * the item's watchlistEditOperator with the holder's current adapter position to move the item to
 * top, pin or unpin it, or start a drag. A topBox of "1" marks the item pinned; that choice sets
 * the pin icon and shows the top mark.
 */
package cn.belnorex.watchlist.module.edit.view.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.watchlist.DrawableRes2
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistStrings
import com.drakeet.multitype.ItemViewBinder
import watchlist2.WatchlistItem

/**
 * 自选股票 Item ViewBinder
 */
class WatchlistStockBinder : ItemViewBinder<WatchlistItem, WatchlistStockBinder.ViewHolder>() {

    /**
     * The move-to-top view is infoIcon, the pin toggle is arrowIcon, and the pinned mark is
     * moveIcon.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(WatchlistIds.cbWatchlistSelectId)
        val nameText: TextView = itemView.findViewById(WatchlistIds.tvStockNameId)
        val subText: TextView = itemView.findViewById(WatchlistIds.tvStockCodeId)
        val infoIcon: ImageView = itemView.findViewById(WatchlistIds.ivMoveToTopId)
        val arrowIcon: ImageView = itemView.findViewById(WatchlistIds.ivPinId)
        val dragIcon: ImageView = itemView.findViewById(WatchlistIds.ivDragHandlerId)
        val moveIcon: ImageView = itemView.findViewById(WatchlistIds.ivTopMarkId)
    }

    /**
     * The drag handle uses a raw touch listener without performClick, which is what this lint
     * suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, item: WatchlistItem) {
        // Only the exact string "1" counts as pinned; any other value is treated as unpinned.
        val isPinned = item.topBox == "1"

        // The old listener is removed before setting isChecked, so restoring state on a recycled
        // holder does not fire the previous item's callback.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.isChecked
        holder.checkBox.isEnabled = item.enable
        // A user toggle is first stored in the item and then forwarded to the item's own listener.
        holder.checkBox.setOnCheckedChangeListener { button, isChecked ->
            item.isChecked = isChecked
            item.onCheckedChangeListener.onCheckedChanged(button, isChecked)
        }

        holder.nameText.text = item.stockName
        holder.subText.text = when (item.productType) {
            "fund" -> item.isin
            else -> item.stockCode
        }

        // Moves the row through the operator, then shows the moveToTopHint toast.
        holder.infoIcon.setOnClickListener {
            item.watchlistEditOperator.moveToTop(holder.bindingAdapterPosition)
            CustomToast.showErrorResource(
                holder.itemView.context,
                WatchlistStrings.moveToTopHint
            )
        }

        // item 置顶
        if (isPinned) {
            holder.arrowIcon.setImageResource(DrawableRes2.icWatchlistPinned)
        } else {
            holder.arrowIcon.setImageResource(DrawableRes2.icWatchlistUnpinned)
        }
        // isPinned is captured at bind time, so the icon and the click action only flip after the
        // row is bound again.
        holder.arrowIcon.setOnClickListener {
            if (isPinned) {
                item.watchlistEditOperator.unpin(holder.bindingAdapterPosition)
            } else {
                item.watchlistEditOperator.pin(holder.bindingAdapterPosition)
            }
        }

        // 拖动
        holder.dragIcon.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.actionMasked) {
                // The drag starts on ACTION_DOWN, as soon as the handle is touched; returning
                // false leaves the event unconsumed.
                MotionEvent.ACTION_DOWN -> {
                    item.watchlistEditOperator.startDrag(holder)
                }
            }
            false
        }

        // The top mark follows the pinned state, so a recycled row never keeps a stale mark.
        holder.moveIcon.visibility = if (isPinned) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val item = inflater.inflate(WatchlistLayouts.itemWatchlistStock, parent, false)
        return ViewHolder(item)
    }
}

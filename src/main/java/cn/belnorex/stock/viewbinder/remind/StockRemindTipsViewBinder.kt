/*
 * Binds a tips row whose root view is the TextView itself. Its bottom margin switches between a
 * dimension resource and the margin read from the inflated layout.
 */
package cn.belnorex.stock.viewbinder.remind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.stock.remind.TipsConfig
import app.res.DimenIds
import app.res.ResourceIds

class StockRemindTipsViewBinder : ItemViewBinder<TipsConfig, StockRemindTipsViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView as TextView
        /**
         * This is captured once at creation, so it keeps the layout's own margin after binding
         * changes it; it is 0 when the params are not RecyclerView ones.
         */
        val defaultBottomMargin: Int = (itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin ?: 0
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemStockRemindTips, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TipsConfig) {
        holder.textView.text = item.tips
        // The else branch restores the captured margin because a recycled holder may still have
        // the larger margin from an earlier item.
        if (item.setMarginBottom) {
            val lp = holder.textView.layoutParams
            (lp as? RecyclerView.LayoutParams)?.bottomMargin = holder.itemView.context.resources.getDimension(DimenIds.spinnerSize).toInt()
        } else {
            (holder.textView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin = holder.defaultBottomMargin
        }
    }

}

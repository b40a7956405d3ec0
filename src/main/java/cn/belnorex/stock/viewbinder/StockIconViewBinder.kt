/*
 * Binds StockIconItem entries by setting each item's image resource on the row view.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.model.StockIconItem
import com.drakeet.multitype.ItemViewBinder
import resources.StockLayoutIds

class StockIconViewBinder : ItemViewBinder<StockIconItem, StockIconViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must itself be an ImageView, or this cast throws when the
         * holder is created.
         */
        val iconView = itemView as ImageView
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(StockLayoutIds.STOCK_ICON_ITEM_LAYOUT, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockIconItem) {
        holder.iconView.setImageResource(item.iconResource)
    }
}

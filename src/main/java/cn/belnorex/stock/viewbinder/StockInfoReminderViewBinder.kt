/*
 * Binds a StockReminderItem into a reminder row whose inflated root is itself a StockInfoLayout.
 * The item's data and stockMark are handed to that layout's bind.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.stock.data.StockReminderItem
import cn.belnorex.middleware.widget.StockInfoLayout
import com.drakeet.multitype.ItemViewBinder

class StockInfoReminderViewBinder : ItemViewBinder<StockReminderItem, StockInfoReminderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(inflater.inflate(R.layout.sm_core_ld_layout_home_reminder_info, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockReminderItem) {

        holder.infoLayout.bind(item.data, item.stockMark)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast requires the layout's root element to be a StockInfoLayout; any other root
         * throws ClassCastException when the holder is created.
         */
        val infoLayout = itemView  as StockInfoLayout
    }
}

/*
 * Binds a StockSelection into an IPO reminder row. The inflated root is a StockIpoInfoLayout,
 * which receives the item's data together with its market, code, type, name and margin flag in one
 * bind call.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.stock.data.StockSelection
import cn.belnorex.middleware.widget.StockIpoInfoLayout
import com.drakeet.multitype.ItemViewBinder

class StockIpoReminderViewBinder :
    ItemViewBinder<StockSelection, StockIpoReminderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(
            inflater.inflate(
                R.layout.sm_core_ld_layout_home_reminder_ipo,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockSelection) {

        holder.infoLayout.bind(
            item.data,
            item.marketCode,
            item.stockCode,
            item.stockType,
            item.stockName,
            item.marginFlag
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast requires the layout file's root to be a StockIpoInfoLayout; otherwise holder
         * creation fails with ClassCastException.
         */
        val infoLayout = itemView as StockIpoInfoLayout
    }
}

/*
 * Binds a title row by copying the item's title into the single TextView found in the inflated
 * layout, with no listeners and no per-item layout changes.
 */
package cn.belnorex.stock.viewbinder.remind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.stock.remind.TitleInfo
import app.res.ResourceIds
import app.res.ViewIds

class StockRemindTitleViewBinder : ItemViewBinder<TitleInfo, StockRemindTitleViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.tvRemindTitle)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemStockRemindTitle, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TitleInfo) {
        holder.titleText.text = item.title
    }
}

/*
 * Binds each dividend record to a shared three-column row showing statement, ex-date and payable
 * date from left to right, with "--" in place of any null field.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stockres.ResourceIds
import app.res.ViewIds
import cn.belnorex.data.network.zeropocket.response.stock.DividendModel
import com.drakeet.multitype.ItemViewBinder

class DividendViewBinder : ItemViewBinder<DividendModel, DividendViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder,
                           item: DividendModel) {
        holder.statementView.text = item.statement ?: "--"
        holder.exDateView.text = item.exDate ?: "--"
        holder.payableDateView.text = item.payableDate ?: "--"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // RepurchaseViewBinder uses this same three-column layout, so the view ids name column
        // positions rather than dividend fields.
        return ViewHolder(inflater.inflate(ResourceIds.threeColumnItem, parent, false))
    }

    /**
     * Looks up the three text views once per holder, so each bind only sets text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statementView = itemView.findViewById<TextView>(ViewIds.firstColumnText)
        val exDateView = itemView.findViewById<TextView>(ViewIds.secondColumnText)
        val payableDateView = itemView.findViewById<TextView>(ViewIds.thirdColumnText)
    }
}

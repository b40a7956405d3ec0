/*
 * Binds an IpoHeaderModel to a four-text row for a delivered listing. The holder caches the views,
 * and each bind writes all four, so a recycled row keeps nothing from its previous item.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.IpoHeaderModel
import app.res.ResourceIds
import app.res.ViewIds
import com.drakeet.multitype.ItemViewBinder

class DeliveredItemBinder : ItemViewBinder<IpoHeaderModel, DeliveredItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemDelivered, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IpoHeaderModel) {
        // Field-to-view mapping: valueText shows the sector, dateText shows the status text built
        // from the row's context, and amountText shows the apply date.
        holder.nameText.setText(item.companyName)
        holder.valueText.setText(item.sector)
        holder.dateText.setText(item.statusGetter(holder.itemView.context))
        holder.amountText.setText(item.applyDate)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: AppCompatTextView = itemView.findViewById(ViewIds.deliveredName)
        val valueText: TextView = itemView.findViewById(ViewIds.deliveredValue)
        val dateText: TextView = itemView.findViewById(ViewIds.deliveredDate)
        val amountText: TextView = itemView.findViewById(ViewIds.deliveredAmount)
    }
}

/*
 * Binds one BrokerageProgress to a row showing the brokerage name, a margin amount text and a
 * progress bar. The holder looks its views up once, and each bind only copies item values into
 * them.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.BrokerageProgress
import app.res.ResourceIds
import app.res.ViewIds
import com.drakeet.multitype.ItemViewBinder

class BrokerageMarginInfoItemBinder : ItemViewBinder<BrokerageProgress, BrokerageMarginInfoItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemBrokerageMarginInfo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BrokerageProgress) {
        holder.titleText.setText(item.brokerageName)
        holder.valueText.setText(item.marginAmountGetter(holder.itemView.context))
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, setting progress 150 first would leave it at 100 even after max
        // becomes 200.
        holder.progressBar.max = item.maxProgress
        holder.progressBar.progress = item.progress
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.brokerageTitle)
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.marginProgress)
        val valueText: TextView = itemView.findViewById(ViewIds.marginValue)
    }
}

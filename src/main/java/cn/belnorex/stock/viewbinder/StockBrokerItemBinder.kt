/*
 * Binds broker rows showing code and name text, painting each row's background with a colour
 * carried by the model.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stockres.ResourceIds
import app.res.ViewIds
import app.stock.data.BrokerItemModel
import com.drakeet.multitype.ItemViewBinder

class StockBrokerItemBinder : ItemViewBinder<BrokerItemModel, StockBrokerItemBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: BrokerItemModel) {
        // The colour is set on every bind, so a recycled row never keeps the previous item's
        // background.
        holder.itemView.setBackgroundColor(item.bgColor)
        holder.firstTextView.text = item.tradeCodeText
        holder.secondTextView.text = item.tradeNameText
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(ResourceIds.brokerItem, parent, false))
    }

    /**
     * A nested rather than inner class, so it holds no reference to the binder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstTextView: TextView = itemView.findViewById(ViewIds.brokerFirstText)
        val secondTextView: TextView = itemView.findViewById(ViewIds.brokerSecondText)
    }

}

/*
 * Renders an OrderDetailItem as a name, value and optional tip row in a multitype list. Binding
 * resolves the name through the getStringValue extension and sets the value text. It applies a
 * text appearance to the value only when the item gives one, and shows the tip line only when the
 * item carries a tip.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.getStringValue
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.OrderDetailItem
import resources.LayoutIds
import resources.ViewIds

class TradeDialogOrderConfirmItemBinder :
    ItemViewBinder<OrderDetailItem, TradeDialogOrderConfirmItemBinder.TradeOrderItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogOrderConfirmItemBinder.TradeOrderItemViewHolder {
        return TradeOrderItemViewHolder(
            inflater.inflate(
                LayoutIds.tradeDialogOrderConfirmItem,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogOrderConfirmItemBinder.TradeOrderItemViewHolder,
        item: OrderDetailItem
    ) {
        holder.titleText.text = item.nameRes.getStringValue()
        holder.subtitleText.text = item.value

        item.valueColorRes?.let {
            // valueColorRes is turned into an Int and used as a style resource; the one-argument
            // setTextAppearance is a platform method from API 23.
            holder.subtitleText.setTextAppearance(it.toInt())
        }

        // Hiding the tip first and showing it again only for a non-null tip resets a recycled
        // holder, so an earlier item's tip never stays on screen. A tip that is empty but not null
        // is still shown.
        holder.tipText.visibility = View.GONE
        item.tips?.let {
            holder.tipText.visibility = View.VISIBLE
            holder.tipText.text = it
        }
    }

    /**
     * It is declared nested rather than inner, so holders keep no reference to the binder.
     */
    class TradeOrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View = itemView
        val titleText: TextView = itemView.findViewById(ViewIds.orderItemName)
        val subtitleText: TextView = itemView.findViewById(ViewIds.orderItemValue)
        val tipText: TextView = itemView.findViewById(ViewIds.orderItemTips)
    }

}

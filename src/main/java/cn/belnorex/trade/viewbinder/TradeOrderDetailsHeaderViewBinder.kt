/*
 * Binds a StockDirectionItem to an order-details header. The header shows the direction in its own
 * color, the stock name, and a status line. The item fills in the status text itself and also
 * supplies the status drawable. Clicks on the whole container go to a listener the item provides.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.StockDirectionItem
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.setTextColorRes
import com.drakeet.multitype.ItemViewBinder

/**
 *@Description 委托详情标题
 */
internal class TradeOrderDetailsHeaderViewBinder :
    ItemViewBinder<StockDirectionItem, TradeOrderDetailsHeaderViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val titleText: TextView = itemView.findViewById(ViewIds.order_header_direction)
        val valueText: TextView = itemView.findViewById(ViewIds.order_header_stock_name)
        val subtitleText: TextView = itemView.findViewById(ViewIds.order_header_status)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.order_header_container)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockDirectionItem) {
        with(holder) {
            titleText.setText(item.direction)
            titleText.setTextColorRes(item.directionColorRes)
            valueText.text = item.stockName
            // The item gets the status TextView and decides its contents. The left drawable is set
            // right after, so it replaces any compound drawables that step may have set.
            item.orderStatusSetter(subtitleText)
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                item.orderStatusDrawableRes, 0, 0, 0
            )
            // The listener comes from the item on each bind, so a recycled holder takes the new
            // item's handler and drops the previous one.
            container.setOnClickListener(item.itemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.trade_order_details_header, parent, false
            )
        )
    }

}

/*
 * Binds a TradeRecord2 to the bottom part of an order-details row. The year time, hour time, price
 * and amount are copied straight into four text views. The rival broker line shows only when that
 * field is non-null.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.TradeRecord2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 *@Description 委托详情底部
 */
internal class TradeLayoutOrderDetailsBottomViewBinder :
    ItemViewBinder<TradeRecord2, TradeLayoutOrderDetailsBottomViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstText: TextView = itemView.findViewById(ViewIds.order_bottom_year_time)
        val secondText: TextView = itemView.findViewById(ViewIds.order_bottom_hour_time)
        val thirdText: TextView = itemView.findViewById(ViewIds.order_bottom_price)
        val fourthText: TextView = itemView.findViewById(ViewIds.order_bottom_amount)
        val noteText: TextView = itemView.findViewById(ViewIds.order_bottom_rival_broker)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeRecord2) {
        with(holder) {
            firstText.text = item.yearTime
            secondText.text = item.hourTime
            thirdText.text = item.price
            fourthText.text = item.amount

            // A null rivalBroker hides the note. A non-null value shows it even when empty, and
            // visibility is set on both paths so recycled holders stay correct.
            item.rivalBroker?.let {
                noteText.visibility = View.VISIBLE
                noteText.text = it
            } ?: kotlin.run {
                noteText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.trade_layout_order_details_bottom, parent, false
            )
        )
    }
}

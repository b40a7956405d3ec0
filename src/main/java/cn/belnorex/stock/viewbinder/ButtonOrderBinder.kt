/*
 * Renders one ButtonOrderModel as a tappable text button in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row, and onBindViewHolder copies the label, enabled state and
 * background onto it. Clicks go to the model's own clickAction.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import cn.belnorex.stock.model.ButtonOrderModel
import res.R

class ButtonOrderBinder : ItemViewBinder<ButtonOrderModel, ButtonOrderBinder.ViewHolder>() {

    /**
     * Passes the item view's context to the model, so the model decides what a tap does.
     */
    private fun runItemAction(item: ButtonOrderModel, holder: ViewHolder, view: View) {
        item.clickAction(holder.itemView.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ButtonOrderModel) {
        holder.button.text = item.description
        // Replaced on every bind because holders are recycled; the lambda captures this item, not
        // one bound earlier.
        holder.button.setOnClickListener {
            runItemAction(item, holder, it)
        }
        // Both flags must be true; if either is false, the button is disabled.
        holder.button.isEnabled = item.enable && item.extraEnable
        holder.button.setBackgroundResource(item.backgroundRes)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: TextView = itemView.findViewById(R.id.tv_order_button)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_button_order, parent, false))
    }
}

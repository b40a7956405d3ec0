/*
 * Binds an ActionItem to an order button row in a multitype list. The button shows the
 * description, runs the item's click action with the view's context, and takes the item's
 * background resource.
 */
package cn.belnorex.middleware.widget.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.widget.model.ActionItem
import res.R

class ButtonOrderBinder : ItemViewBinder<ActionItem, ButtonOrderBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ActionItem) {
        holder.textView.text = item.description
        holder.textView.setOnClickListener { item.clickAction(holder.itemView.context) }

        // The button is enabled only when both enable and extraEnable are true; a disabled view
        // does not deliver click events.
        holder.textView.isEnabled = item.enable && item.extraEnable
        holder.textView.setBackgroundResource(item.backgroundRes)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.middleware_button_order_item,
                parent,
                false
            )
        )
    }

    class ViewHolder:RecyclerView.ViewHolder{
        val textView: TextView

        constructor(itemView: View) : super(itemView) {
            textView = itemView.findViewById(R.id.tv_order_button)
        }
    }
}

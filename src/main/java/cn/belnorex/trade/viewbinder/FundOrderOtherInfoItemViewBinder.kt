/*
 * Shows one name/value line of fund order details from a ValueCell. The name comes from a string
 * resource id, and the value is shown as given. Both texts share one typeface whose style is taken
 * from the cell.
 */
package cn.belnorex.trade.viewbinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.ValueCell
import app.resources2.LayoutIds
import app.resources2.ViewIds

class FundOrderOtherInfoItemViewBinder : ItemViewBinder<ValueCell, FundOrderOtherInfoItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundOrderOtherInfoItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ValueCell) {
        val ctx = holder.itemView.context
        holder.nameView.text = ctx.getString(item.titleRes)
        holder.valueView.text = item.value

        // Typeface.create keeps the value view's current family and applies item.valueTextFace as
        // the style. The result is set on the name as well, so both texts always share the same
        // style.
        val face = Typeface.create(holder.valueView.typeface, item.valueTextFace)
        holder.nameView.typeface = face
        holder.valueView.typeface = face
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.itemTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.itemValue)
    }
}

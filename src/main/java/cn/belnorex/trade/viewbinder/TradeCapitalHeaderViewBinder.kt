/*
 * Binds an IndexedLabel to a header row made of an icon, a title and a value. The pair's second
 * element gives the image resource and its first gives the title string resource. The label field
 * is used directly as the value text.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.IndexedLabel
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

internal class TradeCapitalHeaderViewBinder :
    ItemViewBinder<IndexedLabel, TradeCapitalHeaderViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val iconView: ImageView = itemView.findViewById(ViewIds.capital_header_icon)
        val titleText: TextView = itemView.findViewById(ViewIds.capital_header_title)
        val valueText: TextView = itemView.findViewById(ViewIds.capital_header_value)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IndexedLabel) {
        with(holder) {
            // second is passed as a drawable resource id and first as a string resource id, so
            // both must be valid resource ids.
            iconView.setImageResource(item.second)
            titleText.text = context.getString(item.first)
            valueText.text = item.label
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.trade_capital_header, parent, false
            )
        )
    }
}

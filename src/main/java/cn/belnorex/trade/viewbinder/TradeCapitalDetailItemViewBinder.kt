/*
 * Binds a CapitalDetailItem in one of two forms. A placeholder row shows only the placeholder
 * text. A real row shows the content container with the formatted label, value, optional note,
 * styled rate and formatted footer. The badge is handled outside that choice, so it can appear on
 * placeholder and content rows alike. Every optional view has its visibility set both ways on each
 * bind, so a recycled holder carries no state over from an earlier item.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.CapitalDetailItem
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 *@Description 资金详情
 */
internal class TradeCapitalDetailItemViewBinder :
    ItemViewBinder<CapitalDetailItem, TradeCapitalDetailItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val container: ViewGroup = itemView.findViewById(ViewIds.capital_detail_content)
        val labelText: TextView = itemView.findViewById(ViewIds.capital_detail_label)
        val valueText: TextView = itemView.findViewById(ViewIds.capital_detail_value)
        val noteText: TextView = itemView.findViewById(ViewIds.capital_detail_note)
        val rateText: TextView = itemView.findViewById(ViewIds.capital_detail_rate)
        val footerText: TextView = itemView.findViewById(ViewIds.capital_detail_footer)
        val placeholderView: TextView = itemView.findViewById(ViewIds.capital_detail_placeholder)
        val badgeView: TextView = itemView.findViewById(ViewIds.capital_detail_badge)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CapitalDetailItem) {
        with(holder) {
            // In placeholder mode the content fields keep whatever they held before, but they stay
            // invisible because the container is GONE.
            if (item.isPlaceholder) {
                placeholderView.visibility = View.VISIBLE
                container.visibility = View.GONE
            } else {
                placeholderView.visibility = View.GONE
                container.visibility = View.VISIBLE
                // labelValue is inserted into a string resource format, so the visible label is
                // that template with the value filled in.
                labelText.text =
                    context.getString(StringIds.mt_capital_detail_value_format, item.labelValue)
                valueText.text = item.value
                // Only a non-empty note is shown. An empty note and a null from takeIf both reach
                // the run branch and hide the view.
                item.note.takeIf { it.isNotEmpty() }
                    ?.let {
                        noteText.visibility = View.VISIBLE
                        noteText.text = it
                    }
                    ?: run {
                        noteText.visibility = View.GONE
                    }

                rateText.text = item.rate
                // The rate's text appearance comes from a style resource on the item, so each row
                // can style its rate differently.
                rateText.setTextAppearance(context, item.rateTextAppearance)
                footerText.text =
                    context.getString(StringIds.mt_capital_detail_footer_format, item.footerValue)
            }
            // badgeRes is a nullable string resource id. Null hides the badge, and any other value
            // is resolved and shown.
            item.badgeRes?.let {
                badgeView.visibility = View.VISIBLE
                badgeView.text = context.getString(it)
            } ?: kotlin.run {
                badgeView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.trade_capital_detail_item, parent, false
            )
        )
    }
}

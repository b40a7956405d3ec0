/*
 * Builds the header of a fund order from a TradeRecord: a title prefixed by a colored label, plus
 * a two-part detail row in a TwoTextAutoRowView. The record's type picks the label and its color,
 * and byType picks whether amount or quantity leads. Status decides whether the second part is
 * filled.
 */
package cn.belnorex.trade.viewbinder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.TwoTextAutoRowView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.TradeRecord
import app.resources2.ColorRes2
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

class FundOrderHeaderViewBinder : ItemViewBinder<TradeRecord, FundOrderHeaderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundOrderHeader, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeRecord) {
        val ctx = holder.itemView.context
        // Only type "1" and type "2" set anything. For any other type, or for type "2" with a
        // byType other than "1" or "2", the holder's views keep whatever they showed before.
        if (item.type == "1") {
            val labelStr = ctx.getString(StringIds.headerLabelOne)
            val labelSequence = SpannableString("$labelStr ${item.title}")
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, ColorRes2.headerColorOne))
            // The span runs from 0 to the label length, so the space and the title after it keep
            // the default color. With a 4-character label, for example, the span covers indices 0
            // to 3.
            labelSequence.setSpan(colorSpan, 0, labelStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.titleView.text = labelSequence

            val row1 = "${item.currency} ${item.amount}"
            val status = item.status
            // The second part appears only for status "3" or "6"; any other status value yields an
            // empty string.
            val row2 = if ((status == "3" || status == "6")) ctx.getString(StringIds.valueFormat, item.quantity) else ""
            holder.rowView.setTexts(row1, row2)
        } else if (item.type == "2") {
            val labelStr = ctx.getString(StringIds.headerLabelTwo)
            val labelSequence = SpannableString("$labelStr ${item.title}")
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, ColorRes2.headerColorTwo))
            labelSequence.setSpan(colorSpan, 0, labelStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.titleView.text = labelSequence

            if (item.byType == "1") {
                val row1 = "${item.currency} ${item.amount}"
                val status = item.status
                val row2 = if ((status == "3" || status == "6")) ctx.getString(StringIds.valueFormat, item.quantity) else ""
                holder.rowView.setTexts(row1, row2)
            } else if (item.byType == "2") {
                // Here the order is reversed: quantity leads, and the currency with tradeAmount
                // fills the second part under the same status rule.
                val row1 = ctx.getString(StringIds.valueFormat, item.quantity)
                val status = item.status
                val row2 = if ((status == "3" || status == "6")) ctx.getString(
                    StringIds.valueTwoFormat, item.currency, item.tradeAmount) else ""
                holder.rowView.setTexts(row1, row2)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val rowView: TwoTextAutoRowView = itemView.findViewById(ViewIds.detailRows)
    }
}

/*
 * Shows a single tip line in the fund holding detail, with the time value colored inside a
 * formatted sentence. onBindViewHolder formats the string resource with item.time, then passes
 * both the full text and the time to highlightText. highlightText finds the time in the text and
 * applies a color span to it, and the color is read from SkinColorHelper at bind time.
 */
package cn.belnorex.trade.viewbinder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.SkinColorHelper
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.TimeModel
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

class FundHoldingDetailTipItemViewBinder : ItemViewBinder<TimeModel, FundHoldingDetailTipItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundHoldingDetailTipItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TimeModel) {
        val ctx = holder.itemView.context
        highlightText(
            holder.messageView,
            ctx.getString(StringIds.holdingTipFormat, item.time),
            item.time, SkinColorHelper.getBackgroundColor(ctx)
        )
    }

    // Colors the first occurrence of targetText inside value
    fun highlightText(
        target: TextView,
        value: String,
        targetText: String,
        @ColorInt targetTextColor: Int
    ) {
        // Only the first match is colored. If the formatted text never contains targetText, the
        // plain string is shown without a span, and an empty targetText yields start 0 and a
        // zero-length span.
        val start = value.indexOf(targetText)
        if (start < 0) {
            target.text = value
            return
        }

        val ss = SpannableString(value)
        val color = ForegroundColorSpan(targetTextColor)
        // Example: value "Updated 09:30" with target "09:30" gives start 8 and end 13.
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at either edge.
        ss.setSpan(color, start, start + targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        target.text = ss
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = itemView.findViewById(ViewIds.tipMessage)
    }
}

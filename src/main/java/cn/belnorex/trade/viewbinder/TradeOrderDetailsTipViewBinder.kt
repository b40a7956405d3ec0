/*
 * Renders a TipItem as a two-line tip: the string resource goes on the first line and the item's
 * own tipContent on the second. When the item asks for a highlight, the second part is coloured.
 * onBindViewHolder also sets the row's top margin from the item, so spacing is chosen per item
 * rather than fixed in the layout.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.stock.tip.TipItem
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易订单详情提示 ViewBinder
 */
class TradeOrderDetailsTipViewBinder : ItemViewBinder<TipItem, TradeOrderDetailsTipViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val textView: TextView = itemView.findViewById(ViewIds.orderDetailsTip)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradeOrderDetailsTip, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TipItem) {
        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
            it.topMargin = ScreenUtils.dpToPx(item.topMarginDp)
        }

        val tip = String.format("%s\n%s", holder.context.getString(item.tipContentRes), item.tipContent)
        if (item.isHighlightTip) {
            // indexOf returns the first match. For example, resource text "Note" and tipContent
            // "Fee 5" join to "Note\nFee 5", start is 5, and the colour spans "Fee 5" to the end.
            // If the resource text itself contained tipContent, the colour would start there
            // instead.
            val start = tip.indexOf(item.tipContent).takeIf { i -> i != -1 }
            start?.let {
                val spannable = SpannableString(tip)
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, item.highlightColorRes)),
                    it, tip.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.textView.text = spannable
            }
        } else {
            holder.textView.text = tip
        }
    }
}

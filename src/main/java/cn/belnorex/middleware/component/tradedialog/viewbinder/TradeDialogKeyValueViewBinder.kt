/*
 * Renders a KeyValueItem as a key and value pair in a multitype list, and can put a struck-through
 * old value in front of the value. Binding sets both texts. It colours the key from the item, or
 * restores the colours the key view had when it was inflated. It then hands the value to
 * applyKeyValueText, which writes plain text or builds a SpannableString with the old part struck
 * through. After that call the value's text colour is set once more.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.KeyValueItem
import resources.LayoutIds
import resources.ViewIds

class TradeDialogKeyValueViewBinder : ItemViewBinder<KeyValueItem, TradeDialogKeyValueViewBinder.TradeDialogKeyValueViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogKeyValueViewHolder {
        return TradeDialogKeyValueViewHolder(
            inflater.inflate(LayoutIds.tradeDialogKeyValue, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogKeyValueViewHolder,
        item: KeyValueItem
    ) {
        holder.keyText.text = item.key
        holder.valueText.text = item.value

        // 设置key颜色
        item.keyColor?.let {
            // The fallback to defaultKeyColors undoes a custom key colour left by an earlier item
            // when this holder is recycled.
            holder.keyText.setTextColor(it)
        } ?: holder.keyText.setTextColor(holder.defaultKeyColors)


        // 设置value颜色
        applyKeyValueText(
            holder.valueText,
            item.value,
            item.valueColor,
            item.valueColorStyleRes,
            item.delete,
            item.deleteColor
        )

        // This repeats the colour choice of applyKeyValueText's plain branch. On the span branch
        // it sets the colour of the whole view, which shows only where no ForegroundColorSpan
        // covers the text, that is, the single separating space.
        item.valueColor?.let {
            holder.valueText.setTextColor(it)
        } ?: let {
            holder.valueText.setTextAppearance(holder.valueText.context, item.valueColorStyleRes)
        }

    }

    inner class TradeDialogKeyValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keyText: TextView = itemView.findViewById(ViewIds.itemKey)
        /**
         * It is read at construction, before any bind changes the view, so it holds the layout's
         * own key colours.
         */
        val defaultKeyColors: ColorStateList = keyText.textColors
        val valueText: TextView = itemView.findViewById(ViewIds.itemValue)

    }

    /**
     * The strike-through form needs all three inputs: a non-empty delete text, a deleteColor and a
     * valueColor. If any one is missing, the value is written as plain text.
     */
    fun applyKeyValueText(
        target: TextView,
        value: String,
        valueColor: Int?,
        valueColorStyleRes: Int,
        delete: String?,
        deleteColor: Int?
    ) {
        if (delete.isNullOrEmpty() || deleteColor == null || valueColor == null) {
            target.text = value
            valueColor?.let { target.setTextColor(it) } ?: let {
                target.setTextAppearance(target.context, valueColorStyleRes)
            }
        } else {
            // Example: delete "12" and value "10" give "12 10". deleteLen is 2, so the old text is
            // coloured and struck from 0 to 2, and the value colour covers 3 to 5. The space at
            // index 2 gets no span.
            val spanText = "$delete $value"
            val spannable = SpannableString(spanText)
            val deleteLen = delete.length
            // 删除线颜色
            spannable.setSpan(
                ForegroundColorSpan(deleteColor),
                0, deleteLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 删除线
            spannable.setSpan(
                StrikethroughSpan(),
                0, deleteLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 正常颜色
            spannable.setSpan(
                ForegroundColorSpan(valueColor),
                deleteLen + 1,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            target.text = spannable
        }
    }
}

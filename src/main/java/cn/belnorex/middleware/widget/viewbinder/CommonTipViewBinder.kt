/*
 * Binds a text tip row from a CommonTipModel: text, size, style, gravity, padding, background, an
 * optional start icon, an optional color override and a click listener. The order of steps
 * matters. Padding is set first, and the icon case then replaces the start and end padding. The
 * text appearance is applied first, and endTextColor then overrides its color.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.base.extension.textAppearance
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

class CommonTipViewBinder : ItemViewBinder<CommonTipModel, CommonTipViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.middleware_common_tip_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonTipModel) {
        // An icon tip (iconResId set) takes its text from text when tipResId is 0; with neither, the row is empty.
        val textRes = if (item.tipResId != 0) item.tipResId else item.text
        // For example, with tipResId 0 and text set to a string resource, that string is shown;
        // with both 0 the text becomes empty.
        holder.textView.text = if (textRes != 0) holder.itemView.context.getString(textRes) else ""
        // The Kotlin textSize setter uses sp, so item.textSize is taken as sp.
        holder.textView.textSize = item.textSize
        // Aliased so the extension is used instead of TextView's own setTextAppearance
        holder.textView.textAppearance(item.textColorStyleRes)
        holder.textView.gravity = item.gravity
        holder.textView.setPadding(
            ScreenUtils.dpToPx(item.paddingStart),
            ScreenUtils.dpToPx(item.paddingTop),
            ScreenUtils.dpToPx(item.paddingEnd),
            ScreenUtils.dpToPx(item.paddingBottom)
        )
        holder.textView.setBackgroundResource(item.backgroundColor)
        // This is called with 0 when there is no icon, which clears any drawable left from a
        // recycled row.
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconResId, 0, 0, 0)
        if (item.iconResId != 0) {
            // For icon rows, textMarginStart is the gap between icon and text. Start padding
            // becomes marginStart and end padding becomes textMarginEnd, while top and bottom
            // padding are kept.
            holder.textView.compoundDrawablePadding = ScreenUtils.dpToPx(item.textMarginStart)
            holder.textView.setPaddingRelative(
                ScreenUtils.dpToPx(item.marginStart), holder.textView.paddingTop,
                ScreenUtils.dpToPx(item.textMarginEnd), holder.textView.paddingBottom
            )
        }
        // 0 keeps the color from textColorStyleRes; because this runs after the appearance, a
        // non-zero value wins.
        if (item.endTextColor != 0) {
            holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, item.endTextColor))
        }
        // This is set on every bind, so a recycled row does not keep a previous model's listener.
        holder.itemView.setOnClickListener(item.viewClickListener)
    }

    companion object

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(R.id.middleware_common_tip_view)
    }
}

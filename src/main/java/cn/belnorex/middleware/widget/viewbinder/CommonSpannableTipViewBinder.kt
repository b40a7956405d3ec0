/*
 * Binds a tip text row whose text comes either from a string resource or, when tipResId is 0, from
 * a textSetter callback that is given the TextView itself. After the text is set, the bind applies
 * padding converted from dp, a text appearance style and a background resource from the model.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.middleware.model.CommonSpannableTipModel
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

class CommonSpannableTipViewBinder : ItemViewBinder<CommonSpannableTipModel, CommonSpannableTipViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(R.id.middleware_common_tip_view)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.middleware_common_tip_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonSpannableTipModel) {
        val context = holder.itemView.context
        // When tipResId is 0 and textSetter is null, no text is set, so the row keeps whatever
        // text its recycled view last had.
        if (item.tipResId == 0) {
            item.textSetter?.invoke(holder.textView)
        } else {
            holder.textView.text = context.getString(item.tipResId)
        }
        holder.textView.setPadding(
            ScreenUtils.dpToPx(item.paddingStart),
            ScreenUtils.dpToPx(item.paddingTop),
            ScreenUtils.dpToPx(item.paddingEnd),
            ScreenUtils.dpToPx(item.paddingBottom)
        )
        // This comes after the text, so it changes the view's default style, while any spans set
        // by textSetter keep their own styling.
        holder.textView.setTextAppearance(context, item.textColorStyleRes)
        holder.textView.setBackgroundResource(item.backgroundColor)
    }
}

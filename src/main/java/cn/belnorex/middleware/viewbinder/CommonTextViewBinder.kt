/*
 * Shows a CommonTextModel as a single AppCompatTextView row. Each bind applies the model's tips
 * text, its optional per-side padding and its background resource.
 */
package cn.belnorex.middleware.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.model.CommonTextModel
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * 通用Text View Binder
 */
class CommonTextViewBinder : ItemViewBinder<CommonTextModel, CommonTextViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: CommonTextModel) {
        holder.text.text = item.tips
        // Padding values are in dp and converted to pixels by ScreenUtils.dpToPx after toInt()
        // drops any fraction, so a value of 12.5 becomes 12 dp before conversion.
        val paddingTop = item.paddingTop?.let { ScreenUtils.dpToPx(it.toInt()) }
        val paddingBottom = item.paddingBottom?.let { ScreenUtils.dpToPx(it.toInt()) }
        val paddingLeft = item.paddingLeft?.let { ScreenUtils.dpToPx(it.toInt()) }
        val paddingRight = item.paddingRight?.let { ScreenUtils.dpToPx(it.toInt()) }
        // A null side keeps whatever padding the view has now; on a recycled holder, that is the
        // value left by its last bind.
        holder.text.setPadding(
            paddingLeft ?: holder.text.paddingLeft,
            paddingTop ?: holder.text.paddingTop,
            paddingRight ?: holder.text.paddingRight,
            paddingBottom ?: holder.text.paddingBottom
        )
        // backgroundColor is passed as a drawable or color resource id, not as a color value.
        holder.text.setBackgroundResource(item.backgroundColor)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(ResourceIds2.middleware_item_common_text, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val text: AppCompatTextView = root.findViewById(ResourceIds.text)
    }
}

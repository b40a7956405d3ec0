/*
 * Renders one area-code row as a localized name followed by "(+code)", colors it by selection
 * state, and passes taps to the clickAction supplied by the list owner. ViewHolder looks up its
 * TextView once per inflated row, and onBindViewHolder refills the text, color and click listener
 * each time a recycled row is reused. Tap throttling keeps its state in the shared Settings2
 * fields lastViewHash and lastClickTime, which any other code using those fields also reads and
 * writes.
 */
package cn.belnorex.passport.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.passport.login.business.model.AreaCodeItemModel

import com.drakeet.multitype.ItemViewBinder

import app.resources3.IntResources
import app.resources3.MiscResourceIds
import app.resources3.ViewIds

class AreaCodeItemViewBinder(val clickAction: (AreaCodeItemModel) -> Unit) :
    ItemViewBinder<AreaCodeItemModel, AreaCodeItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ViewIds.area_code_item_tv_name)
    }

    /**
     * 视图内容 复用 ViewHolder 数据变化进行刷新
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AreaCodeItemModel) {
        // Only the exact tags "zh-hans" and "en" match; any other tag, such as "en-US", falls
        // through to HantName.
        holder.textView.text = when (LocaleUtils.getLanguageTag()) {
            "zh-hans" -> {
                item.HansName + "(+${item.Code})"
            }
            "en" -> {
                item.ENName + "(+${item.Code})"
            }
            else -> {
                item.HantName + "(+${item.Code})"
            }
        }
        // Both branches set a color because a recycled holder would otherwise keep the previous
        // row's color.
        if (item.isSelect) {
            holder.textView.setTextColor(
                ContextCompat.getColor(holder.textView.context, MiscResourceIds.selected_text_color)
            )
        } else {
            holder.textView.setTextColor(
                SkinColorHelper.getTextColor(
                    holder.textView.context
                )
            )
        }
        // The listener is reassigned on every bind so that the captured item matches the row
        // currently shown.
        holder.itemView.setOnClickListener {
            // drop a repeated click on the same view within the click interval
            if (holder.itemView.hashCode() != Settings2.lastViewHash) {
                // A tap on a different view always fires, even immediately after another tap,
                // because its hash differs.
                Settings2.lastViewHash = holder.itemView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // If clickInterval were 500 and the last click was at 1000, a tap on the same view
                // at 1400 is dropped without refreshing lastClickTime, while a tap at 1600 fires.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            clickAction(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(IntResources.item_area_code, parent, false))
    }

}

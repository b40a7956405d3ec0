/*
 * Shows one selectable financial-type tab per CheckableItemModel in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row, and ViewHolder finds its TextView once. onBindViewHolder
 * sets the title, picks the checked or unchecked background and text color through SkinResolver,
 * and installs a click listener that calls the constructor's onClick. Click throttling reads and
 * writes Settings2 fields that are shared process-wide rather than held per row.
 */
package cn.belnorex.stock.information.finance.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.Settings2
import com.drakeet.multitype.ItemViewBinder
import app.stock.data.CheckableItemModel
import app.res.ColorIds
import app.res.DrawableIds
import res.LayoutIds
import app.res.ViewIds
import app.skin.compat.SkinResolver

class FinancialTypeItemViewBinder(
    private val onClick: (CheckableItemModel) -> Unit
) : ItemViewBinder<CheckableItemModel, FinancialTypeItemViewBinder.ViewHolder>() {

    /**
     * Both branches set the background and the text color because holders are recycled, so a row
     * that leaves one style unset keeps whatever the previous item left there.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CheckableItemModel) {
        holder.textView.text = item.title
        if (item.isCheck) {
            holder.textView.background = ContextCompat.getDrawable(
                BaseApp.getAppContext(),
                SkinResolver.resolveResId(BaseApp.getAppContext(), DrawableIds.bg_financial_type_checked)
            )
            holder.textView.setTextColor(
                BaseApp.getAppContext().getColor(
                    SkinResolver.resolveResId(
                        BaseApp.getAppContext(),
                        ColorIds.text_financial_type_checked
                    )
                )
            )
        } else {
            holder.textView.background = ContextCompat.getDrawable(
                BaseApp.getAppContext(),
                SkinResolver.resolveResId(BaseApp.getAppContext(), DrawableIds.bg_financial_type_unchecked)
            )
            holder.textView.setTextColor(
                BaseApp.getAppContext().getColor(
                    SkinResolver.resolveResId(
                        BaseApp.getAppContext(),
                        ColorIds.text_financial_type_unchecked
                    )
                )
            )
        }

        // The listener is replaced on every bind so that it captures this bind's item and not the
        // item that last used this recycled holder.
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // Ignore repeated clicks on the same view within the throttle interval
            if (itemView.hashCode() != Settings2.lastViewHash) {
                Settings2.lastViewHash = itemView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // With a clickInterval of 500, clicks on the same view at 1000 and 1400 ms mean
                // the second is dropped, and the stored time stays 1000, so a click at 1600
                // passes.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            onClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_financial_type_layout, parent, false))
    }

    /**
     * The TextView is looked up once here so binds do not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(ViewIds.textView)
    }
}

/*
 * Binds one shortcut option into a label that shows its key in the item's color. The label's
 * activated state follows isSelected. A tap hands the option to itChangeListener, and this binder
 * does not change the selection itself.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.OptionItemModel2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.getColorValue
import com.drakeet.multitype.ItemViewBinder

class CountShortcutItemViewBinder(private val itChangeListener: (OptionItemModel2) -> Unit) :
    ItemViewBinder<OptionItemModel2, CountShortcutItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.countShortcutItem, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OptionItemModel2) {
        holder.label.text = item.key
        holder.label.setTextColor(item.colorRes.getColorValue())
        // The activated state lets state-based backgrounds or colors in the layout mark the
        // selected option.
        holder.label.isActivated = item.isSelected
        // Each bind installs a new listener capturing the current item, so a recycled label
        // reports the option it now shows.
        holder.label.setOnClickListener { itChangeListener(item) }
    }

    /**
     * As an inner class, each holder keeps a reference to its binder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView

        init {
            label = itemView.findViewById(ViewIds.shortcutLabel)
        }
    }
}

/*
 * Binds one option row of the bottom switch dialog: a title, an optional subtitle and a check icon
 * shown only for the current option. A tap reports the option's data to the listener the dialog
 * supplies.
 */
package cn.belnorex.middleware.widget.switchclient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.setTopPadding
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.selector.OptionItem

class BottomSwitchViewBinder<T>(
        private var listener: BottomSwitchDialog.OnItemSelectedListener<T>,
) :
    ItemViewBinder<OptionItem<T>, BottomSwitchViewBinder.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private fun onItemClick(item: OptionItem<T>, view: View) {
        // Casts the row's untyped data back to T before handing it on.
        listener.onItemSelected(item.optionData as T)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OptionItem<T>) {
        holder.titleView.text = item.optionText
        holder.subtitleView.text = item.optionSubText
        // Rows are recycled, so both branches set visibility and padding. A null subtitle is
        // hidden and the title gets 5dp of top padding; otherwise the padding is reset to 0.
        if (item.optionSubText == null) {
            holder.subtitleView.visibility = View.GONE
            holder.titleView.setTopPadding(ScreenUtils.dpToPx(5f))
        } else {
            holder.subtitleView.visibility = View.VISIBLE
            holder.titleView.setTopPadding(0)
        }
        holder.iconView.visibility = if (item.isCurrentSelector) View.VISIBLE else View.GONE
        // The listener is set again on every bind so that a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(ResourceIds2.item_bottom_switch, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(ResourceIds.tv_title)
        val subtitleView: TextView = rootView.findViewById(ResourceIds.tv_subtitle)
        val iconView: ImageView = rootView.findViewById(ResourceIds.iv_selected)
    }
}

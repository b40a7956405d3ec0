/*
 * Renders an IconOptionItem as a selectable account row with an icon, a name and a check mark. The
 * item's selected flag chooses between the check mark with the selected background and no check
 * mark with the normal background. A click on the container passes the bound item to the
 * ItemCallback given at construction; this binder only displays the selection and never changes
 * it.
 */
package cn.belnorex.mine.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.mine.ItemCallback
import cn.belnorex.mine.R
import cn.belnorex.mine.model.IconOptionItem
import com.drakeet.multitype.ItemViewBinder

class SwitchAccountItemViewBinder(
    private val context: Context, private val itemClickListener: ItemCallback
) :
    ItemViewBinder<IconOptionItem, SwitchAccountItemViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val title: TextView = itemView.findViewById(R.id.tv_name)
        val checkIcon: ImageView = itemView.findViewById(R.id.iv_check)
        val backgroundView: View = itemView.findViewById(R.id.item_container)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: IconOptionItem) {
        holder.icon.setImageDrawable(item.icon)
        holder.title.setText(item.name)
        // Both branches set the check mark and background, so a recycled row never keeps the
        // previous item's highlight.
        if (item.selected) {
            holder.checkIcon.visibility = View.VISIBLE
            holder.backgroundView.background =
                context.getDrawable(R.color.selected_background)
        } else {
            holder.checkIcon.visibility = View.GONE
            holder.backgroundView.setBackgroundResource(R.color.normal_background)
        }

        // The listener is set again on each bind so the callback receives the currently bound item
        // rather than one from an earlier bind.
        holder.backgroundView.setOnClickListener {
            itemClickListener.onItemSelected(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_switch_account, parent, false)
        return ViewHolder(itemView)
    }
}

/*
 * Binds a MenuEntry to an entry tile that shows its icon, its name and a badge. Taps on the tile
 * root run the entry's own click action. The badge is set up only when showRedDot is true, and
 * showCount then picks one of three cases.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.badgeView.BadgeTextView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.MenuEntry
import trade.R

class FuncEntryItemViewBinder : ItemViewBinder<MenuEntry, FuncEntryItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val container: LinearLayout = itemView.findViewById(R.id.ll_entry_root)
        val iconView: ImageView = itemView.findViewById(R.id.img_entry_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_entry_name)
        val badgeView: BadgeTextView = itemView.findViewById(R.id.btv_red_dot)
    }

    override fun onBindViewHolder(holder: FuncEntryItemViewBinder.ViewHolder, item: MenuEntry) {
        holder.iconView.setImageResource(item.iconRes)
        holder.titleView.setText(item.entryName)
        holder.container.setOnClickListener {
            onItemClick(item, it)
        }

        // When showRedDot is false the badge is not touched at all, so a recycled holder keeps the
        // badge settings of the entry it showed before.
        if (item.showRedDot) {
            holder.badgeView.setBadgeAnimated(true)
            // Example: showCount 12 takes this branch, with text size 0 and corner radius 12. A
            // count of 5 takes the last branch. A count of 0 or below turns the animation off
            // again right after it was turned on.
            if (item.showCount > 9) {
                holder.badgeView.setBadgeTextSize(0)
                holder.badgeView.setBadgeCornerRadius(item.showCount)
            } else {
                if (item.showCount <= 0) {
                    holder.badgeView.setBadgeAnimated(false)
                } else {
                    holder.badgeView.setBadgeCornerRadius(item.showCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FuncEntryItemViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.item_func_entry, parent, false)
        )
    }

    /**
     * Logs the entry name on every tap. If clickAction is null, the tap is only logged.
     */
    private fun onItemClick(item: MenuEntry, view: View) {
        Logs.wtf("click all service itemView, item name = ${item.entryName}")
        item.clickAction?.invoke(view.context)
    }

}

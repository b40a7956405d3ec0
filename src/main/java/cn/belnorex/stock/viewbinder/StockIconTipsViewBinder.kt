/*
 * Shows an icon with a tip text, an optional description and an optional help icon, all bound from
 * a StockIconTipsItem. Taps on help and on the description go through two listener classes. Both
 * listeners share a throttle kept in Settings2: the hash of the last tapped view and the time of
 * its last accepted tap. Repeated taps on one view therefore run the item's action at most once
 * per durationMillis.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.model.StockIconTipsItem
import com.drakeet.multitype.ItemViewBinder

/**
 *<pre>
 * 基于multiple-type: [com.drakeet.multitype.MultiTypeAdapter]，作为 item，展示 icon 文案 描述 以及帮助
 *</pre>
 */
class StockIconTipsViewBinder :
    ItemViewBinder<StockIconTipsItem, StockIconTipsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val rootView = inflater.inflate(R.layout.item_icon_tips_header, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StockIconTipsItem) {

        holder.iconView.setImageResource(item.iconResource)

        holder.tipsView.setText(item.tips)

        holder.descriptionView.setText(item.description)

        // An empty description hides the view, so the row collapses to icon and tip.
        holder.descriptionView.visibility =
            if (item.description.isNotEmpty()) View.VISIBLE else View.GONE

        holder.helpView.visibility = if (item.isShowHelp) View.VISIBLE else View.GONE

        // New listener objects are created on each bind and capture the current item, so the
        // actions follow the bound data on recycled rows.
        holder.helpView.setOnClickListener(HelpClickListener(holder.helpView, item))

        holder.descriptionView.setOnClickListener(
            DescriptionClickListener(
                holder.descriptionView,
                item
            )
        )
    }

    class HelpClickListener(private val view: View, private val item: StockIconTipsItem) :
        View.OnClickListener {
        override fun onClick(view: View) {

            // A tap on a different view than the one recorded resets the throttle and fires at
            // once. The check uses the view captured at construction, because the onClick
            // parameter shadows it.
            if (this.view.hashCode() != Settings2.count) {
                Settings2.count = this.view.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()

                item.helpAction?.invoke()
            } else {
                // A repeat tap on the same view fires only if more than durationMillis has passed
                // since the last accepted tap, and ignored taps don't move the timestamp. With a
                // 500 ms window, taps at 0, 300 and 600 ms fire at 0 and 600.
                if ((System.currentTimeMillis() - Settings2.timeMillis) > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    item.helpAction?.invoke()
                }
            }
        }
    }

    /**
     * Uses the same throttle as HelpClickListener and shares its Settings2 state, so alternating
     * taps between help and description are not throttled against each other.
     */
    class DescriptionClickListener(private val view: View, private val item: StockIconTipsItem) :
        View.OnClickListener {
        override fun onClick(view: View) {

            if (this.view.hashCode() != Settings2.count) {
                Settings2.count = this.view.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()

                item.descriptionAction?.invoke()
            } else {
                if ((System.currentTimeMillis() - Settings2.timeMillis) > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()

                    item.descriptionAction?.invoke()
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tipsView = itemView.findViewById<TextView>(R.id.tips)
        val iconView = itemView.findViewById<ImageView>(R.id.icon)
        val descriptionView = itemView.findViewById<TextView>(R.id.desc)

        val helpView = itemView.findViewById<ImageView>(R.id.help)
    }
}

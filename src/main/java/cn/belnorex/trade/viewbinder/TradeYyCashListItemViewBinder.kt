/*
 * Binds one order entry in the cash list: its icon, amount, a to-be-confirmed badge, the expected
 * interest name and value, the expiry date and setting, and an optional tag. A tap runs the item's
 * own action. The hide flag is read from each item rather than held by the binder, so masking can
 * differ per entry. Some fields are string resource ids set through setText(Int), and the others
 * are plain text.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.OrderEntryItem
import app.resources2.ColorRes3
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.ui.core.roundview.RoundTextView
import com.drakeet.multitype.ItemViewBinder

@Suppress("UNCHECKED_CAST")
class TradeYyCashListItemViewBinder() : ItemViewBinder<OrderEntryItem, TradeYyCashListItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: TradeYyCashListItemViewBinder.ViewHolder, item: OrderEntryItem) {

        // eMoneyBubbleRes is used as a drawable resource id.
        holder.iconView.setImageResource(item.eMoneyBubbleRes)

        holder.nameView.text = if (item.assetsHideEnable) "*****" else item.yyCashMoneyValue

        // isVisible maps false to GONE, so a hidden badge takes no layout space.
        holder.badgeView.isVisible = item.showYyCashToBeConfirmed

        holder.descriptionView.setText(item.expectedInterestName)

        // Only true masks the value; false falls to the else branch and shows the real value.
        holder.valueView.text = when (item.assetsHideEnable) {
            true -> {
                "*****"
            }
            else -> {
                item.expectedInterestValue
            }
        }

        // Both branches set an appearance, so a recycled row never keeps a style from its previous
        // entry.
        holder.valueView.setTextAppearance(
            holder.context, if (item.assetsHideEnable) ColorRes3.hiddenAssetsText else item.expectedInterestTextAppearance
        )

        // The expiry date is shown even while amounts are hidden.
        holder.labelView.text = item.expiryDateValue

        holder.subtitleView.setText(item.expirationSettingRes)

        // An empty description hides the tag with GONE. Both branches set visibility, so a reused
        // row never shows a stale tag.
        if (item.orderDescription.isNotEmpty()) {
            holder.tagView.text = item.orderDescription
            holder.tagView.visibility = View.VISIBLE
        } else {
            holder.tagView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // The listener is replaced on every bind, so a click always runs the action of the
            // item bound at that moment, with the holder's context.
            item.itemClickAction.invoke(holder.context)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.yyCashListItem, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val iconView: ImageView = itemView.findViewById(ViewIds.yyCashIcon)// icon

        val nameView: TextView = itemView.findViewById(ViewIds.yyCashMoneyValue)// 金额

        val badgeView: TextView = itemView.findViewById(ViewIds.yyCashToBeConfirmed)// 待确认

        val descriptionView: TextView = itemView.findViewById(ViewIds.expectedInterestName)// 预期收益

        val valueView: TextView = itemView.findViewById(ViewIds.expectedInterestValue)// 收益值

        val labelView: TextView = itemView.findViewById(ViewIds.expiryDate)// 到期日

        val subtitleView: TextView = itemView.findViewById(ViewIds.expirationSetting)// 到期设置

        val tagView: RoundTextView = itemView.findViewById(ViewIds.orderDescription)// 标签
    }

}

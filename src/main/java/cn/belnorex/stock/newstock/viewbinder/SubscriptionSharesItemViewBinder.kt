/*
 * Renders one subscription option in a list of share lots: the parsed volume with a shares unit,
 * and the parsed amount formatted for the item's money type. The item's selection flag picks the
 * background, and together with whether its status is ApplyStatusFirst it picks one of four text
 * appearance pairs. Items with that first status get no click handler, and all others report the
 * tapped ApplyInfo to the callback given at construction.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.NumberFormatUtils
import com.drakeet.multitype.ItemViewBinder
import app.ipo.subscription.MoneyFormatter
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.res.DrawableIds
import app.res.ResourceIds
import res.StringIds
import res.TextAppearanceIds
import app.res.ViewIds
import util.parseDoubleOrDefault
import util.parseLongValueOrDefault

/**
 * itemClickCallback receives the bound ApplyInfo on a tap, and it is never invoked for items whose
 * status is ApplyStatusFirst.
 */
class SubscriptionSharesItemViewBinder(private val itemClickCallback: (data: ApplyInfo) -> Unit) :
    ItemViewBinder<ApplyInfo, SubscriptionSharesItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val primaryText: TextView = itemView.findViewById<TextView>(ViewIds.subscriptionSharesText)
        val secondaryText: TextView = itemView.findViewById<TextView>(ViewIds.subscriptionAmountText)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(ResourceIds.itemSubscriptionShares, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ApplyInfo) {
        val context = holder.itemView.context

        // The volume and amount strings are parsed with defaults of 0 and 0.0 before they are
        // formatted.
        val vol = item.applyVol.parseLongValueOrDefault(0)

        holder.primaryText.text =
            NumberFormatUtils.formatLongFixedPlaces(vol, 2, false) + context.getString(StringIds.sharesUnit)

        val amount = item.applyAmount.parseDoubleOrDefault(0.0)
        holder.secondaryText.text = MoneyFormatter.formatWithCurrency(item.moneyType, amount)

        val isFirst = item.status == ApplyStatus.ApplyStatusFirst

        // Every branch sets both the background and both text appearances, because a recycled
        // holder keeps whatever styling its previous item left.
        if (item.isCurrentSelector) {
            holder.itemView.setBackgroundResource(DrawableIds.bgSharesSelected)
            if (!isFirst) {
                holder.primaryText.setTextAppearance(context, TextAppearanceIds.sharesSelected)
                holder.secondaryText.setTextAppearance(context, TextAppearanceIds.sharesSelected)
            } else {
                holder.primaryText.setTextAppearance(context, TextAppearanceIds.sharesSelectedFirst)
                holder.secondaryText.setTextAppearance(context, TextAppearanceIds.sharesSelectedFirst)
            }
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.bgSharesNormal)
            if (!isFirst) {
                holder.primaryText.setTextAppearance(context, TextAppearanceIds.sharesPrimary)
                holder.secondaryText.setTextAppearance(context, TextAppearanceIds.sharesSecondary)
            } else {
                holder.primaryText.setTextAppearance(context, TextAppearanceIds.sharesPrimaryFirst)
                holder.secondaryText.setTextAppearance(context, TextAppearanceIds.sharesSecondaryFirst)
            }
        }

        // The listener is cleared explicitly for first-status items, because a holder recycled
        // from a clickable item would otherwise still forward taps.
        if (!isFirst) {
            holder.itemView.setOnClickListener {
                itemClickCallback(item)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }

    }

}

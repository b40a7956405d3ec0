/*
 * Binds one subscription number option (ApplyInfo) to a row in a list for choosing a number during
 * subscription. Each bind sets the amount text, the selected styling and the enabled state derived
 * from the item's status, and it forwards row taps to itemClickCallback.
 */
package cn.belnorex.stock.newstock.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.skin.content.res.SkinCompatResources
import com.drakeet.multitype.ItemViewBinder
import app.ipo.subscription.MoneyFormatter
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.res.ColorIds
import res.LayoutIds
import res.StringIds
import app.res.ViewIds
import app.util.NumberParser
import java.math.BigDecimal

/**
 *  类的作用: 申购的时候，选择号码
 */
class NumberChooseItemViewBinder(
    private val itemClickCallback: (ApplyInfo) -> Unit
) : ItemViewBinder<ApplyInfo, NumberChooseItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ApplyInfo) {
        holder.apply {
            val context = itemView.context

            // Combines applyVol parsed as a long (0 when unparsable), formatted with 2 as the
            // places argument, with applyAmount parsed as a BigDecimal (zero when unparsable),
            // converted to a double and formatted with its currency.
            amountView.text = context.getString(
                StringIds.string_subscription_number_total_count_and_sum,
                NumberFormatUtils.formatLongFixedPlaces(
                    NumberParser.parseLongValueOrDefault(item.applyVol, 0L),
                    2,
                    false
                ),
                MoneyFormatter.formatWithCurrency(item.moneyType, (NumberParser.parseBigDecimal(item.applyAmount) ?: BigDecimal.ZERO).toDouble() )
            )
            // The icon and background are set on every bind in both branches, because ViewHolders
            // are recycled and would otherwise keep the previous item's styling.
            checkIcon.visibility = if (item.isCurrentSelector) View.VISIBLE else View.GONE

            if (item.isCurrentSelector) {
                itemView.setBackgroundColor(
                    SkinCompatResources.getColor(
                        context,
                        ColorIds.selected
                    )
                )
            } else {
                itemView.setBackgroundColor(
                    SkinCompatResources.getColor(
                        context,
                        ColorIds.normal
                    )
                )
            }

            // A new listener on each bind captures the current item, so a recycled row reports the
            // item it now shows.
            itemView.setOnClickListener {
                onItemClick(item, it)
            }

            // Each branch sets the enabled flags and the status visibility explicitly so recycled
            // rows don't inherit state. ApplyStatusFirst disables the row, so the click listener
            // above receives no taps from it. ApplyStatusSecond and ApplyStatusThird show an
            // ordered or a partly refused label, and ApplyStatusFourth stays enabled with no
            // label.
            when (item.status) {
                ApplyStatus.ApplyStatusFirst -> {
                    itemView.isEnabled = false
                    amountView.isEnabled = false
                    statusView.visibility = View.GONE
                }
                ApplyStatus.ApplyStatusSecond -> {
                    itemView.isEnabled = true
                    amountView.isEnabled = true
                    statusView.visibility = View.VISIBLE
                    statusView.text = context.getString(StringIds.string_ipo_ordered)
                }
                ApplyStatus.ApplyStatusThird -> {
                    itemView.isEnabled = true
                    amountView.isEnabled = true
                    statusView.visibility = View.VISIBLE
                    statusView.text = context.getString(StringIds.string_ipo_refusal_in_part)
                }
                ApplyStatus.ApplyStatusFourth -> {
                    itemView.isEnabled = true
                    amountView.isEnabled = true
                    statusView.visibility = View.GONE
                }
            }
        }
    }

    private fun onItemClick(model: ApplyInfo, view: View) {
        itemClickCallback.invoke(model)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val itemView = inflater.inflate(LayoutIds.numberChooseItem, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Looks up the three child views once per holder, so binding doesn't search the view tree each
     * time.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView: TextView = itemView.findViewById(ViewIds.amountText)
        val checkIcon: ImageView = itemView.findViewById(ViewIds.checkIcon)
        val statusView: TextView = itemView.findViewById(ViewIds.statusText)
    }
}

/*
 * Binds one entry of the nested benefit-detail grid: a title from a string resource, the type's
 * value and its cumulative income. The hide flag is fixed for the binder's lifetime, so the owning
 * asset row registers a fresh binder on each bind. Masking matches that row: five asterisks for
 * the amount, three for income, and the hidden text appearance in place of the item's own.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.CashTypeInfo
import app.resources2.ColorRes3
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

class TradeYyCashBenefitDetailsViewBinder(private val assetsHideEnable: Boolean) :
    ItemViewBinder<CashTypeInfo, TradeYyCashBenefitDetailsViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: TradeYyCashBenefitDetailsViewBinder.ViewHolder, item: CashTypeInfo) {

        // Uses the setText(Int) overload, so yYCashTypeNameRes must be a valid string resource id.
        holder.titleView.setText(item.yYCashTypeNameRes)

        holder.amountView.text = if (assetsHideEnable) "*****" else item.yYCashTypeValue

        holder.maskedAmountView.text = if (assetsHideEnable) "***" else item.cumulativeIncomeValue

        // The appearance is set in both branches, so a recycled holder never keeps a style from
        // its previous entry.
        holder.maskedAmountView.setTextAppearance(
            holder.context, if (assetsHideEnable) ColorRes3.hiddenAssetsText else item.cumulativeIncomeTextAppearance
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(LayoutIds.yyCashBenefitDetailsItem, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        // 收益标题
        val titleView: TextView = itemView.findViewById(ViewIds.benefitTitle)

        // 金额
        val amountView: TextView = itemView.findViewById(ViewIds.benefitTypeValue)

        // 累计收益
        val maskedAmountView: TextView = itemView.findViewById(ViewIds.benefitIncomeValue)
    }

}

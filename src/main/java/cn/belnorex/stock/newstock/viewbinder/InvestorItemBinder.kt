/*
 * Binds one InvestorPlan to a row of three texts: investor name, planned subscription percent and
 * planned subscription number. InvestorBinder registers it on each holder's inner adapter, so it
 * renders the rows of the nested investor list.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.InvestorPlan
import app.res.ResourceIds
import app.res.ViewIds
import com.drakeet.multitype.ItemViewBinder

class InvestorItemBinder : ItemViewBinder<InvestorPlan, InvestorItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemInvestorPlan, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every text is rewritten on each bind, so a recycled row keeps no value from the plan it
     * showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: InvestorPlan) {
        holder.nameText.setText(item.investorName)
        holder.subtitleText.setText(item.plannedSubscriptionsPercent)
        holder.valueText.setText(item.plannedSubscriptionsNumber)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(ViewIds.investorName)
        val subtitleText: TextView = itemView.findViewById(ViewIds.investorSubtitle)
        val valueText: TextView = itemView.findViewById(ViewIds.investorValue)
    }

}

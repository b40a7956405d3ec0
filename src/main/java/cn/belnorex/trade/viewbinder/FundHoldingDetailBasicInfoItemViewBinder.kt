/*
 * Fills one row of a fund holding detail list from a FundHoldingModel, following the multitype
 * ItemViewBinder contract. onCreateViewHolder inflates the row layout, and the ViewHolder looks up
 * its text views once. onBindViewHolder then copies the model's strings into those views each time
 * a row is shown or recycled, and the two return figures share the model's color style.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.FundHoldingModel
import app.resources2.LayoutIds
import app.resources2.ViewIds

class FundHoldingDetailBasicInfoItemViewBinder : ItemViewBinder<FundHoldingModel, FundHoldingDetailBasicInfoItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.fundHoldingDetailBasicInfoItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FundHoldingModel) {
        holder.titleView.text = item.fundTitle
        // The subtitle is the ISIN and the asset class joined by one separator character built
        // from its code point, with no spaces around it.
        holder.subtitleView.text = item.fundIsin + 0x00b7.toChar() + item.assetClass
        holder.amountView.text = item.returnTitle
        holder.rateView.text = item.holdingReturnValue
        holder.profitView.text = item.holdingReturnRate
        // Both return views get the same style resource, so for a given holding the value and the
        // rate always change color together.
        holder.rateView.setTextAppearance(holder.itemView.context, item.returnColorStyleRes)
        holder.profitView.setTextAppearance(holder.itemView.context, item.returnColorStyleRes)

        // The container takes the click without doing anything with it
        holder.containerView.setOnClickListener { view -> onItemClick(view) }

    }

    /**
     * Views are found once per holder here and reused across every later bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.title)
        val subtitleView: TextView = itemView.findViewById(ViewIds.subtitle)
        val containerView: LinearLayout = itemView.findViewById(ViewIds.container)
        val amountView: TextView = itemView.findViewById(ViewIds.amount)
        val rateView: TextView = itemView.findViewById(ViewIds.rate)
        val profitView: TextView = itemView.findViewById(ViewIds.profit)
    }

    companion object {

        fun onItemClick(view: View) {}
    }
}

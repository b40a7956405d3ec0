/*
 * Binds one CurrencyValue as a currency label next to its market value on the position market
 * value card. Both fields are copied straight into the two text views on each bind with no
 * formatting, so marketValue appears exactly as the model provides it.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.CurrencyValue
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面市值总览卡片内容 ViewBinder
 */
class TradePositionMarketValueViewBinder :
    ItemViewBinder<CurrencyValue, TradePositionMarketValueViewBinder.ViewHolder>() {

    /**
     * Caches the currency and amount views found in the inflated layout, so binding only assigns
     * text.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val labelView: TextView = itemView.findViewById(ViewIds.marketValueCurrency)
        val valueView: TextView = itemView.findViewById(ViewIds.marketValueAmount)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): TradePositionMarketValueViewBinder.ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.itemTradePositionMarketValue,
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: CurrencyValue,
    ) {
        holder.labelView.text = item.currency
        holder.valueView.text = item.marketValue
    }
}

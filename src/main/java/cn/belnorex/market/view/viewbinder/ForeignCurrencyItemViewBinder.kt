/*
 * Fills one foreign-currency row from a ValueRow. onCreateViewHolder inflates the layout, and the
 * ViewHolder caches an icon and four TextViews. onBindViewHolder writes the icon, name, price and
 * change rate, then sets the label's visibility and both views' colours from v3 and ct. Colour
 * styles come from StockColorHelper keyed by ct, with a fixed default style when v3 is empty.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.market.CurrencyIconMapper
import app.res2.LayoutIds2
import app.res2.ViewIds

import cn.belnorex.middleware.manager.StockColorHelper

import com.drakeet.multitype.ItemViewBinder

import market.model.ValueRow

import res.StyleIds

/**
 * 外汇列表-item
 */
internal class ForeignCurrencyItemViewBinder : ItemViewBinder<ValueRow, ForeignCurrencyItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ValueRow) {
        val context = holder.itemView.context
        // CurrencyIconMapper turns the flag value into a drawable resource, so the icon follows
        // the row's flag rather than its name.
        holder.iconView.setImageResource(CurrencyIconMapper.getIconRes(item.flag))
        holder.nameView.text = item.desc
        holder.priceView.text = item.v1
        holder.changeRateView.text = item.v2
        // An empty value3 hides the label and gives the change rate the default style. A non-empty
        // one shows it and styles the change rate too.
        if (item.v3.isEmpty()) {
            holder.changeRateView.setTextAppearance(context, StyleIds.change_text_default)
            holder.labelView.visibility = View.GONE
        } else {
            // Both branches set the change rate's style and the label's visibility on every bind
            // because holders are recycled; leaving either out would let a reused row keep the
            // previous item's colour or label.
            holder.changeRateView.setTextAppearance(context, StockColorHelper.getChangeStyleRes(item.ct))
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.text = item.v3
            holder.labelView.setTextAppearance(context, StockColorHelper.getChangeStyleRes(item.ct))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(LayoutIds2.itemForeignCurrency, parent, false)
        return ViewHolder(rootView)
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(ViewIds.currencyIcon)
        val nameView: TextView = itemView.findViewById(ViewIds.currencyName)
        val priceView: TextView = itemView.findViewById(ViewIds.currencyPrice)
        val changeRateView: TextView = itemView.findViewById(ViewIds.currencyChangeRate)
        val labelView: TextView = itemView.findViewById(ViewIds.currencyLabel)
    }

}

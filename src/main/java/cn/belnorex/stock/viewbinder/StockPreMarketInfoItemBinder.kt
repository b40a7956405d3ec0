/*
 * Binds a PreMarketItem to a name/value row in a multitype list, coloring the value per item.
 * Binding only sets text and color and attaches no click handling.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.stock.model.PreMarketItem
import com.drakeet.multitype.ItemViewBinder
import res.R

class StockPreMarketInfoItemBinder : ItemViewBinder<PreMarketItem, StockPreMarketInfoItemBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_info_name)
        val value: TextView = itemView.findViewById(R.id.tv_info_value)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PreMarketItem) {
        holder.name.text = item.name
        holder.value.text = item.value
        // setTextColor(Int) takes a color value, not a resource id. The color is set on every bind
        // so a recycled row never keeps a previous item's color.
        holder.value.setTextColor(item.color)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_stock_pre_market_info, parent, false))
    }
}

/*
 * Binds one hot stock row: market tags, a name that AssetKeyUtils builds from the simplified,
 * traditional and English names, the code, the current price, and a change value styled by its
 * change type. The bound item is kept in the row's tag, so the single click listener set at holder
 * creation opens stock detail for whichever item the recycled row currently shows.
 */
package cn.belnorex.search.hotstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetKeyUtils
import cn.belnorex.middleware.helper.MarketCodeMapper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder
import model.HotStockItem
import search.R

class HotStockItemBinder : ItemViewBinder<HotStockItem, HotStockItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HotStockItem) {
        // The click listener set in onCreateViewHolder reads this tag, so it always sees the item
        // most recently bound to this reused row.
        holder.itemView.tag = item
        holder.tagLayoutManager.setTags(MarketCodeMapper.getMarketTags(item.market))
        holder.stockName.text = AssetKeyUtils.getStockName(item.simplifiedName, item.traditionalName, item.englishName)
        holder.stockCode.text = item.code
        holder.currentPrice.text = item.currentPrice
        holder.changeValue.text = item.changeValue
        // The style is reapplied on every bind so a recycled row never keeps the color of a
        // previous item's change type.
        holder.changeValue.setTextAppearance(
            holder.itemView.context,
            ColorManager.getChangeTextStyle(item.changeType)
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.search_hot_stock_item, parent, false)).apply {
            itemView.setOnClickListener {
                (itemView.tag as? HotStockItem)?.let { item ->
                    Navigator.openStockDetail(
                        itemView.context, item.market,
                        item.code, item.type,
                        AssetKeyUtils.getStockName(
                            item.simplifiedName,
                            item.traditionalName,
                            item.englishName
                        )
                    )
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stockName: TextView = itemView.findViewById(R.id.tv_stock_name)
        val stockCode: TextView = itemView.findViewById(R.id.tv_stock_code)
        val delayIcon: ImageView = itemView.findViewById(R.id.iv_stock_delay)
        val currentPrice: TextView = itemView.findViewById(R.id.tv_current_price)
        val changeValue: TextView = itemView.findViewById(R.id.tv_change_value)
        /**
         * Built once per holder; onBindViewHolder passes it the item's market tags on each bind.
         */
        val tagLayoutManager = TagLayoutManager.Builder(itemView.context, itemView.findViewById<TagLayout>(R.id.tl_label)).build()
    }
}

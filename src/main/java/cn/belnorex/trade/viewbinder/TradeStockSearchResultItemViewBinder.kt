/*
 * Renders one StockInfo search result as its name, a code formatted by StockUtils.getAssetCode,
 * and a row of tags. onCreateViewHolder inflates the row and builds a tag manager around its tag
 * view once. onBindViewHolder only replaces the text and tags, and a row click passes the whole
 * StockInfo to the callback, not a position.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.asset.model.StockInfo
import app.resources2.LayoutIds
import app.resources2.ViewIds

import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager

import com.drakeet.multitype.ItemViewBinder

class TradeStockSearchResultItemViewBinder(
    private val onItemClick: (StockInfo) -> Unit
) : ItemViewBinder<StockInfo, TradeStockSearchResultItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StockInfo
    ) {
        holder.nameText.text = item.stockName
        // The second text view shows the formatted code, not a price.
        holder.priceText.text = StockUtils.getAssetCode(item.stockCode)
        // toMutableList always makes a new list, so the manager never holds the item's own tags
        // collection.
        holder.tagLayoutManager.setTags(item.tags.toMutableList())

        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_stock_search_result, parent, false))
    }

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val context: Context = root.context
        val nameText: TextView = root.findViewById(ViewIds.tv_search_result_name)
        val priceText: TextView = root.findViewById(ViewIds.tv_search_result_code)
        /**
         * The tag view is looked up inside the builder call, and the manager is built once for the
         * lifetime of the holder.
         */
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            context, root
                .findViewById<TagLayout>(ViewIds.tag_search_result)
        ).build()
    }

}

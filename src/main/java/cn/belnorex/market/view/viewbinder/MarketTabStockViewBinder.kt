/*
 * Binds one market-tab stock row. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its views and builds a tag layout manager once. onBindViewHolder then fills those views
 * from a MarketTabStockItemModel each time the row is shown: name, code, price, a signed change
 * text styled by its sign, the market tag icon, a name size chosen by market and stock type, and
 * the delay mark's visibility. A tap goes through the companion's onStockItemClick, which logs the
 * stock and opens its detail page.
 */
package cn.belnorex.market.view.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.LayoutIds
import res.StyleIds
import app.res2.ViewIds
import app.util.DecimalUtils
import cn.belnorex.logger.Logs
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder

/**
 * Stock List Item View Binder
 *
 */
class MarketTabStockViewBinder : ItemViewBinder<MarketTabStockItemModel, MarketTabStockViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: MarketTabStockItemModel) {
        val context = holder.itemView.context

        holder.nameView.text = item.stockName
        holder.codeView.text = AssetUtils.getAssetCode(item.stockCode)
        holder.priceView.text = item.lastPrice
        val parseFloat = item.rate.toDouble()
        // Only a strictly positive rate gets "+". For example, rate "1.5" shows as "+" followed by
        // the two-decimal formatting of "1.5", while "0" and negative rates get no added prefix.
        val prefix = if (parseFloat > 0) {
            "+"
        } else {
            ""
        }
        holder.changeView.text = prefix + DecimalUtils.formatStringSimple(item.rate, 2)
        val signum = AssetUtils.signOfString(item.rate)
        // A sign value of 2 from signOfString takes the default change style, and every other
        // value is mapped to a style by StockColorHelper.
        if (signum == 2) {
            holder.changeView.setTextAppearance(context, StyleIds.change_text_default)
        } else {
            holder.changeView.setTextAppearance(context, StockColorHelper.getChangeStyleRes(signum))
        }

        // market tag
        holder.tagLayoutManager.setTagResources(MarketIconHelper.getMarketIcon(item.marketCode))

        // open detail page
        holder.itemView.setOnClickListener { onStockItemClick(item, context, it) }

        /*
         * Name font size: 12 for market "us" with stock type "020102", 15 otherwise
         */
        if (item.marketCode == "us" && "020102" == item.stockType) {
            holder.nameView.textSize = 12F
        } else {
            holder.nameView.textSize = 15F
        }

        // Show the mark view only when the delay flag is "1"
        if (item.delay == "1") {
            holder.markView.visibility = View.VISIBLE
        } else {
            holder.markView.visibility = View.GONE
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the returned view to the parent
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(LayoutIds.item_market_tab_stock, parent, false)
        return ViewHolder(root)
    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById; the tag_layout
     * view must be a TagLayout, or the cast throws when the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(ViewIds.tv_name)
        val codeView: TextView = itemView.findViewById<TextView>(ViewIds.tv_code)
        val priceView: TextView = itemView.findViewById<TextView>(ViewIds.tv_price)
        val changeView: TextView = itemView.findViewById<TextView>(ViewIds.tv_rate)
        val markView: View = itemView.findViewById(ViewIds.delay_mark)
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
                itemView.context, itemView.findViewById<View>(ViewIds.tag_layout) as TagLayout
        ).build()
    }

    companion object {

        /**
         * Called from the listener that each bind sets, so it receives the item bound at that time
         * rather than one captured when the holder was created.
         */
        private fun onStockItemClick(item: MarketTabStockItemModel, context: Context, view: View) {
            Logs.wtf("on click stock item with stockCode = ${item.stockCode}, stockType = ${item.stockType}")

            Navigator.openStockInfo(context, item.marketCode, item.stockCode, item.stockType, item.stockName)
        }
    }
}

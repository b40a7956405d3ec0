/*
 * Binds each ConstituentItem into one list row for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its child views once.
 * onBindViewHolder then fills the name, code, change and tag text, picks text styles from the
 * mutable style field, sets the market icon and the badge, and wires a click that opens the stock
 * detail screen. Every row reads style when it is bound, so a change to it only shows on rows
 * bound after the change.
 */
package cn.belnorex.stock.information.constituent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ConstituentItem
import app.res.ResourceIds
import app.res.StyleIds
import app.res.ViewIds
import app.util.NumberParser
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder

class ConstituentViewBinder : ItemViewBinder<ConstituentItem, ConstituentViewBinder.ViewHolder>() {

    // 0 and 1 colour the change values by item.changeRate, 2 uses a fixed text style
    var style: Int = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The parent is passed only so the inflated row gets its layout params; attachToRoot is
        // false because the RecyclerView attaches the view itself.
        return ViewHolder(inflater.inflate(ResourceIds.constituentItem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ConstituentItem) {
        // navigateToDetail repeats the same name choice, so the detail screen receives the name
        // shown in the row.
        holder.nameView.text = LocaleNameResolver.pickChineseOrEnglishName(item.nameCn, item.nameEn)
        holder.valueView.text = StockUtils.getAssetCode(item.code)
        holder.changeView.text = item.changeText
        holder.tagView.text = item.tagText
        // A style other than 0, 1 or 2 matches no branch and sets no appearance, so a recycled row
        // keeps the text appearance from its previous bind.
        when (style) {
            0, 1 -> {
                // changeRate goes through NumberParser with the argument 2, and the number it
                // returns selects the style resource from StockColorHelper.
                holder.tagView.setTextAppearance(holder.itemView.context, StockColorHelper.getChangeStyleRes(NumberParser.parseIntValueOrDefault(item.changeRate, 2)))
                holder.changeView.setTextAppearance(holder.itemView.context, StockColorHelper.getChangeStyleRes(NumberParser.parseIntValueOrDefault(item.changeRate, 2)))
            }
            2 -> {
                holder.tagView.setTextAppearance(holder.itemView.context, StyleIds.neutralText)
                holder.changeView.setTextAppearance(holder.itemView.context, StyleIds.neutralText)
            }
        }
        holder.tagLayoutManager.setTagResources(MarketIconHelper.getMarketIcon(item.market))
        // The badge shows only when badgeFlag is exactly the string "1". GONE is set explicitly
        // because a recycled holder may still show it from an earlier item.
        if (item.badgeFlag == "1") {
            holder.badgeView.visibility = View.VISIBLE
        } else {
            holder.badgeView.visibility = View.GONE
        }
        // The listener is replaced on every bind so that a recycled row captures the item it
        // currently shows.
        holder.itemView.setOnClickListener { view -> navigateToDetail(item, view) }
    }

    private fun navigateToDetail(item: ConstituentItem, view: View) {
        Navigator.openStockInfo(
            view.context,
            item.market,
            item.code,
            item.stockType,
            LocaleNameResolver.pickChineseOrEnglishName(item.nameCn, item.nameEn)
        )
    }

    companion object

    /**
     * Each inflated row gets one holder, so the view lookups and the TagLayoutManager build run
     * once per view rather than once per bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(ViewIds.constituentName)
        val valueView: TextView = itemView.findViewById(ViewIds.constituentCode)
        val changeView: TextView = itemView.findViewById(ViewIds.constituentChange)
        val tagView: TextView = itemView.findViewById(ViewIds.constituentTag)
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            itemView.context,
            itemView.findViewById<TagLayout>(ViewIds.constituentTagLayout)
        ).build()
        val badgeView: View = itemView.findViewById(ViewIds.constituentBadge)
    }
}

/*
 * Shows one Watchs as a row with a checkbox, its display name and its assetId. Both a row tap and
 * a checkbox tap change item.checked and pass the item to onCheckedAction. Each bind resets the
 * opacity and picks the name colour from the current skin, so a recycled holder shows only the
 * state of the item now bound.
 */
package cn.belnorex.watchlist.module.group.view.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.helper.ThemeHelper
import cn.belnorex.watchlist.ColorIds
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.module.roottab.model.Watchs
import com.drakeet.multitype.ItemViewBinder

class WatchlistImportStockBinder(
    private val onCheckedAction: (Watchs) -> Unit,
) : ItemViewBinder<Watchs, WatchlistImportStockBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(WatchlistLayouts.itemImportStockLayout, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, item: Watchs) {

        holder.itemView.apply {
            // A row tap flips the model first and then sets the checkbox to match it.
            setOnClickListener {
                item.checked = !item.checked
                holder.checkBox.isChecked = item.checked
                onCheckedAction(item)
            }
        }
        // 选择框
        holder.checkBox.apply {
            // The listener is cleared before isChecked is set, so binding a recycled holder
            // neither changes the old item nor calls onCheckedAction.
            setOnCheckedChangeListener(null)
            isChecked = item.checked
            setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                onCheckedAction(item)
            }
        }

        // 股票名称
        val checkBox = holder.checkBox
        // Opacity is set back to full on every bind, so whatever alpha this recycled view had
        // before is cleared.
        checkBox.alpha = 1f
        // The skin is checked on every bind, so rows bound after a skin change use the matching
        // dark or light text colour.
        val color = if (ThemeHelper.isDarkSkin()) {
            ContextCompat.getColor(holder.itemView.context, ColorIds.darkTextColor)
        } else {
            ContextCompat.getColor(holder.itemView.context, ColorIds.lightTextColor)
        }

        holder.nameView.apply {
            setTextColor(color)
        }

        // 股票详情
        holder.detailView.apply {
            // The detail line's opacity is likewise reset to full on each bind.
            alpha = 1f
        }

        holder.nameView.text = item.displayName
        // The detail line shows the item's assetId under its display name.
        holder.detailView.text = item.assetId
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(WatchlistIds.cbWatchlistSelectId)
        val nameView: TextView = itemView.findViewById(WatchlistIds.tvStockNameId)
        val detailView: TextView = itemView.findViewById(WatchlistIds.tvStockCodeId)
    }
}

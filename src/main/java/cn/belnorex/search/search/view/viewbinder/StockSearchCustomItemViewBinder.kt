/*
 * Binds stock rows in a custom search list, showing name, code, market icon tags and a watch
 * control chosen by watchType. Each bind stores the model in the row's tag, which the row click
 * listener set once at creation reads back for clickAction. The checkbox and the status text both
 * call changeWatchAction with both views and the bound item, so the callback can update whichever
 * one is showing.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ResStyle
import app.chart.res.StringRes2
import app.chart.res.ViewIds
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder
import search.StockBasicInfoModel

class StockSearchCustomItemViewBinder(
    private val clickAction: (StockBasicInfoModel) -> Unit,
    private val changeWatchAction: (CompoundButton, TextView, StockBasicInfoModel) -> Unit,
) : ItemViewBinder<StockBasicInfoModel, StockSearchCustomItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: StockBasicInfoModel) {
        holder.itemView.tag = item
        holder.nameView.text = item.stockName
        holder.codeView.text = item.stockCode

        // Type 1 shows only the checkbox with the unwatched icon. Types 2 and 3 hide the checkbox
        // and show the status text, each with its own string and text style.
        when(item.watchType) {
            1 -> {
                holder.statusView.isGone = true
                holder.watchCheck.isVisible = true
                holder.watchCheck.setButtonDrawable(DrawableRes2.ic_unwatched)
            }
            2 -> {
                holder.statusView.isVisible = true
                holder.watchCheck.isGone = true
                holder.statusView.setText(StringRes2.watch_type_2_status)
                holder.statusView.setTextAppearance(ResStyle.watch_type_2_status_text)
            }
            3 -> {
                holder.statusView.isVisible = true
                holder.watchCheck.isGone = true
                holder.statusView.setText(StringRes2.watch_type_3_status)
                holder.statusView.setTextAppearance(ResStyle.watch_type_3_status_text)
            }
        }

        // These listeners capture the item directly and are replaced on every bind, so a recycled
        // holder reports the model it now shows rather than an earlier row's.
        holder.statusView.setOnClickListener {
            changeWatchAction(holder.watchCheck, holder.statusView, item)
        }
        holder.watchCheck.setOnClickListener {
            changeWatchAction(holder.watchCheck, holder.statusView, item)
        }
        // The tags are set again on each bind from the market code, because the manager stays with
        // the reused holder.
        holder.tagManager.setTagResources(MarketIconHelper.getMarketIcon(item.marketCode))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.item_stock_search_custom, parent, false)
        val holder = ViewHolder(view)
        holder.itemLayout.setOnClickListener {
            holder.item?.let(clickAction)
        }

        return holder
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val itemLayout: ConstraintLayout = itemView.findViewById(ViewIds.custom_item_layout)
        val nameView: TextView = itemView.findViewById(ViewIds.tv_custom_stock_name)
        val codeView: TextView = itemView.findViewById(ViewIds.tv_custom_stock_code)
        val statusView: TextView = itemView.findViewById(ViewIds.tv_custom_status)
        val watchCheck: CheckBox = itemView.findViewById(ViewIds.cb_custom_watch)
        /**
         * Built once per holder around its TagLayout and reused across binds.
         */
        val tagManager = TagLayoutManager.TagLayoutManagerBuilder(itemView.context, itemView.findViewById<TagLayout>(ViewIds.custom_tag_layout)).build()

        val item
            /**
             * Null before the first bind, so a click at that point does nothing.
             */
            inline get() = itemView.tag as? StockBasicInfoModel
    }
}

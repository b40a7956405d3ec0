/*
 * Binds StockHeaderModel rows whose right-hand columns scroll sideways in step with a shared
 * header scroll view. Each holder owns a listener that copies the header's scroll offset onto the
 * row's own scroll view. The binder adds that listener to the header on bind and on attach, and
 * removes it on detach. On attach, it also copies the header's current offset once, through a
 * posted task, so a row that scrolls into view starts aligned. The column cells are rebuilt from
 * rightColumns on every bind.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.setTextAppearanceCompat
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView
import cn.belnorex.middleware.widget.tag.TagLayout
import cn.belnorex.middleware.widget.tag.TagLayoutManager
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.StockHeaderModel
import res.R

/**
 * titleScrollView drives every row's horizontal offset. A row subscribes in onBindViewHolder and
 * onViewAttachedToWindow and unsubscribes in onViewDetachedFromWindow.
 */
class ListedItemBinder(
    private val titleScrollView: SyncLinkageHorizontalScrollView
) : ItemViewBinder<StockHeaderModel, ListedItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: StockHeaderModel) {
        // This subscription is released only in onViewDetachedFromWindow, so the two must stay paired.
        titleScrollView.addScrollListener(holder.scrollListener)
        holder.nameView.text = item.stockName
        holder.valueView.text = StockUtils.getAssetCode(item.stockCode)
        holder.tagLayoutManager.setTagResources(MarketIconHelper.getMarketIcon(item.marketCode))
        // The divider is visible only for items flagged as delayed and is hidden otherwise.
        holder.dividerView.isVisible = item.isDelay
        // Recycled holders still contain the cells of their previous item, and without this clear,
        // cells would pile up on each bind.
        holder.tagContainer.removeAllViews()
        // Each pair is destructured into a text appearance and a text, and the cells are appended
        // in list order. Each cell is inflated against tagContainer without being attached, so it
        // gets that container's layout params before addView.
        item.rightColumns.forEach { (textAppearance, text) ->
            val textView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_listed_tag, holder.tagContainer, false) as TextView
            textView.setTextAppearanceCompat(textAppearance)
            textView.text = text
            holder.tagContainer.addView(textView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_listed, parent, false))
    }

    // Aligns the row's horizontal offset with the title scroll view and follows it again
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        titleScrollView.addScrollListener(holder.scrollListener)
        // Posted rather than set directly, so the offset is applied later on the UI thread instead
        // of during the attach callback.
        holder.scrollView.post { syncScrollPosition(holder) }
    }

    private fun syncScrollPosition(holder: ViewHolder) {
        // Reads the header's offset when the posted task runs, so a scroll that happened between
        // attach and that moment is still picked up.
        holder.scrollView.scrollX = titleScrollView.scrollX
    }

    // Stops the row from following the title scroll view
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        // Without this, the header would keep a reference to detached holders and keep scrolling
        // their views.
        titleScrollView.removeScrollListener(holder.scrollListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.listed_name)
        val valueView: TextView = itemView.findViewById(R.id.listed_value)
        val dividerView: View = itemView.findViewById(R.id.listed_divider)
        val scrollView: SyncLinkageHorizontalScrollView = itemView.findViewById(R.id.listed_scroll)
        val tagContainer: LinearLayout = itemView.findViewById(R.id.listed_tag_container)
        val tagLayoutManager: TagLayoutManager = TagLayoutManager.TagLayoutManagerBuilder(
            itemView.context,
            itemView.findViewById<TagLayout>(R.id.listed_tag_layout)
        ).build()
        /**
         * Owned by the holder, so the same instance is added and removed for as long as the holder
         * lives.
         */
        val scrollListener = object : SyncLinkageHorizontalScrollView.ScrollListener {
            override fun onScrollChanged(le: Int, t: Int, oldl: Int, oldt: Int) {
                // Copies both coordinates exactly as the header reports them.
                scrollView.scrollTo(le, t)
            }

            override fun onShowChanged(isShow: Boolean) {}
        }
    }

}

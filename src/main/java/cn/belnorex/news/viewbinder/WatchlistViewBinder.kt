/*
 * Binds a WatchListItem into a watchlist news row: a time, date and source line, a title styled by
 * read state, and a strip of related stocks. Clicks on the row and the title are wired through
 * NewsUiHelper.bindOptionalClick. Taps on extra stocks in the strip set the shared
 * NewsIdCache.leavingForDetail flag.
 */
package cn.belnorex.news.viewbinder

import analytics2.NewsIdCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.WatchListItem
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.middleware.widget.StockInfoContainerView
import cn.belnorex.news.helper.NewsUiHelper
import com.drakeet.multitype.ItemViewBinder
import res.strings.IdRes2
import res.strings.LayoutIdConstants

class WatchlistViewBinder : ItemViewBinder<WatchListItem, WatchlistViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: WatchListItem) {
        // item.date is parsed twice from the "yyyy-MM-dd HH:mm:ss" form, once into "HH:mm" and
        // once into "MM/dd". The two parts are joined with the source by "·" separators.
        holder.timeView.setText(DateUtils.convertDateFormat(item.date, "yyyy-MM-dd HH:mm:ss", "HH:mm") + "·"
                + DateUtils.convertDateFormat(item.date, "yyyy-MM-dd HH:mm:ss", "MM/dd") + "·"
                + item.source)
        NewsUiHelper.applyTitleReadStyle(holder.titleView, item.newsId)
        holder.titleView.setText(item.title)
        holder.stockInfoView.setStocks(item.stockModelList)
        NewsUiHelper.bindOptionalClick(holder.itemView, holder.titleView, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_watchlist, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView

        val stockInfoView: StockInfoContainerView

        val timeView: TextView

        init {
            titleView = itemView.findViewById(IdRes2.title)
            stockInfoView = itemView.findViewById(IdRes2.stock_info)
            timeView = itemView.findViewById(IdRes2.source_time)
            // This listener is set once per holder rather than on each bind, because it captures
            // no item.
            stockInfoView.setExtraStockListener({ NewsIdCache.leavingForDetail = true })
        }
    }
}

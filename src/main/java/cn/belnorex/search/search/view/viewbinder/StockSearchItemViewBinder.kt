/*
 * Binds stock rows in the main search list with name, formatted code, a divider and a watch
 * checkbox. The model is kept in the row's tag, so the row and trade-icon listeners attached once
 * at creation pass the current item to clickAction or gotoTradeAction. The checkbox listener is
 * set again on each bind with the item it captures.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.DrawableRes2
import app.chart.res.LayoutIds
import app.chart.res.ViewIds
import cn.belnorex.middleware.helper.AssetUtils
import com.drakeet.multitype.ItemViewBinder
import search.StockSearchItemModel

class StockSearchItemViewBinder(
    private val clickAction: (StockSearchItemModel) -> Unit,
    private val gotoTradeAction: (StockSearchItemModel) -> Unit,
    private val changeWatchAction: (CompoundButton, StockSearchItemModel) -> Unit,
) : ItemViewBinder<StockSearchItemModel, StockSearchItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: StockSearchItemModel) {
        holder.itemView.tag = item
        holder.divider.isGone = item.selected
        holder.nameView.text = item.stockName
        holder.codeView.text = AssetUtils.getAssetCode(item.stockCode)

        // A row whose model reports it is not available gets no watch control at all. Otherwise
        // the icon follows the watched flag.
        holder.watchCheck.isGone = !item.isAvailable()
        if(item.watched) {
            holder.watchCheck.setButtonDrawable(DrawableRes2.ic_watched)
        } else {
            holder.watchCheck.setButtonDrawable(DrawableRes2.ic_unwatched)
        }

        // This listener is reset on every bind so it passes the model now shown, together with the
        // checkbox view.
        holder.watchCheck.setOnClickListener {
            changeWatchAction(holder.watchCheck, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.item_stock_search, parent, false)
        val holder = ViewHolder(view)
        holder.itemLayout.setOnClickListener {
            holder.item?.let(clickAction)
        }
        // The trade icon has its own listener, so tapping it calls gotoTradeAction rather than
        // clickAction for the tagged row.
        holder.imageView.setOnClickListener {
            holder.item?.let(gotoTradeAction)
        }
        return holder
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val itemLayout: ConstraintLayout = itemView.findViewById(ViewIds.stock_item_layout)
        val nameView: TextView = itemView.findViewById(ViewIds.tv_stock_name)
        val codeView: TextView = itemView.findViewById(ViewIds.tv_stock_code)
        val imageView: ImageView = itemView.findViewById(ViewIds.iv_trade)
        val watchCheck: CheckBox = itemView.findViewById(ViewIds.cb_watch)
        val divider: View = itemView.findViewById(ViewIds.divider)

        val item
            inline get() = itemView.tag as? StockSearchItemModel
    }
}

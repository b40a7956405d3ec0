/*
 * Binds each StockSelectItem to a StockItemView cell: the item's selected flag sets the view's
 * selected state, its stock data is shown according to LocaleUtils.isEnglish, and a tap runs the
 * item's clickAction when that is not null.
 */
package cn.belnorex.middleware.widget.indexlayout.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.stock.StockItemView
import com.drakeet.multitype.ItemViewBinder
import resources.Layouts
import app.stock.selection.StockSelectItem

class IndexBinder : ItemViewBinder<StockSelectItem, IndexBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(Layouts.indexItem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StockSelectItem
    ) {
        holder.stockItemView.isSelected = item.selected
        holder.stockItemView.bindData(item.stockItemData, LocaleUtils.isEnglish())
        // The listener is set again on every bind, so a recycled view runs the action of the item
        // it now shows.
        holder.itemView.setOnClickListener { view ->
            Logs.wtf("index itemView click")
            item.clickAction?.invoke(view.context, item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of Layouts.indexItem must be a StockItemView, or this cast throws when a holder
         * is created.
         */
        internal val stockItemView: StockItemView = itemView as StockItemView
    }
}

/*
 * Opens the stock detail page for a tapped index item, passing its market code, stock code, parsed
 * stock type as a string, and display name. It uses the same Settings2 gate as
 * HotItemClickListener, so both listeners share one last-view hash and one timestamp. Tapping an
 * index item right after a hot item therefore navigates at once.
 */
package cn.belnorex.market.view.viewbinder

import android.view.View
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StockUtils
import market.model.IndexWithMiniKModel

class IndexItemClickListener(
    private val itemView: View,
    private val holder: MarketIndexItemViewBinder.ViewHolder,
    private val item: IndexWithMiniKModel,
    private val name: String
) :
    View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Identity is the row view's hash, so a recycled view rebound to another index counts as
        // the same target for the time check.
        val hashCode = itemView.hashCode()
        val settings = Settings2
        if (hashCode != settings.count) {
            settings.count = hashCode
            settings.timeMillis = System.currentTimeMillis()
            Navigator.openStockInfo(
                holder.itemView.context,
                item.marketCode,
                item.stockCode,
                StockUtils.parseStockType(item.stockType).toString(),
                name
            )
            return
        }
        if (System.currentTimeMillis() - settings.timeMillis > settings.durationMillis) {
            settings.timeMillis = System.currentTimeMillis()
            Navigator.openStockInfo(
                holder.itemView.context,
                item.marketCode,
                item.stockCode,
                StockUtils.parseStockType(item.stockType).toString(),
                name
            )
        }
    }
}

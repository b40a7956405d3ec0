/*
 * Lists search hits or history under a single header view that holds a clear-history button. The
 * header is inflated and added once at construction. The activity collapses it to zero height for
 * search results and restores wrap-content for history. Tapping a row records the stock in history
 * through the view model, finishes the hosting search activity, and opens the warrants screen for
 * that stock.
 */
package cn.belnorex.market.view.warrants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds2
import app.res2.ViewIds
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.WarrantSearchViewModel
import cn.belnorex.market.view.MarketRouter
import cn.belnorex.middleware.widget.recyclerview.RecyclerHeaderFooterAdapter
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import cn.belnorex.utils.android.ViewUtil

internal class WarrantsSearchAdapter(
    private val viewModel: WarrantSearchViewModel,
    parent: RecyclerView
) :
    RecyclerHeaderFooterAdapter<StockBasicEntity>() {

    /**
     * Inflated against the RecyclerView for its layout params, but not attached to it, since
     * addHeader places it.
     */
    private val headerView = createHeaderView(parent)

    init {
        addHeader(headerView)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<StockBasicEntity> {
        return WarrantsSearchHolder(parent).also {
            it.itemView.setOnClickListener { view ->
                Logs.wtf("warrants search itemView click")
                // A holder with no bound item ignores the click.
                it.item?.let { stockBasicInfoEntity ->
                    viewModel.addHistory(stockBasicInfoEntity)
                    ((parent.context) as? WarrantsSearchActivity)?.finish()
                    MarketRouter.openWarrants(view.context, stockBasicInfoEntity)
                }
            }
        }
    }

    private fun createHeaderView(parent: RecyclerView): View {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds2.warrantsSearchHeader, parent, false)
        view.findViewById<View>(ViewIds.clearHistory).setOnClickListener {
            viewModel.clearHistory()
        }
        return view
    }

    /**
     * Hides the header by setting its height to 0 rather than removing it, so it stays the
     * adapter's first row in both modes.
     */
    fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            ViewUtil.setViewHeight(headerView, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            ViewUtil.setViewHeight(headerView, 0)
        }
    }

}

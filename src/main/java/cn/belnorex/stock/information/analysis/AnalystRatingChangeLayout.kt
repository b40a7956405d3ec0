/*
 * Renders a card with at most the first three agency rating rows, or an empty view with the more
 * link hidden when there are none. The host passes stock identity through setStockInfo and ratings
 * through setAgencyRatingData, which rebuilds the rows from scratch on each call. Tapping the more
 * link routes to the full rating page with the market code, stock name and stock code under the
 * same extra keys that page reads.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.margin.RouteNavigator
import app.skin.view.SkinLinearLayout
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.stock.R
import cn.belnorex.stock.information.analysis.view.AnalystRatingChangeItemView
import cn.belnorex.utils.android.TextViewUtils

class AnalystRatingChangeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SkinLinearLayout(context, attrs, defStyleAttr) {

    private val moreView: TextView
    private val itemContainer: LinearLayout
    private val emptyView: View

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.stock_layout_analyst_rating_change, this)
        moreView = findViewById<TextView>(R.id.tv_more)
        itemContainer = findViewById<LinearLayout>(R.id.ll_items)
        emptyView = findViewById<View>(R.id.fl_empty)
        initListeners()
        // The card starts empty until setAgencyRatingData gets a non-empty list.
        showEmptyView()
        TextViewUtils.setBoldTypeface(findViewById<TextView>(R.id.tv_title))
    }

    private fun initListeners() {
        moreView.setOnClickListener {
            onMoreClick(it)
        }
    }

    private fun onMoreClick(view: View) {
        Logs.warn("on analysis rating change more detail click, route to analyst rating change page")
        // The stock fields are still null here unless setStockInfo ran before the click.
        RouteNavigator.navigateWithBlock("/belnorex_stock/AnalystRatingChangeActivity", context) {
            withString("market_code", marketCode)
            withString("stock_name", stockName)
            withString("stock_code", stockCode)
        }
    }

    private fun showEmptyView() {
        Logs.warn("AnalystRatingChangeLayout show empty view")
        // Rows from an earlier data set are removed and the more link is hidden along with them.
        itemContainer.removeAllViews()
        emptyView.isVisible = true
        moreView.isVisible = false
    }

    /**
     * Read only when building the route in onMoreClick.
     */
    private var marketCode: String? = null
    private var stockCode: String? = null
    private var stockName: String? = null

    fun setStockInfo(marketCode: String, stockCode: String, stockName: String) {
        this.marketCode = marketCode
        this.stockCode = stockCode
        this.stockName = stockName
    }

    fun setAgencyRatingData(ratingItemList: List<AnalysisInfoResponse.AgencyRatingItem>?) {
        Logs.warn("update agency rating data, itemSize = ${ratingItemList?.size}")
        // A null or empty list clears rows shown earlier, restores the empty view and returns
        // early.
        if (ratingItemList.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        // Caps the rows at three: a list of 5 shows items 0 to 2, a list of 2 shows both.
        val count = if (ratingItemList.size > 3) 3 else ratingItemList.size
        if (itemContainer.childCount != 0) {
            itemContainer.removeAllViews()
            Logs.warn("AnalystRatingChangeLayout remove all views")
        }
        emptyView.isVisible = false
        for (index in 0 until count) {
            // Each row is a new view, added to the container before setData fills it from the item
            // at the same index.
            val view = AnalystRatingChangeItemView(context)
            itemContainer.addView(view)
            view.setData(ratingItemList[index])
            Logs.warn("AnalystRatingChangeLayout add view, index = $index")
        }
        // Shown only once at least one row was added.
        moreView.isVisible = true
    }

    companion object
}

/*
 * Shows the last-30-days analysis as an analyst rating summary and a target price indicator, or an
 * empty view. setData ignores a null stats object and shows the empty view only when both rating
 * and price are null. Otherwise it shows both child layouts and passes each part that is present
 * to its child.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.StockColorHelper
import app.res.ResourceIds
import app.res.ViewIds
import app.skin.view.SkinLinearLayout
import util.toIntOrDefault

/**
 *
 * 个股分析--最近30天
 */
class LastThirtyDaysLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinLinearLayout(context, attrs, defStyleAttr) {

    private lateinit var analystRatingLayout: AnalystRatingLayout
    private lateinit var targetPricePredictionLayout: TargetPricePredictionLayout

    private val emptyView: View


    init {
        orientation = VERTICAL
        val contentView = inflate(context, ResourceIds.stock_layout_last_thirty_days, this)
        analystRatingLayout = contentView.findViewById(ViewIds.analyst_rating_layout)
        targetPricePredictionLayout = contentView.findViewById(ViewIds.target_price_prediction_layout)
        emptyView = contentView.findViewById(ViewIds.empty_view)
    }


    private fun showEmptyView() {
        Logs.wtf("show empty view")
        analystRatingLayout.visibility = View.GONE
        targetPricePredictionLayout.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    private fun showContent() {
        analystRatingLayout.visibility = View.VISIBLE
        targetPricePredictionLayout.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    private fun bindRating(rating: AnalysisInfoResponse.RatingItem?) {
        // A null rating leaves the rating layout showing whatever it last had.
        if (rating == null) return
        rating.run {
            analystRatingLayout.setRatingData(
                average ?: "",
                count.toIntOrDefault(0),
                StockColorHelper.isGreenUpRedDown()
            )
        }
    }

    private fun bindPrice(price: AnalysisInfoResponse.Price?) {
        targetPricePredictionLayout.setPrice(price)
    }

    fun setData(ratingStats: AnalysisInfoResponse.RatingStats?) {
        if (ratingStats == null) return
        Logs.wtf("LastThirtyDaysLayout set data")
        // If only one of the two is present, both layouts are still shown and only that one is
        // refreshed.
        if (ratingStats.rating == null && ratingStats.price == null) {
            showEmptyView()
            return
        }
        showContent()
        bindRating(ratingStats.rating)
        ratingStats.price?.run {
            bindPrice(this)
        }
    }
}

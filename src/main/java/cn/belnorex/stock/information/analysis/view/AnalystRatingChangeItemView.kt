/*
 * AnalystRatingChangeItemView renders one agency's rating change row: the init block inflates the
 * layout and caches its nine text views, and setData fills them from an AgencyRatingItem. The
 * previous and current rating/price blocks are filled independently, and each falls back to the
 * no-data placeholder when its block is null. The price change gets its sign and text style from
 * its numeric sign. The rating change text is styled by the item's colorType.
 */
package cn.belnorex.stock.information.analysis.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.belnorex.data.network.entity.stock.news.AnalysisInfoResponse
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.widget.SkinCompatConstraintLayout
import cn.belnorex.stock.helper.RatingHelper
import res.R
import app.util.NumberParser

class AnalystRatingChangeItemView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    private val agencyView: TextView
    private val dateView: TextView
    private val lastRatingView: TextView
    private val lastPriceView: TextView
    private val currentRatingView: TextView
    private val currentPriceView: TextView
    private val priceChangeView: TextView
    private val priceChangeIconView: TextView
    private val ratingChangeView: TextView

    init {
        inflate(context, R.layout.layout_analyst_rating_change_item, this)
        agencyView = findViewById(R.id.ratingChangeAgencyView)
        dateView = findViewById(R.id.ratingChangeDateView)
        lastRatingView = findViewById(R.id.ratingChangeLastRatingView)
        lastPriceView = findViewById(R.id.ratingChangeLastPriceView)
        currentRatingView = findViewById(R.id.ratingChangeCurrentRatingView)
        currentPriceView = findViewById(R.id.ratingChangeCurrentPriceView)
        priceChangeView = findViewById(R.id.ratingChangePriceChangeView)
        priceChangeIconView = findViewById(R.id.ratingChangePriceChangeIconView)
        ratingChangeView = findViewById(R.id.ratingChangeView)
    }


    /**
     * A null item returns before any view is touched, so a reused row keeps whatever it showed
     * before.
     */
    fun setData(data: AnalysisInfoResponse.AgencyRatingItem?) {
        if (data == null) return
        agencyView.text = data.organizationName
        dateView.text = data.date
        val lastData = data.last
        val currentData = data.current

        // 设置上一次推荐评级和价格
        if (lastData != null) {
            // A null or unparseable rating becomes 0 before RatingHelper maps it to a text
            // resource.
            val lastDataRating =
                NumberParser.parseIntValueOrDefault(lastData.rating, 0)
            lastRatingView.setText(RatingHelper.getRatingTextRes(lastDataRating))
            lastPriceView.text = lastData.price
        } else {
            val placeHolder = R.string.noDataPlaceholder
            lastRatingView.setText(placeHolder)
            lastPriceView.setText(placeHolder)
        }

        // 设置当前推荐和价格
        if (currentData != null) {
            val currentDataRating =
                NumberParser.parseIntValueOrDefault(currentData.rating, 0)
            val localeRatingTextResId = RatingHelper.getRatingTextRes(currentDataRating)
            currentRatingView.setText(localeRatingTextResId)
            currentPriceView.text = currentData.price
        } else {
            val placeHolder = R.string.noDataPlaceholder
            currentRatingView.setText(placeHolder)
            currentPriceView.setText(placeHolder)
        }

        // 设置变化方向和价格变化
        val colorType = data.colorType
        // An unparseable or missing priceChange becomes 0.0. compareTo(0) then reduces it to -1, 0
        // or 1 for the style lookup, so "1.5" gives 1 and "-0.8" gives -1.
        val change = NumberParser.parseDoubleOrDefault(data.priceChange, .0)
        val textAppearanceResId = StockColorHelper.getChangeStyleRes(change.compareTo(0))
        // A missing or unparseable colorType falls back to 2 before RatingHelper picks the style.
        val ratingBackgroundResId: Int = RatingHelper.getStyleRes(
            NumberParser.parseIntValueOrDefault(colorType, 2)
        )
        val isNonEmpty: Boolean = !data.priceChange.isNullOrEmpty()
        // The raw string is kept, so the server's formatting survives. Only positive values get a
        // "+" ("2.3" becomes "+2.3"), because negatives already carry "-". A non-empty but
        // unparseable string passes through unsigned and is styled as zero.
        val textChangeText = if (change > 0) "+" + data.priceChange else data.priceChange
        // For a null or empty priceChange, the text is cleared and the icon hidden, but the text
        // appearance from an earlier call is not reset.
        if (isNonEmpty) {
            priceChangeView.text = textChangeText
            priceChangeView.setTextAppearance(context, textAppearanceResId)
            priceChangeIconView.visibility = VISIBLE
        } else {
            priceChangeView.text = ""
            priceChangeIconView.visibility = GONE
        }
        // ratingChange is inserted into the localized pattern as received, then styled with the
        // colorType-derived resource.
        val pattern: String = resources.getString(R.string.ratingChangeFormat)
        val ratingChangeText = String.format(pattern, data.ratingChange)
        ratingChangeView.text = ratingChangeText
        ratingChangeView.setTextAppearance(context, ratingBackgroundResId)
    }
}

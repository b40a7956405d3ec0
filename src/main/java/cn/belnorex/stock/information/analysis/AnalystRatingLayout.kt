/*
 * Displays an analyst rating summary: an indicator, the rating count and a rating label with its
 * color. setRatingData writes every field through the binding created in init.
 */
package cn.belnorex.stock.information.analysis

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.skin.view.SkinLinearLayout
import app.util.NumberParser
import cn.belnorex.logger.Logs
import cn.belnorex.stock.R
import cn.belnorex.stock.databinding.StockLayoutAnalystRatingBinding
import cn.belnorex.stock.helper.RatingHelper

class AnalystRatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SkinLinearLayout(context, attrs, defStyleAttr) {

    private var binding: StockLayoutAnalystRatingBinding? = null

    init {
        orientation = LinearLayout.VERTICAL
        // binding is assigned only here, so the null-checked calls below find it set.
        binding = StockLayoutAnalystRatingBinding.bind(inflate(context, R.layout.stock_layout_analyst_rating, this))
    }

    fun setRatingData(average: String, count: Int, isGreenUpRedDown: Boolean) {
        Logs.warn("analyst rating layout set Rating data, average = $average, count = $count, isGreenUpRedDown = $isGreenUpRedDown")
        // An unparseable average such as "n/a" becomes -1, which leaves the indicator unchanged
        // while the count and the label for -1 are still written.
        val ratingValue = NumberParser.parseFloatOrDefault(average, -1.0f)
        if (ratingValue >= 0) {
            binding?.ratingIndicator?.setData(ratingValue, isGreenUpRedDown)
        }
        binding?.viewRatingInfo?.tvValue?.text = count.toString()
        val pair = RatingHelper.formatRating(context, ratingValue)
        val ratingText = pair.first
        // The second value is a color resource id, resolved with ContextCompat.getColor.
        val textColor = pair.second
        binding?.viewRatingInfo?.tvRatingValue?.text = ratingText
        binding?.viewRatingInfo?.tvRatingValue?.setTextColor(ContextCompat.getColor(context, textColor))
    }
}

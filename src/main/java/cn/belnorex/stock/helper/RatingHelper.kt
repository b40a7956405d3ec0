/*
 * Maps numeric ratings to string resources, text styles and colours. formatRating picks a level
 * from a float score. It returns the localized label followed by the score, plus a colour
 * resource. Several colour choices depend on isDarkMode, which reads StockColorHelper once and
 * then keeps that answer.
 */
package cn.belnorex.stock.helper

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.stock.R
import java.text.DecimalFormat

object RatingHelper {

    const val RATING_LEVEL_1 = 1

    const val RATING_LEVEL_2 = 2

    const val RATING_LEVEL_3 = 3

    const val RATING_LEVEL_4 = 4

    const val RATING_LEVEL_5 = 5

    fun isDarkModeEnabled(): Boolean {
        return StockColorHelper.isGreenUpRedDown()
    }

    /**
     * Evaluated on the first isDarkMode call and never refreshed, so a later change to the colour
     * setting is not seen here. isDarkModeEnabled, by contrast, reads the setting each time.
     */
    private val darkModeDelegate = lazy {
        isDarkModeEnabled()
    }

    fun isDarkMode(): Boolean {
        return darkModeDelegate.value
    }

    @StyleRes
    fun getStyleRes(colorType: Int): Int {
        // Colour type 2 always gets a fixed red style; every other type is passed on to
        // StockColorHelper.
        if (colorType == 2) {
            return R.style.skd_text_appearance_red_9
        }

        return StockColorHelper.getChangeStyleRes(colorType)
    }

    @StringRes
    fun getRatingTextRes(rating: Int): Int {
        // Any value outside 1 to 5, including 0 and negatives, falls through to rating_none.
        if (rating == RATING_LEVEL_1) {
            return R.string.rating_level_1
        } else if (rating == RATING_LEVEL_2) {
            return R.string.rating_level_2
        } else if (rating == RATING_LEVEL_3) {
            return R.string.rating_level_3
        } else if (rating == RATING_LEVEL_4) {
            return R.string.rating_level_4
        } else if (rating == RATING_LEVEL_5) {
            return R.string.rating_level_5
        }

        return R.string.rating_none
    }

    private val ratingFormat = DecimalFormat()

    fun formatRating(context: Context, rating: Float): Pair<String, Int> {
        val ratingRes: Int
        val ratingColorRes: Int
        // Thresholds are exclusive lower bounds. For example, 4.5 gives level 5, exactly 4.0 gives
        // level 4, and 0 or below gives rating_none with a background colour resource.
        if (rating > 4f) {
            ratingRes = R.string.rating_level_5
            ratingColorRes = if (isDarkMode()) {
                R.color.color_stock_up_red
            } else {
                R.color.color_stock_up_green
            }
        } else if (rating > 3f) {
            ratingRes = R.string.rating_level_4
            ratingColorRes = if (isDarkMode()) {
                R.color.color_chart_text_rise
            } else {
                R.color.color_success
            }
        } else if (rating > 2f) {
            ratingRes = R.string.rating_level_3
            ratingColorRes = R.color.color_warning
        } else if (rating > 1f) {
            ratingRes = R.string.rating_level_2
            ratingColorRes = if (isDarkMode()) {
                R.color.color_success
            } else {
                R.color.color_chart_text_rise
            }
        } else if (rating > 0f) {
            ratingRes = R.string.rating_level_1
            ratingColorRes = if (isDarkMode()) {
                R.color.color_stock_up_green
            } else {
                R.color.color_stock_up_red
            }
        } else {
            ratingRes = R.string.rating_none
            ratingColorRes = SkinColorHelper.getBackgroundColorResId(context)
        }
        // The pattern "0.0" keeps one decimal. For example, 4.25 becomes "4.2" under
        // DecimalFormat's default half-even rounding.
        ratingFormat.applyPattern("0.0")
        // A score of 0 or below yields an empty number, so only the label and a trailing space go
        // into the format.
        val rating = if (rating > 0) {
            ratingFormat.format(rating)
        } else {
            ""
        }
        return Pair(
            String.format(
                context.getString(R.string.rating_format),
                context.getString(ratingRes) + " " + rating
            ),
            ratingColorRes
        )
    }
}

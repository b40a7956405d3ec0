package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

/**
 * Rise and fall colours under the names the quote, stock and trade screens use. Each one hands on
 * to [StockColorHelper], so every colour follows the user's red-up or green-up setting. A compare
 * value above zero is a rise, below zero a fall, zero flat.
 */
object ColorManager {

    @ColorInt
    fun getTrendColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorRes
    fun getTrendColorRes(compare: Int): Int = StockColorHelper.getChangeTextColorRes(compare)

    @ColorInt
    fun getChangeColor(context: Context, compare: Int): Int = StockColorHelper.getChangeColor(context, compare)

    @ColorInt
    fun getColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorRes
    fun getColor(compare: Int): Int = StockColorHelper.getChangeTextColorRes(compare)

    @ColorInt
    fun getTextColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorInt
    fun getColorByType(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorInt
    fun getColorByCompare(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorInt
    fun getTextColorByCompare(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorInt
    fun getCompareColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorRes
    fun getCompareColorRes(compare: Int): Int = StockColorHelper.getChangeTextColorRes(compare)

    @ColorInt
    fun getRiseFallColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    @ColorRes
    fun getRiseFallColor(compare: Int): Int = StockColorHelper.getChangeTextColorRes(compare)

    @ColorRes
    fun getRiseFallTextColor(compare: Int): Int = StockColorHelper.getChangeTextColorRes(compare)

    @ColorRes
    fun getDefaultColor(value: Int): Int = StockColorHelper.getChangeTextColorRes(value)

    /** Buy (1) and sell (-1) take the rise and fall colours. */
    @ColorInt
    fun getSideColor(context: Context, side: Int): Int = StockColorHelper.getChangeTextColorInt(context, side)

    @ColorInt
    fun profitColor(context: Context, compare: Int): Int = StockColorHelper.getChangeTextColorInt(context, compare)

    /** The row background of the bid (1) and ask (-1) levels. */
    @ColorInt
    fun getBackgroundColor(context: Context, compare: Int): Int = StockColorHelper.getChangeColor(context, compare)

    @StyleRes
    fun styleResFor(compare: Int): Int = StockColorHelper.getChangeStyleRes(compare)

    @StyleRes
    fun getChangeTextStyle(compare: Int): Int = StockColorHelper.getChangeStyleRes(compare)

    fun isRedDown(): Boolean = StockColorHelper.isGreenUpRedDown()
}

/** The text colour of a rise (1), fall (-1) or flat (0) value. */
@ColorInt
fun Context.getChangeColorInt(compare: Int): Int = StockColorHelper.getChangeTextColorInt(this, compare)

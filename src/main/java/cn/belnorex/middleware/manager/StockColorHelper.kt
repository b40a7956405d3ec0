/*
 * Maps the sign of a price change to colors, text styles and drawables according to the user's
 * color scheme. The scheme is one flag, greenUpRedDown, read from preferences when the object is
 * first used and written back by setColorScheme. Most getters pass their input through
 * applyTrendSign, which negates it under the green-up scheme, and then pick green for negative,
 * red for positive and a flat value for zero. The rest skip that step and call the scheme-aware
 * up/down resource helpers directly.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.middleware.helper.SkinColorHelper
import app.prefs.PreferenceFacade
import app.resources.ColorRes2
import app.resources.DefaultStyleIds
import app.resources.DrawableIds
import app.resources.ResourceIds3

/**
 * 颜色工具类
 */
object StockColorHelper {

    /** 红涨绿跌时的 drawable 资源 id 数组，顺序依次为 跌，停，涨 */
    private val coldDrawableIds = arrayOf(
        DrawableIds.trendDownGreen,
        0,
        DrawableIds.trendUpRed
    )

    /** 绿涨红跌时的 drawable 资源 id 数组，顺序依次为 跌，停，涨 */
    private val warmDrawableIds = arrayOf(
        DrawableIds.trendDownRed,
        0,
        DrawableIds.trendUpGreen
    )

    /**
     * 绿涨红跌
     */
    private const val VALUE_WARN = "1"

    /**
     * 红涨绿跌
     */
    private const val VALUE_COLD = "2"

    /**
     * Read once at initialization. Changes made through setColorScheme update both this field and
     * the preference.
     */
    private var greenUpRedDown: Boolean =
        PreferenceFacade.getBoolean("IS_GREEN_UP_RED_DOWN", defValue = false)

    @JvmStatic
    fun isGreenUpRedDown(): Boolean {
        return greenUpRedDown
    }

    /**
     * Returns feedColorWarmUp when green-up is set and feedColorColdUp otherwise.
     */
    @StringRes
    fun getColorSchemeLabel(): Int {
        return if (greenUpRedDown) {
            ResourceIds3.feedColorWarmUp
        } else {
            ResourceIds3.feedColorColdUp
        }
    }

    fun getColorSchemeKey(): String {
        // Returns "1" under green-up and "2" otherwise.
        return if (isGreenUpRedDown()) VALUE_WARN else VALUE_COLD
    }

    /**
     * 设置颜色方案并保存
     * @param on 是否绿涨红跌
     */
    fun setColorScheme(on: Boolean) {
        // The in-memory flag changes first. Every getter reads it, so the new scheme applies on
        // the next call without re-reading preferences.
        greenUpRedDown = on
        PreferenceFacade.putBoolean("IS_GREEN_UP_RED_DOWN", value = on)
    }

    /**
     * 获取涨跌的图片资源
     * @param tempCompare 比较的数
     */
    @DrawableRes
    fun getChangeIcon(tempCompare: Int): Int {
        // Example: by default 3 gives changeIconRed, while under green-up 3 becomes -3 and gives
        // changeIconGreen.
        val compare = applyTrendSign(tempCompare)
        return when {
            compare > 0 -> DrawableIds.changeIconRed
            compare < 0 -> DrawableIds.changeIconGreen
            else -> ColorRes2.neutral
        }
    }

    /**
     * 获取箭头图片
     * @param tempCompare 比较的数
     */
    @DrawableRes
    fun getTrendArrowDrawable(tempCompare: Int): Int {
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> DrawableIds.trendArrowGreen
            compare > 0 -> DrawableIds.trendArrowRed
            else -> DrawableIds.trendArrowFlat
        }
    }

    /**
     * 绿涨红跌时将比较的数字取反
     */
    fun applyTrendSign(compare: Int): Int {
        // Example: with greenUpRedDown true, 5 becomes -5 and takes the green branch of the
        // callers; with false, 5 stays positive and takes red. Zero is unchanged, and
        // Int.MIN_VALUE negates to itself, so it stays negative.
        return if (greenUpRedDown) compare * -1 else compare
    }

    /**
     * 绿涨红跌时将比较的数字取反
     */
    fun applyTrendSignDouble(compare: Double): Double {
        return if (greenUpRedDown) compare * -1 else compare
    }

    /**
     * 传入一个比较的数字，若根据用户设置处理后该数字 < 0，则返回绿色，> 0 则返回红色
     */
    @JvmStatic
    @ColorRes
    fun getChangeColorResAlt(tempCompare: Int): Int {
        val compare = applyTrendSign(tempCompare)
        // Matches getChangeTextColorRes except at zero, which maps to flatTextSecondary instead of
        // flatText.
        return when {
            compare < 0 -> ColorRes2.green
            compare > 0 -> ColorRes2.red
            else -> ColorRes2.flatTextSecondary
        }
    }

    /**
     * 传入一个比较的数字，若根据用户设置处理后该数字 < 0，则返回绿色，> 0 则返回红色
     */
    @JvmStatic
    @ColorRes
    fun getChangeTextColorRes(tempCompare: Int): Int {
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> ColorRes2.green
            compare > 0 -> ColorRes2.red
            else -> ColorRes2.flatText
        }
    }

    /**
     * 传入一个比较的数字，若根据用户设置处理后该数字 < 0，则返回绿色，> 0 则返回红色
     */
    @JvmStatic
    @ColorInt
    fun getChangeTextColorInt(context: Context, tempCompare: Int): Int {
        // Zero takes its color from SkinColorHelper.getTextColor rather than from a fixed
        // resource.
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> ContextCompat.getColor(context, ColorRes2.green)
            compare > 0 -> ContextCompat.getColor(context, ColorRes2.red)
            else -> SkinColorHelper.getTextColor(context)
        }
    }

    /**
     * Same mapping as getChangeTextColorInt: after the sign adjustment, negative is green,
     * positive is red and zero uses the SkinColorHelper text color.
     */
    @JvmStatic
    @ColorInt
    fun getTradeForceRaiseColor(context: Context, tempCompare: Int): Int {
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> ContextCompat.getColor(context, ColorRes2.green)
            compare > 0 -> ContextCompat.getColor(context, ColorRes2.red)
            else -> SkinColorHelper.getTextColor(context)
        }
    }

    /**
     * 传入一个比较的数字，若根据用户设置处理后该数字 < 0，则返回绿色，> 0 则返回红色
     */
    @JvmStatic
    @ColorInt
    fun getDoubleChangeColor(context: Context, tempCompare: Double): Int {
        // NaN and -0.0 fail both comparisons, so they fall to the text-color branch.
        val compare = applyTrendSignDouble(tempCompare)
        return when {
            compare < 0 -> ContextCompat.getColor(context, ColorRes2.green)
            compare > 0 -> ContextCompat.getColor(context, ColorRes2.red)
            else -> SkinColorHelper.getTextColor(context)
        }
    }

    /**
     * 传入一个比较的数字，按涨跌返回对应颜色
     */
    @JvmStatic
    @ColorInt
    fun getChangeColor(context: Context, compare: Int): Int {
        // The scheme is applied through getUpBgColorRes and getDownBgColorRes instead of
        // applyTrendSign. Example: by default -2 gives greenBg and 2 gives redBg; under green-up,
        // -2 gives redBg.
        return when {
            compare < 0 -> ContextCompat.getColor(context, getUpBgColorRes())
            compare > 0 -> ContextCompat.getColor(context, getDownBgColorRes())
            else -> SkinColorHelper.getTextColor(context)
        }
    }

    /**
     * 传入一个比较的数字，根据用户设置处理后返回对应的文字样式
     */
    @JvmStatic
    @StyleRes
    fun getChangeStyleRes(tempCompare: Int): Int {
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> DefaultStyleIds.changeGreen
            compare > 0 -> DefaultStyleIds.changeRed
            else -> DefaultStyleIds.changeFlat
        }
    }

    /**
     * 传入一个比较的数字，根据用户设置处理后返回对应的文字样式
     */
    @JvmStatic
    @StyleRes
    fun getChangeStyleResAlt(tempCompare: Int): Int {
        // Zero maps to changeFlatSecondary rather than changeFlat.
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> DefaultStyleIds.changeGreen
            compare > 0 -> DefaultStyleIds.changeRed
            else -> DefaultStyleIds.changeFlatSecondary
        }
    }

    /**
     * 传入一个比较的数字，若根据用户设置处理后该数字 < 0，则返回绿色，> 0 则返回红色
     */
    @JvmStatic
    @ColorRes
    fun getChangeTextColorResAlt(context: Context, tempCompare: Int): Int {
        // The context is used only for zero, which resolves through
        // SkinColorHelper.getTextColorResId.
        val compare = applyTrendSign(tempCompare)
        return when {
            compare < 0 -> ColorRes2.green
            compare > 0 -> ColorRes2.red
            else -> SkinColorHelper.getTextColorResId(context)
        }
    }

    /**
     * The sign is not adjusted here; the scheme enters through getUpColorRes and getDownColorRes.
     * Example: by default 4 gives redMain and -4 gives greenMain; under green-up, 4 gives
     * greenMain.
     */
    @JvmStatic
    @ColorRes
    fun getChangeBgColorRes(compare: Int): Int {
        return when {
            compare > 0 -> getUpColorRes()
            compare < 0 -> getDownColorRes()
            else -> ColorRes2.neutral
        }
    }

    /**
     * Positive uses getDownSecondaryColorRes and negative uses getUpSecondaryColorRes. Example: by
     * default 1 gives redSecondary and -1 gives greenSecondary; under green-up the two swap.
     */
    @JvmStatic
    @ColorRes
    fun getChangeSecondaryColorRes(compare: Int): Int {
        return when {
            compare > 0 -> getDownSecondaryColorRes()
            compare < 0 -> getUpSecondaryColorRes()
            else -> ColorRes2.neutral
        }
    }

    /**
     * Returns red when greenUpRedDown is true and green otherwise. getFallColor returns the
     * opposite.
     */
    @JvmStatic
    @ColorInt
    fun getRiseColor(context: Context): Int {
        return if (greenUpRedDown) {
            ContextCompat.getColor(context, ColorRes2.red)
        } else {
            ContextCompat.getColor(context, ColorRes2.green)
        }
    }

    @JvmStatic
    @ColorInt
    fun getFallColor(context: Context): Int {
        return if (greenUpRedDown) {
            ContextCompat.getColor(context, ColorRes2.green)
        } else {
            ContextCompat.getColor(context, ColorRes2.red)
        }
    }

    /**
     * 获取涨用的颜色资源
     */
    @JvmStatic
    @ColorRes
    fun getUpColorRes(): Int {
        // Under green-up this pair gives greenMain for up, whereas the price, background and
        // secondary pairs below give their red resource for up.
        return if (greenUpRedDown) {
            ColorRes2.greenMain
        } else {
            ColorRes2.redMain
        }
    }

    /**
     * 获取跌用的颜色资源
     */
    @JvmStatic
    @ColorRes
    fun getDownColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.redMain
        } else {
            ColorRes2.greenMain
        }
    }

    @JvmStatic
    @ColorRes
    fun getUpPriceColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.redPrice
        } else {
            ColorRes2.greenPrice
        }
    }

    @JvmStatic
    @ColorRes
    fun getDownPriceColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.greenPrice
        } else {
            ColorRes2.redPrice
        }
    }

    @JvmStatic
    @ColorRes
    fun getUpBgColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.redBg
        } else {
            ColorRes2.greenBg
        }
    }

    @JvmStatic
    @ColorRes
    fun getDownBgColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.greenBg
        } else {
            ColorRes2.redBg
        }
    }

    @JvmStatic
    @ColorRes
    fun getUpSecondaryColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.redSecondary
        } else {
            ColorRes2.greenSecondary
        }
    }

    @JvmStatic
    @ColorRes
    fun getDownSecondaryColorRes(): Int {
        return if (greenUpRedDown) {
            ColorRes2.greenSecondary
        } else {
            ColorRes2.redSecondary
        }
    }

    /**
     * 买点
     */
    @DrawableRes
    fun getBsPointIcon(bsPointType: BSPointType): Int {
        // T returns bsPointT under either scheme. Any type other than BUY is drawn with the sell
        // icon.
        if (bsPointType == BSPointType.T) {
            return DrawableIds.bsPointT
        }
        return if (greenUpRedDown) {
            if (bsPointType == BSPointType.BUY) {
                DrawableIds.bsPointBuyGreenUp
            } else {
                DrawableIds.bsPointSellGreenUp
            }
        } else {
            if (bsPointType == BSPointType.BUY) {
                DrawableIds.bsPointBuy
            } else {
                DrawableIds.bsPointSell
            }
        }
    }

    /**
     * 按涨跌返回对应图标，数组顺序依次为 跌，停，涨
     */
    fun getChangeStatusIcon(compare: Int): Int {
        // Example: under green-up, -1 picks trendDownRed and 1 picks trendUpGreen. Zero always
        // returns 0, with no drawable.
        val drawableIds = if (greenUpRedDown) {
            warmDrawableIds
        } else {
            coldDrawableIds
        }
        return when {
            compare < 0 -> drawableIds[0]
            compare > 0 -> drawableIds[2]
            else -> drawableIds[1]
        }
    }

    /** The name most callers use for [getChangeTextColorInt]. */
    @JvmStatic
    @ColorInt
    fun getChangeColorInt(context: Context, tempCompare: Int): Int = getChangeTextColorInt(context, tempCompare)

    /** The name most callers use for [getChangeTextColorRes]. */
    @JvmStatic
    @ColorRes
    fun getChangeColorRes(tempCompare: Int): Int = getChangeTextColorRes(tempCompare)
}

/*
 * Bundles the buy, sell and combined buy-sell marker drawables with their drawn size, which
 * defaults to 13dp high and 10dp wide, rounded to pixels.
 */
package chart

import android.graphics.drawable.Drawable
import cn.belnorex.utils.android.ScreenUtils

class BsIconSet constructor(
    /**
     * 买入点图标
     */
    val buyDrawable: Drawable?,
    /**
     * 卖出点图标
     */
    val sellDrawable: Drawable?,
    /**
     * buy & sell 交汇点图标
     */
    val tDrawable: Drawable?,
    /**
     * 图标高度
     */
    val intrinsicHeight: Int = ScreenUtils.dpToPxRounded(13f),
    /**
     * 图标宽度
     */
    val intrinsicWidth: Int = ScreenUtils.dpToPxRounded(10f)
)

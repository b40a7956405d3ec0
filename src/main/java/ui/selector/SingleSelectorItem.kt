/*
 * Describes one selectable text row: its content, text style, size and color, background and
 * optional tip drawable, gravity, four paddings, an optional click listener and height. By default
 * the text is centred at 18f with 20f top padding and there is no click handler.
 */
package ui.selector

import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.resources.DefaultStyleIds
import app.resources.DrawableIds

class SingleSelectorItem(
    val content: String,
    @StyleRes val textStyle: Int = DefaultStyleIds.defaultTextStyle,
    val textSize: Float = 18f,
    @DrawableRes val backgroundDrawableRes: Int = DrawableIds.itemBackground,
    @DrawableRes val tipDrawableRes: Int? = null,
    val gravity: Int = Gravity.CENTER,
    val topPadding: Float = 20f,
    val bottomPadding: Float = 0f,
    val startPadding: Float = 0f,
    val endPadding: Float = 0f,
    val itemClickListener: View.OnClickListener? = null,
    val itemHeight: Int? = null,
    @ColorInt val jockeyTextColor: Int? = null
)

/*
 * Line row model with a drawable resource and a height that defaults to 1f.
 */
package ui.selector

import androidx.annotation.DrawableRes

class LineItem(
    @DrawableRes val lineColor: Int,
    val lineHeight: Float = 1f
)

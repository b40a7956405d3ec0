/*
 * Describes one tip by a string resource id and plain text, with optional highlighting in a color
 * resource that defaults to ColorRes2.tipHighlight and a 5dp top margin.
 */
package app.stock.tip

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.resources2.ColorRes2

class TipItem(
    @param:StringRes val tipContentRes: Int,
    val tipContent: String,
    val isHighlightTip: Boolean = false,
    @param:ColorRes val highlightColorRes: Int = ColorRes2.tipHighlight,
    val topMarginDp: Float = 5f
)

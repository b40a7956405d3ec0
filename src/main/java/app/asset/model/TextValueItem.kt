/*
 * Describes an item whose value text comes from valueGetter, called with a TextView as its
 * receiver, plus style, background color, divider, arrow, height and click options with defaults.
 */
package app.asset.model

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import app.resources2.ColorRes2
import app.resources2.ColorRes3

class TextValueItem(
    val title: String,
    val valueGetter: TextView.() -> CharSequence,
    val valueColorStyleRes: Int = ColorRes3.valueText,
    @ColorRes val bgColorRes: Int = ColorRes2.itemBackground,
    val showLine: Boolean = false,
    val showArrow: Boolean = false,
    val itemHeight: Float = 40f,
    val clickAction: ((Context) -> Unit)? = null,
) {
    companion object
}

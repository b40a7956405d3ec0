/*
 * Selectable option: key, value, integer type, colour resource and selected flag.
 */
package app.asset.model

import androidx.annotation.ColorRes

class OptionItemModel2(
    val key: String,
    val value: String,
    val type: Int,
    @ColorRes val colorRes: Int,
    val isSelected: Boolean
)

/*
 * Row model holding two selector entries and a drawable resource for the row's line.
 */
package ui.selector

import androidx.annotation.DrawableRes

class DoubleSelectorItem(
    val leftContent: SingleSelectorItem,
    val rightContent: SingleSelectorItem,
    @DrawableRes val lineColor: Int,
)

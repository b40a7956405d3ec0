/*
 * Groups OptionItemModel2 entries under a title and a drawable background resource.
 */
package app.asset.model

import androidx.annotation.DrawableRes

class ItemGroup(
    val title: String,
    @DrawableRes val backgroundRes: Int,
    val itemList: List<OptionItemModel2>,
)

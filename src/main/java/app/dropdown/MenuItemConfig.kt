/*
 * Describes one dropdown row: its text, an optional icon, icon padding defaulting to 10 dp, and a
 * click callback taking the position.
 */
package app.dropdown

import androidx.annotation.DrawableRes
import cn.belnorex.utils.android.ScreenUtils

class MenuItemConfig(
    val content: String,
    @DrawableRes val iconId: Int?,
    val drawablePadding: Int = ScreenUtils.dpToPx(
        10f
    ),
    val clickAction: (pos: Int) -> Unit
)

/*
 * Describes a list divider: a color resource, a thickness and start and end margins, defaulting to
 * 1, 18 and 18 dp in pixels.
 */
package app.dropdown

import androidx.annotation.ColorRes
import cn.belnorex.utils.android.ScreenUtils

class DividerConfig (
    @ColorRes val lineColorRes: Int,
    val lineSize: Int = ScreenUtils.dpToPx(
        1f
    ),
    val marginStart: Int = ScreenUtils.dpToPx(
        18f
    ),
    val marginEnd: Int = ScreenUtils.dpToPx(
        18f
    ),
)

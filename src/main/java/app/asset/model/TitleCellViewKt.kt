/*
 * Applies a TitleCell's text, gravity and width to a TextView.
 */
package app.asset.model

import android.widget.TextView
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DensityUtils

fun TextView.bindTitleCell(item: NameTitleGroup.TitleCell) {
    text = getStringValue(item.titleName)
    gravity = item.gravity
    // Requires layoutParams to be set already. The dp width, 75 by default, is converted to
    // pixels.
    layoutParams.width = DensityUtils.dpToPx(context, item.width)
}

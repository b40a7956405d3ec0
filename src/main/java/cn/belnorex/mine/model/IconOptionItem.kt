/*
 * Describes an icon option: drawable, type code, name and a mutable selection flag.
 */
package cn.belnorex.mine.model

import android.graphics.drawable.Drawable

class IconOptionItem(
    val icon: Drawable?,
    val type: Int,
    val name: String,
    selected: Boolean
) {

    var selected = selected

}

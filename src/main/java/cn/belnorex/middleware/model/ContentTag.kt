/*
 * Tag text paired with a text style resource and a background colour resource.
 */
package cn.belnorex.middleware.model

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

class ContentTag (
    val text: String,
    @StyleRes
    val textStyleRes: Int,
    @ColorRes
    val bgColorRes: Int
)

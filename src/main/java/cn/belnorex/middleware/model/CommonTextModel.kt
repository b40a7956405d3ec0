/*
 * Holds a tip string, optional nullable padding for each side, and a background colour resource
 * with a default.
 */
package cn.belnorex.middleware.model

import androidx.annotation.ColorRes
import app.resources.ColorRes2

class CommonTextModel(
    val tips: String,

    val paddingTop: Int? = null,
    val paddingBottom: Int? = null,
    val paddingLeft: Int? = null,
    val paddingRight: Int? = null,

    @ColorRes
    val backgroundColor: Int = ColorRes2.defaultBackground,
)

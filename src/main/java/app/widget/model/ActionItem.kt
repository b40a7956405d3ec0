/*
 * Holds an action's label, a click callback taking a Context, two enable flags and a background
 * drawable; only extraEnable can change.
 */
package app.widget.model

import android.content.Context
import androidx.annotation.DrawableRes
import app.resources.DrawableIds

class ActionItem(
    val description: String,
    val clickAction: (Context) -> Unit = {},
    val enable: Boolean = true,
    var extraEnable: Boolean = true,
    @DrawableRes val backgroundRes: Int = DrawableIds.actionItemBackground
)

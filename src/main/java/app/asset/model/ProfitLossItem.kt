/*
 * String-resource title, value text with its ARGB color int, and an optional click action given a
 * Context.
 */
package app.asset.model

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

class ProfitLossItem(
    @StringRes val topTitle: Int,
    val bottomValue: String,
    @ColorInt val bottomValueColor: Int,
    val topClickAction: ((Context) -> Unit)? = null
)

/*
 * Card with a string-resource title, a value string and an optional Context-taking title click.
 */
package app.asset.model

import android.content.Context
import androidx.annotation.StringRes

class TwoLineCardModel(
    @StringRes val topTitle: Int,
    val bottomValue: String,
    val topClickAction: ((Context) -> Unit)? = null
)

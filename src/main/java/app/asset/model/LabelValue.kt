/*
 * Pairs a string resource id, used as a label, with a plain string value.
 */
package app.asset.model

import androidx.annotation.StringRes

class LabelValue(
    @StringRes val name: Int,
    val value: String,
)

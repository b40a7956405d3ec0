package app.asset.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * One row of the capital flow list: a label value, the amount with its optional note, the rate
 * with its text appearance, and a footer value. A placeholder row shows none of them. Rows of one
 * group share [groupTitle], which the sticky header shows unless [useDefaultTitle] is set.
 */
class CapitalDetailItem(
    val groupTitle: String?,
    val labelValue: String,
    val value: String,
    val note: String = "",
    val rate: String = "",
    @StyleRes val rateTextAppearance: Int = 0,
    val footerValue: String = "",
    @StringRes val badgeRes: Int? = null,
    val isPlaceholder: Boolean = false,
    val useDefaultTitle: Boolean = false
)

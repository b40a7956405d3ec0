/*
 * One order-detail row: string-resource label, text value and dp padding, bottom padding
 * defaulting to zero.
 */
package app.asset.model

import androidx.annotation.StringRes

class OrderDetailItem(
    @StringRes val orderItemName: Int,
    val orderItemValue: String,
    val paddingTopDp: Float,
    val paddingBottomDp: Float = 0F
)

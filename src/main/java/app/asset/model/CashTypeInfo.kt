/*
 * Holds a string resource id, two String values and a style resource id.
 */
package app.asset.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

class CashTypeInfo(
    @StringRes val yYCashTypeNameRes: Int,
    val yYCashTypeValue: String,
    val cumulativeIncomeValue: String,
    @StyleRes val cumulativeIncomeTextAppearance: Int
)

/*
 * Holds price, change and ratio strings together with a style resource for their colour.
 */
package app.model.apply

import androidx.annotation.StyleRes

data class PriceChangeModel(
    val price: String,
    val changeValue: String,
    val changeRatio: String,
    @StyleRes val colorStyleRes: Int,
)

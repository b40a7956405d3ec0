/*
 * A titled group of button items with an optional notation that defaults to null.
 */
package app.asset.model

data class VATradeCurrencyModel(val title: String, val notation: String? = null, val buttonItems: List<ButtonItemModel>)

/*
 * Mutable holder for one price entry's display strings, where amountTow defaults to null and
 * isUpDown defaults to true.
 */
package app.pricebar

class PriceItem(
    var time: String?,
    var amount: String?,
    var rate: String?,
    var unit: String?,
    var amountTow: String? = null,
    var isUpDown: Boolean = true
)

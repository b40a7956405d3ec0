/*
 * Describes one numeric input entry: its name, key, type, digit limits and a ValueItem holding the
 * switch flag and value.
 */
package app.stock.remind

class NumericInputItem : AttributionBase {
    val name: String
    val key: String
    val type: Int
    val isShowPercent: Boolean
    val integerCount: Int
    val decimalCount: Int
    val maxSize: Int
    val item: ValueItem
    var isValueValid: Boolean

    /**
     * Defaults allow 6 integer and 3 decimal digits, a max size of 10, no percent display and a
     * valid value; only isValueValid can be changed afterward.
     */
    constructor(
        attribution: String,
        name: String,
        key: String,
        type: Int,
        isShowPercent: Boolean = false,
        integerCount: Int = 6,
        decimalCount: Int = 3,
        maxSize: Int = 10,
        isValueValid: Boolean = true,
        item: ValueItem
    ) : super(attribution) {
        this.name = name
        this.key = key
        this.type = type
        this.isShowPercent = isShowPercent
        this.integerCount = integerCount
        this.decimalCount = decimalCount
        this.maxSize = maxSize
        this.isValueValid = isValueValid
        this.item = item
    }
}

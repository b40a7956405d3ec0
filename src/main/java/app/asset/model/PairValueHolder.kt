/*
 * Open, mutable holder of an optional label, count and value, all starting null.
 */
package app.asset.model

open class PairValueHolder {
    var label: String? = null
    var count: Int? = null
    var value: String? = null
}

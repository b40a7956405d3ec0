/*
 * Mutable holder of two integers and a label, starting at -1, -1 and null.
 */
package app.asset.model

class IndexedLabel {
    var first: Int = -1
    var second: Int = -1
    var label: String? = null
}

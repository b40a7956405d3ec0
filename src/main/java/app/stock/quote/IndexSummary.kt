/*
 * Mutable index entry: nullable code and name, with a change rate starting at zero.
 */
package app.stock.quote

class IndexSummary {

    var code: String? = null

    var changeRate: Float = 0f

    var name: String? = null
}

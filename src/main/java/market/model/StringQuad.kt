/*
 * Holds four nullable strings, each null until set.
 */
package market.model

class StringQuad {
    var label: String? = null
    var value: String? = null
    var subValue: String? = null
    var extra: String? = null
}

/*
 * Holds an optional list of StringQuad entries that stays null until assigned.
 */
package market.model

class QuadListHolder {
    var items: List<StringQuad>? = null
}

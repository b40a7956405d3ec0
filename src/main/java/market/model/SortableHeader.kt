/*
 * Pairs a list of header labels with an IntArray of sort states.
 */
package market.model

class SortableHeader(val labelList: List<String>, val sortStateArray: IntArray)

/*
 * Describes one filter group's layout numbers and conditions, plus a mutable list of line numbers
 * that clearLineNumbers empties in place rather than replacing.
 */
package search

class FilterGroupModel(
    val title: String,
    val key: String,
    val itemCountInLine: Int,
    val initItemLineNum: Int,
    val initItemTextLines: Int,
    val itemTextMaxLines: Int,
    val conditions: List<String>,
) {

    var lineNumbers = mutableListOf<Int>()

    fun clearLineNumbers() {
        lineNumbers.clear()
    }
}

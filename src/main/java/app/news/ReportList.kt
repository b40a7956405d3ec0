/*
 * Groups report items with a list of date strings and an endFlag.
 */
package app.news

class ReportList(
    val dateList: List<String>,
    val itemList: List<ReportItem>,
    val endFlag: Boolean
) {
}

/*
 * Pairs a list of concept news items with a nextIdx value.
 */
package app.news

class NewsPage(
    val itemList: List<ConceptNewsItem>,
    val nextIdx: Long
) {
}

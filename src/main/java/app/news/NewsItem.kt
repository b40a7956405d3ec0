/*
 * Holds one plain news entry's text fields, link and numeric type.
 */
package app.news

class NewsItem(
    val title: String, val source: String, val time: String, val type: Long, val content: String, val link: String
) {
}

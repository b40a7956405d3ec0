/*
 * Wraps the list of WatchListItem entries that make up a watch list.
 */
package app.news

class WatchList(
    val watchListListItem: List<WatchListItem>,
) {
}

/*
 * Enumerates the watch-list categories, each with a fixed index from 0 to 5.
 */
package cn.belnorex.watchlist.constant

enum class WatchlistType(val index: Int) {
    Position(0),
    Total(1),
    Hk(2),
    Us(3),
    Hs(4),
    Fund(5);
    companion object {
    }
}

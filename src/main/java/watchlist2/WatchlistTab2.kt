/*
 * Bundles a watchlist tab's id, title, default tips, edit listener and its editable list of
 * watchlist.WatchlistItem entries.
 */
package watchlist2

import app.drag.WatchlistEditListener
import watchlist.WatchlistItem

class WatchlistTab2 constructor(
    val tabId: String,
    val defaultTips: String,
    val title: String,
    val listWatchlistStock: MutableList<WatchlistItem>,
    val watchlistEditListener: WatchlistEditListener
)

package watchlist

import cn.belnorex.watchlist.module.roottab.model.FragmentTargetModel

/**
 * The stored watchlist: its sync version, the entries of each tab (keyed by tab id) and the tabs.
 */
class WatchlistResponse(
    val version: String,
    val watchlistMap: MutableMap<String, List<WatchlistItem?>?>?,
    val tabList: List<FragmentTargetModel>?,
)

/*
 * Answers watchlist membership by asking the plugin's current watchlistOps about the given item.
 */
package cn.belnorex.middleware.widget.topsearches

private class WatchlistMembershipCheck(private val plugin: TopSearchesPlugin) : Function1<TopSearchesModel, Boolean> {
    override fun invoke(p1: TopSearchesModel): Boolean {
        return plugin.watchlistOps.isInWatchlist(p1)
    }
}

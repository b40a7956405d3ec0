/*
 * Forwards a delete and its result callback to the plugin's current watchlistOps.
 */
package cn.belnorex.middleware.widget.topsearches

private class WatchlistDeleteAction(private val plugin: TopSearchesPlugin) : Function2<TopSearchesModel, (Boolean) -> Unit, Unit> {

    override fun invoke(p1: TopSearchesModel, p2: (Boolean) -> Unit) {

        plugin.watchlistOps.deleteWatchlistStock(p1, p2)
    }
}

/*
 * Forwards an add, with its success and overflow callbacks, to the plugin's current watchlistOps.
 */
package cn.belnorex.middleware.widget.topsearches

private class WatchlistAddAction(private val plugin: TopSearchesPlugin) : Function3<TopSearchesModel, () -> Unit, () -> Unit, Unit> {
    override fun invoke(p1: TopSearchesModel, p2: () -> Unit, p3: () -> Unit) {
        plugin.watchlistOps.addWatchlistStock(p1, p2, p3)
    }
}

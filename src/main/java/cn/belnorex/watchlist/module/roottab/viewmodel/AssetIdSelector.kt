/*
 * Maps a watchlist stock to its assetId, for use as a selector function.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistStock

internal object AssetIdSelector : (WatchlistStock) -> String {
    override fun invoke(stock: WatchlistStock): String {
        return stock.assetId
    }
}

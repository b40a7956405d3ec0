/*
 * Forwards to subscribeWatchlist with the given context.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import android.content.Context

private suspend fun WatchlistBaseViewModel.subscribeNettyPushQuot(context: Context) {
    subscribeWatchlist(context)
}

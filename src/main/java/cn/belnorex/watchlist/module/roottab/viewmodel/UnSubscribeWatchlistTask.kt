/*
 * Holds a context so the view model's watchlist unsubscribe can run later as a suspending task.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import android.content.Context

class UnSubscribeWatchlistTask(
    private val model: WatchlistBaseViewModel,
    private val context: Context
) {
    suspend fun run() {
        model.unSubscribeWatchlist(context)
    }
}

/*
 * Suspend block that always returns null, so it yields no WatchlistResult.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.watchlist.module.roottab.model.WatchlistResult

internal suspend fun cancelAutoRefreshBlock(): WatchlistResult? {
    return null
}

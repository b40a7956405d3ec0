/*
 * Rebuilds the in-memory model from a persisted response that has already been updated.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import watchlist.WatchlistResponse

internal fun WatchlistModelCase.deleteWatchlistLocalAction(updatedPersistEntity: WatchlistResponse) {
    updateMemory(updatedPersistEntity)
}

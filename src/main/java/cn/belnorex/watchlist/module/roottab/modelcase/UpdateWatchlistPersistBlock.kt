package cn.belnorex.watchlist.module.roottab.modelcase

import watchlist.WatchlistResponse

/**
 * A null entity is passed on to updateMemory unchanged.
 */
internal fun WatchlistModelCase.updateWatchlistPersistBlock(updatedPersistEntity: WatchlistResponse?) {
    updateMemory(updatedPersistEntity)
}

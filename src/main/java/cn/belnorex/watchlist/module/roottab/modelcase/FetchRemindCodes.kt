/*
 * Suspends to fetch codes from the repository and returns them unchanged.
 */
package cn.belnorex.watchlist.module.roottab.modelcase

import cn.belnorex.watchlist.repository.WatchlistRepository

suspend fun fetchRemindCodes(): List<String> {
    return WatchlistRepository.getCodes()
}

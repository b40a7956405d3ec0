/*
 * Runs the watchlist-group and reminder fetches concurrently in the receiver scope and persists
 * both through WatchsOptionalManager; failures from either fetch or the persist are caught and
 * logged, not rethrown.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.logger.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

@JvmName("-topLevelCoroutinesrunQueryWatchlistSaveDb")
internal suspend fun CoroutineScope.runQueryWatchlistSaveDb() {
    runCatching {
        val groupsDeferred = async {
            fetchWatchlistGroups()
        }
        val remindersDeferred = async {
            fetchReminderList()
        }

        // Both fetches are already running, so awaiting them in sequence costs only the time of
        // the slower one.
        val groups = groupsDeferred.await()
        val reminders = remindersDeferred.await()
        WatchsOptionalManager.persistGroupsInTransaction(groups, reminders)
    }.onSuccess {
        Logs.wtf("query watchlist quote success")
    }.onFailure {
        Logs.error("query watchlist quote failed, error = $it")
    }
}

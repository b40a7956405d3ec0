/*
 * Loads reminders from the repository as a mutable list, empty when the repository returns null.
 */
package cn.belnorex.watchlist.module.roottab.model

import cn.belnorex.data.network.repository.NewWatchsRepository

@JvmName("-topLevelCoroutinesfetchReminderList")
internal suspend fun fetchReminderList(): MutableList<String> = NewWatchsRepository.findReminderList()?.toMutableList() ?: mutableListOf()

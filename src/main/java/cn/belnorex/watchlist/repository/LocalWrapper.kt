/*
 * Stores the watchlist response as JSON in a preference string under the key WATCHLIST and reads
 * it back, both on the IO dispatcher. Each path catches errors and only logs them: reading then
 * yields null, while saving just ends.
 */
package cn.belnorex.watchlist.repository

import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs

import app.prefs.PreferenceFacade

import watchlist.WatchlistResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalWrapper {

    /**
     * 从本地读取自选
     */
    suspend fun getWatchlistStockFromLocal(): WatchlistResponse? = withContext(Dispatchers.IO) {
            Logs.warn("start get watchlist stock from local")
            val json = PreferenceFacade.helper.getString2("WATCHLIST")
            val result = kotlin.runCatching {
                // The parsed result may itself be null, so a successful read can still return
                // null, which is why the success log uses safe calls.
                JsonUtils.fromJson<WatchlistResponse>(json, WatchlistResponse::class.java)
            }.onSuccess {
                Logs.warn("get watchlist stock from local success, version = ${it?.version}, size = ${it?.watchlistMap?.size}")
            }.onFailure {
                Logs.info("get watchlist stock from local failed, error = $it")
            }

            // Null when parsing threw; the caller cannot tell that apart from a stored null.
            return@withContext result.getOrNull()
    }

    /**
     * 保存自选到本地
     */
    suspend fun saveWatchlistStockToLocal(entity: WatchlistResponse?) {
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                Logs.warn("update persist watchlist version = ${entity?.version}, size = ${entity?.watchlistMap?.size}")
                // A null entity goes straight to toJson; nothing here skips the write for it.
                PreferenceFacade.helper.putString2("WATCHLIST", JsonUtils.toJson(entity))
            }.onFailure {
                Logs.info("update persist watchlist failed, version = ${entity?.version}, size = ${entity?.watchlistMap?.size}")
            }
        }
    }


}

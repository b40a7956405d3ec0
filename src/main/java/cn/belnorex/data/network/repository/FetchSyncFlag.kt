/*
 * Reads the watchlist sync flag from the market provider, logging each step, and returns its data,
 * or null on failure.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.entity.watchlist.SyncFlagResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs

suspend fun fetchSyncFlag(
): SyncFlagResponse.Data? {
    return runCatching {
        Logs.wtf("start to get sync flag")
        NetProviderService.marketProvider.getSyncFlag().map {
            // A code that is not strictly successful throws NetRequestFailedException with the
            // code and msg. runCatching catches it, and null data likewise, so null is returned.
            if (it.isStrictSuccess()) it.data!! else throw NetRequestFailedException(it.code, it.msg)
        }
    }.apply {
        if (isSuccess) {
            Logs.wtf("get sync flag success")
        }
        exceptionOrNull()?.let {
            Logs.error("get sync flag failed, error = $it")
        }
    }.getOrNull()
}

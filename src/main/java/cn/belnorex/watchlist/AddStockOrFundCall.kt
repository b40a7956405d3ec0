package cn.belnorex.watchlist

import cn.belnorex.data.network.entity.watchlist.AddStockRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WatchlistService.addStockOrFundCall(
    request: AddStockRequest,
    onSuccess: () -> Unit,
    onOverflow: () -> Unit,
    onError: (Throwable) -> Unit,
    updateInfo: Boolean
) {
    // Runs addStockOrFundMain on the IO dispatcher, so callers may start this from the main
    // thread.
    withContext(Dispatchers.IO) {
        addStockOrFundMain(
            request,
            onSuccess,
            onOverflow,
            onError,
            updateInfo
        )
    }
}

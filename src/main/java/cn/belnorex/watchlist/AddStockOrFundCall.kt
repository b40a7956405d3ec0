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
    // Runs addStockOrFundWatchlist on the IO dispatcher, so callers may start this from the main
    // thread.
    withContext(Dispatchers.IO) {
        addStockOrFundWatchlist(
            this@addStockOrFundCall,
            request,
            onSuccess,
            onOverflow,
            onError,
            updateInfo
        )
    }
}

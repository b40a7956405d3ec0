/*
 * Wraps the watchlist and reminder endpoints of the portfolio and market-quote providers as
 * suspend calls that run on Dispatchers.IO. Each call follows one path: log the start where
 * present, call the provider, pass the response through mapStrictSuccess or mapBusinessSuccess,
 * then log either success or the failure. Apart from the reminder query, every call rethrows any
 * failure to its caller after logging it, so callers must catch it. The reminder query returns
 * null on failure instead. The object keeps no state of its own, so calls need no particular
 * order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeleteGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeletePortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.UpdateStockOrderRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroSpecialFocusStockRequest
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Return types are not declared but inferred from each mapping call, so changing a provider's
 * response type also changes these function signatures for every caller.
 */
object NewWatchsRepository {

    /**
     * The custom getters read InterfaceProviderService on every access, so a provider replaced
     * there is used by the next call rather than captured once when the object is initialized.
     */
    private val portfolioProvider get() = InterfaceProviderService.portfolioProvider
    private val mktQuotProvider get() = InterfaceProviderService.mktQuotProvider


    //添加自选股
    suspend fun addStockOrFund(req: AddPortfolioRequest) =
        withContext(Dispatchers.IO) {
            // runCatching catches any Throwable from the block, including anything thrown by the
            // provider call or by mapStrictSuccess. onSuccess and onFailure only log, and
            // getOrThrow then rethrows the same exception to the caller.
            runCatching {
                Logs.wtf("start to add stock")
                portfolioProvider.addStockOrFund(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("add stock success")
            }.onFailure {
                Logs.error("add stock failed, error = $it")
            }.getOrThrow()
        }

    //添加自选分组
    suspend fun addTab(req: AddGroupRequest) =
        withContext(Dispatchers.IO){
            runCatching {
                Logs.wtf("start to add watchlist tab")
                portfolioProvider.addTab(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("add watchlist tab success")
            }.onFailure {
                Logs.error("add watchlist tab failed, error = $it")
            }.getOrThrow()
        }

    //添加置顶股
    suspend fun addTopStock(req: ZeroTopStockRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to add top stock")
                portfolioProvider.topStock(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("add top stock success")
            }.onFailure {
                Logs.error("add top stock failed, error = $it")
            }.getOrThrow()
        }

    //删除自选股
    suspend fun delStockOrFund(req: DeletePortfolioRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to delete stock")
                portfolioProvider.deleteStockOrFund(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("delete stock success")
            }.onFailure {
                Logs.error("delete stock failed, error = $it")
            }.getOrThrow()
        }

    //删除自选分组
    suspend fun deleteTab(req: DeleteGroupRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to delete tab")
                portfolioProvider.deleteTab(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("delete tab success")
            }.onFailure {
                Logs.error("delete tab failed, error = $it")
            }.getOrThrow()
        }

    //查询提醒列表，失败时返回 null
    suspend fun findReminderList() =
        withContext(Dispatchers.IO) {
            // Unlike the other calls, this one ends in getOrNull, so a failure is logged and then
            // turned into null. Callers cannot see the cause and must handle null as a result.
            runCatching {

                // The reminder endpoint takes no arguments, yet the request is still given a new
                // NoParams instance as its params before it is sent.
                val request = NoParamsRequest()
                request.params = NoParams()

                mktQuotProvider.findReminderList(request).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("query watchlist quote success")
            }.onFailure {
                Logs.error("query watchlist quote failed, error = $it")
            }.getOrNull()
        }

    //设置自选股特别关注
    suspend fun specialFocusWatchlistStock(req: ZeroSpecialFocusStockRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to query market hk quote")
                // The special-focus setting goes through the provider's optionStockFollow
                // endpoint. Its response is checked by mapStrictSuccess, and failures are
                // rethrown, as with the other writes.
                portfolioProvider.optionStockFollow(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("query market hk quote success")
            }.onFailure {
                Logs.error("query market hk quote failed, error = $it")
            }.getOrThrow()
        }

    //修改分组
    suspend fun updateTab(req: UpdateGroupRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to update tab")
                portfolioProvider.updateTab(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("update tab success")
            }.onFailure {
                Logs.error("update tab failed, error = $it")
            }.getOrThrow()
        }

    //自选分组排序
    suspend fun updateTabOrder(req: UpdateGroupOrderRequest) =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start to update tab order")
                // Only this call checks its response with mapBusinessSuccess rather than
                // mapStrictSuccess, so the success check for group ordering can differ from the
                // one used by every other endpoint here.
                portfolioProvider.updateTabOrder(req).mapBusinessSuccess()
            }.onSuccess {
                Logs.wtf("update tab order success")
            }.onFailure {
                Logs.error("update tab order failed, error = $it")
            }.getOrThrow()
        }

    //自选标的排序
    suspend fun uploadWatchlist(req: UpdateStockOrderRequest) =
        withContext(Dispatchers.IO) {
            // The stock order is sent through the provider's uploadWatchlist endpoint with the
            // caller's request unchanged. A failure is logged and rethrown to the caller.
            runCatching {
                Logs.wtf("start to update stock tab")
                portfolioProvider.uploadWatchlist(req).mapStrictSuccess()
            }.onSuccess {
                Logs.wtf("update stock tab success")
            }.onFailure {
                Logs.error("update stock tab failed, error = $it")
            }.getOrThrow()
        }
}

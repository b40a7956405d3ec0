package cn.belnorex.data.network.repository

import android.text.TextUtils
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.watchlist.AddStockRequest
import cn.belnorex.data.network.entity.watchlist.AddTabRequest
import cn.belnorex.data.network.entity.watchlist.AddTabResponse
import cn.belnorex.data.network.entity.watchlist.DelStockRequest
import cn.belnorex.data.network.entity.watchlist.TopStockRequest
import cn.belnorex.data.network.entity.watchlist.WatchlistIndexResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupParams
import cn.belnorex.data.network.zeropocket.request.stock.AddGroupRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddPortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.AddStockParams
import cn.belnorex.data.network.zeropocket.request.stock.DeletePortfolioRequest
import cn.belnorex.data.network.zeropocket.request.stock.DeleteStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockParams
import cn.belnorex.data.network.zeropocket.request.stock.ZeroTopStockRequest
import cn.belnorex.data.network.zeropocket.response.option.Group
import cn.belnorex.logger.Logs
import functions.Consumer2
import io.reactivex.rxjava3.disposables.Disposable

class MarketRepository {
    companion object {
        /**
         * These are stateless singletons, so one instance can be shared by any number of
         * subscriptions.
         */
        object SuccessQueryLogger : Consumer2<WatchlistIndexResponse.Data> {
            override fun accept(it: WatchlistIndexResponse.Data) {
                Logs.wtf("query stock index quote success")
            }
        }

        object FailureQueryLogger : Consumer2<Throwable> {
            override fun accept(it: Throwable) {
                Logs.d("query stock index quote failed, error = $it")
            }
        }

        object StartQueryLogger : Consumer2<Disposable> {
            override fun accept(it: Disposable) {
                Logs.wtf("start query stock index quote")
            }
        }
    }
    /**
     * Returns the strict-success data for the new tab, or throws. It never returns a partial or
     * empty result.
     */
    suspend fun addTab(request: AddTabRequest): AddTabResponse.Data {
        // Building the request, the call and mapStrictSuccess all run inside the Result chain. Any
        // failure, including coroutine cancellation, is logged once and then rethrown unchanged by
        // getOrThrow, so callers see the original exception rather than a null or default.
        return runCatching {
            Logs.wtf("start to add watchlist tab")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = AddGroupRequest().apply {
                params = AddGroupParams(groupName = request.tabName)
            }
            useCase.addTab(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<AddTabResponse.Data> ->
                response.onSuccess { Logs.wtf("add watchlist tab success") }
                // These callbacks only observe the Result; getOrThrow below still returns the data
                // or throws the same Throwable.
                response.onFailure { Logs.d("add watchlist tab failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun addStockOrFund(request: AddStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to add stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = AddPortfolioRequest().apply {
                // Each code is productId when that is non-empty, otherwise stockCode. For example,
                // productId "" with stockCode "00700" sends "00700". If both are null the entry is
                // an empty string and is still sent, so the list always has one entry per
                // portfolio item.
                params = AddStockParams(
                    groupId = request.tabId,
                    portfolioCodeList = request.portfolio.map { if (TextUtils.isEmpty(it.productId)) it.stockCode.orEmpty() else it.productId.orEmpty() },
                )
            }
            useCase.addStockOrFund(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("add stock success") }
                response.onFailure { Logs.d("add stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun addTopStock(request: TopStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to add top stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = ZeroTopStockRequest().apply {
                // This uses the same topStock call as delTopStock, and status is the only
                // difference: "1" here, "2" there.
                params = ZeroTopStockParams(
                    groupId = request.tabId,
                    productId = request.key,
                    status = "1"
                )
            }
            useCase.topStock(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("add top stock success") }
                response.onFailure { Logs.d("add top stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun delStockOrFund(request: DelStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to delete stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = DeletePortfolioRequest().apply {
                // Codes use the same productId-then-stockCode fallback as addStockOrFund. fundFlag
                // is true only when type is exactly "2"; a null type gives false.
                params = DeleteStockParams(
                    groupId = request.tabId,
                    portfolioCodeList = request.portfolio.map { if (TextUtils.isEmpty(it.productId)) it.stockCode.orEmpty() else it.productId.orEmpty() },
                    fundFlag = TextUtils.equals(request.type, "2"),
                )
            }
            useCase.deleteStockOrFund(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("delete stock success") }
                response.onFailure { Logs.d("delete stock failed, error = $it") }
            }
            .getOrThrow()
    }

    suspend fun delTopStock(request: TopStockRequest): ArrayList<Group> {
        return runCatching {
            Logs.wtf("start to delete top stock")
            val useCase = InterfaceProviderService.portfolioProvider
            val useCaseRequest = ZeroTopStockRequest().apply {
                // Mirrors addTopStock except for status "2".
                params = ZeroTopStockParams(
                    groupId = request.tabId,
                    productId = request.key,
                    status = "2"
                )
            }
            useCase.topStock(useCaseRequest)
        }
            .mapCatching { mapStrictSuccess(it) }
            .also { response: Result<ArrayList<Group>> ->
                response.onSuccess { Logs.wtf("delete top stock success") }
                response.onFailure { Logs.d("delete top stock failed, error = $it") }
            }
            .getOrThrow()
    }
}

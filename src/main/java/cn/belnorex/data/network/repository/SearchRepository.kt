/*
 * Collects the app's search calls in one stateless singleton: hot stocks, brands, funds, stocks,
 * stock-code OCR and stock-code verification. The suspend functions wrap a provider call in
 * runCatching and log the start, success or failure. The cache query then returns null on failure,
 * while the others rethrow to the caller. The Rx functions build a Single chain that switches
 * threads, turns a failed response code into an exception, and logs at subscribe, success and
 * error. No state is shared between calls, so they can be made in any order.
 */
package cn.belnorex.data.network.repository

import app.rx.ThreadSwitcher
import cn.belnorex.data.network.component.NetProviderService
import cn.belnorex.data.network.component.map
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.search.BrandSearchResponse
import cn.belnorex.data.network.entity.search.FundSearchRequest
import cn.belnorex.data.network.entity.search.FundSearchResponse
import cn.belnorex.data.network.entity.search.HotStockResponse
import cn.belnorex.data.network.entity.search.StockOCRRequest
import cn.belnorex.data.network.entity.search.StockOCRResponse
import cn.belnorex.data.network.entity.search.StockVerifyResponse
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.search.SearchStockParams
import cn.belnorex.data.network.zeropocket.request.stock.HotStockListParams
import cn.belnorex.data.network.zeropocket.request.stock.HotStockListRequest
import cn.belnorex.data.network.zeropocket.response.search.StockSearchItem
import cn.belnorex.logger.Logs
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

object SearchRepository {
    // 获取热门标的
    suspend fun queryHotStockFlow(
        period: String,
        needQuotation: Int = 0,
        number: Int = 6
    ): Flow<List<HotStockResponse.ItemData>> {
        // Only the cold flow is built here, so no request is sent yet. The fetch runs each time
        // the flow is collected, and flowOn moves that work onto the IO dispatcher.
        return withContext(Dispatchers.Default) {
            flow {
                // queryHotStockFromNet rethrows its failures, so a network error reaches the
                // collector as an exception rather than an empty list.
                val hotStockList = queryHotStockFromNet(period, needQuotation, number)
                emit(hotStockList)
            }.distinctUntilChanged().flowOn(Dispatchers.IO)
        }
    }

    /**
     * Any failure is logged and turned into null by getOrNull, including a null data field hitting
     * the !! and a failing cast. Callers must check for null instead of catching. number is
     * nullable here and is passed to the provider unchanged.
     */
    suspend fun queryHotStockFromCache(period: String, needQuotation: Int, number: Int?) =
        runCatching {
            Logs.warn("start query hot stock from cache, period = $period, needQuotation = ${needQuotation == 1}")
            NetProviderService.stockSearchProvider.queryHotStockFromCache(
                period,
                needQuotation,
                number
            ).map {
                // A response with null data throws here, and runCatching catches it.
                it.data!! as List<HotStockResponse.ItemData>
            }
        }.onSuccess {
            Logs.warn("query hot stock from cache success, period = $period, needQuotation = ${needQuotation == 1}")
        }.onFailure {
            Logs.info(
                "query hot stock from cache failed, period = $period, needQuotation = ${
                    needQuotation == 1
                }, error = $it"
            )
        }.getOrNull()


    /**
     * period and needQuotation are only used in the log lines. Only number reaches the request.
     */
    suspend fun queryHotStockFromNet(
        period: String,
        needQuotation: Int,
        number: Int
    ): List<HotStockResponse.ItemData> {
        return runCatching {
            Logs.warn("start query hot stock from net, period = $period, needQuotation = ${needQuotation == 1}")
            InterfaceProviderService.verifyCodeProvider.queryHotStock(
                HotStockListRequest().apply {
                    // The count is sent as text, so the default of 6 becomes "6".
                    params = HotStockListParams(number.toString())
                }
            ).mapStrictSuccess().map {
                // This response carries no quote, so lastPrice and changeRatio are filled with "--".
                // The two positional values fill the parameters between changeRatio and
                // traditionalName.
                HotStockResponse.ItemData(
                    marketCode = it.market,
                    stockCode = it.assetId,
                    stockType = it.secSType,
                    stockName = it.stkName,
                    englishName = it.engName,
                    lastPrice = "--",
                    changeRatio = "--",
                    "",
                    "0",
                    traditionalName = it.traditionalName
                )
            }
        }.onSuccess {
            Logs.warn("query hot stock from net success, period = $period, needQuotation = ${needQuotation == 1}")
        }.onFailure {
            // The failure is logged and then rethrown by getOrThrow below.
            Logs.info(
                "query hot stock from net failed, period = $period, needQuotation = ${
                    needQuotation == 1
                }, error = $it"
            )
        }.getOrThrow()
    }

    suspend fun searchBrand(keyword: String): List<BrandSearchResponse.ItemData> =
        runCatching {
            Logs.warn("start search brand, keyword = $keyword")
            // A null searchData or a null item list both give an empty list, so callers cannot
            // tell "no matches" from "no data".
            NetProviderService.searchProvider.searchBrand(keyword).searchData?.items ?: emptyList()
        }.onSuccess {
            Logs.warn("search brand success, keyword = $keyword")
        }.onFailure {
            Logs.info("search brand failed, keyword = $keyword, error = $it")
        }.getOrThrow()

    /**
     * 检索基金
     */
    suspend fun searchFund(
        queryText: String,
        pageNum: Int = 1,
        pageLen: Int? = null,
        sortOrder: String? = null,
        sortedBy: String? = null,
        queryBy: List<String>? = null,
        filter: Map<String, List<String>> = emptyMap()
    ): FundSearchResponse.Data {
        // The request is built outside runCatching, so its query can be logged in every
        // branch and build errors are not caught here.
        val request = FundSearchRequest().apply {
            // The provider gets request.query, not this request object, so every field set here
            // matters only through that property.
            queryTest = queryText
            this.pageNum = pageNum
            pageLength = pageLen
            this.sortOrder = sortOrder
            this.sortedBy = sortedBy
            this.queryBy = queryBy
            this.filter = filter
        }
        return runCatching {
            Logs.warn("start search fund, query = ${request.query}")
            NetProviderService.fundSearchProvider.searchFund(request.query).mapStrictSuccess()
        }.onSuccess {
            Logs.warn("search fund success, query = ${request.query}")
        }.onFailure {
            // Unlike the other failure logs, this one does not include the error. It is still
            // rethrown by getOrThrow.
            Logs.info("search fund failed, query = ${request.query}")
        }.getOrThrow()
    }

    /**
     * Goes through the stock search endpoint with the type fixed to "FUND". That is why its log
     * lines say "stock". A null data or stks gives an empty list.
     */
    suspend fun searchFundNew(keyword: String): List<StockSearchItem> = runCatching {
        Logs.warn("start search stock, keyword = $keyword")
        InterfaceProviderService.searchProvider.searchStock(
            BaseRequest<SearchStockParams>().apply {
                params = SearchStockParams(
                    condition = keyword,
                    tp = "FUND"// 只检索基金
                )
            }
        ).data?.stks ?: emptyList()
    }.onSuccess {
        Logs.warn("search stock success, keyword = $keyword")
    }.onFailure {
        Logs.info("search stock failed, keyword = $keyword, error = $it")
    }.getOrThrow()

    /**
     * This overload always sets vaVisible and isTradePage to true and narrows the results to the
     * given secTypes. The overload below lets the caller choose both flags but has no type filter.
     */
    suspend fun searchStock(
        keyword: String,
        secTypes: List<String>
    ): List<StockSearchItem> = runCatching {
        Logs.warn("start search stock, keyword = $keyword")
        InterfaceProviderService.searchProvider.searchStock(
            BaseRequest<SearchStockParams>().apply {
                params = SearchStockParams(
                    condition = keyword,
                    vaVisible = true,
                    isTradePage = true,
                    secTypes = secTypes
                )
            }
        ).data?.stks ?: emptyList()
    }.onSuccess {
        Logs.warn("search stock success, keyword = $keyword")
    }.onFailure {
        Logs.info("search stock failed, keyword = $keyword, error = $it")
    }.getOrThrow()

    /**
     * isTradePage defaults to false, while vaVisible must always be given.
     */
    suspend fun searchStock(
        keyword: String,
        vaVisible: Boolean,
        isTradePage: Boolean = false
    ): List<StockSearchItem> = runCatching {
        Logs.warn("start search stock, keyword = $keyword")
        InterfaceProviderService.searchProvider.searchStock(
            BaseRequest<SearchStockParams>().apply {
                params = SearchStockParams(
                    condition = keyword,
                    vaVisible = vaVisible,
                    isTradePage = isTradePage
                )
            }
        ).data?.stks ?: emptyList()
    }.onSuccess {
        Logs.warn("search stock success, keyword = $keyword")
    }.onFailure {
        Logs.info("search stock failed, keyword = $keyword, error = $it")
    }.getOrThrow()

    /**
     * This runs after the thread switch in recognizeStockCodes. When the response code is not a
     * success, it throws NetRequestFailedException with the response's own code and msg. Rx turns
     * that into an error signal, so doOnError sees it. When the response succeeds but data is
     * null, the result is an empty list.
     */
    private object OcrCodesMapper : Function<StockOCRResponse, List<String>> {
        override fun apply(response: StockOCRResponse): List<String> {
            if (!response.isCodeSuccess()) {
                throw NetRequestFailedException(response.code, response.msg)
            }
            return response.data?.toList() ?: emptyList()
        }
    }

    /**
     * This and the other OCR consumers hold no state, so one object serves every call.
     */
    private object OcrSuccessLogger : Consumer<List<String>> {
        override fun accept(codes: List<String>) {
            Logs.warn("OCR success,list size = ${codes.count()}")
        }
    }

    private object OcrFailureLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logs.info("OCR fail,error = $error ")
        }
    }

    private object OcrStartLogger : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            Logs.warn("start OCR")
        }
    }

    /**
     * The order matters. The mapper sits after compose, and the loggers sit below the mapper. That
     * way, doOnError logs both transport errors and failed response codes, and doOnSuccess only
     * sees the mapped code list. Nothing is sent until the Single is subscribed.
     */
    fun recognizeStockCodes(request: StockOCRRequest): Single<List<String>> {
        return NetProviderService
            .stockSearchProvider
            .stockImageOCR(request)
            .compose(ThreadSwitcher())
            .map(OcrCodesMapper)
            .doOnSubscribe(OcrStartLogger)
            .doOnSuccess(OcrSuccessLogger)
            .doOnError(OcrFailureLogger)
    }

    /**
     * filterNotNull drops null entries. So for example three codes sent with one null item
     * returned gives two items, and the size of the result need not match codeList.
     */
    private object VerifyItemsMapper : Function<StockVerifyResponse, List<StockVerifyResponse.ItemData>> {
        override fun apply(response: StockVerifyResponse): List<StockVerifyResponse.ItemData> {
            if (!response.isCodeSuccess()) {
                throw NetRequestFailedException(response.code, response.msg)
            }
            return response.data?.filterNotNull() ?: emptyList()
        }
    }

    /**
     * These verify loggers are classes, not objects, because each call has to capture its own
     * codeList for the log text.
     */
    private class VerifySuccessLogger(val codeList: List<String>) :
        Consumer<List<StockVerifyResponse.ItemData>> {
        override fun accept(result: List<StockVerifyResponse.ItemData>) {
            Logs.warn("verify code list: $codeList, success, result size = ${result.size}")
        }
    }

    private class VerifyFailureLogger(val codeList: List<String>) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logs.info("verify code list: $codeList, failed, error = $error")
        }
    }

    private class VerifyStartLogger(val codeList: List<String>) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            Logs.warn("start verify code list: $codeList")
        }
    }

    /**
     * This uses the same chain shape as recognizeStockCodes. A fresh set of loggers carrying
     * codeList is made on every call.
     */
    fun verifyStockCodes(codeList: List<String>): Single<List<StockVerifyResponse.ItemData>> {
        return NetProviderService
            .stockSearchProvider
            .verifyCodeList(codeList)
            .compose(ThreadSwitcher())
            .map(VerifyItemsMapper)
            .doOnSubscribe(VerifyStartLogger(codeList))
            .doOnSuccess(VerifySuccessLogger(codeList))
            .doOnError(VerifyFailureLogger(codeList))
    }
}

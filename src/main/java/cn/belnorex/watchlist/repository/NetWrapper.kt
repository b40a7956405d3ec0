/*
 * Wraps the watchlist's network calls as suspend functions that each switch to Dispatchers.IO, run
 * the request inside runCatching and log the outcome. Reminder and mini-line queries then return
 * null on failure, while the full watchlist and quote-page queries rethrow the error after
 * logging. The quote query also reshapes each raw quote into the tab's display entity, formatting
 * values with the market's price scale and parsing an optional '|'-packed off-exchange string. The
 * object holds no state, so its calls can run in any order.
 */
package cn.belnorex.watchlist.repository

import android.text.TextUtils
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.market.MiniLineResponse
import cn.belnorex.data.network.entity.watchlist.AllStockResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.entity.watchlist.QueryQuoteRequest
import cn.belnorex.data.network.entity.watchlist.UpdateTabResponse
import cn.belnorex.data.network.repository.StockRepository
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.MiniKParams
import cn.belnorex.data.network.zeropocket.request.stock.MiniKRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoParams
import cn.belnorex.data.network.zeropocket.request.stock.NoParamsRequest
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotParams
import cn.belnorex.data.network.zeropocket.request.stock.WatchListQuotRequest
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequest
import cn.belnorex.data.network.zeropocket.response.stock.WatchsGroupsRequestParams
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.watchlist.helper.WatchlistResponseMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetWrapper {

    /**
     * Sends a request whose params are a fresh NoParams and returns the reminder list; if the
     * provider call or mapStrictSuccess throws, it logs the error and returns null instead of
     * propagating it.
     */
    suspend fun findReminderList(): List<String>? = withContext(Dispatchers.IO) {
        runCatching {
            InterfaceProviderService.mktQuotProvider
                .findReminderList(NoParamsRequest().apply { params = NoParams() })
                .mapStrictSuccess()
        }.onSuccess {
            Logs.wtf("query watchlist quote success")
        }.onFailure {
            Logs.error("query watchlist quote failed, error = $it")
        }.getOrNull()
    }

    /**
     * Returns null on any failure. The map is keyed as StockRepository.getMiniK returns it, and each
     * entry keeps only its prices, with the first two LineData fields left empty.
     */
    suspend fun queryMiniLine(req: ArrayList<Portfolio>): Map<String, MiniLineResponse.LineData>? =
        withContext(Dispatchers.IO) {
            // Any exception from the filtering, the request or the value mapping is caught here,
            // logged and turned into null.
            runCatching {
                Logs.wtf("start to query watchlist index mini k line")
                StockRepository.getMiniK(MiniKRequest().apply {
                    // Codes that are null or empty are dropped before the request, so the `?: ""`
                    // fallback never fires; for example codes ["A", null, ""] send only ["A"].
                    params = MiniKParams(req.filter { !it.stockCode.isNullOrEmpty() }
                        .map { it.stockCode ?: "" })
                }).mapValues { (_, miniKResponse) ->
                    MiniLineResponse.LineData("", "", miniKResponse.map { it.price }.toMutableList())
                }

            }.onSuccess {
                Logs.wtf("query watchlist index mini k line success")
            }.onFailure {
                Logs.error("query watchlist index mini k line failed, error = $it")
            }.getOrNull()
        }

    /**
     * Works like the portfolio overload but sends the codes exactly as given, without dropping
     * empty ones; its inferred result is the same nullable map of LineData.
     */
    suspend fun queryMiniLine(req: List<String>) = withContext(Dispatchers.IO) {
        runCatching {
            Logs.wtf("start to query watchlist index mini k line")
            StockRepository.getMiniK(MiniKRequest().apply { params = MiniKParams(req) }).mapValues { (_, miniKResponse) ->
                MiniLineResponse.LineData("", "", miniKResponse.map { it.price }.toMutableList())
            }

        }.onSuccess {
            Logs.wtf("query watchlist index mini k line success")
        }.onFailure {
            Logs.error("query watchlist index mini k line failed, error = $it")
        }.getOrNull()
    }

    /**
     * Fetches all watchlist groups with WatchsGroupsRequestParams(1L) and converts them through
     * WatchlistResponseMapper; unlike the mini-line queries, a failure is logged and then rethrown
     * to the caller.
     */
    suspend fun queryWatchlist(): AllStockResponse.Data =
        withContext(Dispatchers.IO) {
            runCatching {
                WatchsGroupsRequest().apply {
                    params = WatchsGroupsRequestParams(1L)
                }.let {
                    StockRepository.getAllOptionGroup(it)
                }.let {
                    WatchlistResponseMapper.convert(it)
                }
            }.onSuccess {
                Logs.wtf("query watchlist quote success")
            }.onFailure {
                Logs.error("query watchlist quote failed, error = $it")
            }.getOrThrow()
        }


    /**
     * Builds one quote request from the portfolio codes plus the query's sort field, direction and
     * paging fields, then maps every returned quote, in order, to a StockQuoteEntity; an exception
     * from the request or from any formatting step is rethrown after logging.
     */
    suspend fun queryWatchlistQuote(req: QueryQuoteRequest): UpdateTabResponse.Data =
        withContext(Dispatchers.IO) {
            runCatching {
                Logs.wtf("start query quote watchlist")
                val list = StockRepository.getWatchListQuot(
                    WatchListQuotRequest().apply {
                        params = WatchListQuotParams(
                            req.portfolio.asSequence().map {
                                // Each item is identified by its stockCode, falling back to
                                // productId when the code is null or empty, and to an empty string
                                // when both are missing, so the list keeps exactly one entry per
                                // portfolio item.
                                if (it.stockCode.isNullOrEmpty()) it.productId ?: "" else {
                                    it.stockCode ?: ""
                                }
                            }.toList(),
                            req.sortField,
                            req.direction,
                            req.page,
                            req.count,
                            req.reqPage,

                            )
                    }
                )
                // Each quote becomes one entity; fields this response does not carry, such as the
                // names, ISIN, lastDayPrice and the news and notice parts, are set to null.
                val stockQuotes = list.map {
                    // The price scale is looked up per market, with a null market read as an empty
                    // string, and it formats both the main and the off-exchange price and change
                    // strings.
                    val priceScale = StockUtils.getPriceScale(it.mkt ?: "")
                    // Off-exchange quote packed as '|'-separated fields: price|change|changePct|...
                    val offExchange = it.usExtend.takeUnless { usExtend -> TextUtils.isEmpty(usExtend) }?.let { usExtend ->
                        val splits = usExtend.split("|")
                        // Fewer than four fields gives no off-exchange data; with
                        // "10.5|0.3|0.029|x", the price and change are formatted from fields 0 and
                        // 1, the ratio from field 2 with timesHundred = true, and the sign from
                        // the change, where a non-numeric change counts as 0.
                        if (splits.size >= 4) {
                            AllStockResponse.WatchlistStockOffExchangeResp(
                                NumberFormatUtils.priceStringOrEmpty(splits[0], priceScale),
                                NumberFormatUtils.changeStringOrEmpty(splits[1], priceScale),
                                NumberFormatUtils.formatChangeRatioStringSigned(splits[2], timesHundred = true),
                                StockUtils.signOfFloat(
                                    if (NumberFormatUtils.isNumber(splits[1])) splits[1].toFloat() else 0f
                                ).toString(),
                                "",
                                it.periodType,
                                "",
                            )
                        } else null
                    }
                    // A fund market maps to "fund" and everything else to "stock". Note that
                    // colorType here comes from changePct, while the off-exchange sign above
                    // comes from change.
                    val stockQuoteEntity = UpdateTabResponse.StockQuoteEntity(
                        productType = if (StockUtils.isFundMarket(it.mkt)) {
                            "fund"
                        } else {
                            "stock"
                        },
                        extra = UpdateTabResponse.WatchlistExtra(
                            topBox = null,
                            stockCode = it.assetId,
                            currentPrice = NumberFormatUtils.priceStringOrEmpty(it.price, priceScale),
                            lastDayPrice = null,
                            changeValue = NumberFormatUtils.changeStringOrEmpty(it.change, priceScale),
                            changeRate = NumberFormatUtils.formatChangeRatioStringSigned(
                                it.changePct, timesHundred = true
                            ),
                            stockState = it.status,
                            marketCode = it.mkt,
                            chineseName = null,
                            englishName = null,
                            isin = null,
                            colorType = StockUtils.signOfFloat(
                                if (NumberFormatUtils.isNumber(it.changePct)) it.changePct?.toFloat() else 0f
                            ).toString(),
                            stockType = it.secsType,
                            delay = it.isDelay,
                            isSetMsg = null,
                            marketValue = NumberFormatUtils.formatUnitsStringDecimal(
                                BaseApp.getContext(),
                                it.totalVal,
                                LocaleUtils.isEnglish(),
                                true
                            ),
                            marketValueNum = it.totalVal,
                            changeValueNum = it.change,
                            changeRateNum = it.changePct,
                            offExchangeResp = offExchange,
                            hsgConnectFlag = null,
                            currency = StockUtils.getCurrencyCode(it.mkt ?: ""),
                            newsResp = null,
                            noticeResp = null,
                            mkErr = null,
                            tab = null,
                            isZht = it.isZht)
                    )
                    stockQuoteEntity
                }
                // The version is always "1" whatever the request.
                UpdateTabResponse.Data(
                    version = "1",
                    portfolio = stockQuotes
                )
            }.onSuccess {
                Logs.wtf("query watchlist quote success")
            }.onFailure {
                Logs.error("query watchlist quote failed, error = $it")
            }.getOrThrow()
        }
}

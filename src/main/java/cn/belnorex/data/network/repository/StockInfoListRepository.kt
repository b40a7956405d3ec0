/*
 * Fetches a stock's news, notice and research report lists from the news provider of
 * InterfaceProviderService. Each suspend function takes the same path: it switches to
 * Dispatchers.IO, calls the provider, and passes the response through mapStrictSuccess to get its
 * Data. It then logs success or failure and rethrows any failure to the caller. The object holds
 * no state, so calls may come in any order.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.mapStrictSuccess
import cn.belnorex.data.network.entity.stock.news.InfoListResponse
import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.data.network.entity.stock.news.NoticeInfoResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.stock.NewsListParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsListRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoticeListRequest
import cn.belnorex.data.network.zeropocket.request.stock.ReportListRequest
import cn.belnorex.logger.Logs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个股信息列表。包含：个股新闻列表、个股公告列表、个股研报列表
 */
object StockInfoListRepository {


    /**
     * 个股新闻
     */
    suspend fun getNewsList(stockCode: String, sortNo: Long?, num: Int): NewsListResponse.Data {
        // The provider call runs on the IO dispatcher, while the caller suspends until the result
        // returns.
        return withContext(Dispatchers.IO) {
            // runCatching catches errors from the call and from mapStrictSuccess only so they can
            // be logged; getOrThrow then rethrows the same throwable.
            runCatching {
                mapStrictSuccess(
                    InterfaceProviderService.newsProvider.getNewsList(
                        NewsListRequest().apply {
                            // The three arguments are wrapped into the params of a new request,
                            // with sortNo passed unchanged even when it is null.
                            this.params = NewsListParams(stockCode, sortNo, num)
                        },
                    )
                )
            }.onSuccess { Logs.wtf("get stock news list success") }
                .onFailure { Logs.d("get stock news list failed, error = $it") }
                .getOrThrow()
        }
    }


    /**
     * 个股公告
     */
    suspend fun getNoticeList(request: NoticeListRequest): NoticeInfoResponse.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The start log sits inside runCatching, so it precedes the provider call on every
                // attempt.
                Logs.wtf("start to get stock notice list")
                mapStrictSuccess(
                    InterfaceProviderService.newsProvider.getNoticeList(
                        request
                    )
                )
            }.onSuccess { Logs.wtf("get stock notice list success") }
                .onFailure { Logs.d("get stock notice list failed, error = $it") }
                .getOrThrow()
        }
    }

    /**
     * 个股研报
     */
    suspend fun getReportList(request: ReportListRequest): InfoListResponse.Data {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The request is passed to the provider exactly as the caller built it.
                mapStrictSuccess(
                    InterfaceProviderService.newsProvider.getReportList(
                        request,
                    ),
                )
            }.onSuccess { Logs.wtf("get stock report list success") }
                .onFailure { Logs.d("get stock report list failed, error = $it") }
                .getOrThrow()
        }
    }
}

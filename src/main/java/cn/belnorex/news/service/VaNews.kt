/*
 * Requests a page of news from getVaNews and turns it into a list of FeaturedNews paired with the
 * end-of-list flag. Each item gets a detail URL and at most one StockModel from its first stock
 * entry, and the pair is emitted once per collection.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.NewsIndexParams
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.StockModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.news.FeaturedNews

/**
 * This function always returns a flow: null data gives an empty list paired with false.
 */
suspend fun getVaNews(
    pageSize: Int,
    boundaryId: Long?
) : Flow<Pair<List<FeaturedNews>, Boolean>> {
    val provider = InterfaceProviderService.newsProvider
    return provider.getVaNews(BaseRequest<NewsIndexParams>().apply {
        params = NewsIndexParams(
            count = pageSize,
            sortNo = boundaryId)
    }).mapBusinessSuccess<NewIndexResponse.Data>().let {
        val news = buildList {
            // The newsId is converted to a string for both the id and the URL. A category of
            // exactly "VA" passes type "4" to the URL builder, and any other category passes "".
            it?.newsList?.map { item -> FeaturedNews(
                id = item.newsId.toString(),
                contentUrl = ApiUrlBuilder.buildTertiaryUrl(
                    NewsDetailUrlBuilder.buildNewsDetailUrl(
                        newsId = item.newsId.toString(),
                        type = if (item.category == "VA") "4" else "",
                        mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                    )
                ),
                type = "",
                title = item.title,
                desc = "",
                thumbnailUrl = item.imgUrl,
                author = item.dataSource,
                updateTime = item.issueTime,
                updateFlag = "",
                isTop = false,
                stockInfo = null,
                releaseType = "",
                stockModelList = buildList {
                    // The stock entry is read by position as name, code and type. Here isZht is
                    // always true, whatever the entry holds.
                    item.stkList?.firstOrNull()?.let { list ->
                        add(
                            StockModel(
                                stockCode = list[1],
                                changeRatio = "0",
                                marketCode = StockUtils.getAssetSuffix(list[1]),
                                stockName = list[0],
                                stockType = list[2],
                                isZht = true
                            )
                        )
                    }
                },
                sortNo = item.sortNo
            ) }?.let { addAll (
                it
            ) }
        }
        flow {
            // The end flag becomes false when either the data or its endFlag is null.
            emit(Pair(news, it?.endFlag ?: false))
        }
    }
}

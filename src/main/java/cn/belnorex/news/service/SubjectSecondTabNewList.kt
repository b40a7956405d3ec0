/*
 * Fetches one page of a topic's second-tab news and turns it into a NewsHomeData. The page size,
 * boundary and topic id go out in a BaseRequest, and each returned item becomes a FeaturedNews
 * with a detail URL and at most one StockModel. The topic header is attached only when no boundary
 * is given. The result is wrapped in a flow that emits a single value each time it is collected.
 */
package cn.belnorex.news.service

import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.TopicListSecondTabParams
import cn.belnorex.data.network.zeropocket.response.news.TopicSecondTabListResponse
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.StockModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.news.FeaturedNews
import app.news.NewsHomeData
import app.news.SubjectData

/**
 * If mapBusinessSuccess yields null, the ?.let returns null instead of a flow, so callers must
 * handle a null return.
 */
internal suspend fun getSubjectSecondTabNewList(
    pageSize: Int,
    boundaryId: Long?,
    topicId: Long?
): Flow<NewsHomeData>? {
    val provider = InterfaceProviderService.newsProvider
    return provider.getSubjectNewsTopicSecondTabList(
        BaseRequest<TopicListSecondTabParams>().apply {
            // The boundaryId is sent as sortNo, and each FeaturedNews keeps its own item's sortNo.
            params = TopicListSecondTabParams(
                count = pageSize,
                sortNo = boundaryId,
                topicId = topicId
            )
        }
    ).mapBusinessSuccess<TopicSecondTabListResponse.Data>()?.let { data ->
        val news = buildList {
            // If newsList is null, both map and addAll are skipped, so the list stays empty.
            data.newsList?.map {
                // The mainStatus used in the detail URL falls back to "0" when no agent info is
                // set.
                FeaturedNews(
                    id = it.newsId,
                    contentUrl = ApiUrlBuilder.buildTertiaryUrl(
                        NewsDetailUrlBuilder.buildNewsDetailUrl(
                            newsId = it.newsId,
                            mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                        )
                    ),
                    type = "",
                    title = it.title,
                    desc = "",
                    thumbnailUrl = it.imgUrl,
                    author = it.dataSource,
                    updateTime = it.issueTime,
                    updateFlag = "",
                    isTop = false,
                    stockInfo = null,
                    releaseType = "",
                    stockModelList = buildList {
                        // Only the first stock entry is read, by position: 0 is the name, 1 is the
                        // code and the source of the market suffix, and 2 is the type. Entry 3 is
                        // parsed strictly, so "true" gives true, while "TRUE" parses to null and
                        // then falls back to false.
                        it.stkList?.firstOrNull()?.let { list ->
                            add(
                                StockModel(
                                    stockCode = list[1],
                                    changeRatio = "0",
                                    marketCode = StockUtils.getAssetSuffix(
                                        list[1]
                                    ),
                                    stockName = list[0],
                                    stockType = list[2],
                                    isZht = list[3].toBooleanStrictOrNull() ?: false
                                )
                            )
                        }
                    },
                    sortNo = it.sortNo
                )
            }?.let {
                addAll(
                    it
                )
            }
        }
        // Only a request without a boundaryId gets the topic header; for later pages, subTitle and
        // subImgUrl are still filled from data.topic.
        val categoryItem = if (boundaryId == null) {
            data.topic?.let { topic ->
                SubjectData.SubjectCategoryItem(
                    title = topic.title,
                    imgUrl = topic.imgUrl,
                    description = topic.topicDesc,
                    topicId = topic.id
                )
            }
        } else {
            null
        }
        // If endFlag is missing it becomes false, and a missing title or image becomes an empty
        // string.
        flow {
            emit(
                NewsHomeData(
                    items = news,
                    topicImg = categoryItem,
                    endFlag = data.endFlag ?: false,
                    subTitle = data.topic?.title ?: "",
                    subImgUrl = data.topic?.imgUrl ?: ""
                )
            )
        }
    }
}

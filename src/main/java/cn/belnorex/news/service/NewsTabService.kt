package cn.belnorex.news.service

import app.news.NewsHomeData
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.NewsIndexParams
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 要闻面板逻辑
 */
object NewsTabService {

    /**
     * 获取要闻列表的列表接口。
     * 刷新或首次加载时，在列表数据返回后再异步拉取 Banner（要闻头条 + 轮播广告），
     * 并与列表数据一起通过同一个 Flow emit 给调用方；加载更多时只 emit 列表数据。
     */
    suspend fun getImportantNewTabList(
        action: Action,
        count: Int,
        sortNo: Long?,
    ): Flow<NewsHomeData> = coroutineScope {
        // Assigned exactly once in each branch below, so the compiler accepts it as a val.
        val isLoadMore: Boolean
        // 1. 加载：列表
        val result = when (action) {
            is Action.Refresh -> {
                isLoadMore = false
                val categoriesDef = async { getImportantNewsList(count, sortNo) }
                categoriesDef.await()
            }
            is Action.InitLoading -> {
                isLoadMore = false
                val categoriesDef = async { getImportantNewsList(count, sortNo) }
                categoriesDef.await()
            }
            else -> {
                isLoadMore = true
                getImportantNewsList(count, sortNo)
            }
        }

        if (isLoadMore) {
            // 加载更多：只返回列表结果对应的 Flow
            flow {
                // On load more the banner field is null; callers keep the banner they already
                // show.
                emit(NewsHomeData(result.first, null, null, hasNextPage = result.second))
            }
        } else {
            // 2. 异步加载：Banner 接口（InterfaceProviderService.getNewsIndexList）
            val bannerDef = async {
                // This request and getNewsBannerAds run inside coroutineScope, which waits for
                // them, so this function returns only after the banner is loaded. A failure here
                // is thrown from this call, not from the returned Flow.
                val result = InterfaceProviderService.newsProvider.getNewsIndexList(
                    BaseRequest<NewsIndexParams>().apply {
                        params = NewsIndexParams(
                            count = 6,
                            w = "1",
                            sortNo = null,
                            dynamicCount = 6
                        )
                    }
                ).mapBusinessSuccess()
                //轮播接口
                val result2 = getNewsBannerAds()
                // Stays null when the news index returns no list. Then the ads are not added
                // either and the banner is empty.
                var list: MutableList<BannerModel>? = null;
                result?.newsList?.let { data ->
                    list = data
                        .take(3)
                        .map { item ->
                            BannerModel(
                                coverImgUrl = item.imgUrl,
                                targetUrl = ApiUrlBuilder.buildTertiaryUrl(
                                    NewsDetailUrlBuilder.buildNewsDetailUrl(
                                        item.newsId.toString(),
                                        mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                                    )
                                ),
                                isBusiness = false,
                                title = item.title
                            )
                        } as MutableList<BannerModel>
                }
                // 轮播广告排在要闻头条之前
                list?.addAll(0, result2)
                // Ads come first, then at most 3 headlines; for example 2 ads and 6 returned news
                // give 5 items.
                BannerItemModel(
                    bannerList = list ?: emptyList()
                )
            }
            // 列表与 header 同源同 Flow，等 Banner 返回后一次 emit
            flow {
                val list = result.first
                // The banner work has already finished, so this await returns at once.
                emit(NewsHomeData(list, null, bannerDef.await(), hasNextPage = result.second))
            }
        }
    }
}

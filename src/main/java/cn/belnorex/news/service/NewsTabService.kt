/*
 * Loads data for the important-news panel and its topic tabs, and turns it into FeaturedNews
 * lists, banner models and NewsHomeData. Each loader builds a BaseRequest with the matching
 * params, calls InterfaceProviderService.newsProvider, and unwraps the reply with
 * mapBusinessSuccess. The result comes back either as a Pair of items and end flag, or as a Flow.
 * The tab-list methods switch to Dispatchers.Default and hand off to private builders. On refresh
 * or initial load, buildImportantNewTabList merges the list with a banner made from headline news
 * and ads. The object keeps no state of its own, but every detail link reads the agent's
 * mainStatus from CommonManager when it is built.
 */
package cn.belnorex.news.service

import app.news.FeaturedNews
import app.news.NewsHomeData
import cn.belnorex.data.network.component.mapBusinessSuccess
import cn.belnorex.data.network.entity.om.AdInfosResponse
import cn.belnorex.data.network.zeropocket.InterfaceProviderService
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.news.AroundNewsParams
import cn.belnorex.data.network.zeropocket.request.news.NewsIndexParams
import cn.belnorex.data.network.zeropocket.request.news.WatchNewsParams
import cn.belnorex.data.network.zeropocket.response.news.NewAroundResponse
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.NewsDetailUrlBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.CommonManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.model.StockModel
import cn.belnorex.middleware.service.CommonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * 要闻面板逻辑
 */
object NewsTabService {

    suspend fun fetchAroundNews(
        subType: Int,
        count: Int = 3,
        sortNo: Long?
    ): Flow<NewAroundResponse.Data>? {
        // The request runs right away, when this suspend function is called, not when the returned
        // Flow is collected. The Flow only replays data that has already been fetched.
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<AroundNewsParams>().also {
            it.params = AroundNewsParams(count, sortNo, subType)
        }
        // When mapBusinessSuccess yields null, the method returns null instead of a Flow, so
        // callers must handle both cases.
        val responseData: NewAroundResponse.Data? = newsProvider.fetchAroundNews(request).mapBusinessSuccess()
        responseData?.let { data ->
            return flow {
                emit(data)
            }
        }
        return null
    }
    suspend fun fetchWatchlistNewList(
        count: Int = 5,
        sortNo: Long?
    ):Flow<NewIndexResponse.Data>? {
        // Works the same way as fetchAroundNews, but uses the watchlist endpoint with
        // WatchNewsParams(count, sortNo). A null business result gives a null Flow.
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<WatchNewsParams>().also {
            it.params = WatchNewsParams(count, sortNo)
        }
        val responseData: NewIndexResponse.Data? = newsProvider.getWatchListNewsIndexList(request).mapBusinessSuccess()
        responseData?.let { data ->
            return flow {
                emit(data)
            }
        }
        return null
    }

    /**
     * VA头条
     * @param count 每页数量
     * @param sortNo 排序参数
     * @return Pair<List<FeaturedNews>,Boolean> 数据和是否还有更多数据
     * */
    suspend fun getVaNews(
        count: Int = 5,
        sortNo: Long?
    ): Flow<Pair<List<FeaturedNews>, Boolean>> {
        // Only the call that builds the Flow runs inside this withContext. The caller's collector
        // decides where the Flow is later collected.
        return withContext(Dispatchers.Default) {
            buildVaNews(count, sortNo)
        }
    }

    /**
     * @param count 每页数量
     * @param sortNo 排序参数
     * @return Pair<List<FeaturedNews>,Boolean> 数据和结束标志
     * */
    suspend fun getImportantNewsList(
        count: Int = 5,
        sortNo: Long?,
    ): Pair<List<FeaturedNews>, Boolean> {
        // Paged list of important news. sortNo is the paging cursor. The fixed "0" and 6 are
        // passed to NewsIndexParams as they stand.
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<NewsIndexParams>().also {
            it.params = NewsIndexParams(count, "0", sortNo, 6)
        }
        val responseData: NewIndexResponse.Data? = newsProvider.getNewsIndexList(request).mapBusinessSuccess()
        // Stays empty when the response is null. In that case the returned Pair is (empty list,
        // false).
        val data = mutableListOf<FeaturedNews>()
        responseData?.also {
            data.addAll(
                it.newsList.map { item ->
                    FeaturedNews(
                        item.newsId.toString(),
                        ApiUrlBuilder.buildTertiaryUrl(
                            NewsDetailUrlBuilder.buildNewsDetailUrl(
                                item.newsId.toString(),
                                mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                            )
                        ),
                        "",
                        item.title,
                        "",
                        item.imgUrl,
                        item.dataSource,
                        updateTime = item.issueTime,
                        "",
                        false,
                        null,
                        "",
                        //相关个股
                        stockModelList = mutableListOf<StockModel>().apply {
                            // Only the first entry of stkList becomes a StockModel, and any later
                            // entries are dropped. A null or empty stkList gives an empty
                            // stockModelList. The element is used as an indexed row, with [1]
                            // reused for the asset suffix.
                            item.stkList?.also {
                                val firstStock = it.firstOrNull()
                                if (firstStock != null) {
                                    val star = StockModel(
                                        firstStock[1],
                                        "0",
                                        StockUtils.getAssetSuffix(firstStock[1]),
                                        firstStock[0],
                                        firstStock[2],
                                        firstStock[3].toBooleanStrictOrNull() == true
                                    )
                                    add(star)
                                }
                            }
                        },
                        sortNo = item.sortNo,
                    )
                }
            )
        }
        // A missing response counts as "not ended" (false), so a caller that pages on this flag
        // may ask again.
        return Pair(data, responseData?.endFlag ?: false)
    }

    /**
     * 专题头条
     * @param count 每页数量
     * @param sortNo 排序参数
     * @param topicId 专题id
     * @return Pair<List<FeaturedNews>,Boolean> 数据和结束标志
     * */
    suspend fun getSubjectNewList(
        count: Int = 5,
        sortNo: Long?,
        topicId: Long?,
    ): Pair<List<FeaturedNews>, Boolean> {
        // Runs subjectNewsData on Dispatchers.IO. The mapping below then continues on the caller's
        // dispatcher.
        val responseData: NewIndexResponse.Data? =
            withContext(Dispatchers.IO) {
                subjectNewsData(count, sortNo, topicId)
            }
        // Maps items the same way as getImportantNewsList, but also passes through each item's
        // topicList.
        val data = mutableListOf<FeaturedNews>()
        responseData?.also {
            data.addAll(
                it.newsList.map { item ->
                    FeaturedNews(
                        item.newsId.toString(),
                        ApiUrlBuilder.buildTertiaryUrl(
                            NewsDetailUrlBuilder.buildNewsDetailUrl(
                                item.newsId.toString(),
                                mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                            )
                        ),
                        "",
                        item.title,
                        "",
                        item.imgUrl,
                        item.dataSource,
                        updateTime = item.issueTime,
                        "",
                        false,
                        null,
                        "",
                        //相关个股
                        stockModelList = mutableListOf<StockModel>().apply {
                            item.stkList?.also {
                                val firstStock = it.firstOrNull()
                                if (firstStock != null) {
                                    val star = StockModel(
                                        firstStock[1],
                                        "0",
                                        StockUtils.getAssetSuffix(firstStock[1]),
                                        firstStock[0],
                                        firstStock[2],
                                        firstStock[3].toBooleanStrictOrNull() == true
                                    )
                                    add(star)
                                }
                            }
                        },
                        sortNo = item.sortNo,
                        topicList = item.topicList
                    )
                }
            )
        }
        return Pair(data, responseData?.endFlag ?: false)
    }


    /**
     * 要闻二级tab列表
     * */
    suspend fun getImportantNewTabList(
        action: Action,
        count: Int = 20,
        sortNo: Long?
    ): Flow<NewsHomeData> {
        // Builds the list Flow on Dispatchers.Default. For refresh or initial load, the banner is
        // also fetched before this returns.
        return withContext(Dispatchers.Default) {
            buildImportantNewTabList(action, count, sortNo)
        }
    }

    /**
     * 专题二级tab列表
     * */
    suspend fun getSubjectNewTabList(
        action: Action,
        count: Int = 20,
        sortNo: Long?
    ): Flow<NewsHomeData> {
        // Delegates to buildSubjectNewTabList, which wraps subjectNewListFlow in coroutineScope.
        return withContext(Dispatchers.Default) {
            buildSubjectNewTabList(action, count, sortNo)
        }
    }

    /**
     * 专题二级tab下刷新列表
     * */
    suspend fun getSubjectSecondTabNewList(
        count: Int = 20,
        sortNo: Long?,
        topicId: Long?,
    ): Flow<NewsHomeData> {
        // When the package-level builder returns null, the caller gets an empty Flow, which
        // completes with no emission.
        return withContext(Dispatchers.Default) {
            buildSubjectSecondTabNewList(count, sortNo, topicId)
        }
    }

    /**
     * 图片banner
     * */
    suspend fun getNewsBannerAds(): List<BannerModel> {
        // Stays empty when queryAdInfos emits nothing.
        var bannerList = emptyList<BannerModel>()
        // Each emission replaces bannerList, so only the last one is kept. A null adInfos yields
        // an empty list. Null ad fields become "", and checkLogin is true only for the exact
        // string "1".
        CommonService.queryAdInfos(adType = 1035)
            .collect { value: AdInfosResponse.Data ->
                bannerList = value.adInfos
                    ?.map { model ->
                        BannerModel(
                            posCode = model.posCode ?: "",
                            adId = model.adId ?: "",
                            imageUrl = model.img ?: "",
                            jumpUrl = model.url ?: "",
                            checkLogin = model.checkLogin == "1"
                        )
                    } ?: emptyList()
            }
        return bannerList
    }

    /**
     * 获取要闻列表的列表接口。
     * 刷新或首次加载时，在列表数据返回后再异步拉取 Banner（要闻头条 + 轮播广告），
     * 并与列表数据一起通过同一个 Flow emit 给调用方；加载更多时只 emit 列表数据。
     */
    private suspend fun buildImportantNewTabList(
        action: Action,
        count: Int,
        sortNo: Long?,
    ): Flow<NewsHomeData> = coroutineScope {
        // This val is assigned exactly once in each when branch. The compiler needs that before
        // the if below can read it.
        val isLoadMore: Boolean
        // 1. 加载：列表
        val result = when (action) {
            is Action.Refresh -> {
                isLoadMore = false
                // async followed at once by await runs the request in sequence, just like the
                // direct call in the else branch.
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
                // The header and banner slots are null, so callers keep their current banner when
                // appending a page.
                emit(NewsHomeData(result.first, null, null, endFlag = result.second))
            }
        } else {
            // 2. 异步加载：Banner 接口（InterfaceProviderService.getNewsIndexList）
            val bannerDef = async {
                val result = InterfaceProviderService.newsProvider.getNewsIndexList(
                    BaseRequest<NewsIndexParams>().apply {
                        // Headline request: six items marked isHeadline "1", with no cursor, so it
                        // always reads the first page.
                        params = NewsIndexParams(
                            count = 6,
                            isHeadline = "1",
                            sortNo = null
                        )
                    }
                ).mapBusinessSuccess()
                //轮播接口
                val bannerAds = getNewsBannerAds()
                // Stays empty when the news index returns no list. The ads are still added
                // below.
                var list: MutableList<BannerModel>? = mutableListOf();
                result?.newsList?.let { data ->
                    list = data
                        .take(3)
                        .map { item ->
                            BannerModel(
                                imageUrl = item.imgUrl,
                                jumpUrl = ApiUrlBuilder.buildTertiaryUrl(
                                    NewsDetailUrlBuilder.buildNewsDetailUrl(
                                        item.newsId.toString(),
                                        mainStatus = CommonManager.getInstance().agentInfo?.mainStatus ?: "0"
                                    )
                                ),
                                checkLogin = false,
                                description = item.title
                            )
                        } as MutableList<BannerModel>
                }
                // 轮播广告排在要闻头条之前
                list?.addAll(0, bannerAds)
                // BannerItemModel always gets a list here, possibly empty. It is never null.
                BannerItemModel(
                    models = list ?: emptyList()
                )
            }
            // 列表与 header 同源同 Flow，等 Banner 返回后一次 emit
            flow {
                val list = result.first
                // Emits once, with the list, the banner and the end flag together, so the UI
                // receives the header and the first page in the same NewsHomeData.
                emit(NewsHomeData(list, null, bannerDef.await(), endFlag = result.second))
            }
        }
    }

    /**
     * Calls the package-level function getVaNews, not this object's member of the same name.
     * Calling the member would loop back here.
     */
    private suspend fun buildVaNews(count: Int, sortNo: Long?) =
        cn.belnorex.news.service.getVaNews(count, sortNo)

    /**
     * Runs subjectNewListFlow inside its own coroutineScope. Any children it launches must finish
     * before the Flow is returned.
     */
    private suspend fun buildSubjectNewTabList(action: Action, count: Int, sortNo: Long?) =
        coroutineScope { subjectNewListFlow(action, count, sortNo) }

    /**
     * Calls the package-level getSubjectSecondTabNewList with the same arguments. A null result
     * becomes emptyFlow so that callers always get a Flow.
     */
    private suspend fun buildSubjectSecondTabNewList(count: Int, sortNo: Long?, topicId: Long?) =
        cn.belnorex.news.service.getSubjectSecondTabNewList(count, sortNo, topicId) ?: emptyFlow()
}

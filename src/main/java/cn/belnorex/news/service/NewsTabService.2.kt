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
import cn.belnorex.middleware.model.BannerModel
import cn.belnorex.middleware.model.StockModel
import cn.belnorex.middleware.service.CommonService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

object NewsTabService {

    suspend fun fetchAroundNews(
        subType: Int,
        count: Int = 3,
        sortNo: Long?
    ): Flow<NewAroundResponse.Data>? {
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<AroundNewsParams>().also {
            it.params = AroundNewsParams(count, sortNo, subType)
        }
        // mapBusinessSuccess gives a nullable result here. When it is null, this method returns
        // null instead of an empty Flow, so callers must check for null.
        val responseData: NewAroundResponse.Data? = newsProvider.fetchAroundNews(request).mapBusinessSuccess()
        // The request has already completed by this point. The returned flow only re-emits that
        // one object each time it is collected and never calls the network again.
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
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<WatchNewsParams>().also {
            it.params = WatchNewsParams(count, sortNo)
        }
        // Like fetchAroundNews, a null business result makes this method return a null Flow, not
        // an empty one.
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
        // Only the buildVaNews call runs on Dispatchers.Default. The Flow it returns is handed
        // back and collected wherever the caller collects it.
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
        val newsProvider = InterfaceProviderService.newsProvider
        val request = BaseRequest<NewsIndexParams>().also {
            it.params = NewsIndexParams(count, "0", sortNo, 6)
        }
        val responseData: NewIndexResponse.Data? = newsProvider.getNewsIndexList(request).mapBusinessSuccess()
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
                        newsTime = item.issueTime,
                        "",
                        false,
                        null,
                        "",
                        //相关个股
                        relatedStock = mutableListOf<StockModel>().apply {
                            item.stkList?.also {
                                val firstStock = it.firstOrNull()
                                // Only the first entry of stkList becomes a related stock, and the
                                // others are ignored. Each entry is read by position: 0 is the
                                // name, 1 is the code, 2 is the refer info and 3 is the US flag.
                                // An entry with fewer than four elements throws on indexing.
                                if (firstStock != null) {
                                    // toBooleanStrictOrNull matches only the exact text "true" or
                                    // "false". So "TRUE" or "1" sets usSecurity to false.
                                    val star = StockModel(
                                        securityCode = firstStock[1],
                                        listState = "0",
                                        marketCode = StockUtils.getAssetSuffix(firstStock[1]),
                                        securityName = firstStock[0],
                                        securityReferInfo = firstStock[2],
                                        usSecurity = firstStock[3].toBooleanStrictOrNull() == true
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
        // When the response is null, this returns an empty list together with an end flag of
        // false.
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
        // Only the fetch runs on Dispatchers.IO. Mapping to FeaturedNews runs on the caller's
        // dispatcher.
        val responseData: NewIndexResponse.Data? =
            withContext(Dispatchers.IO) {
                getSubjectNewListData(count, sortNo, topicId)
            }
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
                        newsTime = item.issueTime,
                        "",
                        false,
                        null,
                        "",
                        //相关个股
                        relatedStock = mutableListOf<StockModel>().apply {
                            item.stkList?.also {
                                val firstStock = it.firstOrNull()
                                // This follows the same positional stkList layout as
                                // getImportantNewsList, and only the first entry is used.
                                if (firstStock != null) {
                                    val star = StockModel(
                                        securityCode = firstStock[1],
                                        listState = "0",
                                        marketCode = StockUtils.getAssetSuffix(firstStock[1]),
                                        securityName = firstStock[0],
                                        securityReferInfo = firstStock[2],
                                        usSecurity = firstStock[3].toBooleanStrictOrNull() == true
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
        // A null response gives an empty list with the end flag false, the same as
        // getImportantNewsList.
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
        // Only the buildImportantNewTabList call is moved to Dispatchers.Default, not the later
        // collection of the Flow.
        return withContext(Dispatchers.Default) {
            buildImportantNewTabList(action, count, sortNo)
        }
    }

    /**
     * 专题二级tab列表
     * */
    suspend fun getSubjectNewList(
        action: Action,
        count: Int = 20,
        sortNo: Long?
    ): Flow<NewsHomeData> {
        // Only the buildSubjectNewTabList call is moved to Dispatchers.Default, not the later
        // collection of the Flow.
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
        // Only the buildSubjectSecondTabNewList call is moved to Dispatchers.Default, not the
        // later collection of the Flow.
        return withContext(Dispatchers.Default) {
            buildSubjectSecondTabNewList(count, sortNo, topicId)
        }
    }

    /**
     * 图片banner
     * */
    suspend fun getNewsBannerAds(): List<BannerModel> {
        // This stays empty if the ad flow emits nothing. Each emission replaces the list, so the
        // last emitted value wins.
        var bannerList = emptyList<BannerModel>()
        CommonService.queryAdInfos(adPosition = 1035)
            .collect { value: AdInfosResponse.Data ->
                bannerList = value.adInfos
                    ?.map { model ->
                        BannerModel(
                            preDot = model.posCode ?: "",
                            adId = model.adId ?: "",
                            imgUrl = model.img ?: "",
                            linkUrl = model.url ?: "",
                            loginCheck = model.checkLogin == "1"
                        )
                    } ?: emptyList()
            }
        // collect suspends until the ad flow completes, so this returns only after every emission
        // has been applied.
        return bannerList
    }

}

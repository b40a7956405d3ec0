/*
 * Declares Retrofit endpoints for news: index feeds, watch-list and topic feeds, news detail,
 * nearby flash news, favorites, per-stock news, notices and reports, VA feeds and a personal
 * count. Each method is a suspend POST bound to a path constant in the companion object.
 * Index-style calls send BaseRequest-wrapped params and share NewIndexResponse. The per-stock list
 * calls send plain request objects and get their own response types. Only the favorite deletion
 * and the personal count are wrapped in BaseResponse.
 */
package cn.belnorex.data.network.zeropocket.provider

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.EmptyResp
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.data.network.entity.news.CollectInfoNewsDeleteRequest
import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.entity.stock.news.InfoListResponse
import cn.belnorex.data.network.entity.stock.news.NewsListResponse
import cn.belnorex.data.network.entity.stock.news.NoticeInfoResponse
import cn.belnorex.data.network.zeropocket.request.BaseRequest
import cn.belnorex.data.network.zeropocket.request.FavorNewsRequest
import cn.belnorex.data.network.zeropocket.request.news.AroundNewsParams
import cn.belnorex.data.network.zeropocket.request.news.NewsIndexParams
import cn.belnorex.data.network.zeropocket.request.news.TopicListParams
import cn.belnorex.data.network.zeropocket.request.news.TopicListSecondTabParams
import cn.belnorex.data.network.zeropocket.request.news.TopicTopListParams
import cn.belnorex.data.network.zeropocket.request.news.WatchNewsParams
import cn.belnorex.data.network.zeropocket.request.stock.NewsDetailRequest
import cn.belnorex.data.network.zeropocket.request.stock.NewsListRequest
import cn.belnorex.data.network.zeropocket.request.stock.NoticeListRequest
import cn.belnorex.data.network.zeropocket.request.stock.ReportListRequest
import cn.belnorex.data.network.zeropocket.response.CollectedNewsResponse
import cn.belnorex.data.network.zeropocket.response.news.NewAroundResponse
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse
import cn.belnorex.data.network.zeropocket.response.news.TopicSecondTabListResponse
import cn.belnorex.data.network.zeropocket.response.news.TopicTopResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface INewsProvider {

    /**
     * The general feed, the watch-list feed, the topic feed and getVaNews all decode into
     * NewIndexResponse, so a change to that type affects all four.
     */
    @POST(API_NEWS_INDEX)
    suspend fun getNewsIndexList(@Body req: BaseRequest<NewsIndexParams>): NewIndexResponse

    @POST(API_WATCH_LIST_INDEX)
    suspend fun getWatchListNewsIndexList(@Body req: BaseRequest<WatchNewsParams>): NewIndexResponse

    @POST(API_SUBJECT_NEW_INDEX)
    suspend fun getSubjectNewsIndexList(@Body req: BaseRequest<TopicListParams>): NewIndexResponse

    /**
     * Topic headers and the second-tab topic list use their own response types, unlike the topic
     * feed above.
     */
    @POST(API_SUBJECT_NEW_TOPIC_TOP)
    suspend fun getSubjectNewsTopList(@Body req: BaseRequest<TopicTopListParams>): TopicTopResponse

    @POST(API_SUBJECT_NEW_TOPIC_SECOND)
    suspend fun getSubjectNewsTopicSecondTabList(@Body req: BaseRequest<TopicListSecondTabParams>): TopicSecondTabListResponse

    /**
     * Takes NewsDetailRequest directly, not wrapped in BaseRequest like the index calls.
     */
    @POST(FETCH_NEWS_DETAIL)
    suspend fun getNewsDetail(@Body body: NewsDetailRequest): NewsDetailNewsResponse

    @POST(API_FAVOR_NEWS)
    suspend fun getCollectedNews(@Body req: FavorNewsRequest): CollectedNewsResponse

    @POST(FETCH_AROUND_NEWS)
    suspend fun fetchAroundNews(@Body req: BaseRequest<AroundNewsParams>): NewAroundResponse

    /**
     * This path has no /wt segment, unlike the search_favor_news path used to read favorites.
     */
    @POST(API_MANAGER_FAVOR_NEWS)
    suspend fun deleteCollectedNews(@Body req: CollectInfoNewsDeleteRequest): BaseResponse<EmptyResp>


    /**
     * Per-stock news, notices and reports each take their own request class and return their own
     * response type.
     */
    @POST(FETCH_NEWS_LIST)
    suspend fun getNewsList(@Body body: NewsListRequest): NewsListResponse

    @POST(GET_NOTICE_LIST)
    suspend fun getNoticeList(@Body body: NoticeListRequest): NoticeInfoResponse

    @POST(FETCH_REPORTS_LIST)
    suspend fun getReportList(@Body body: ReportListRequest): InfoListResponse

    /**
     * Sends the same NewsIndexParams as getNewsIndexList, but to the VA index path.
     */
    @POST(FETCH_VA_NEWS)
    suspend fun getVaNews(@Body req: BaseRequest<NewsIndexParams>): NewIndexResponse

    /**
     * Reuses the NewsListRequest and NewsListResponse of getNewsList, with a VA path.
     */
    @POST(FETCH_VA_NEWS_LIST)
    suspend fun getVANewsList(@Body body: NewsListRequest): NewsListResponse

    @POST(FETCH_PERSONAL_NUM)
    suspend fun getPersonalNum(): BaseResponse<PersonalNumModel>

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL.
     * Most share the mktinfo_api prefix held in API_NEWS_ROUTE, but each path is written out in
     * full.
     */
    companion object {
        const val FETCH_NEWS_DETAIL = "/api/zero-biz-cms/open/wt/mktinfo_api/fetch_news_detail"
        const val FETCH_AROUND_NEWS =
            "/api/zero-biz-cms/open/wt/mktinfo_api/search_news_flash_index"
        const val FETCH_NEWS_LIST = "/api/zero-biz-cms/open/wt/mktinfo_api/search_stk_news"
        const val FETCH_REPORTS_LIST = "/api/zero-biz-cms/open/wt/mktinfo_api/search_stk_report"
        const val GET_NOTICE_LIST = "/api/zero-biz-cms/open/wt/mktinfo_api/search_stk_notice"
        const val API_NEWS_INDEX = "/api/zero-biz-cms/open/wt/mktinfo_api/search_news_index"
        const val API_WATCH_LIST_INDEX =
            "/api/zero-biz-cms/open/wt/mktinfo_api/search_optional_news_index"
        const val API_SUBJECT_NEW_INDEX =
            "/api/zero-biz-cms/open/wt/mktinfo_api/search_news_topic_index"
        const val API_SUBJECT_NEW_TOPIC_TOP =
            "/api/zero-biz-cms/open/wt/mktinfo_api/get_topic_list"
        const val API_SUBJECT_NEW_TOPIC_SECOND =
            "/api/zero-biz-cms/open/wt/mktinfo_api/search_news_topic_list"
        private const val API_NEWS_ROUTE = "/api/zero-biz-cms/open/wt/mktinfo_api"
        const val API_FAVOR_NEWS = "/api/zero-biz-cms/open/wt/mktinfo_api/search_favor_news"
        const val API_MANAGER_FAVOR_NEWS = "/api/zero-biz-cms/open/mktinfo_api/favor_news"
        const val FETCH_VA_NEWS = "/api/zero-biz-cms/open/wt/mktinfo_api/search_va_news_index"
        const val FETCH_VA_NEWS_LIST = "/api/zero-biz-cms/open/wt/mktinfo_api/search_va_stk_news"
        const val FETCH_PERSONAL_NUM = "/api/zero-biz-cms/open/wt/mktinfo_api/fetch_personal_num"
    }
}

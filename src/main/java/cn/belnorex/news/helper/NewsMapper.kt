/*
 * Converts network responses for news detail, concept news, recommended news, index news and
 * around news into the app's display models. Null text fields become empty strings and null
 * numbers become zero, and fields a response lacks get fixed defaults. Concept and recommended
 * responses both become ConceptNewsItem and are told apart only by isRecommendedNews, which
 * NewsUiHelper's recommend click handler uses to choose a URL. stripHtml is used by toAroundNews
 * to turn HTML content into a single plain line.
 */
package cn.belnorex.news.helper

import android.text.Html
import android.text.TextUtils
import app.news.ConceptNewsItem
import app.news.NewsItem
import app.news.ReportItem
import app.news.WatchListItem
import cn.belnorex.data.network.entity.news.NewsDetailNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedConceptNewsResponse
import cn.belnorex.data.network.entity.news.RecommendedNewsResponse
import cn.belnorex.data.network.zeropocket.response.news.NewAroundResponse
import cn.belnorex.data.network.zeropocket.response.news.NewIndexResponse
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.model.StockModel
import java.util.regex.Matcher
import java.util.regex.Pattern

object NewsMapper {
    /**
     * Matches '<', then one or more characters other than '>', then '>'. A lone '<' with no
     * closing '>' stays in the text, and so does the empty pair '<>', because the pattern needs at
     * least one character between the brackets.
     */
    private val htmlTagPattern: Pattern = Pattern.compile("<[^>]+>")
    fun stripHtml(origin: String): String {
        // Empty input is returned unchanged.
        if (TextUtils.isEmpty(origin)) return origin
        // Html.fromHtml runs only when a closing tag is present. Text with only self-closing tags
        // keeps its entities, such as &amp;, undecoded.
        val m: Matcher = htmlTagPattern.matcher(origin)
        val stripped = m.replaceAll("")
        val withHtml = if (origin.contains("</")) {
            // The tags are already gone, so this call mostly decodes entities. For example, '<p>A
            // &amp; B</p>' becomes 'A &amp; B' after the regex and 'A & B' here.
            Html.fromHtml(stripped, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            stripped
        }
        // Line breaks are removed rather than turned into spaces, so 'A\nB' becomes 'AB'.
        // Surrounding whitespace is trimmed last.
        return withHtml.replace("\n", "").trim()
    }
    /**
     * type is fixed at 1 for detail items, and each missing text field becomes an empty string.
     */
    fun toNewsDetail(data: NewsDetailNewsResponse.Data): NewsItem =
        NewsItem(
            title = data.title ?: "",
            source = data.media ?: "",
            time = data.date ?: "",
            type = 1,
            content = data.content ?: "",
            link = data.url ?: ""
        )
    /**
     * Concept responses carry no score, index, date, media or H5 fields, so those are zero or
     * empty. A timestamp that is null or not a whole number, such as '12.5', becomes 0L.
     * isRecommendedNews false makes onRecommendItemClick pick jumpUrl or contentUrl.
     */
    fun toConceptNews(item: RecommendedConceptNewsResponse.RecommendedConceptNewsItemResp): ConceptNewsItem =
        ConceptNewsItem(
            isH5 = 0,
            newsId = item.newsId ?: "",
            iScore = 0,
            date = "",
            tag = item.tag ?: 0,
            isRedirect = item.isRedirect ?: 0,
            thumbnailOne = item.thumbnailOne ?: "",
            conceptName = item.conceptName ?: "",
            idx = 0,
            conceptId = item.conceptId ?: "",
            title = item.title ?: "",
            media = "",
            hScore = 0,
            totalScore = 0,
            originalUrl = "",
            mediaName = item.mediaName ?: "",
            h5Url = "",
            timestamp = item.timestamp?.toLongOrNull() ?: 0L,
            jumpUrl = item.jumpUrl ?: "",
            contentUrl = item.contentUrl ?: "",
            isRecommendedNews = false
        )
    /**
     * Recommended responses fill the score, H5 and original URL fields and leave jumpUrl and
     * contentUrl empty. isRecommendedNews true sends clicks to h5Url or originalUrl instead.
     */
    fun toRecommendedNews(item: RecommendedNewsResponse.RecommendedNewsItemResp): ConceptNewsItem =
        ConceptNewsItem(
            isH5 = item.isH5 ?: 0,
            newsId = item.newsId ?: "",
            iScore = item.iScore ?: 0,
            date = item.date ?: "",
            tag = item.tag ?: 0,
            isRedirect = item.isRedirect ?: 0,
            thumbnailOne = item.thumbnailOne ?: "",
            conceptName = item.conceptName ?: "",
            idx = item.idx ?: 0,
            conceptId = item.conceptId ?: "",
            title = item.title ?: "",
            media = item.media ?: "",
            hScore = item.hScore ?: 0,
            totalScore = item.totalScore ?: 0,
            originalUrl = item.originalUrl ?: "",
            mediaName = item.mediaName ?: "",
            h5Url = item.h5Url ?: "",
            timestamp = item.timestamp?.toLongOrNull() ?: 0L,
            jumpUrl = "",
            contentUrl = "",
            isRecommendedNews = true
        )
    /**
     * url is empty and timestamp and newsSource are 0 for every index item. newsSource and url are
     * the values onOptionalItemClick hands to NewsActionDispatcher to choose how the detail opens.
     */
    fun toIndexNews(item: NewIndexResponse.Item): WatchListItem =
        WatchListItem(
            newsId = item.newsId.toString(),
            title = item.title,
            source = item.dataSource,
            url = "",
            timestamp = 0L,
            stockModelList = buildList {
                // Only the first stock entry is kept, and a null or empty stkList gives an empty
                // list. Entries are read by position: index 0 is the name, 1 is the type used to
                // derive the market suffix, and 2 is the code, so an entry needs at least three
                // values. changeRatio is fixed at "0".
                item.stkList?.firstOrNull()?.let { st ->
                    val suffix = StockUtils.getAssetSuffix(st[1])
                    add(
                        StockModel(
                            stockCode = st[2],
                            changeRatio = "0",
                            marketCode = suffix,
                            stockName = st[0],
                            stockType = st[1]
                        )
                    )
                }
            },
            newsSource = 0,
            date = item.issueTime,
            sortNo = item.sortNo,
            category = item.category
        )
    /**
     * desc repeats the title, and content goes through stripHtml so HTML from the response shows
     * as one plain line. stock stays null and the time fields other than updateTime stay empty.
     */
    fun toAroundNews(item: NewAroundResponse.Item): ReportItem =
        ReportItem(
            title = item.title ?: "",
            id = item.newsId.toString(),
            pdfSourceUrl = "",
            desc = item.title ?: "",
            stock = null,
            content = stripHtml(item.content ?: ""),
            groupTime = "",
            author = item.dataSource ?: "",
            timeStamp = "",
            type = "",
            updateTime = item.issueTime ?: "",
            sortNo = item.sortNo
        )
}

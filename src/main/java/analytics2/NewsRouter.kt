/*
 * Opens the news screens through RouteNavigator by path. Each public method passes a block that
 * fills the ARouter Postcard with the extras the target screen reads. The detail route also
 * rewrites the page URL so that it carries source and news id as query parameters, and it sets a
 * localized title. Optional values are added only when they are non-null. Two entry points share
 * the featured list path and differ only in which extras they set.
 */
package analytics2

import android.content.Context
import app.margin.RouteNavigator
import app.util.UrlUtils
import cn.belnorex.logger.Logs
import com.alibaba.android.arouter.facade.Postcard
import res.strings.StringRes2

/**
 * News 模块统一路由入口。
 */
object NewsRouter {

    /* -------- 详情页 -------- */

    fun openJockey(
        context: Context,
        url: String,
        newsId: String,
        source: String,
        showShare: Boolean,
        shareName: String? = null,
        shareDesc: String? = null,
        relevantStock: String? = null,
    ) {
        // Inside the block, this is the Postcard being built; shareName, shareDesc and
        // relevantStock reach applyJockeyParams as shareTitle, shareSummary and relatedStockIds.
        RouteNavigator.routeTo(
            "/belnorex_news/NewsJockeyActivity",
            context,
            block = {
                applyJockeyParams(
                    url,
                    source,
                    newsId,
                    showShare,
                    context,
                    shareName,
                    shareDesc,
                    relevantStock,
                    this,
                )
            },
        )
    }

    /* -------- 概念新闻列表 -------- */

    fun openConceptList(context: Context, conceptId: String, conceptName: String) {
        RouteNavigator.routeTo(
            "/belnorex_news/NewsConceptListActivity",
            context,
            block = { applyConceptParams(conceptName, conceptId, this) },
        )
    }

    /** 跳转主题新闻列表 */
    fun openFeaturedTopic(
        context: Context,
        type: String,
        topicId: Long,
        imgUrl: String,
        title: String,
        description: String,
    ) {
        Logs.wtf("enter into NewsListActivity, type = $type")
        // Same path as openFeaturedList, but this call always sets the topic id, image URL, title
        // and description.
        RouteNavigator.routeTo(
            "/belnorex_news/FeaturedNewsListActivity",
            context,
            block = {
                applyTopicParams(
                    type,
                    topicId,
                    imgUrl,
                    title,
                    description,
                    this,
                )
            },
        )
    }

    /* -------- 精选新闻列表 -------- */

    fun openFeaturedList(context: Context, type: String, topicId: Long?) {
        // When topicId is null, no news_topic_id extra is written, so the target sees the key as
        // absent rather than as a value.
        RouteNavigator.routeTo(
            "/belnorex_news/FeaturedNewsListActivity",
            context,
            block = { applyFeaturedTypeParams(type, topicId, this) },
        )
    }

    /* -------- 私有工具方法 -------- */

    private fun applyConceptParams(
        conceptName: String,
        conceptId: String,
        postcard: Postcard,
    ) {
        postcard
            .withString("news_concept_name", conceptName)
            .withString("news_concept_id", conceptId)
    }

    private fun applyJockeyParams(
        url: String,
        source: String,
        newsId: String,
        showShare: Boolean,
        context: Context,
        shareTitle: String?,
        shareSummary: String?,
        relatedStockIds: String?,
        postcard: Postcard,
    ) {
        // The source and news id are added to the URL's query through UrlUtils.appendParams and
        // are also sent as separate extras, so the page and the activity each get them.
        postcard
            .withString(
                "web.url",
                UrlUtils.appendParams(
                    url,
                    mapOf(
                        "source" to source,
                        "news_id" to newsId,
                    ),
                ),
            )
            .withBoolean("allow_set_background", false)
            .withString("news_id", newsId)
            .withString("news_source", source)
            .withBoolean("show_share", showShare)
            .withString("title", context.getString(StringRes2.news_jockey_title))
            .apply {
                // Each optional extra is written only when its argument is non-null; a null
                // argument leaves the key unset.
                shareTitle?.let {
                    withString("news_share_name", it)
                }
                shareSummary?.let {
                    withString("news_share_desc", it)
                }
                relatedStockIds?.let {
                    withString("news_relevant_stock", it)
                }
            }
    }

    private fun applyFeaturedTypeParams(featuredType: String, topicId: Long?, postcard: Postcard) {
        postcard
            .withString("news_featured_type", featuredType)
            .apply {
                topicId?.let {
                    withLong("news_topic_id", it)
                }
            }
    }

    private fun applyTopicParams(
        featuredType: String,
        topicId: Long,
        imageUrl: String,
        topicTitle: String,
        topicDesc: String,
        postcard: Postcard,
    ) {
        // Extra keys match case-sensitively, so the reader must use these exact mixed-case names,
        // such as news_topic_URL.
        postcard
            .withString("news_featured_type", featuredType)
            .withLong("news_topic_id", topicId)
            .withString("news_topic_URL", imageUrl)
            .withString("news_topic_TITLE", topicTitle)
            .withString("news_topic_DES", topicDesc)
    }
}

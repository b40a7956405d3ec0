/*
 * Opens news screens by handing a route path and a set of named extras to RouteManager, one
 * function per destination screen. Each function only packs arguments, and the receiving screens
 * must read the same extra keys, so renaming a key on one side silently breaks the hand-off.
 */
package cn.belnorex.news.manager

import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.news.R
import text.UrlComposer

object NewsNavigator {

    fun toNewsConceptListActivity(context: Context, conceptId: String, conceptName: String){
        RouteManager.routeTo("/belnorex_news/NewsConceptListActivity", context) {
            withString("news_concept_name", conceptName)
            withString("news_concept_id", conceptId)
        }
    }

    fun toNewsJockeyActivity(context: Context, url: String, newsId: String, source: String, showShare: Boolean, shareName: String? = null, shareDesc: String? = null, relevantStock: String? = null){
        RouteManager.routeTo("/belnorex_news/NewsJockeyActivity", context) {
            // The source and news ID go into the loaded URL as query parameters and are also
            // passed as separate extras.
            withString("web.url", UrlComposer.appendQueryParameters(url, mapOf("source" to source, "news_id" to newsId)))
            withBoolean("allow_set_background", false)
            withString("news_id", newsId)
            withString("news_source", source)
            withBoolean("show_share", showShare)
            // The title comes from a string resource, so it follows the device locale rather than
            // any caller input.
            withString("title", context.getString(R.string.FU_0585))
            // Share and related-stock extras are added only when non-null, so the receiver finds
            // them absent rather than empty.
            shareName?.let {
                withString("news_share_name", shareName)
            }
            shareDesc?.let {
                withString("news_share_desc", shareDesc)
            }
            relevantStock?.let {
                withString("news_relevant_stock", relevantStock)
            }
        }
    }

    fun toNewsListActivity(context: Context, type: String, topicId: Long, imgUrl: String, title: String, description: String){
        Logs.info("enter into NewsListActivity, type = $type")
        RouteManager.routeTo("/belnorex_news/FeaturedNewsListActivity", context) {
            withString("news_featured_type", type)
            withLong("news_topic_id", topicId)
            withString("news_topic_URL", imgUrl)
            withString("news_topic_TITLE", title)
            withString("news_topic_DES", description)
        }
    }
}

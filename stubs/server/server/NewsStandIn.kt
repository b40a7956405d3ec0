package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in endpoints of the news (the article detail, the flash news, the topics, the user's bookmarks) computed
 * from the data file's "news" and "topics", and the H5 pages the app opens (the help page, the news article page): plain pages whose
 * frames send one message to the app's web bridge, as the pages' Jockey script does (jockey://event/ID?ENVELOPE).
 */
object NewsStandIn {
    private const val INFO = "/api/zero-biz-cms/open/wt/mktinfo_api/"

    private fun news() = StandInState.data.getAsJsonArray("news").map { it.asJsonObject }.sortedByDescending { it["sortNo"].asLong }

    /** The news ids the user bookmarked (PassportStandIn.collected, which the personal centre counts). */
    private fun favoritesOf(uin: String) = PassportStandIn.collected.getOrPut(uin) { ConcurrentHashMap.newKeySet() }

    private fun topics() = StandInState.data.getAsJsonArray("topics").map { it.asJsonObject }

    /** The topics (subjects) that hold the news [newsId]. */
    private fun topicsOf(newsId: Long) = topics().filter { t -> t.getAsJsonArray("news").any { it.asLong == newsId } }

    private fun topicCard(t: JsonObject) = mapOf("id" to t["id"].asLong, "imgUrl" to "", "title" to t["title"].asString, "topicDesc" to t["topicDesc"].asString)

    /** A page that calls the bridge handlers named (handler to its JSON payload) in turn once it is read. */
    fun bridgePage(title: String, vararg calls: Pair<String, String>): String {
        val frames = calls.mapIndexed { i, (type, payload) ->
            val envelope = java.net.URLEncoder.encode("{\"id\":${i + 1},\"type\":\"$type\",\"host\":\"127.0.0.1\",\"payload\":$payload}", "UTF-8").replace("+", "%20")
            "<iframe style=\"display:none\" src=\"jockey://event/${i + 1}?$envelope\"></iframe>"
        }
        return "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1>${frames.joinToString("")}</body></html>"
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        val params = { req: HttpStandIn.Request -> JobsStandIn.params(req) }
        // The article: its title, time and text, and whether the user has bookmarked it.
        route("POST", INFO + "fetch_news_detail") { req ->
            val id = params(req)?.get("newsId")?.asString?.toLongOrNull()
            val n = news().firstOrNull { it["newsId"].asLong == id } ?: return@route fail("3005", "no news $id")
            val favorite = req.user?.let { id.toString() in favoritesOf(it.uin) } == true
            ok(mapOf(
                "newsId" to id.toString(), "title" to n["title"].asString, "date" to n["issueTime"].asString,
                "content" to "<p>${n["title"].asString}</p>", "contentText" to n["title"].asString, "summary" to n["title"].asString,
                "favorite" to favorite, "favorNum" to PassportStandIn.collected.values.count { id.toString() in it }, "media" to "stand-in",
                "assetInfoList" to listOf<Any>(), "indus" to listOf<Any>(), "labs" to listOf<Any>(), "stks" to listOf<Any>(),
                "authorImg" to "", "authorName" to "", "imgUrl" to "", "label" to "", "laud" to false, "laudNum" to 0,
                "pdfUrl" to "", "readNum" to 0, "size" to 0, "url" to "",
            ))
        }
        // The news of the user's watchlist (its stocks') and of the coins (crypto instruments), newest first, below
        // params.sortNo when given, in the form of search_news_index.
        route("POST", INFO + "search_optional_news_index") { req ->
            val mine = StandInState.watchlists[req.requireUser().uin].orEmpty()
            val p = params(req) ?: return@route fail("3001", "no params")
            ok(JobsStandIn.news(p) { it["stock"].asString in mine })
        }
        route("POST", INFO + "search_va_news_index") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            ok(JobsStandIn.news(p) { SearchStandIn.isCrypto(it["stock"].asString) })
        }
        // The topics (subjects) in the data file's order, at most params.count.
        route("POST", INFO + "get_topic_list") { req ->
            ok(topics().take(params(req)?.get("count")?.asInt ?: 20).map { topicCard(it) })
        }
        // The news of the topics (of params.topicId when given) in search_news_index's form, each with its topics.
        route("POST", INFO + "search_news_topic_index") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val topicId = p["topicId"]?.takeIf { !it.isJsonNull }?.asLong
            val page = JobsStandIn.news(p) { n -> topicsOf(n["newsId"].asLong).any { topicId == null || it["id"].asLong == topicId } }
            @Suppress("UNCHECKED_CAST")
            val items = (page["newsList"] as List<Map<String, Any>>).map { n ->
                n + ("topicList" to topicsOf(n["newsId"] as Long).map { mapOf("topicId" to it["id"].asLong, "topicTitle" to it["title"].asString) })
            }
            ok(page + ("newsList" to items))
        }
        // One topic's page (params.topicId): the topic and its news in search_news_index's form.
        route("POST", INFO + "search_news_topic_list") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["topicId"]?.takeIf { !it.isJsonNull }?.asLong
            val topic = topics().firstOrNull { it["id"].asLong == id } ?: return@route fail("3005", "no topic $id")
            ok(JobsStandIn.news(p) { n -> topic.getAsJsonArray("news").any { it.asLong == n["newsId"].asLong } } + ("topic" to topicCard(topic)))
        }
        // The flash news, newest first, below params.sortNo when given: each one's title is its content.
        route("POST", INFO + "search_news_flash_index") { req ->
            val p = params(req)
            val below = p?.get("sortNo")?.takeIf { !it.isJsonNull }?.asLong ?: Long.MAX_VALUE
            val all = news().filter { it["sortNo"].asLong < below }
            val page = all.take(p?.get("count")?.asInt ?: 20)
            ok(mapOf("newsList" to page.map { n ->
                mapOf("content" to n["title"].asString, "title" to n["title"].asString, "issueTime" to n["issueTime"].asString,
                    "newsId" to n["newsId"].asLong, "sortNo" to n["sortNo"].asLong, "dataSource" to "stand-in")
            }, "endFlag" to (all.size <= page.size)))
        }
        // Bookmarks a news (isFavor true) or takes it out of the bookmarks; newsIds is a comma-separated list.
        route("POST", "/api/zero-biz-cms/open/mktinfo_api/favor_news") { req ->
            val uin = req.requireUser().uin
            val p = params(req) ?: return@route fail("3001", "no params")
            val ids = p["newsIds"]?.asString.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            if (ids.isEmpty() || ids.any { id -> news().none { it["newsId"].asLong == id } }) return@route fail("3005", "unknown news")
            val keys = ids.map { it.toString() }
            if (p["isFavor"]?.asBoolean == true) favoritesOf(uin).addAll(keys) else favoritesOf(uin).removeAll(keys.toSet())
            ok(mapOf<String, Any>())
        }
        // The user's bookmarked news, newest first, below params.sortNo when given.
        route("POST", INFO + "search_favor_news") { req ->
            val mine = favoritesOf(req.requireUser().uin)
            val p = params(req)
            val below = p?.get("sortNo")?.takeIf { !it.isJsonNull }?.asLong ?: Long.MAX_VALUE
            val all = news().filter { it["newsId"].asString in mine && it["sortNo"].asLong < below }
            val page = all.take(p?.get("count")?.asInt ?: 20)
            ok(mapOf("newsList" to page.map { n ->
                mapOf("newsId" to n["newsId"].asLong, "sortNo" to n["sortNo"].asLong, "title" to n["title"].asString,
                    "issueTime" to n["issueTime"].asString, "imgUrl" to "", "media" to "stand-in")
            }, "endFlag" to (all.size <= page.size)))
        }
        // The help page names itself in the title bar (setNaviTitle) and asks the app for its information
        // (getAppInfo), which the bridge answers into the page.
        for (base in listOf("/esop", "/h5")) {
            route("GET", "$base/common/faq/") { _ ->
                HttpStandIn.Reply(200, bridgePage("Help", "setNaviTitle" to "{\"title\":\"Help centre\"}", "getAppInfo" to "{}"), "text/html")
            }
        }
        // The news article page (h5 + /common/newsdetail/?id=N) names the article in the title bar and asks whether
        // the user has bookmarked it (checkCollectedNewsStatus).
        route("GET", "/h5/common/newsdetail/") { req ->
            val id = req.query["id"]?.toLongOrNull()
            val n = news().firstOrNull { it["newsId"].asLong == id } ?: return@route HttpStandIn.Reply(404, "", "text/html")
            HttpStandIn.Reply(200, bridgePage(n["title"].asString, "setNaviTitle" to "{\"title\":\"${n["title"].asString}\"}",
                "checkCollectedNewsStatus" to "{\"newsID\":\"$id\"}"), "text/html")
        }
    }
}

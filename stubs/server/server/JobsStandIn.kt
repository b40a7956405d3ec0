package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in endpoints of the job tests: system messages, warrants, margin-eligible stocks and their quotes,
 * computed from StandInState and its data file.
 */
object JobsStandIn {

    /** System messages sent to every device (msgId, msgTitle, msgContent, ts, url). */
    val systemMessages = CopyOnWriteArrayList<JsonObject>()

    /** By device code, the ts of the newest system message that the list has sent it. */
    private val readUpTo = ConcurrentHashMap<String, Long>()

    fun reset() { systemMessages.clear(); readUpTo.clear() }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // The data file's messages are the ones sent before the start.
        if (systemMessages.isEmpty()) StandInState.data.getAsJsonArray("messages")?.forEach { systemMessages += it.asJsonObject }
        // System messages, newest first, 30 a page; version is the newest ts. The device has read those sent.
        route("POST", "/api/zero-platform/open/fetch_system_message") { req ->
            val page = params(req)?.get("page")?.asInt ?: 1
            val all = systemMessages.sortedByDescending { it["ts"].asLong }
            // A url given as a path is on this server's own address.
            val local = "http://127.0.0.1:" + System.getProperty("belnorex.local.httpPort")
            val items = all.drop((page - 1) * 30).take(30).map { m ->
                m.deepCopy().apply { if (m["url"]?.asString.orEmpty().startsWith("/")) addProperty("url", local + m["url"].asString) }
            }
            items.maxOfOrNull { it["ts"].asLong }?.let { ts -> readUpTo.merge(params(req)?.get("deviceCode")?.asString.orEmpty(), ts) { a, b -> maxOf(a, b) } }
            ok(mapOf("itemList" to items, "version" to (all.firstOrNull()?.get("ts")?.asLong ?: 0)))
        }
        // The message centre's groups: the system messages (group 5010) with the newest one as preview, unread those
        // newer than the newest that the list has sent the device.
        route("POST", "/api/zero-platform/open/get_message_group") { req ->
            val read = readUpTo[params(req)?.get("deviceCode")?.asString.orEmpty()] ?: Long.MIN_VALUE
            val newest = systemMessages.maxByOrNull { it["ts"].asLong }
            ok(listOfNotNull(newest?.let {
                mapOf("messageGroup" to 5010, "messageGroupName" to "System", "messageIcon" to "", "messagePreview" to it["msgTitle"].asString,
                    "targetFlag" to "", "ts" to it["ts"].asLong, "unReadMessageCount" to systemMessages.count { m -> m["ts"].asLong > read })
            }))
        }
        // The warrants on the underlying (params.assetId) of the direction asked for ("0" all, "1" call, "2" put),
        // with the underlying's quote; sorted by the row's field sortField (a number or a date), sortDir 1 down, else
        // up; 20 a page.
        route("POST", "/api/mktquot-core/open/warrant_api/fetch_derivative_list") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val underlying = StandInState.instruments[p["assetId"].asString]
            val direction = p["direction"]?.asString ?: "0"
            val field = p["sortField"]?.asString.orEmpty()
            var items = warrants().filter { it["underlying"].asString == underlying?.assetId && (direction == "0" || it["direction"].asString == direction) }
                .map { warrantItem(it) }.sortedBy { w -> w[field]?.toString().orEmpty().let { v -> (if (Regex("\\d{4}-\\d\\d-\\d\\d").matches(v)) v.replace("-", "") else v).toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO } }
            if (p["sortDir"]?.asInt == 1) items = items.reversed()
            val rows = items.drop(((p["page"]?.asInt ?: 1) - 1) * 20).take(20)
            val stock = underlying?.let { mapOf("stkName" to it.name, "price" to it.price, "changePrice" to it.change, "changePct" to it.changePct) }
            ok(mapOf("derivative" to rows, "stock" to stock, "delay" to "0", "num" to rows.size))
        }
        // The news of securities (a coin's news is in the VA lists), newest (highest sortNo) first, below params.sortNo
        // when given; isHeadline "1" asks for the headlines only. The first related instrument comes as [name, code,
        // refer info, US flag].
        route("POST", "/api/zero-biz-cms/open/wt/mktinfo_api/search_news_index") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            ok(news(p) { !SearchStandIn.isCrypto(it["stock"].asString) && (it["headline"].asBoolean || p["isHeadline"]?.asString != "1") })
        }
        // The virtual-asset news (category "VA"): the news about a coin, as search_news_index answers them.
        route("POST", "/api/zero-biz-cms/open/wt/mktinfo_api/search_va_stk_news") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            ok(news(p) { SearchStandIn.isCrypto(it["stock"].asString) })
        }
        // The margin-eligible instruments with their pledge ratio.
        route("GET", "/api/zero-biz-trade/open/trade/fund_api/get_stock_margin_ratio") { _ ->
            ok(StandInState.data.getAsJsonObject("marginRatios").entrySet().map { (id, ratio) ->
                mapOf("assetId" to id, "stockName" to StandInState.instruments[id]?.name, "marginRatio" to ratio.asString)
            })
        }
        // Quotes of the asked instruments; sortField 1 sorts by change %, direction 1 down, 2 up; page (from 1) of count rows.
        route("POST", "/api/mktquot-core/open/mktinfo_api/get_option_quot") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            var rows = p.getAsJsonArray("assetIds").mapNotNull { StandInState.instruments[it.asString] }
            if (p["sortField"]?.asInt == 1) rows = rows.sortedBy { it.changePct.toBigDecimal() }
            if (p["direction"]?.asInt == 1) rows = rows.reversed()
            val count = p["count"]?.asInt ?: 30
            rows = rows.drop(((p["page"]?.asInt ?: 1) - 1).coerceAtLeast(0) * count).take(count)
            ok(rows.map {
                mapOf("assetId" to it.assetId, "price" to it.price, "change" to it.change, "changePct" to it.changePct,
                    "isDelay" to "false", "periodType" to "", "secsType" to "1", "status" to it.status.toString(),
                    "totalVolume" to it.totalVol, "usExtend" to "", "mkt" to it.market)
            })
        }
    }

    /** The "params" object of a BaseRequest body (or of a body sent as one JSON string). */
    fun params(req: HttpStandIn.Request): JsonObject? {
        val json = req.json?.takeIf { it.isJsonPrimitive }?.let { JsonParser.parseString(it.asString) } ?: req.json
        return (json as? JsonObject)?.getAsJsonObject("params")
    }

    fun news(p: JsonObject, keep: (JsonObject) -> Boolean): Map<String, Any> {
        val below = p["sortNo"]?.takeIf { !it.isJsonNull }?.asLong ?: Long.MAX_VALUE
        val all = StandInState.data.getAsJsonArray("news").map { it.asJsonObject }
            .filter { it["sortNo"].asLong < below && keep(it) }.sortedByDescending { it["sortNo"].asLong }
        val page = all.take(p["count"].asInt).map { n ->
            val stock = StandInState.instruments[n["stock"].asString]
            mapOf(
                "newsId" to n["newsId"].asLong, "title" to n["title"].asString, "issueTime" to n["issueTime"].asString,
                "sortNo" to n["sortNo"].asLong, "dataSource" to "stand-in", "imgUrl" to "",
                "category" to if (stock != null && SearchStandIn.isCrypto(stock.assetId)) "VA" else "",
                // A security only: the rows' stock chip shows a market icon, which the app has for securities' markets.
                "stkList" to listOfNotNull(stock?.takeIf { !SearchStandIn.isCrypto(it.assetId) }
                    ?.let { listOf(it.name, it.assetId, "", (it.market == "US").toString()) }),
            )
        }
        return mapOf("newsList" to page, "endFlag" to (all.size <= page.size))
    }

    private fun warrants() = StandInState.data.getAsJsonArray("warrants").map { it.asJsonObject }

    private fun warrantItem(w: JsonObject): Map<String, Any> {
        val last = w["lastPrice"].asBigDecimal
        val change = last - w["prevClose"].asBigDecimal
        return mapOf(
            "dvtCode" to w["dvtCode"].asString, "dvtName" to w["dvtName"].asString, "lastPrice" to last, "change" to change,
            "changePct" to change.multiply(100.toBigDecimal()).divide(w["prevClose"].asBigDecimal, 2, java.math.RoundingMode.HALF_UP),
            "exercisePce" to w["exercisePce"].asBigDecimal, "expireDate" to w["expireDate"].asString, "turnover" to w["turnover"].asBigDecimal,
            "secType" to (if (w["direction"].asString == "1") "call" else "put"), "sideAction" to w["direction"].asString,
            "circulateQt" to "0", "circulateVol" to "0", "expireNum" to "0", "overflowPce" to 0, "recyclePce" to 0,
            "strikeLevelMax" to 0, "strikeLevelMin" to 0,
        )
    }
}

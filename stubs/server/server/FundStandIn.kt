package server

import com.google.gson.JsonObject

/**
 * Stand-in for the fund endpoints (/yfund-api/v1/wm/...): the asset classes and the funds of the data file
 * (standin-data.json "fundClasses", "funds", "fundConfig"), listed, filtered and ranked from the request's query.
 */
object FundStandIn {

    private fun classes() = StandInState.data.getAsJsonArray("fundClasses").map { it.asJsonObject }

    private fun funds() = StandInState.data.getAsJsonArray("funds").map { it.asJsonObject }

    private fun className(id: Int) = classes().firstOrNull { it["id"].asInt == id }?.get("name")?.asString

    /** A fund row as the securities lists carry it. */
    private fun row(f: JsonObject) = mapOf(
        "productid" to f["productid"].asString, "isin" to f["isin"].asString, "name" to f["name"].asString,
        "_1yr" to f["_1yr"].asString, "assetclass" to className(f["assetclassid"].asInt), "risklevel" to f["risklevel"].asInt,
    )

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // The asset classes, by rank when sort_by_rank is 1, at most `length`.
        route("GET", "/yfund-api/v1/wm/assetclasses") { req ->
            var rows = classes()
            if (req.param("sort_by_rank") == "1") rows = rows.sortedBy { it["rank"].asInt }
            rows = rows.take(req.param("length")?.toIntOrNull() ?: rows.size)
            ok(mapOf("count" to rows.size, "assetclasses" to rows.map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString, "rank" to it["rank"].asInt) }))
        }
        // The funds of an asset class (assetclassid, start, count), or of the comma-separated isin list.
        route("GET", "/yfund-api/v1/wm/securities") { req ->
            val isins = req.param("isin")?.split(',')?.filter { it.isNotEmpty() }
            val rows = if (isins != null) funds().filter { it["isin"].asString in isins }
            else funds().filter { it["assetclassid"].asInt == req.param("assetclassid")?.toIntOrNull() }
                .drop(req.param("start")?.toIntOrNull() ?: 0).take(req.param("count")?.toIntOrNull() ?: Int.MAX_VALUE)
            ok(mapOf("pages" to rows.map { row(it) }))
        }
        // The fund tab's configuration of the asked type ("2" banners, "3" hot funds) as a JSON content record.
        route("GET", "/yfund-api/v3/yfund/cms/fundconfig") { req ->
            val config = StandInState.data.getAsJsonObject("fundConfig")[req.param("type")]
            ok(mapOf("records" to listOfNotNull(config?.let { mapOf("content" to it.toString()) })))
        }
        // The product ids of the comma-separated isin list.
        route("GET", "/yfund-api/v1/wm/securities/productids") { req ->
            val isins = req.param("isin").orEmpty().split(',')
            ok(funds().filter { it["isin"].asString in isins }.map { mapOf("productid" to it["productid"].asString, "isin" to it["isin"].asString) })
        }
        // The best-return ranking: for each period (1m, 3m, 6m, 1y) the funds by that period's return, highest first.
        route("GET", "/yfund-api/v1/wm/securities/merge") { _ ->
            val periods = listOf("1m" to "_1mr", "3m" to "_3mr", "6m" to "_6mr", "1yr" to "_1yr")
            val data = periods.associate { (name, key) ->
                "_${name}ranking" to mapOf("description" to name, "pages" to funds().sortedByDescending { it[key].asBigDecimal }.map {
                    mapOf("productid" to it["productid"].asString, "name" to it["name"].asString, "_1mr" to it["_1mr"].asString,
                        "_3mr" to it["_3mr"].asString, "_6mr" to it["_6mr"].asString, "_1yr" to it["_1yr"].asString,
                        "reoassetclass" to className(it["assetclassid"].asInt))
                })
            }
            ok(mapOf("ranking" to mapOf("description" to "best return", "data" to data)))
        }
        // The funds of an asset class ranked by the one-year return (sortdirection 0: highest first).
        route("GET", "/yfund-api/v1/wm/securities/ranking") { req ->
            val all = funds().filter { it["assetclassid"].asInt == req.param("assetclassid")?.toIntOrNull() }
                .sortedBy { it["_1yr"].asBigDecimal }.let { if (req.param("sortdirection") == "0") it.reversed() else it }
            val start = req.param("start")?.toIntOrNull() ?: 0
            val page = all.drop(start).take(req.param("count")?.toIntOrNull() ?: all.size)
            ok(mapOf("pages" to page.map {
                mapOf("name" to it["name"].asString, "currency" to it["currency"].asString, "risklevel" to it["risklevel"].asInt,
                    "assetclass" to className(it["assetclassid"].asInt), "_1yr" to it["_1yr"].asString, "tags" to emptyList<Any>(),
                    "productid" to it["productid"].asInt, "detail" to mapOf("fundsize" to it["fundsize"].asString, "fundsizecurrency" to it["currency"].asString))
            }, "start" to start, "count" to page.size, "total" to all.size))
        }
    }
}

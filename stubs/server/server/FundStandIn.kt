package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stand-in for the fund endpoints (/yfund-api/v1/wm/...): the asset classes and the funds of the data file
 * (standin-data.json "fundClasses", "funds", "fundConfig"), listed, filtered and ranked from the request's query;
 * and a user's fund orders ("fundOrders") with the holdings they make: the completed buys less the completed
 * sells of each fund, at the fund's net asset value ("nav"; "prevNav" the day before).
 */
object FundStandIn {

    private fun classes() = StandInState.data.getAsJsonArray("fundClasses").map { it.asJsonObject }

    private fun funds() = StandInState.data.getAsJsonArray("funds").map { it.asJsonObject }

    private fun className(id: Int) = classes().firstOrNull { it["id"].asInt == id }?.get("name")?.asString

    private fun fund(productId: String) = funds().first { it["productid"].asString == productId }

    private fun ordersOf(uin: String) = StandInState.data.getAsJsonArray("fundOrders").map { it.asJsonObject }.filter { it["uin"].asString == uin }

    /** One fund held: units and cost from the completed orders, valued at the fund's price. */
    class Holding(val fund: JsonObject, val units: BigDecimal, val cost: BigDecimal) {
        val marketValue: BigDecimal = units.multiply(BigDecimal(fund["nav"].asString)).setScale(2, RoundingMode.HALF_UP)
        val gain: BigDecimal = marketValue.subtract(cost)
        val yesterdayGain: BigDecimal = units.multiply(BigDecimal(fund["nav"].asString).subtract(BigDecimal(fund["prevNav"].asString))).setScale(2, RoundingMode.HALF_UP)
    }

    fun holdings(uin: String, until: String = "9999-12-31"): List<Holding> = ordersOf(uin).filter { it["status"].asString in setOf("3", "6") && it["completeddate"]?.asString.orEmpty() <= until }
        .groupBy { it["productid"].asString }
        .map { (productId, orders) ->
            val sign = { o: JsonObject -> if (o["type"].asString == "2") BigDecimal.ONE.negate() else BigDecimal.ONE }
            Holding(fund(productId), orders.fold(BigDecimal.ZERO) { sum, o -> sum.add(BigDecimal(o["quantity"].asString).multiply(sign(o))) },
                orders.fold(BigDecimal.ZERO) { sum, o -> sum.add(BigDecimal(o["amount"].asString).multiply(sign(o))) })
        }
        .filter { it.units.signum() > 0 }

    private fun ratio(part: BigDecimal, whole: BigDecimal) = if (whole.signum() == 0) "0" else part.divide(whole, 4, RoundingMode.HALF_UP).toPlainString()

    /** The ratio in percent (8.00 for 0.08), as the aggregate's fund rows carry their returns. */
    private fun percent(part: BigDecimal, whole: BigDecimal) = if (whole.signum() == 0) "0" else part.movePointRight(2).divide(whole, 2, RoundingMode.HALF_UP).toPlainString()

    /** The user's fund assets by currency, each with its holdings (the aggregate's "fundAsset"). */
    fun assets(uin: String): List<Map<String, Any>> = holdings(uin).groupBy { it.fund["currency"].asString }.map { (currency, held) ->
        val value = held.fold(BigDecimal.ZERO) { sum, h -> sum.add(h.marketValue) }
        val cost = held.fold(BigDecimal.ZERO) { sum, h -> sum.add(h.cost) }
        val yesterday = held.fold(BigDecimal.ZERO) { sum, h -> sum.add(h.yesterdayGain) }
        mapOf(
            "currency" to currency, "total" to value.toPlainString(), "totalMarketValue" to value.toPlainString(), "totalCost" to cost.toPlainString(),
            "totalMarketProfit" to value.subtract(cost).toPlainString(), "totalReturn" to ratio(value.subtract(cost), cost),
            "totalYesterdayGainLoss" to yesterday.toPlainString(), "available" to "0", "frozen" to "0", "transited" to "0", "withdraw" to "0", "enableBalance" to "0",
            "fundInfos" to held.map { h ->
                mapOf(
                    "currency" to currency, "productId" to h.fund["productid"].asString, "productCode" to h.fund["isin"].asString, "isin" to h.fund["isin"].asString,
                    "name" to h.fund["name"].asString, "nameEN" to h.fund["name"].asString, "nameLegal" to h.fund["name"].asString, "regularPlanFlag" to 0,
                    "marketValue" to h.marketValue.toPlainString(), "gainLoss" to h.gain.toPlainString(), "return" to percent(h.gain, h.cost),
                    "yesterdayGainLoss" to h.yesterdayGain.toPlainString(), "yesterdayReturn" to percent(h.yesterdayGain, h.marketValue.subtract(h.yesterdayGain)),
                    "assetRatio" to ratio(h.marketValue, value),
                )
            },
        )
    }

    /** A fund order as the record list carries it. */
    private fun record(o: JsonObject): Map<String, Any?> {
        val f = fund(o["productid"].asString)
        return mapOf(
            "id" to o["id"].asString, "type" to o["type"].asString, "status" to o["status"].asString, "amount" to o["amount"].asString,
            "tradeamout" to o["amount"].asString, "quantity" to o["quantity"].asString, "createddate" to o["createddate"].asString,
            "completeddate" to o["completeddate"]?.asString, "productid" to f["productid"].asString, "isin" to f["isin"].asString,
            "productcode" to f["isin"].asString, "name" to f["name"].asString, "currency" to f["currency"].asString,
        )
    }

    /** A fund row as the securities lists carry it. */
    private fun row(f: JsonObject) = mapOf(
        "productid" to f["productid"].asString, "isin" to f["isin"].asString, "name" to f["name"].asString,
        "_1yr" to f["_1yr"].asString, "assetclass" to className(f["assetclassid"].asInt), "risklevel" to f["risklevel"].asInt,
    )

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // The fund home page (the network check probes it): the data file's funds, each with its one-year return.
        route("GET", "/fund/home") { _ ->
            HttpStandIn.Reply(200, funds().joinToString("", "<html><body><h1>Funds</h1>", "</body></html>") { "<p>${it["name"].asString} ${it["_1yr"].asString}</p>" }, "text/html")
        }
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
        // The user's fund assets by currency (the fund tab's account summary).
        route("POST", "/api/zero-biz-trade/open/trade/fund_api/get_fund_assets") { req ->
            ok(mapOf("fundAsset" to assets(req.requireUser().uin).map { it - "fundInfos" }))
        }
        // The user's fund orders, newest first: of one fund (productid) and type ("1" buy, "2" sell) when asked.
        route("GET", "/v1/wm/trade/orders") { req ->
            val all = ordersOf(req.requireUser().uin).filter { o -> req.param("productid").let { it == null || it == o["productid"].asString } }
                .filter { o -> req.param("type").let { it == null || it == o["type"].asString } }
                .sortedByDescending { it["createddate"].asString }
            val start = req.param("start")?.toIntOrNull() ?: 0
            ok(mapOf("start" to start.toString(), "total" to all.size.toString(),
                "pages" to all.drop(start).take(req.param("count")?.toIntOrNull() ?: all.size).map { record(it) }))
        }
        // The user's open orders of a fund (status "1,2": submitted or pooled), counted by side.
        route("GET", "/v1/wm/trade/orders/count") { req ->
            val statuses = req.param("status").orEmpty().split(',')
            val open = ordersOf(req.requireUser().uin).filter { it["productid"].asString == req.param("productid") && it["status"].asString in statuses }
            ok(mapOf("count" to open.size, "buy" to open.count { it["type"].asString == "1" }, "sell" to open.count { it["type"].asString == "2" }))
        }
        // The user's holdings of the comma-separated funds (productids), or all holdings.
        route("GET", "/v1/wm/portfolios/0/holdings") { req ->
            val held = holdings(req.requireUser().uin).filter { h -> req.param("productids")?.split(',').let { it == null || h.fund["productid"].asString in it } }
            ok(mapOf("fundsnumber" to held.size.toString(), "pages" to held.map { h ->
                val f = h.fund
                mapOf(
                    "productid" to f["productid"].asString, "isin" to f["isin"].asString, "name" to f["name"].asString, "currency" to f["currency"].asString,
                    "assetclass" to className(f["assetclassid"].asInt), "quantity" to h.units.toPlainString(), "availablequantity" to h.units.toPlainString(),
                    "amount" to h.marketValue.toPlainString(), "availableamount" to h.marketValue.toPlainString(), "gainloss" to h.gain.toPlainString(),
                    "unrealizedgainloss" to h.gain.toPlainString(), "return" to ratio(h.gain, h.cost), "reoriskscore" to f["risklevel"].asInt,
                    "buyable" to 1, "sellable" to 1, "status" to -1, "price" to mapOf("currency" to f["currency"].asString, "value" to f["nav"].asString, "date" to java.time.LocalDate.now().toString()),
                )
            }))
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

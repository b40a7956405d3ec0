package server

import com.elmeto.nettylib.business.proto.MktIdxContents
import com.elmeto.nettylib.business.proto.PushPacket
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate

/**
 * Stand-in endpoints of the market part: the rank lists (the ids of a list's page, sorted; their quotes come from
 * QuoteStandIn's get_quot), the market overviews (indexes, mini charts, rises and falls), the index pushes
 * (MKTIDX, sent by PushStandIn), the heat maps and industry lists by industry and the AH list, computed from StandInState's
 * instruments.
 */
object MarketStandIn {

    /** The markets of a rank list type (rankType of get_rank_list): HK lists, US lists, the Connect lists. */
    private fun marketsOf(rankType: Int): Set<String> = when (rankType) {
        4 -> setOf("SZ")
        5 -> setOf("SH")
        in 11..15 -> setOf("US")
        else -> setOf("HK")
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // A rank list (params.rankType; 3 is the AH list): a page of its ids by change % (sortField "1") or by price
        // ("2"), sortDir 0 up, else down; an AH pair's id is "H:A". With no sortField it is the list's top five as
        // rows of values, best change first (MarketRepository.getTopFive): [id, name, price, change %, stock type, ...].
        route("POST", "/api/mktquot-core/open/rank_api/get_rank_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val rankType = p["rankType"].asInt
            val top = p["sortField"]?.asString.isNullOrEmpty()
            val size = p["pageSize"]?.asInt ?: 20
            val page = { rows: List<Any> -> rows.drop(((p["pageNum"]?.asInt ?: 1) - 1) * size).take(size) }
            if (rankType == 3) {
                var pairs = ahPairs()
                if (!top && p["sortDir"]?.asInt == 0) pairs = pairs.reversed()
                return@route ok(page(pairs.map { (h, a, premium) ->
                    if (!top) "${h.assetId}:${a.assetId}"
                    else listOf(h.assetId, h.name, a.price, a.changePct, "1", a.assetId, "", h.price, h.changePct, "", premium.toPlainString(), "", "", "0")
                }))
            }
            val key = { i: StandInState.Instrument -> BigDecimal(if (p["sortField"]?.asString == "2") i.price else i.changePct) }
            var rows = StandInState.instruments.values.filter { it.market in marketsOf(rankType) && !isIndex(it) }.sortedBy(key)
            if (top || p["sortDir"]?.asInt != 0) rows = rows.reversed()
            ok(page(rows.map {
                if (!top) it.assetId
                else listOf(it.assetId, it.name, it.price, it.changePct, it.change, "1", it.totalVol, it.turnover.toPlainString(), "0")
            }))
        }
        // The search page's hot lists: for each market (hk, us, ml: SH and SZ) its stocks with their quotes, by turnover, most first.
        route("POST", "/api/mktquot-core/open/rank_api/get_hot_rank_list") { _ ->
            ok(listOf("hk" to setOf("HK"), "us" to setOf("US"), "ml" to setOf("SH", "SZ")).map { (key, markets) ->
                mapOf(key to ordered().filter { it.market in markets && !isIndex(it) }.sortedByDescending { it.turnover }.map(::ranking))
            })
        }
        // A page of a rank list with the stocks' quotes (params.rankType and module: "ranking" a list as in
        // get_rank_list, "indu"/"hotHeat" the industry of that code in the market mktCode, "hotRank" the stocks of
        // the market HK, US or ML (SH and SZ) named by rankType), by the field sortField
        // (RankSortField: 2 price, 9 change, 10 change %, 8 volume, 7 turnover; else change %), sortDir 0 up, else down.
        route("POST", "/api/mktquot-core/open/rank_api/get_quote_rank_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val rankType = p["rankType"]?.asString.orEmpty()
            val market = p["mktCode"]?.takeIf { !it.isJsonNull }?.asString.orEmpty().uppercase()
            var rows = when (p["module"]?.asString) {
                "ranking" -> StandInState.instruments.values.filter { it.market in marketsOf(rankType.toIntOrNull() ?: 0) && !isIndex(it) }
                "indu", "hotHeat" -> industries(if (market.startsWith("HSG")) setOf("SH", "SZ") else setOf(market.ifEmpty { "HK" }), true)
                    .firstOrNull { it.code == rankType }?.stocks.orEmpty()
                "hotRank" -> StandInState.instruments.values.filter { it.market in (if (rankType == "ML") setOf("SH", "SZ") else setOf(rankType)) && !isIndex(it) }
                else -> emptyList()
            }.sortedBy {
                BigDecimal(when (p["sortField"]?.asInt) { 2 -> it.price; 9 -> it.change; 8 -> it.totalVol; 7 -> it.turnover.toPlainString(); else -> it.changePct })
            }
            if (p["sortDir"]?.asInt != 0) rows = rows.reversed()
            val size = p["pageSize"]?.asInt ?: 20
            ok(mapOf("quoteDataList" to rows.drop(((p["pageNum"]?.asInt ?: 1) - 1) * size).take(size).map {
                mapOf("assetId" to it.assetId, "status" to it.status, "stkName" to it.name, "secStype" to 1, "price" to it.price,
                    "change" to it.change, "changePct" to it.changePct, "totalVolume" to it.totalVol, "totalTurnover" to it.turnover.toPlainString(),
                    "isDelay" to 0)
            }))
        }
        // A market's overview (params.market HK, US, HSGT/HSG): its indexes (the ids with ".IDX."), in the data
        // file's order, as [assetId, name, price, change, change %, type], its industries as [code, name, change,
        // leading stock's name, its id, its change, its price, type] (changes as fractions, best first) and how many of
        // its stocks rose or fell (and the time of the latest trade); Stock Connect's also its quotas and top tens.
        route("POST", "/api/mktquot-core/open/mktinfo_api/fetch_market_index") { req ->
            val market = JobsStandIn.params(req)?.get("market")?.asString ?: return@route fail("3001", "no market")
            ok(overview(if (market.startsWith("HSG")) setOf("SH", "SZ") else setOf(market)))
        }
        // The crypto market's overview (market "hbl"): its coins stand in the index rows.
        route("POST", "/api/mktquot-va/open/market-data/fetch_market_index") { req ->
            ok(overview(setOf((req.json as? JsonObject)?.get("market")?.asString.orEmpty().uppercase())))
        }
        // Each asked instrument's mini chart: the previous close, the open, the day's low and high as reached, the price.
        route("POST", "/api/mktquot-core/open/mktinfo_api/get_mini_k") { req ->
            val ids = JobsStandIn.params(req)?.getAsJsonArray("assetIds")?.map { it.asString }.orEmpty()
            ok(ids.mapNotNull { StandInState.instruments[it] }.associate { i ->
                val day = LocalDate.now().toString()
                val prices = listOf(i.prevClose, i.open, if (BigDecimal(i.price) >= BigDecimal(i.open)) i.low else i.high,
                    if (BigDecimal(i.price) >= BigDecimal(i.open)) i.high else i.low, i.price)
                i.assetId to prices.mapIndexed { n, p -> mapOf("assetId" to i.assetId, "date" to day, "price" to p, "time" to n.toString()) }
            })
        }
        // The heat map of a market (rankType "1" HK, "2" US, "3" Connect): its industries with their change % and
        // number of stocks, by change (sortDir 0 up, else down), pageSize a page (-1, the filter's "All": all of them).
        route("POST", "/api/mktquot-core/open/rank_api/get_heat_map_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val markets = when (p["rankType"]?.asString) { "2" -> setOf("US"); "3" -> setOf("SH", "SZ"); else -> setOf("HK") }
            val rows = industries(markets, p["sortDir"]?.asInt != 0).map {
                mapOf("induCode" to it.code, "induName" to it.name, "induChgPct" to it.pct.toPlainString(), "induTotal" to it.stocks.size.toString())
            }
            val size = (p["pageSize"]?.asInt ?: 30).takeIf { it >= 0 } ?: rows.size
            ok(mapOf("induList" to rows.drop(((p["pageNum"]?.asInt ?: 1) - 1) * size).take(size), "total" to rows.size.toString()))
        }
        // A market's industry list (params.mktCode HK, US, HSGT; module "indu": the data file's industries, the only
        // sectors it has): each industry's change (a fraction) and its leading stock, by change (sortDir 0 up, else down), count
        // rows after the industry induCode (the last one shown) or from the first.
        route("POST", "/api/mktquot-core/open/mktinfo_api/fetch_indu_list_more") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val market = p["mktCode"]?.asString.orEmpty().uppercase()
            val code = p["induCode"]?.asString
            val rows = if (p["module"]?.asString != "indu") emptyList()
                else industries(if (market.startsWith("HSG")) setOf("SH", "SZ") else setOf(market), p["sortDir"]?.asInt != 0)
            ok(mapOf("data" to rows.drop(rows.indexOfFirst { it.code == code } + 1).take(p["count"]?.asInt ?: 20).map { indu ->
                val lead = indu.stocks.maxBy { BigDecimal(it.changePct) }
                mapOf("induCode" to indu.code, "induName" to indu.name, "induChgPct" to indu.pct.movePointLeft(2).toDouble(), "stk" to mapOf(
                    "assetId" to lead.assetId, "stkName" to lead.name, "stkTtionalName" to lead.name, "stkEngName" to lead.name,
                    "stkCode" to lead.assetId.substringBefore('.'), "stkChgPct" to lead.changePct, "price" to lead.price,
                    "stype" to 1, "stkChange" to BigDecimal(lead.change).toDouble()))
            }))
        }
        // The AH list: each pair of the data file's "ahPairs" (an H share, its A share and the CNY price of one HKD)
        // with both quotes and the A share's premium over the H share (a fraction), by premium (params.sortDir 0 up,
        // else down), pageSize a page.
        route("POST", "/api/mktquot-core/open/rank_api/get_ah_quote_rank_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            var rows = ahPairs()
            if (p["sortDir"]?.asInt == 0) rows = rows.reversed()
            val size = p["pageSize"]?.asInt ?: 20
            ok(mapOf("quoteDataList" to rows.drop(((p["pageNum"]?.asInt ?: 1) - 1) * size).take(size).map { (h, a, premium) ->
                mapOf("hkRankingData" to ranking(h), "mlRankingData" to ranking(a), "premiumRate" to premium.toPlainString())
            }))
        }
    }

    /** An industry of the data file ("industry" of its stocks): its stocks and its change % (of their turnover at the previous close). */
    private class Industry(val name: String, val stocks: List<StandInState.Instrument>, val pct: BigDecimal) {
        val code get() = name.lowercase()
    }

    /** The industries of the markets' stocks, by change %, highest first when down. */
    private fun industries(markets: Set<String>, down: Boolean): List<Industry> {
        val industry = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
            .filter { it.has("industry") }.associate { it["assetId"].asString to it["industry"].asString }
        val rows = ordered().filter { it.market in markets && it.assetId in industry }.groupBy { industry.getValue(it.assetId) }
            .map { (name, list) ->
                val before = list.fold(BigDecimal.ZERO) { s, i -> s + BigDecimal(i.prevClose) * BigDecimal(i.totalVol) }
                val now = list.fold(BigDecimal.ZERO) { s, i -> s + BigDecimal(i.price) * BigDecimal(i.totalVol) }
                Industry(name, list, (now - before).multiply(BigDecimal(100)).divide(before, 2, RoundingMode.HALF_UP))
            }.sortedBy { it.pct }
        return if (down) rows.reversed() else rows
    }

    /** The data file's AH pairs (an H share, its A share and the CNY price of one HKD) with the A share's premium over the
     *  H share (a fraction), highest premium first. */
    private fun ahPairs() = StandInState.data.getAsJsonArray("ahPairs").map { it.asJsonObject }.mapNotNull { pair ->
        val h = StandInState.instruments[pair["h"].asString] ?: return@mapNotNull null
        val a = StandInState.instruments[pair["a"].asString] ?: return@mapNotNull null
        Triple(h, a, BigDecimal(a.price).divide(BigDecimal(h.price) * pair["fx"].asBigDecimal, 4, RoundingMode.HALF_UP) - BigDecimal.ONE)
    }.sortedByDescending { it.third }

    /** An instrument's row of a rank list (change % as a fraction). */
    private fun ranking(i: StandInState.Instrument) = mapOf(
        "assetId" to i.assetId, "stkName" to i.name, "secStype" to "1", "price" to i.price, "change" to BigDecimal(i.change).toDouble(),
        "changePct" to BigDecimal(i.changePct).toDouble(), "isDelay" to 0, "status" to i.status, "totalVolume" to BigDecimal(i.totalVol).toDouble(),
        "totalTurnover" to i.turnover.toDouble(),
    )

    /** The instruments of the data file in its order. */
    private fun ordered(): List<StandInState.Instrument> =
        StandInState.data.getAsJsonArray("instruments").mapNotNull { StandInState.instruments[it.asJsonObject["assetId"].asString] }

    private fun isIndex(i: StandInState.Instrument) = ".IDX." in i.assetId

    private fun overview(markets: Set<String>): Map<String, Any> {
        val all = ordered().filter { it.market in markets }
        val stocks = all.filterNot(::isIndex)
        val sign = { i: StandInState.Instrument -> BigDecimal(i.change).signum() }
        return mapOf(
            "idxs" to all.filter { isIndex(it) || it.market == "HBL" }.map { listOf(it.assetId, it.name, it.price, it.change, it.changePct, "6") },
            "indus" to industries(markets, true).map { indu ->
                val lead = indu.stocks.maxBy { BigDecimal(it.changePct) }
                listOf(indu.code, indu.name, indu.pct.movePointLeft(2).toPlainString(), lead.name, lead.assetId, lead.changePct, lead.price, "1")
            },
            "stokUpDowns" to mapOf(
                "upCount" to stocks.count { sign(it) > 0 }.toString(), "downCount" to stocks.count { sign(it) < 0 }.toString(),
                "noUpDownCount" to stocks.count { sign(it) == 0 }.toString(), "updateTime" to time(stocks.maxOfOrNull { it.ts } ?: 0L),
                "totalTurnOver" to stocks.fold(BigDecimal.ZERO) { s, i -> s + i.turnover }.toPlainString(),
            ),
        ) + if ("SH" in markets) connect() else emptyMap()
    }

    /**
     * Stock Connect's four directions (HK2SH, HK2SZ northbound into SH and SZ, SH2HK, SZ2HK southbound into HK): each
     * one's daily quota (the data file's "connectQuotas") less the day's turnover of the stocks it reaches, at the
     * time of their latest trade (none without one; the previous day's balance is not kept), and its ten stocks of most
     * turnover (as of the latest trade of all four).
     */
    private fun connect(): Map<String, Any> {
        val reached = { type: String -> ordered().filter { it.market == (if (type.endsWith("2HK")) "HK" else type.takeLast(2)) && !isIndex(it) } }
        val quotas = StandInState.data.getAsJsonObject("connectQuotas")
        val updated = quotas.keySet().flatMap(reached).maxOfOrNull { it.ts }?.let(::time)
        return mapOf(
            "marketQuotaBalance" to quotas.keySet().map { type ->
                val stocks = reached(type)
                mapOf("marketType" to type, "tradeDate" to stocks.maxOfOrNull { it.ts }?.toString(),
                    "posAmt" to stocks.fold(quotas[type].asBigDecimal) { s, i -> s - i.turnover }.toPlainString())
            },
            "topTenTransactions" to quotas.keySet().map { type ->
                val stocks = reached(type)
                mapOf("marketType" to type, "updateDate" to updated,
                    "quotaList" to stocks.sortedByDescending { it.turnover }.take(10).map {
                        mapOf("assetId" to it.assetId, "stkName" to it.name, "secSType" to 1, "price" to it.price,
                            "changePct" to it.changePct, "buyAndSellTurnover" to it.turnover.toPlainString())
                    })
            },
        )
    }

    private fun time(ms: Long) = java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault())
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /** One MKTIDX push of an index's current quote. */
    fun indexPush(i: StandInState.Instrument): PushPacket.ResPacket {
        val index = MktIdxContents.Index.newBuilder().setAssetId(i.assetId).setStkName(i.name).setPrice(i.price)
            .setChange(i.change).setChangePct(i.changePct).setStatus(i.status).setTs(i.ts).build()
        val header = PushPacket.BaseHeader.newBuilder().setAction(PushPacket.EAction.SUBSCRIBE).setReqTs(System.currentTimeMillis()).build()
        return PushPacket.ResPacket.newBuilder().setHeader(header).setFuncCode(PushPacket.FuncCode.MKTIDX)
            .setData(com.google.protobuf.Any.pack(MktIdxContents.Indexs.newBuilder().addIndexs(index).build())).build()
    }
}

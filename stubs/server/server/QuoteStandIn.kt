package server

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stand-in endpoints of a stock's quote page: the quote row of the fields asked (codes as the app's StockFieldMapper
 * reads them), with a ten-level handicap around the price in the market's price steps and the broker queue at those
 * levels (field 111), the K-line of days, weeks and months (the state's past days and today), and today's minute
 * line, minute K-lines and trade list, built from the trades that StandInState.tick records (trades before the state
 * was loaded are not kept, nor pre- and after-hours sessions); the brokers' ids and names (the data
 * file's "brokers") and the user's quote level.
 * Computed from StandInState's instruments; a field not kept here answers "0".
 */
object QuoteStandIn {
    private const val CORE = "/api/mktquot-core/open/"

    /** The HK price step at a price. */
    private fun step(price: BigDecimal): BigDecimal = BigDecimal(
        when {
            price < BigDecimal("10") -> "0.01"
            price < BigDecimal("20") -> "0.02"
            price < BigDecimal("100") -> "0.05"
            price < BigDecimal("200") -> "0.10"
            price < BigDecimal("500") -> "0.20"
            else -> "0.50"
        }
    )

    /** Level k (1..10) of the bid or ask side: price and quantity (in whole lots, fewer farther out). */
    private fun level(i: StandInState.Instrument, ask: Boolean, k: Int): Pair<String, String> {
        val p = BigDecimal(i.price)
        val s = step(p).multiply(BigDecimal(k))
        val price = (if (ask) p.add(s) else p.subtract(s)).setScale(p.scale(), RoundingMode.HALF_UP)
        val qty = (BigDecimal(i.totalVol).divide(BigDecimal(1000 * k), 0, RoundingMode.DOWN).toLong() / i.lot.toLong() * i.lot.toLong())
        return price.toPlainString() to qty.toString()
    }

    /** One minute of today's line: its start (ms), first and last price, the day's average price up to its end, volume. */
    class Minute(val time: Long, val open: String, val close: String, val average: String, val volume: Long)

    /** Today's minute line of an instrument: its one-minute bars, with the day's average price up to each. */
    fun minutes(assetId: String): List<Minute> {
        var amount = BigDecimal.ZERO
        var shares = 0L
        return bars(assetId, 1).map { bar ->
            amount += BigDecimal(bar.turnover); shares += bar.volume
            Minute(bar.time, bar.open, bar.close, amount.divide(BigDecimal(shares), 3, RoundingMode.HALF_UP).toPlainString(), bar.volume)
        }
    }

    /** One bar of a minute K-line: its start (ms), open, high, low, close, volume and turnover. */
    class Bar(val time: Long, val open: String, val high: String, val low: String, val close: String, val volume: Long, val turnover: String)

    /** Today's bars of n minutes of an instrument, from its recorded trades. */
    fun bars(assetId: String, n: Int): List<Bar> =
        StandInState.trades[assetId].orEmpty().groupBy { it.time / (60_000L * n) }.map { (bar, trades) ->
            val prices = trades.map { BigDecimal(it.price) }
            Bar(bar * 60_000L * n, trades.first().price, prices.max().toPlainString(), prices.min().toPlainString(), trades.last().price,
                trades.sumOf { it.volume }, trades.fold(BigDecimal.ZERO) { t, it -> t + BigDecimal(it.price) * BigDecimal(it.volume) }.toPlainString())
        }

    /** The broker queue of one side: each level with orders (1..10) is queued by one broker of the data file's
     *  list, the bid side taking them in the list's order, the ask side from its end; (level, broker id). */
    fun brokerQueue(i: StandInState.Instrument, ask: Boolean): List<Pair<Int, String>> {
        val brokers = StandInState.data.getAsJsonArray("brokers").map { it.asJsonObject["brokerIdStr"].asString }
        return (1..10).filter { level(i, ask, it).second.toLong() > 0 }.map { k ->
            k to brokers[if (ask) brokers.size - 1 - (k - 1) % brokers.size else (k - 1) % brokers.size]
        }
    }

    /** Field 36, the stock type. A quote asked for a list page (reqPage naming a rank list, "allHkList", "ahList", ...)
     *  gets the security kind that the lists keep (1 a stock); any other gets the instrument's own type as the stock
     *  page reads it: an HK ordinary share is of the HK share types 60-64 (60), whose page asks and subscribes to the
     *  broker queue; the others here keep 1. */
    fun stockType(i: StandInState.Instrument, reqPage: String?): String =
        if (reqPage?.endsWith("List") != true && hkShare(i)) "60" else "1"

    /** An HK share (an HK instrument that is no index). */
    private fun hkShare(i: StandInState.Instrument) = i.market == "HK" && ".IDX." !in i.assetId

    fun field(i: StandInState.Instrument, code: Int, reqPage: String? = null): String = when (code) {
        0 -> i.assetId
        1 -> i.name
        2 -> i.price
        3 -> i.high
        4 -> i.low
        5 -> i.open
        6 -> i.prevClose
        7 -> i.turnover.setScale(2, RoundingMode.HALF_UP).toPlainString()
        8 -> i.totalVol
        9 -> i.change
        10 -> i.changePct
        15, 106 -> i.ts.toString()
        in 16..20 -> level(i, true, 21 - code).first
        in 21..25 -> level(i, true, 26 - code).second
        in 26..30 -> level(i, false, code - 25).first
        in 31..35 -> level(i, false, code - 30).second
        36 -> stockType(i, reqPage)
        42 -> i.status.toString()
        in 50..54 -> level(i, false, code - 44).first
        in 55..59 -> level(i, false, code - 49).second
        in 60..64 -> level(i, true, 70 - code).first
        in 65..69 -> level(i, true, 75 - code).second
        105 -> i.lot
        111 -> com.google.gson.Gson().toJson(mapOf(
            "assetId" to i.assetId, "buyUpdateTime" to i.ts, "sellUpdateTime" to i.ts,
            "buyQueue" to brokerQueue(i, false).map { (k, id) -> mapOf("flag" to k, "stocker" to id.toInt()) },
            "sellQueue" to brokerQueue(i, true).map { (k, id) -> mapOf("flag" to k, "stocker" to id.toInt()) },
        ))
        112 -> if (i.market == "US") "USD" else if (i.market == "HK") "HKD" else "CNY"
        // The spread table by which the order page steps a price: an HK share's is "01", the HK bands (those of step);
        // the US and A-share markets step by their own rule whatever the code, and an index is not ordered: "0", none.
        153 -> if (hkShare(i)) "01" else "0"
        157 -> "1"
        else -> "0"
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        val params = { req: HttpStandIn.Request -> JobsStandIn.params(req) }
        route("POST", CORE + "mktinfo_api/get_quot") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val codes = p["fields"]?.asString.orEmpty().split("|").mapNotNull { it.toIntOrNull() }
            val ids = p.getAsJsonArray("assetIds")?.map { it.asString }.orEmpty()
            // An id that names no instrument has no row; the rows carry their ids (field 0) for the app to match.
            val rows = ids.mapNotNull { id -> StandInState.instruments[id] }.map { i -> codes.map { field(i, it, p["reqPage"]?.takeIf { !it.isJsonNull }?.asString) } }
            ok(mapOf("companyName" to rows.firstOrNull()?.getOrNull(codes.indexOf(1)).orEmpty(), "data" to rows, "isHalfDay" to 0))
        }
        // The K-line of an instrument ("D", "W", "M"): the state's past days and today's bar, a week or month bar
        // joining its days (time of its first day), as (time, open, high, low, close, volume, turnover, previous
        // close, change); the last count of them before ts when ts is given. No dividends are kept, so every
        // adjustment gives the same bars.
        route("POST", CORE + "mktinfo_api/get_history_quot") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"]?.asString.orEmpty()
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val zone = java.time.ZoneId.systemDefault()
            val period = { t: Long -> java.time.Instant.ofEpochMilli(t).atZone(zone).toLocalDate().let { d ->
                when (p["type"]?.asString) { "W" -> d.minusDays(d.dayOfWeek.value - 1L); "M" -> d.withDayOfMonth(1); else -> d } } }
            val today = java.time.LocalDate.now().atStartOfDay(zone).toInstant().toEpochMilli()
            val days = StandInState.history[id].orEmpty() +
                StandInState.DayBar(today, i.open, i.high, i.low, i.price, BigDecimal(i.totalVol).toLong())
            val before = p["ts"]?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull() ?: Long.MAX_VALUE
            var prevClose = BigDecimal(days.first().open)
            val rows = days.groupBy { period(it.time) }.values.map { bars ->
                val close = BigDecimal(bars.last().close)
                val volume = bars.sumOf { it.volume }
                listOf(bars.first().time.toString(), bars.first().open, bars.maxOf { BigDecimal(it.high) }.toPlainString(),
                    bars.minOf { BigDecimal(it.low) }.toPlainString(), bars.last().close, volume.toString(),
                    bars.fold(BigDecimal.ZERO) { t, b -> t + BigDecimal(b.close) * BigDecimal(b.volume) }.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    prevClose.toPlainString(), (close - prevClose).toPlainString()).also { prevClose = close }
            }
            ok(mapOf("data" to rows.filter { it[0].toLong() < before }.takeLast(p["count"]?.asInt ?: 200)))
        }
        // The minute K-lines ("Minute1" .. "Minute60"): today's bars (time, open, high, low, close, volume, turnover,
        // previous close), the last count of them before ts when ts is given.
        route("POST", CORE + "mktinfo_api/get_history_quot_min") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"]?.asString.orEmpty()
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val n = p["type"]?.asString?.removePrefix("Minute")?.toIntOrNull() ?: return@route fail("3003", "unknown type")
            val before = p["ts"]?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull() ?: Long.MAX_VALUE
            val bars = bars(id, n).filter { it.time < before }.takeLast(p["count"]?.asInt ?: 200)
            ok(mapOf("data" to bars.map { listOf(it.time.toString(), it.open, it.high, it.low, it.close, it.volume.toString(), it.turnover, i.prevClose) }))
        }
        // Today's minute line (time, price, average, volume, open) with the day's range; the stand-in keeps no pre- or
        // after-hours session, so those (periodType 0 and 1) have no rows; any other (2, or none for HK) is the day's.
        // The five days' minute line is today's too: the past days are kept as day bars only.
        for (path in listOf("get_timesharing", "get_five_ts")) route("POST", CORE + "mktinfo_api/" + path) { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"]?.asString.orEmpty()
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val rows = if (p["periodType"]?.takeIf { !it.isJsonNull }?.asString !in setOf("0", "1")) minutes(id) else emptyList()
            ok(mapOf("assetId" to id, "maxPrice" to i.high, "minPrice" to i.low, "preClose" to i.prevClose,
                "data" to rows.map { listOf(it.time.toString(), it.close, it.average, it.volume.toString(), it.open) }))
        }
        // Today's trades, newest first: count of them before the trade numbered pos (the newest when pos is empty).
        route("POST", CORE + "mktinfo_api/get_asset_trade_data") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"]?.asString.orEmpty()
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val before = p["pos"]?.asString?.toIntOrNull() ?: Int.MAX_VALUE
            val count = p["count"]?.asInt ?: 50
            val trades = StandInState.trades[id].orEmpty().filter { it.pos < before }.reversed().take(count)
            ok(mapOf("prevClose" to i.prevClose.toFloat(), "data" to trades.map {
                mapOf("pos" to it.pos, "price" to it.price, "time" to it.time, "type" to it.type.toInt(), "volume" to it.volume.toString())
            }))
        }
        // The brokers' ids and names, as the app keeps them in its broker table.
        route("POST", "/api/zero-biz-cms/open/wt/hkBrokerInfo/get_all_brokerInfo") { _ ->
            ok(StandInState.data.getAsJsonArray("brokers"))
        }
        // Level 2 on for a logged-in user, level 0 (delayed) otherwise, in each market.
        route("POST", CORE + "quotLevel/getQuotLevel") { req ->
            val on = if (req.user != null) "lv2" else "lv0"
            val market = mapOf(on to mapOf("onOff" to true, "varietiesName" to on, "varietiesEnglishName" to on))
            ok(mapOf("hk" to market, "us" to market, "cn" to market))
        }
        // The stock page's coupon entrance (QuoteCustomType) of a market without pushed quotes: a visitor or a user
        // without an opened account is offered the account opening (1); an account holder has the level-2 quotes
        // that getQuotLevel gives every logged-in user, so nothing is offered (0).
        route("GET", "/api/zero-biz-growth/open/activity/mkt_coupon/get_cust_type") { req ->
            ok(if (req.user?.let { OpenAccountStandIn.levelOf(it.uin) } == 3) 0 else 1)
        }
        // The stock page's detail: the information tabs the stock has (news and notices, capital flow for a stock,
        // and the company's brief, finance and analysis where the data file keeps its company), with its day so far.
        route("GET", "/mktquot-core/api/mktinfo_api/get_quot") { req ->
            val id = req.query["stockcode"].orEmpty()
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val company = StandInState.data.getAsJsonObject("companies")?.getAsJsonObject(id)
            val tabs = listOf("news" to "News", "notice" to "Notices", "money" to "Capital") +
                (if (company != null) listOf("companyintro" to "Company", "finance" to "Finance", "analys" to "Analysis") else emptyList())
            ok(mapOf("2" to i.prevClose, "3" to i.open, "4" to i.high, "5" to i.low, "8" to i.totalVol, "9" to field(i, 7), "205" to "0",
                "tab" to tabs.map { (key, title) -> mapOf("key" to key, "title" to title) }))
        }
    }
}

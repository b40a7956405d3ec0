package server

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stand-in endpoints of a stock's quote page: the quote row of the fields asked (codes as the app's StockFieldMapper
 * reads them), with a ten-level handicap around the price in the market's price steps, today's K-line bar, and the
 * user's quote level.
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

    /** Level k (1..10) of the bid or ask side: price and quantity (in lots of 100, fewer farther out). */
    private fun level(i: StandInState.Instrument, ask: Boolean, k: Int): Pair<String, String> {
        val p = BigDecimal(i.price)
        val s = step(p).multiply(BigDecimal(k))
        val price = (if (ask) p.add(s) else p.subtract(s)).setScale(p.scale(), RoundingMode.HALF_UP)
        val qty = (BigDecimal(i.totalVol).divide(BigDecimal(1000 * k), 0, RoundingMode.DOWN).toLong() / 100 * 100)
        return price.toPlainString() to qty.toString()
    }

    fun field(i: StandInState.Instrument, code: Int): String = when (code) {
        0 -> i.assetId
        1 -> i.name
        2 -> i.price
        3 -> i.high
        4 -> i.low
        5 -> i.open
        6 -> i.prevClose
        7 -> BigDecimal(i.price).multiply(BigDecimal(i.totalVol)).setScale(2, RoundingMode.HALF_UP).toPlainString()
        8 -> i.totalVol
        9 -> i.change
        10 -> i.changePct
        15, 106 -> i.ts.toString()
        in 16..20 -> level(i, true, 21 - code).first
        in 21..25 -> level(i, true, 26 - code).second
        in 26..30 -> level(i, false, code - 25).first
        in 31..35 -> level(i, false, code - 30).second
        36 -> "1"
        42 -> i.status.toString()
        in 50..54 -> level(i, false, code - 44).first
        in 55..59 -> level(i, false, code - 49).second
        in 60..64 -> level(i, true, 70 - code).first
        in 65..69 -> level(i, true, 75 - code).second
        105 -> "100"
        112 -> if (i.market == "US") "USD" else if (i.market == "HK") "HKD" else "CNY"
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
            val rows = ids.map { id -> StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id") }
                .map { i -> codes.map { field(i, it) } }
            ok(mapOf("companyName" to rows.firstOrNull()?.getOrNull(codes.indexOf(1)).orEmpty(), "data" to rows, "isHalfDay" to 0))
        }
        // The K-line of an instrument: only the current day is kept here, so a day, week or month asks get one bar,
        // today's (time, open, high, low, price, volume, turnover, previous close).
        route("POST", CORE + "mktinfo_api/get_history_quot") { req ->
            val id = params(req)?.get("assetId")?.asString ?: return@route fail("3001", "no params")
            val i = StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            val day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            ok(mapOf("data" to listOf(listOf(day.toString(), i.open, i.high, i.low, i.price, i.totalVol, field(i, 7), i.prevClose))))
        }
        // Level 2 on for a logged-in user, level 0 (delayed) otherwise, in each market.
        route("POST", CORE + "quotLevel/getQuotLevel") { req ->
            val on = if (req.user != null) "lv2" else "lv0"
            val market = mapOf(on to mapOf("onOff" to true, "varietiesName" to on, "varietiesEnglishName" to on))
            ok(mapOf("hk" to market, "us" to market, "cn" to market))
        }
    }
}

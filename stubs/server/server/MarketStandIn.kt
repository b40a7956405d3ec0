package server

import java.math.BigDecimal

/**
 * Stand-in endpoints of the market part: the rank lists (the ids of a list's page, sorted) and the quotes of
 * asked instruments by field number, computed from StandInState's instruments.
 */
object MarketStandIn {

    /** The markets of a rank list type (rankType of get_rank_list): HK lists, US lists, the Connect lists. */
    private fun marketsOf(rankType: Int): Set<String> = when (rankType) {
        4 -> setOf("SZ")
        5 -> setOf("SH")
        in 11..15 -> setOf("US")
        else -> setOf("HK")
    }

    /** A quote field by its number, as get_quot's "fields" names them. */
    private fun field(i: StandInState.Instrument, f: String): String = when (f) {
        "0" -> i.assetId
        "1" -> i.name
        "2" -> i.price
        "3" -> i.prevClose
        "4" -> i.open
        "5" -> i.high
        "6" -> i.low
        "9" -> i.change
        "10" -> i.changePct
        "15" -> i.totalVol
        "16" -> i.status.toString()
        "36" -> "1"
        else -> ""
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // A page of a rank list: the ids of the list's market, by change % (sortField "1" or empty) or by price
        // ("2"), sortDir 0 up, else down.
        route("POST", "/api/mktquot-core/open/rank_api/get_rank_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val markets = marketsOf(p["rankType"].asInt)
            val key = { i: StandInState.Instrument -> BigDecimal(if (p["sortField"]?.asString == "2") i.price else i.changePct) }
            var rows = StandInState.instruments.values.filter { it.market in markets }.sortedBy(key)
            if (p["sortDir"]?.asInt != 0) rows = rows.reversed()
            val size = p["pageSize"]?.asInt ?: 20
            ok(rows.drop(((p["pageNum"]?.asInt ?: 1) - 1) * size).take(size).map { it.assetId })
        }
        // Quotes of the asked instruments, one row each with the asked fields in their order.
        route("POST", "/api/mktquot-core/open/mktinfo_api/get_quot") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val fields = p["fields"].asString.split('|')
            val rows = p.getAsJsonArray("assetIds").mapNotNull { StandInState.instruments[it.asString] }
                .map { i -> fields.map { field(i, it) } }
            ok(mapOf("data" to rows, "companyName" to "", "isHalfDay" to 0))
        }
    }
}

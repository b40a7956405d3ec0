package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Stand-in endpoints of a coin's chart (the virtual-asset quote server, /api/mktquot-va): its K-line, the day's and
 * five days' minutes and its trades, computed from the coin's quote in StandInState. Only the current day is kept
 * there (open, high, low, last price and its time, volume), so:
 * - the K-line of any period is one bar, today's, at the start of the period that holds the last trade (the day's
 *   start for day, week and month), as (time, open, high, low, price, volume, turnover, previous close, change);
 *   a page of older bars (ts) is empty;
 * - the minutes (today's, also for five days) are each minute from the day's start at the open, the only earlier
 *   price kept, to the last trade's minute at the last price with the day's volume, as (time, price, average price,
 *   volume, open, high, low, turnover);
 * - the trades are the last trade and the opening one, newest first (a trade's own quantity is not kept).
 * The turnover is the day's (each trade's price x volume), as the quote stand-ins count it.
 * Beside the chart, the detail's other panes: the coin's brief (its supply from the data file), its order book (count
 * levels a price unit apart on each side, each level's volume a share of the day's volume), and the money flow of the
 * day's recorded trades (StandInState.trades: bought when above the trade before, sold when below), in all and by
 * trade size. Coins are not traded here: the trade rules of a coin (getVaStkcode) are refused.
 */
object VaChartStandIn {
    private const val VA = "/api/mktquot-va/open/market-data/"

    private fun coinOf(req: HttpStandIn.Request): StandInState.Instrument? {
        val id = (req.json as? JsonObject)?.get("assetId")?.asString.orEmpty()
        return StandInState.instruments[id]?.takeIf { SearchStandIn.isCrypto(id) }
    }

    private fun dayStart(ts: Long): Long =
        Instant.ofEpochMilli(ts).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun today(): Long = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The start of the K-line period ("1m", "3m", "15m", "30m", "1h"; day, week and month: the day) holding ts. */
    private fun periodStart(type: String, ts: Long): Long {
        val minutes = when (type) {
            "1m" -> 1; "3m" -> 3; "15m" -> 15; "30m" -> 30; "1h" -> 60
            else -> return dayStart(ts)
        }
        val day = dayStart(ts)
        return day + (ts - day) / (minutes * 60_000L) * (minutes * 60_000L)
    }

    /** The minutes of the coin's day: the open's and the last trade's (one row when they are the same minute). */
    private fun minutes(coin: StandInState.Instrument): Map<String, Any?> {
        val day = today()
        val last = maxOf(coin.ts, day) / 60_000L * 60_000L
        val turnover = SearchStandIn.fieldOf(coin, 7)
        val rows = (day..last step 60_000L).map {
            if (it < last) listOf(it.toString(), coin.open, coin.open, "0", coin.open, coin.high, coin.low, "0")
            else listOf(last.toString(), coin.price, coin.price, coin.totalVol, coin.open, coin.high, coin.low, turnover)
        }
        return mapOf("data" to rows, "maxPrice" to coin.high, "minPrice" to coin.low, "preClose" to coin.prevClose,
            "assetId" to coin.assetId, "tradeTimeRange" to null)
    }

    /** The day's recorded trades of the coin as (turnover, bought): a trade of type "2" was bought, "1" sold. */
    private fun flows(coin: StandInState.Instrument): List<Pair<BigDecimal, Boolean>> =
        StandInState.trades[coin.assetId].orEmpty().filter { it.type != "0" }
            .map { BigDecimal(it.price) * BigDecimal(it.volume) to (it.type == "2") }

    private fun sum(flows: List<Pair<BigDecimal, Boolean>>, bought: Boolean) =
        flows.filter { it.second == bought }.fold(BigDecimal.ZERO) { s, f -> s + f.first }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        route("POST", "/api/mktquot-va/open/crypto/info") { req ->
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val supply = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
                .first { it["assetId"].asString == coin.assetId }["supply"]?.asString
            ok(mapOf("assetId" to coin.assetId, "maximumSupply" to supply))
        }
        route("POST", VA + "get_depth") { req ->
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val count = (req.json as JsonObject)["count"]?.takeIf { !it.isJsonNull }?.asInt ?: 5
            val price = BigDecimal(coin.price)
            val unit = BigDecimal.ONE.movePointLeft(price.scale())
            val volume = { k: Int -> BigDecimal(coin.totalVol).multiply(BigDecimal(k)).divide(BigDecimal(count * 100), 4, java.math.RoundingMode.HALF_UP) }
            val side = { sign: Int -> (1..count).map { k -> (price + unit.multiply(BigDecimal(sign * k))).toPlainString() to volume(k) } }
            val asks = side(1)
            val bids = side(-1)
            ok(mapOf("askData" to mapOf("price" to asks.map { it.first }, "val" to asks.map { it.second.toPlainString() }),
                "bidData" to mapOf("price" to bids.map { it.first }, "val" to bids.map { it.second.toPlainString() }),
                "prevClose" to coin.prevClose, "price" to coin.price,
                "totalBuyVolume" to bids.fold(BigDecimal.ZERO) { t, l -> t + l.second }.toFloat(),
                "totalSellVolume" to asks.fold(BigDecimal.ZERO) { t, l -> t + l.second }.toFloat()))
        }
        // The net money flow of each day kept: today's.
        route("POST", "/api/mktquot-va/open/money/get_his_net_money_flow") { req ->
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val flows = flows(coin)
            val (bought, sold) = sum(flows, true) to sum(flows, false)
            ok(mapOf("assetId" to coin.assetId, "data" to listOf(mapOf("netInMoneyFlow" to bought.toPlainString(),
                "netOutMoneyFlow" to sold.toPlainString(), "netMoneyFlow" to (bought - sold).toPlainString(),
                "price" to coin.price, "date" to LocalDate.now().toString()))))
        }
        // The day's money in and out by trade size (turnover from 1,000,000 super large, 200,000 large, 40,000 mid).
        route("POST", "/api/mktquot-va/open/money/get_flow_distribution") { req ->
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val flows = flows(coin)
            val bySize = { lo: Long, hi: Long, bought: Boolean ->
                sum(flows.filter { it.first >= BigDecimal(lo) && it.first < BigDecimal(hi) }, bought).toDouble()
            }
            val sizes = listOf(1_000_000L to Long.MAX_VALUE, 200_000L to 1_000_000L, 40_000L to 200_000L, 0L to 40_000L)
            val (ins, outs) = sizes.map { (lo, hi) -> bySize(lo, hi, true) } to sizes.map { (lo, hi) -> bySize(lo, hi, false) }
            ok(mapOf("assetId" to coin.assetId, "ts" to coin.ts,
                "superLargeOrderIn" to ins[0], "largeOrderIn" to ins[1], "midOrderIn" to ins[2], "smallOrderIn" to ins[3],
                "superLargeOrderOut" to outs[0], "largeOrderOut" to outs[1], "midOrderOut" to outs[2], "smallOrderOut" to outs[3],
                "totalIn" to ins.sum(), "totalOut" to outs.sum(), "turnover" to flows.fold(BigDecimal.ZERO) { t, f -> t + f.first }.toDouble(),
                "tickerCount" to flows.size))
        }
        route("POST", "/api/zero-biz-trade/open/trade/fund_api/getVaStkcode") { _ -> fail("2002", "not open for trading") }
        route("POST", VA + "klines") { req ->
            val p = req.json as? JsonObject ?: return@route fail("3001", "no body")
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val type = p["type"]?.takeIf { !it.isJsonNull }?.asString ?: "1m"
            val before = p["ts"]?.takeIf { !it.isJsonNull }?.asLong
            val count = p["count"]?.takeIf { !it.isJsonNull }?.asInt ?: 200
            val time = if (type == "1w" || type == "1M") today() else periodStart(type, maxOf(coin.ts, today()))
            val bar = listOf(time.toString(), coin.open, coin.high, coin.low, coin.price, coin.totalVol,
                SearchStandIn.fieldOf(coin, 7), coin.prevClose, coin.change)
            ok(mapOf("data" to listOf(bar).filter { before == null || it[0].toLong() < before }.takeLast(count)))
        }
        route("POST", VA + "get_timesharing") { req ->
            ok(minutes(coinOf(req) ?: return@route fail("2001", "unknown coin")))
        }
        route("POST", VA + "get_five_ts") { req ->
            ok(minutes(coinOf(req) ?: return@route fail("2001", "unknown coin")))
        }
        route("POST", VA + "get_trade_details") { req ->
            val coin = coinOf(req) ?: return@route fail("2001", "unknown coin")
            val count = (req.json as JsonObject)["count"]?.takeIf { !it.isJsonNull }?.asInt ?: 100
            val prevClose = BigDecimal(coin.prevClose)
            val trades = listOf(maxOf(coin.ts, today()) to coin.price, today() to coin.open).mapIndexed { pos, (time, price) ->
                mapOf("pos" to pos, "price" to price, "ry" to null, "time" to time, "type" to null,
                    "up" to (BigDecimal(price) >= prevClose), "volume" to null)
            }
            ok(mapOf("data" to trades.take(count), "prevClose" to prevClose.toFloat()))
        }
    }
}

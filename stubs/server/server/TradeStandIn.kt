package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the trade endpoints of the zero-pocket trade provider (trade unlock by the trade password, place,
 * modify and cancel an order, today's orders, the account's assets and positions, the daily and monthly
 * statements, the cash flow, Stock Connect opening). Each user starts with [START_CASH] and no
 * positions; an order holds its cash (buy) or shares (sell) and fills at its own price at once when it reaches the
 * instrument's last price (a buy at or above it, a sell at or below it), else it stays open until it is modified or
 * cancelled (cancel gives the hold back); orders are kept in StandInState.orders.
 */
object TradeStandIn {
    const val PLACE_ORDER = "/api/zero-biz-trade/open/trade/trade_api/place_order"
    const val TODAY_ORDERS = "/api/zero-biz-trade/open/trade/fund_api/get_journal_orders"
    const val UPDATE_ORDER = "/api/zero-biz-trade/open/trade/trade_api/update_common_order"
    const val AGGREGATE_ASSET = "/api/zero-biz-trade/open/trade/fund_api/get_fund_info"
    const val TRADE_UNLOCK = "/api/zero-biz-cust/open/tradeUnlock"
    const val OPEN_NORTH = "/api/zero-biz-bpm/open/bpm_acct/apply_open_zht"
    const val STATEMENTS = "/v3/aggregate/reports"
    const val ORDER_FEE = "/api/zero-biz-trade/open/trade/trade_api/get_order_fee"
    const val CASH_FLOW = "/v3/aggregate/cashflows"
    const val FEE_LIST = "/api/zero-biz-trade/open/trade/trade_api/get_fee_list"
    const val TOTAL_ASSET_HIS = "/api/zero-biz-trade/open/trade/fund_api/get_total_asset_his"
    const val MARGIN_RATIO = "/api/zero-biz-trade/open/trade/fund_api/get_stock_margin_ratio_single"
    const val MAX_SELL = "/api/zero-biz-trade/open/trade/fund_api/get_maxmum_sell"
    const val BS_POINTS = "/api/zero-biz-trade/open/trade/fund_api/get_market_display"
    private val FEE_RATIO = BigDecimal("0.0003")
    private val MIN_FARE = BigDecimal("3.00")
    private const val START_CASH = "1000000.00"

    private val cash = ConcurrentHashMap<String, BigDecimal>()
    private val positions = ConcurrentHashMap<String, MutableMap<String, Long>>()
    private val northOpened = ConcurrentHashMap.newKeySet<String>()
    private val entrustNo = AtomicLong(1000)

    fun cashOf(uin: String): BigDecimal = cash.getOrPut(uin) { BigDecimal(START_CASH) }

    fun positionOf(uin: String, assetId: String): Long = positions[uin]?.get(assetId) ?: 0L

    fun isNorthOpened(uin: String) = uin in northOpened

    @JvmStatic
    fun reset() {
        cash.clear(); positions.clear(); northOpened.clear()
    }

    @JvmStatic
    fun install() {
        HttpStandIn.route("POST", PLACE_ORDER) { req -> with(HttpStandIn) { placeOrder(req.requireUser(), req) } }
        // The user's orders of every market, each with its own moneyType ("0" CNH, "1" USD, "2" HKD); the asked
        // moneyType is the page's display currency, as for the assets, and filters nothing.
        HttpStandIn.route("POST", TODAY_ORDERS) { req ->
            with(HttpStandIn) { ok(StandInState.orders[req.requireUser().uin].orEmpty()) }
        }
        // The most the user can sell of the asset: the position, less the shares its open sells hold.
        HttpStandIn.route("POST", MAX_SELL) { req ->
            with(HttpStandIn) { ok(mapOf("enableAmount" to positionOf(req.requireUser().uin, req.param("assetId").orEmpty()).toString())) }
        }
        // The stock chart's buy/sell points: the user's fills of assetId on the days startDate..endDate (yyyyMMdd), each
        // with its time (ms), side ("1" buy, "2" sell), filled quantity and price of that side, and its order number.
        HttpStandIn.route("POST", BS_POINTS) { req ->
            with(HttpStandIn) {
                val at = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                ok(StandInState.orders[req.requireUser().uin].orEmpty()
                    .filter { it["entrustStatus"].asString == "8" && it["assetId"].asString == req.param("assetId") }
                    .filter { o -> o["businessDate"].asString.let { d -> req.param("startDate").let { it == null || d >= it } && req.param("endDate").let { it == null || d <= it } } }
                    .map { o ->
                        val side = if (o["entrustBs"].asString == "1") "buy" else "sell"
                        mapOf("businessTime" to java.time.LocalDateTime.parse(o["businessDate"].asString + o["businessTime"].asString, at)
                            .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), "entrustBs" to o["entrustBs"].asString,
                            "${side}Amount" to o["businessAmount"].asString, "${side}Price" to o["entrustPrice"].asString, "entrustNos" to listOf(o["entrustNo"].asString))
                    })
            }
        }
        // An instrument's pledge ratio (the data file's "marginRatios"); none for an instrument not margin-eligible.
        HttpStandIn.route("POST", MARGIN_RATIO) { req ->
            with(HttpStandIn) {
                val id = req.param("assetId")
                ok(StandInState.data.getAsJsonObject("marginRatios")[id]?.let { mapOf("assetId" to id, "stockName" to StandInState.instruments[id]?.name, "marginRatio" to it.asString) })
            }
        }
        HttpStandIn.route("POST", UPDATE_ORDER) { req -> with(HttpStandIn) { updateOrder(req.requireUser(), req) } }
        // The trade password check: the password comes RSA-encrypted and must be the one set for the account.
        HttpStandIn.route("POST", TRADE_UNLOCK) { req ->
            with(HttpStandIn) {
                val user = req.requireUser()
                val expected = OpenAccountStandIn.tradePasswordOf(user.uin) ?: return@route fail("2402", "no trade password set")
                if (StandInState.decryptPassword(req.param("password").orEmpty()) != expected) fail("7003", "wrong trade password")
                else ok(mapOf("need2fa" to false, "tradeToken" to "trade-${user.uin}"))
            }
        }
        // The account overview in the asked currency (moneyType "0" CNH, "1" USD, "2" HKD): the cash and the positions
        // at their instruments' last price, each at the average price of its filled buys. Amounts are not converted.
        HttpStandIn.route("POST", AGGREGATE_ASSET) { req ->
            with(HttpStandIn) { ok(assets(req.requireUser().uin, req.param("moneyType") ?: "2")) }
        }
        // The user's total assets at the close of each past day the data holds, oldest first, then now: before today the
        // opening cash and the funds completed by that day (the stand-in's stock orders are all today's).
        HttpStandIn.route("GET", TOTAL_ASSET_HIS) { req ->
            with(HttpStandIn) {
                val uin = req.requireUser().uin
                val zone = java.time.ZoneId.systemDefault()
                val past = StandInState.history.values.first().map { java.time.Instant.ofEpochMilli(it.time).atZone(zone).toLocalDate().toString() }.map { day ->
                    mapOf("tradeDate" to day, "totalAsset" to FundStandIn.holdings(uin, day).fold(BigDecimal(START_CASH)) { sum, h -> sum.add(h.marketValue) }.toPlainString())
                }
                ok(past + mapOf("tradeDate" to java.time.LocalDate.now().toString(), "totalAsset" to ((assets(uin, "2").getValue("totalAssets") as List<*>).single() as Map<*, *>)["asset"]))
            }
        }
        // The user's statements (type "1" daily, "2" monthly): one for each day (month) with a filled order, within
        // fromdate..todate (yyyyMMdd or yyyyMM), newest first, paged by start and count and grouped by year.
        HttpStandIn.route("GET", STATEMENTS) { req ->
            with(HttpStandIn) {
                val monthly = req.param("type") == "2"
                val periods = StandInState.orders[req.requireUser().uin].orEmpty().filter { it["entrustStatus"].asString == "8" }
                    .map { it["businessDate"].asString.let { d -> if (monthly) d.take(6) else d } }
                    .filter { p -> req.param("fromdate").let { it == null || p >= it } && req.param("todate").let { it == null || p <= it } }
                    .distinct().sortedDescending()
                val start = req.param("start")?.toIntOrNull() ?: 0
                val page = periods.drop(start).take(req.param("count")?.toIntOrNull() ?: periods.size)
                ok(mapOf("total" to periods.size.toString(), "pages" to page.groupBy { it.take(4) }.map { (year, ps) ->
                    mapOf("year" to year, "statementlist" to ps.map { p ->
                        val date = if (monthly) "${p.take(4)}-${p.drop(4)}" else "${p.take(4)}-${p.substring(4, 6)}-${p.drop(6)}"
                        mapOf("id" to (if (monthly) "M" else "D") + p, "filename" to "statement-$date", "type" to req.param("type").orEmpty(), "date" to date)
                    })
                }))
            }
        }
        // An order's fee: FEE_RATIO of its value, at least MIN_FARE; the net amount is the value plus the fee for a
        // buy, less it for a sell.
        HttpStandIn.route("POST", ORDER_FEE) { req ->
            with(HttpStandIn) {
                req.requireUser()
                val price = req.param("entrustPrice")?.toBigDecimalOrNull()
                val amount = req.param("entrustAmount")?.toBigDecimalOrNull()
                invalid(price, amount)?.let { return@route it }
                val value = price!!.multiply(amount)
                val fee = value.multiply(FEE_RATIO).max(MIN_FARE).setScale(2, java.math.RoundingMode.HALF_UP)
                val net = if (req.param("entrustBs") == "2") value.subtract(fee) else value.add(fee)
                ok(mapOf("feeRatio" to FEE_RATIO.toPlainString(), "minFare" to MIN_FARE.toPlainString(), "fee" to fee.toPlainString(),
                    "feeType" to "0", "netBalance" to net.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()))
            }
        }
        // The fee rules of get_order_fee as one proportional fee (FEE_RATIO, at least MIN_FARE, "0": no upper limit); no
        // exchange rates, as amounts are not converted.
        HttpStandIn.route("POST", FEE_LIST) { req ->
            with(HttpStandIn) {
                req.requireUser()
                ok(mapOf("fees" to listOf(mapOf("fareType" to "0", "feeType" to "0", "feeCount" to FEE_RATIO.toPlainString(),
                    "feeCountFix" to "0", "minFare" to MIN_FARE.toPlainString(), "maxFare" to "0")), "rates" to emptyList<Any>()))
            }
        }
        // The user's cash movements in one currency ("HKD", "USD", "CNH"): the opening deposit of [START_CASH] (today),
        // then each filled order of that currency's market (a buy pays, a sell receives its value), each with the
        // balance after it; within fromdate..todate (yyyy-MM-dd), newest first, paged by start and count, grouped by day.
        HttpStandIn.route("GET", CASH_FLOW) { req ->
            with(HttpStandIn) {
                val currency = req.param("currency") ?: "HKD"
                val moneyType = when (currency) { "USD" -> "1"; "CNH" -> "0"; else -> "2" }
                val fills = StandInState.orders[req.requireUser().uin].orEmpty()
                    .filter { it["entrustStatus"].asString == "8" && it["moneyType"].asString == moneyType }
                var balance = BigDecimal(START_CASH)
                val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                val flows = listOf(mapOf("flowId" to "D0", "date" to "${today}000000", "event" to "deposit", "amount" to START_CASH, "postBalance" to START_CASH, "product" to "")) +
                    fills.sortedBy { it["businessDate"].asString + it["businessTime"].asString }.map { o ->
                        val value = BigDecimal(o["businessBalance"].asString).setScale(2, java.math.RoundingMode.HALF_UP).let { if (o["entrustBs"].asString == "1") it.negate() else it }
                        balance = balance.add(value)
                        mapOf("flowId" to o["entrustNo"].asString, "date" to o["businessDate"].asString + o["businessTime"].asString,
                            "event" to (if (o["entrustBs"].asString == "1") "buy" else "sell"), "amount" to value.toPlainString(),
                            "postBalance" to balance.toPlainString(), "product" to "${o["stockName"].asString} ${o["assetId"].asString}")
                    }
                val day = { f: Map<String, String> -> f.getValue("date").let { "${it.take(4)}-${it.substring(4, 6)}-${it.substring(6, 8)}" } }
                val shown = flows.map { it + ("currency" to currency) }
                    .filter { f -> req.param("fromdate").let { it == null || day(f) >= it } && req.param("todate").let { it == null || day(f) <= it } }
                    .reversed()
                val start = req.param("start")?.toIntOrNull() ?: 0
                val page = shown.drop(start).take(req.param("count")?.toIntOrNull() ?: shown.size)
                ok(mapOf("total" to shown.size.toString(), "records" to page.groupBy(day).map { (date, rows) -> mapOf("date" to date, "records" to rows) }))
            }
        }
        HttpStandIn.route("GET", OPEN_NORTH) { req ->
            with(HttpStandIn) { northOpened.add(req.requireUser().uin); ok(JsonObject()) }
        }
    }

    @Synchronized
    private fun placeOrder(user: StandInState.User, req: HttpStandIn.Request): HttpStandIn.Reply {
        val assetId = req.param("assetId").orEmpty()
        val instrument = StandInState.instruments[assetId] ?: return HttpStandIn.fail("2001", "unknown instrument $assetId")
        val price = req.param("entrustPrice")?.toBigDecimalOrNull()
        val amount = req.param("entrustAmount")?.toBigDecimalOrNull()
        invalid(price, amount)?.let { return it }
        val quantity = amount!!.toLong()
        if (req.param("entrustBs") !in setOf("1", "2")) return HttpStandIn.fail("2006", "invalid direction")
        hold(user.uin, assetId, req.param("entrustBs")!!, price!!, quantity)?.let { return it }
        val order = JsonObject().apply {
            addProperty("entrustNo", entrustNo.incrementAndGet().toString())
            addProperty("assetId", assetId)
            addProperty("entrustBs", req.param("entrustBs"))
            addProperty("entrustPrice", price.toPlainString())
            addProperty("entrustAmount", quantity.toString())
            // The fields of a today's-orders row (a fill's date and time are the entrust's).
            val now = java.time.LocalDateTime.now()
            addProperty("entrustProp", req.param("entrustProp").orEmpty())
            addProperty("sessionType", req.param("sessionType") ?: "0")
            addProperty("stockType", req.param("stockType").orEmpty())
            addProperty("deadlineDate", req.param("deadlineDate") ?: "0")
            addProperty("orderType", "0")
            addProperty("stockName", instrument.name)
            addProperty("moneyType", moneyTypeOf(instrument.market))
            addProperty("entrustDate", now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
            addProperty("businessDate", now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
            addProperty("entrustTime", now.format(java.time.format.DateTimeFormatter.ofPattern("HHmmss")))
            addProperty("businessTime", now.format(java.time.format.DateTimeFormatter.ofPattern("HHmmss")))
        }
        settle(user.uin, order, instrument)
        StandInState.orders.getOrPut(user.uin) { mutableListOf() }.add(order)
        return HttpStandIn.ok(mapOf("entrustNo" to order["entrustNo"].asString))
    }

    /** Modifies (operationType "1": new price and quantity) or cancels ("2") an open order of the user. */
    @Synchronized
    private fun updateOrder(user: StandInState.User, req: HttpStandIn.Request): HttpStandIn.Reply {
        val order = StandInState.orders[user.uin]?.firstOrNull { it["entrustNo"].asString == req.param("entrustNo") }
            ?: return HttpStandIn.fail("2007", "unknown order")
        if (order["entrustStatus"].asString != "2") return HttpStandIn.fail("2008", "order is not open")
        val assetId = order["assetId"].asString
        val bs = order["entrustBs"].asString
        val oldPrice = BigDecimal(order["entrustPrice"].asString)
        val oldQuantity = order["entrustAmount"].asLong
        when (req.param("operationType")) {
            "2" -> {
                release(user.uin, assetId, bs, oldPrice, oldQuantity)
                status(order, "6")
            }
            "1" -> {
                val price = req.param("entrustPrice")?.toBigDecimalOrNull()
                val amount = req.param("entrustAmount")?.toBigDecimalOrNull()
                invalid(price, amount)?.let { return it }
                release(user.uin, assetId, bs, oldPrice, oldQuantity)
                hold(user.uin, assetId, bs, price!!, amount!!.toLong())?.let {
                    hold(user.uin, assetId, bs, oldPrice, oldQuantity)
                    return it
                }
                order.addProperty("entrustPrice", price.toPlainString())
                order.addProperty("entrustAmount", amount.toLong().toString())
                settle(user.uin, order, StandInState.instruments.getValue(assetId))
            }
            else -> return HttpStandIn.fail("2009", "invalid operation")
        }
        return HttpStandIn.ok(mapOf("entrustNo" to order["entrustNo"].asString))
    }

    private fun invalid(price: BigDecimal?, amount: BigDecimal?): HttpStandIn.Reply? = when {
        price == null || price.signum() <= 0 -> HttpStandIn.fail("2002", "invalid price")
        amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0 -> HttpStandIn.fail("2003", "invalid quantity")
        else -> null
    }

    /** Takes the order's cost from the cash (buy) or its shares from the position (sell); a reply if they lack. */
    private fun hold(uin: String, assetId: String, bs: String, price: BigDecimal, quantity: Long): HttpStandIn.Reply? {
        if (bs == "1") {
            val cost = price.multiply(BigDecimal(quantity))
            if (cost > cashOf(uin)) return HttpStandIn.fail("2004", "insufficient buying power")
            cash[uin] = cashOf(uin).subtract(cost)
        } else {
            val held = positionOf(uin, assetId)
            if (quantity > held) return HttpStandIn.fail("2005", "insufficient position")
            positions.getOrPut(uin) { ConcurrentHashMap() }[assetId] = held - quantity
        }
        return null
    }

    private fun release(uin: String, assetId: String, bs: String, price: BigDecimal, quantity: Long) {
        if (bs == "1") cash[uin] = cashOf(uin).add(price.multiply(BigDecimal(quantity)))
        else positions.getOrPut(uin) { ConcurrentHashMap() }[assetId] = positionOf(uin, assetId) + quantity
    }

    /** Fills the held order at its own price when it reaches the last price (buy at or above, sell at or below). */
    private fun settle(uin: String, order: JsonObject, instrument: StandInState.Instrument) {
        val price = BigDecimal(order["entrustPrice"].asString)
        val quantity = order["entrustAmount"].asLong
        val buy = order["entrustBs"].asString == "1"
        val last = BigDecimal(instrument.price)
        if (if (buy) price < last else price > last) {
            status(order, "2")
            order.addProperty("businessAmount", "0")
            order.addProperty("businessBalance", "0")
            return
        }
        val cost = price.multiply(BigDecimal(quantity))
        if (buy) positions.getOrPut(uin) { ConcurrentHashMap() }.merge(instrument.assetId, quantity, Long::plus)
        else cash[uin] = cashOf(uin).add(cost)
        status(order, "8")
        StandInState.tick(instrument.assetId, price.setScale(last.scale(), java.math.RoundingMode.HALF_UP).toPlainString(), quantity) // a fill is a trade
        order.addProperty("businessAmount", quantity.toString())
        order.addProperty("businessBalance", cost.toPlainString())
    }

    private fun status(order: JsonObject, status: String) {
        order.addProperty("entrustStatus", status)
        order.addProperty("orderStatus", status)
    }

    @Synchronized
    private fun assets(uin: String, moneyType: String): Map<String, Any> {
        val buys = StandInState.orders[uin].orEmpty().filter { it["entrustBs"].asString == "1" && it["entrustStatus"].asString == "8" }
        val held = positions[uin].orEmpty().filterValues { it > 0 }
        val values = held.mapValues { (assetId, quantity) -> BigDecimal(StandInState.instruments.getValue(assetId).price).multiply(BigDecimal(quantity)) }
        val marketValue = values.values.fold(BigDecimal.ZERO, BigDecimal::add)
        // The fund holdings' value (of every currency, not converted, as the cash) counts in the totals.
        val fundValue = FundStandIn.holdings(uin).fold(BigDecimal.ZERO) { sum, h -> sum.add(h.marketValue) }
        val total = cashOf(uin).add(marketValue).add(fundValue)
        val rows = held.map { (assetId, quantity) ->
            val instrument = StandInState.instruments.getValue(assetId)
            val own = buys.filter { it["assetId"].asString == assetId }
            val cost = own.fold(BigDecimal.ZERO) { sum, o -> sum.add(BigDecimal(o["businessBalance"].asString)) }
                .divide(BigDecimal(own.sumOf { it["businessAmount"].asLong }.coerceAtLeast(1)), 3, java.math.RoundingMode.HALF_UP)
            val last = BigDecimal(instrument.price)
            val close = BigDecimal(instrument.prevClose)
            val income = last.subtract(cost).multiply(BigDecimal(quantity))
            val today = last.subtract(close).multiply(BigDecimal(quantity))
            mapOf(
                "assetId" to assetId, "stockName" to instrument.name, "stockType" to "", "marketType" to moneyTypeOf(instrument.market),
                "moneyType" to moneyTypeOf(instrument.market), "currentAmount" to quantity.toString(), "enableAmount" to quantity.toString(),
                "lastPrice" to instrument.price, "closePrice" to instrument.prevClose, "costPrice" to cost.toPlainString(),
                "keepCostPrice" to cost.toPlainString(), "marketValue" to values.getValue(assetId).toPlainString(),
                "incomeBalance" to income.toPlainString(), "incomeRatio" to ratio(last.subtract(cost), cost),
                "todayIncome" to today.toPlainString(), "todayIncomeRatio" to ratio(last.subtract(close), close),
                "assetRatio" to ratio(values.getValue(assetId), total),
            )
        }
        val income = rows.fold(BigDecimal.ZERO) { sum, r -> sum.add(BigDecimal(r.getValue("incomeBalance"))) }
        val cash = cashOf(uin).toPlainString()
        val totalAsset = mapOf(
            "asset" to total.toPlainString(), "cash" to cash, "incomeBalance" to income.toPlainString(),
            "marketValue" to marketValue.toPlainString(), "marketValueAddFund" to marketValue.add(fundValue).toPlainString(),
            "moneyType" to moneyType, "marketValueFund" to fundValue.toPlainString(), "marketValueCrypto" to "0",
        )
        // One market asset for each market ("2" HK, "1" US, "0" A-shares): its positions' value and income, each income
        // as a ratio of its base (the cost, the value at the previous close); the one cash pool is each market's cash.
        val marketAssets = listOf("2", "1", "0").map { market ->
            val own = rows.filter { it["marketType"] == market }
            fun sum(key: String) = own.fold(BigDecimal.ZERO) { s, r -> s.add(BigDecimal(r.getValue(key))) }
            val (value, gain, todayGain) = listOf("marketValue", "incomeBalance", "todayIncome").map(::sum)
            mapOf(
                "enableBalance" to cash, "fetchBalance" to cash, "cashBalance" to cash, "frozenBalance" to "0",
                "incomeBalance" to gain.toPlainString(), "incomeBalanceRatio" to ratio(gain, value.subtract(gain)), "marketType" to market,
                "marketValue" to value.toPlainString(), "maxExposure" to "0", "moneyType" to moneyType, "todayIncome" to todayGain.toPlainString(),
                "todayIncomeRatio" to ratio(todayGain, value.subtract(todayGain)),
                "tradedayBalance" to cash, "unsettBalance" to "0",
            )
        }
        return mapOf(
            "marketAssets" to marketAssets, "positions" to rows, "totalAssets" to listOf(totalAsset),
            "fundAsset" to FundStandIn.assets(uin), "cryptoAssets" to emptyList<Any>(), "cryptoPositions" to emptyList<Any>(),
        )
    }

    private fun moneyTypeOf(market: String) = when (market) { "US" -> "1"; "HK" -> "2"; else -> "0" }

    private fun ratio(part: BigDecimal, whole: BigDecimal): String =
        if (whole.signum() == 0) "0" else part.divide(whole, 4, java.math.RoundingMode.HALF_UP).toPlainString()
}

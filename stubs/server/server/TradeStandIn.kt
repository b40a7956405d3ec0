package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the trade endpoints of the zero-pocket trade provider (place order, today's orders, Stock Connect
 * opening). Each user starts with [START_CASH] and no positions; a placed order fills at its own price at once and
 * moves the user's cash and positions; the order is kept in StandInState.orders.
 */
object TradeStandIn {
    const val PLACE_ORDER = "/api/zero-biz-trade/open/trade/trade_api/place_order"
    const val TODAY_ORDERS = "/api/zero-biz-trade/open/trade/fund_api/get_journal_orders"
    const val OPEN_NORTH = "/api/zero-biz-bpm/open/bpm_acct/apply_open_zht"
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
        // The user's orders in the asked currency (moneyType "0" CNH, "1" USD, "2" HKD).
        HttpStandIn.route("POST", TODAY_ORDERS) { req ->
            with(HttpStandIn) {
                val orders = StandInState.orders[req.requireUser().uin].orEmpty()
                ok(orders.filter { req.param("moneyType") == null || it["moneyType"].asString == req.param("moneyType") })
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
        if (price == null || price.signum() <= 0) return HttpStandIn.fail("2002", "invalid price")
        if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            return HttpStandIn.fail("2003", "invalid quantity")
        }
        val quantity = amount.toLong()
        val held = positionOf(user.uin, assetId)
        val cost = price.multiply(amount)
        when (req.param("entrustBs")) {
            "1" -> {
                if (cost > cashOf(user.uin)) return HttpStandIn.fail("2004", "insufficient buying power")
                cash[user.uin] = cashOf(user.uin).subtract(cost)
                positions.getOrPut(user.uin) { ConcurrentHashMap() }[assetId] = held + quantity
            }
            "2" -> {
                if (quantity > held) return HttpStandIn.fail("2005", "insufficient position")
                cash[user.uin] = cashOf(user.uin).add(cost)
                positions.getValue(user.uin)[assetId] = held - quantity
            }
            else -> return HttpStandIn.fail("2006", "invalid direction")
        }
        val order = JsonObject().apply {
            addProperty("entrustNo", entrustNo.incrementAndGet().toString())
            addProperty("assetId", assetId)
            addProperty("entrustBs", req.param("entrustBs"))
            addProperty("entrustPrice", price.toPlainString())
            addProperty("entrustAmount", quantity.toString())
            addProperty("businessAmount", quantity.toString())
            addProperty("orderStatus", "8")
            // The fields of a today's-orders row: filled at once, so entrusted and done at the same time.
            val now = java.time.LocalDateTime.now()
            addProperty("entrustStatus", "8")
            addProperty("entrustProp", req.param("entrustProp").orEmpty())
            addProperty("sessionType", req.param("sessionType") ?: "0")
            addProperty("stockType", req.param("stockType").orEmpty())
            addProperty("deadlineDate", req.param("deadlineDate") ?: "0")
            addProperty("orderType", "0")
            addProperty("stockName", instrument.name)
            addProperty("moneyType", when (instrument.market) { "US" -> "1"; "HK" -> "2"; else -> "0" })
            addProperty("businessBalance", cost.toPlainString())
            addProperty("entrustDate", now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
            addProperty("businessDate", now.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
            addProperty("entrustTime", now.format(java.time.format.DateTimeFormatter.ofPattern("HHmmss")))
            addProperty("businessTime", now.format(java.time.format.DateTimeFormatter.ofPattern("HHmmss")))
        }
        StandInState.orders.getOrPut(user.uin) { mutableListOf() }.add(order)
        return HttpStandIn.ok(mapOf("entrustNo" to order["entrustNo"].asString))
    }
}

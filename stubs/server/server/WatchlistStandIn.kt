package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in endpoints of the watchlist: the user's groups with their stocks (all "1", the market groups 3 HK, 4 US,
 * 5 A-shares computed from "1", and the user's own groups), add, delete, pin, reorder, new, renamed or deleted group,
 * and the quotes of a list sorted as asked. Group "1" is the data file's "watchlists" entry of the logged-in user, kept
 * in StandInState.
 */
object WatchlistStandIn {
    private const val PTF = "/api/zero-biz-cms/open/ptf_sn_api/"

    class Group(val id: String, var name: String, val stocks: MutableList<String> = mutableListOf(), var display: String = "1")

    /** Own groups, by uin; the pinned stocks, by uin. */
    private val custom = ConcurrentHashMap<String, MutableList<Group>>()
    private val pinned = ConcurrentHashMap<String, MutableSet<String>>()

    @JvmStatic
    fun reset() {
        custom.clear(); pinned.clear()
    }

    private fun all(uin: String) = StandInState.watchlists.getOrPut(uin) { mutableListOf() }

    private fun marketGroup(market: String) = when (market) {
        "HK" -> "3"
        "US" -> "4"
        "SH", "SZ" -> "5"
        else -> null
    }

    private fun groupsOf(uin: String): List<Group> {
        val all = all(uin)
        val top = pinned[uin].orEmpty()
        val byMarket = listOf("3", "4", "5").map { id ->
            Group(id, id, all.filter { marketGroup(StandInState.instruments[it]?.market.orEmpty()) == id }.toMutableList())
        }
        return (listOf(Group("1", "1", all)) + byMarket + custom[uin].orEmpty()).map { g ->
            Group(g.id, g.name, g.stocks.sortedBy { if (it in top) 0 else 1 }.toMutableList(), g.display)
        }
    }

    private fun reply(uin: String) = HttpStandIn.ok(groupsOf(uin).map { g ->
        mapOf("id" to g.id, "name" to g.name, "display" to g.display, "stockList" to g.stocks.mapIndexed { i, id ->
            val ins = StandInState.instruments[id]
            mapOf(
                "assetId" to id, "engName" to ins?.name.orEmpty(), "stkName" to ins?.name.orEmpty(),
                "traditionalName" to ins?.name.orEmpty(), "mkt" to ins?.market.orEmpty(), "stockType" to "1",
                "isTop" to if (id in pinned[uin].orEmpty()) "1" else "0", "sortNum" to i, "isin" to "", "flag" to "NNN",
            )
        })
    })

    private fun ownGroup(uin: String, id: String?) = custom[uin]?.firstOrNull { it.id == id }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        val params = { req: HttpStandIn.Request -> JobsStandIn.params(req) ?: JsonObject() }
        route("POST", PTF + "getAllOptionStocks") { req -> reply(req.requireUser().uin) }
        // A guest's first watchlist: the data file's "defaultStocks", as instruments.
        route("GET", "/api/zero-biz-cms/open/wt/common_api/dynamic-url/default_stocks") { _ ->
            val all = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
            ok(StandInState.data.getAsJsonArray("defaultStocks").mapNotNull { id -> all.firstOrNull { it["assetId"].asString == id.asString } }.map {
                mapOf("assetId" to it["assetId"].asString, "stkName" to it["name"].asString, "engName" to it["name"].asString,
                    "traditionalName" to it["name"].asString, "secsType" to SearchStandIn.secType(it), "mkt" to it["market"].asString,
                    "isin" to it["isin"]?.asString)
            })
        }
        // Adds each known instrument to "1" and to each of the user's own groups named.
        route("POST", PTF + "option_stock_add") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val ids = p.getAsJsonArray("assetIds")?.map { it.asString }.orEmpty()
            ids.firstOrNull { !StandInState.instruments.containsKey(it) }?.let { return@route fail("3002", "unknown instrument $it") }
            val groups = listOf(all(uin)) + p.getAsJsonArray("groupIds")?.mapNotNull { ownGroup(uin, it.asString)?.stocks }.orEmpty()
            groups.forEach { list -> ids.filter { it !in list }.forEach { list.add(0, it) } }
            reply(uin)
        }
        // From a standard group, or with isDelStock, a stock leaves every group; else only the own group named.
        route("POST", PTF + "del_stock") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val ids = p.getAsJsonArray("assetIds")?.map { it.asString }.orEmpty().toSet()
            val own = ownGroup(uin, p["groupId"]?.asString)
            if (own != null && p["isDelStock"]?.asBoolean != true) own.stocks.removeAll(ids)
            else (listOf(all(uin)) + custom[uin].orEmpty().map { it.stocks }).forEach { it.removeAll(ids) }
            reply(uin)
        }
        // operateType "1" pins the stock (it leads every group), anything else unpins it.
        route("POST", PTF + "top_stock") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val id = p["assetId"]?.asString
            if (id !in all(uin)) return@route fail("3003", "$id is not in the watchlist")
            val set = pinned.getOrPut(uin) { mutableSetOf() }
            if (p["operateType"]?.asString == "1") set.add(id!!) else set.remove(id)
            reply(uin)
        }
        // The order sent (by sortNum) becomes the group's order; in a market group it reorders those stocks in "1".
        route("POST", PTF + "update_stock_order") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val order = p.getAsJsonArray("list")?.map { it.asJsonObject }.orEmpty()
                .sortedBy { it["sortNum"].asInt }.map { it["assetId"].asString }
            val list = ownGroup(uin, p["groupId"]?.asString)?.stocks ?: all(uin)
            val slots = list.indices.filter { list[it] in order }
            val sorted = order.filter { it in list }
            slots.forEachIndexed { i, slot -> list[slot] = sorted[i] }
            reply(uin)
        }
        route("POST", PTF + "option_tab_add") { req ->
            val uin = req.requireUser().uin
            val name = params(req)["name"]?.asString.orEmpty()
            if (name.isBlank()) return@route fail("3001", "no group name")
            val mine = custom.getOrPut(uin) { mutableListOf() }
            if (mine.any { it.name == name }) return@route fail("3004", "group $name exists")
            val g = Group((mine.maxOfOrNull { it.id.toInt() + 1 } ?: 101).toString(), name).also { mine.add(it) }
            ok(mapOf("id" to g.id, "name" to g.name))
        }
        // Renames an own group (another own group's name is refused) and sets whether its tab shows.
        route("POST", PTF + "update_group") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val g = ownGroup(uin, p["groupId"]?.asString) ?: return@route fail("3005", "no group ${p["groupId"]}")
            val name = p["name"]?.asString.orEmpty()
            if (name.isBlank()) return@route fail("3001", "no group name")
            if (custom[uin].orEmpty().any { it !== g && it.name == name }) return@route fail("3004", "group $name exists")
            g.name = name
            g.display = if (p["display"]?.asBoolean == false) "0" else "1"
            reply(uin)
        }
        // Deletes an own group; with isDelStock its stocks also leave every group.
        route("POST", PTF + "del_group") { req ->
            val uin = req.requireUser().uin
            val p = params(req)
            val g = ownGroup(uin, p["groupId"]?.asString) ?: return@route fail("3005", "no group ${p["groupId"]}")
            custom[uin]?.remove(g)
            if (p["isDelStock"]?.asBoolean == true) (listOf(all(uin)) + custom[uin].orEmpty().map { it.stocks }).forEach { it.removeAll(g.stocks) }
            reply(uin)
        }
        // Quotes of the stocks asked: by sortField (0 price, 1 change %, 7 change, 2 value) in direction (1 up, 0 down),
        // else in the order asked with the pinned ones first.
        route("POST", "/api/mktquot-core/open/mktinfo_api/get_option_quot2") { req ->
            val p = params(req)
            val asked = p.getAsJsonArray("stockList")?.map { it.asJsonObject }.orEmpty()
            val rows = asked.mapNotNull { a -> StandInState.instruments[a["assetId"].asString]?.let { Pair(a["isTop"]?.asBoolean == true, it) } }
            val key = { i: StandInState.Instrument ->
                when (p["sortField"]?.takeIf { !it.isJsonNull }?.asInt) {
                    0 -> BigDecimal(i.price)
                    1 -> BigDecimal(i.changePct)
                    7 -> BigDecimal(i.change)
                    2 -> BigDecimal(i.price).multiply(BigDecimal(i.totalVol))
                    else -> null
                }
            }
            val direction = p["direction"]?.takeIf { !it.isJsonNull }?.asInt
            val sorted = if (direction == null) rows.sortedBy { if (it.first) 0 else 1 }
            else rows.sortedWith(compareBy<Pair<Boolean, StandInState.Instrument>> { key(it.second) }).let { if (direction == 0) it.reversed() else it }
            ok(sorted.map { (_, i) ->
                mapOf(
                    "assetId" to i.assetId, "price" to i.price, "change" to i.change, "changePct" to i.changePct,
                    "totalVal" to BigDecimal(i.price).multiply(BigDecimal(i.totalVol)).toPlainString(), "totalVolume" to i.totalVol,
                    "isDelay" to "0", "periodType" to "", "secsType" to "1", "status" to i.status.toString(), "usExtend" to "",
                    "mkt" to i.market,
                )
            })
        }
    }
}

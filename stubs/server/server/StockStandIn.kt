package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in endpoints of the stock part: a stock's brief (company, dividends), its finance summary as an SSE stream,
 * its core indicators and income, balance and cash flow series, brokers' holdings and their changes, analyst ratings,
 * news and notices; price alerts (set, list, remove); IPOs (calendar, detail, subscribe with fees
 * and coupons, cancel; closed, listed and applied for). Computed from the data file's "companies" (with their reports
 * and brokers' holdings), "brokers", "notices", "ipos",
 * "applications" and "coupons" and from the
 * alerts and subscriptions written here, kept per user (the login token's user, else the device code).
 */
object StockStandIn {
    private const val MKTQUOT = "/api/mktquot-core/open/reminder_api/"
    private const val IPO = "/api/zero-biz-trade/open/trade/ipo_api/"
    private const val START_CASH = "1000000.00"

    /** The alerts set, by owner, then by assetId (the save request's params). */
    private val alerts = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    /** The IPO subscriptions, by owner, then by assetId: quantity, amount and fee. */
    private val subscriptions = ConcurrentHashMap<String, MutableMap<String, Subscription>>()
    private val cash = ConcurrentHashMap<String, BigDecimal>()

    class Subscription(val quantity: Long, val amount: BigDecimal, val fee: BigDecimal)

    @JvmStatic
    fun reset() {
        alerts.clear(); subscriptions.clear(); cash.clear()
    }

    private fun owner(req: HttpStandIn.Request) = req.user?.uin ?: "device:" + req.headers["devicecode"].orEmpty()

    private fun company(assetId: String?) = StandInState.data.getAsJsonObject("companies")?.getAsJsonObject(assetId ?: "")

    private fun ipo(assetId: String?) =
        StandInState.data.getAsJsonArray("ipos").map { it.asJsonObject }.firstOrNull { it["assetId"].asString == assetId }

    private fun cashOf(owner: String) = cash.getOrPut(owner) { BigDecimal(START_CASH) }

    /** Amount of a subscription: shares times the top of the price range, plus the levies (rate of the data file). */
    private fun amountOf(ipo: JsonObject, quantity: Long): BigDecimal {
        val gross = BigDecimal(ipo["priceCeiling"].asString).multiply(BigDecimal(quantity))
        return gross.add(gross.multiply(BigDecimal(ipo["levyRate"].asString))).setScale(2, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        val params = { req: HttpStandIn.Request -> JobsStandIn.params(req) }

        // Brief: the company, its dividends and officers, from the data file's "companies".
        route("POST", "/api/mktinfo-core/open/wt/mktinfo_api/fetch_stk_brief") { req ->
            val id = params(req)?.get("assetId")?.asString
            val c = company(id) ?: return@route fail("3002", "unknown instrument $id")
            ok(mapOf("corp" to c["corp"], "dividendList" to c["dividendList"], "corpLeaderList" to c["corpLeaderList"],
                "secType" to 1))
        }
        // The finance summary as a server-sent event stream: the text of the latest report, word by word.
        route("GET", "/api/zero-biz-agent/open/summary/getFinanceSummary") { req ->
            val id = req.query["assetId"]
            val c = company(id)
            if (c == null) {
                val bad = Gson().toJson(mapOf("code" to "3002", "msg" to "unknown instrument $id", "data" to null))
                return@route HttpStandIn.Reply(200, "data: $bad\n\n", "text/event-stream")
            }
            val f = reports(c, "7").last()
            val text = "${StandInState.instruments[id]?.name ?: id} ${f["desc"].asString}: revenue ${f["revenue"].asString}, " +
                "net profit ${f["netProfit"].asString}, margin " +
                BigDecimal(f["netProfit"].asString).multiply(BigDecimal(100)).divide(BigDecimal(f["revenue"].asString), 1, RoundingMode.HALF_UP) + "%"
            // One event a word, a little apart, as a model writes them; the stream ends after the last.
            HttpStandIn.Reply(200, "", "text/event-stream") { out ->
                Regex("\\S+\\s*").findAll(text).forEach {
                    out.write(("data: " + Gson().toJson(mapOf("code" to "0", "msg" to "", "data" to it.value)) + "\n\n").toByteArray())
                    out.flush()
                    Thread.sleep(40)
                }
                Thread.sleep(200)
            }
        }
        // Analyst ratings of a known instrument (none without its company's "ratings"): each agency's last and current
        // rating (a level, 1 sell to 5 buy), the change and its sign (ct: below 0 downgrade, 0 maintain, above 0
        // upgrade) and the target price change.
        route("GET", "/app/v1/quote/user/query/agencyratemore") { req ->
            val code = req.query["stockcode"].orEmpty()
            val id = if ('.' in code) code else code + "." + req.query["marketcode"].orEmpty().uppercase()
            StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            ok(company(id)?.getAsJsonArray("ratings")?.map { it.asJsonObject }.orEmpty().sortedByDescending { it.getAsJsonObject("cur")["date"].asString }.map { r ->
                val last = r.getAsJsonObject("last"); val cur = r.getAsJsonObject("cur")
                val step = cur["rating"].asInt.compareTo(last["rating"].asInt)
                mapOf("last" to last, "cur" to cur, "date" to cur["date"].asString, "orgName" to r["orgName"].asString,
                    "orgCode" to r["orgCode"].asString, "chang_str" to listOf("downgrade", "maintain", "upgrade")[step + 1],
                    "ct" to step.toString(),
                    "price_change" to BigDecimal(cur["price"].asString).subtract(BigDecimal(last["price"].asString)).toPlainString())
            })
        }
        // A HK company's information by its code (the network check probes 00700's), from the data file's "companies".
        StandInState.data.getAsJsonObject("companies").entrySet().filter { it.key.endsWith(".HK") }.forEach { (id, c) ->
            route("GET", "/api/mktinfo-core/open/wt/hkStkStockinfo/stocklnfo/${id.substringBefore('.')}") { _ -> ok(c.asJsonObject["corp"]) }
        }
        // The currency the company reports in.
        route("POST", "/api/mktinfo-core/open/wt/hkStockInfo/fetchStkUint") { req ->
            val id = req.param("assetId")
            val c = companyOf(id) ?: return@route fail("3002", "unknown instrument $id")
            ok(c["currency"].asString)
        }
        // Finance series of a report type ("7" annual, "9" interim), oldest first, each with its growth on the report before:
        // a core indicator (fieldEnum: 5 revenue, 6 net profit, 7 gross profit, 10 operating cash flow, 3 total assets,
        // 4 total debts, 8 earnings per share, 9 net assets per share, 2 gross margin %, 1 return on equity %), the income
        // and balance figures, and a cash flow (fieldEnum 1 operating, 2 investing, 3 financing). Amounts are in billions.
        for (market in listOf("hk", "us")) {
            val base = "/api/mktinfo-core/open/wt/${market}fin"
            route("POST", "${base}FinancialRatios/coreIndex") { req ->
                val c = companyOf(req.param("symbol")) ?: return@route fail("3002", "unknown instrument ${req.param("symbol")}")
                val field = req.param("fieldEnum").orEmpty()
                val amount = field in listOf("5", "6", "7", "10", "3", "4")
                series(reports(c, req.param("reportType")), { r -> coreValue(r, field) ?: BigDecimal.ZERO }) { r, value, growth ->
                    val debtRatio = percentOf(r["totalDebts"], r["totalAssets"])
                    mapOf("symbol" to req.param("symbol"), "reportType" to r["type"].asString, "reportDesc" to r["desc"].asString,
                        "yearEnd" to r["yearEnd"].asString, "reportValue" to value.toPlainString(), "reportValueInit" to value.toPlainString(),
                        "growthRate" to growth, "unit" to if (amount) "B" else "", "valueDesc" to value.toPlainString() + if (amount) "B" else "",
                        "eps" to r["eps"].asString, "nav" to r["nav"].asString, "cashFlowPershare" to "",
                        "assetLiabilityRatio" to debtRatio.toPlainString(), "grossProfitRate" to coreValue(r, "2")!!.toInt(),
                        "returnCapitalEmploy" to coreValue(r, "1")!!.toInt())
                }
            }
            route("POST", "${base}Income/queryGraphIndex") { req ->
                val c = companyOf(req.param("symbol")) ?: return@route fail("3002", "unknown instrument ${req.param("symbol")}")
                ok(reports(c, req.param("reportType")).map { r ->
                    val turnover = billions(r["revenue"]); val profit = billions(r["netProfit"])
                    mapOf("reportType" to r["type"].asString, "reportDesc" to r["desc"].asString, "yearEnd" to r["yearEnd"].asString,
                        "turnover" to turnover.toPlainString(), "turnoverDesc" to "${turnover}B", "netProfitNew" to profit.toPlainString(),
                        "netProfitNewDesc" to "${profit}B", "netProfitMargin" to percentOf(r["netProfit"], r["revenue"]).toPlainString())
                })
            }
            route("POST", "${base}Balance/queryGraphIndex") { req ->
                val c = companyOf(req.param("symbol")) ?: return@route fail("3002", "unknown instrument ${req.param("symbol")}")
                ok(reports(c, req.param("reportType")).map { r ->
                    val assets = billions(r["totalAssets"]); val debts = billions(r["totalDebts"])
                    mapOf("reportType" to r["type"].asString, "reportDesc" to r["desc"].asString, "yearEnd" to r["yearEnd"].asString,
                        "totalAssets" to assets.toPlainString(), "totalAssetsDesc" to "${assets}B", "totalDebts" to debts.toPlainString(),
                        "totalDebtsDesc" to "${debts}B", "assetDebtRatio" to percentOf(r["totalDebts"], r["totalAssets"]).toPlainString())
                })
            }
            route("POST", "${base}Cashflow/queryGraphIndex") { req ->
                val c = companyOf(req.param("symbol")) ?: return@route fail("3002", "unknown instrument ${req.param("symbol")}")
                val key = mapOf("1" to "operatingCash", "2" to "investingCash", "3" to "financingCash")[req.param("fieldEnum")]
                    ?: return@route fail("3001", "unknown cash flow ${req.param("fieldEnum")}")
                series(reports(c, req.param("reportType")), { r -> billions(r[key]) }) { r, value, growth ->
                    mapOf("reportType" to r["type"].asString, "reportDesc" to r["desc"].asString, "yearEnd" to r["yearEnd"].asString,
                        "reportValue" to value.toPlainString(), "valueDesc" to "${value}B", "growthRate" to growth)
                }
            }
        }
        // Brokers' holdings of the stock (the company's "brokerHoldings"): their share of the issued shares, the five
        // largest with their change since the day before; and the brokers that bought or sold most since the start of a
        // period (day, fiveDay, tenDay, twentyDay), largest change first.
        route("POST", "/api/mktinfo-core/open/wt/analyze/brokersHoldStock") { req ->
            val id = params(req)?.get("assetId")?.asString
            val c = companyOf(id) ?: return@route fail("3002", "unknown instrument $id")
            val issued = c.getAsJsonObject("corp")["issueVol"]
            val holdings = c.getAsJsonArray("brokerHoldings").map { it.asJsonObject }.sortedByDescending { it["shares"].asLong }
            val quote = StandInState.instruments[id]
            ok(mapOf("assetId" to id, "holdingDate" to c["holdingDate"].asString, "totalBrokerAmount" to holdings.size.toString(),
                "totalShareRatio" to holdings.sumOf { it["shares"].asLong }.toDouble() / issued.asLong,
                "data" to mapOf("0" to emptyList<Any>(), "460" to emptyList<Any>()),
                "topFiveBroker" to holdings.take(5).map { h ->
                    val change = h["shares"].asLong - h.getAsJsonObject("before")["day"].asLong
                    mapOf("brokerCode" to h["brokerId"].asString, "brokerName" to brokerName(h["brokerId"].asString),
                        "shareRatio" to h["shares"].asDouble / issued.asLong, "recentHoldingChange" to change.toString(),
                        "date" to c["holdingDate"].asString, "open" to quote?.open, "close" to quote?.price,
                        "isUp" to java.lang.Long.signum(change), "isCloseUp" to if (change >= 0) "1" else "0", "upDownScope" to change.toString())
                }))
        }
        route("POST", "/api/mktinfo-core/open/wt/analyze/netBuyOrSaleBrokers") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"]?.asString
            val c = companyOf(id) ?: return@route fail("3002", "unknown instrument $id")
            val interval = p["dateInterval"]?.asString ?: "day"
            val issued = c.getAsJsonObject("corp")["issueVol"]
            val rows = c.getAsJsonArray("brokerHoldings").map { it.asJsonObject }.mapNotNull { h ->
                val before = h.getAsJsonObject("before")[interval] ?: return@route fail("3001", "unknown period $interval")
                val change = h["shares"].asLong - before.asLong
                if (change == 0L) return@mapNotNull null
                change to mapOf("assetId" to id, "brokerId" to h["brokerId"].asString, "brokerName" to brokerName(h["brokerId"].asString),
                    "buyOrSaleStatus" to if (change > 0) "1" else "2", "date" to c["holdingDate"].asString, "dateInterval" to interval,
                    "holdSum" to h["shares"].asString, "holdSumRatio" to percentOf(h["shares"], issued).toPlainString(),
                    "newHoldStockRatio" to percentOf(h["shares"], issued).toPlainString(),
                    "oldHoldStockRatio" to percentOf(before, issued).toPlainString(), "upDownHoldStockSum" to change.toString(),
                    "market" to "HK", "status" to 1, "isDeleted" to 0, "id" to "${h["brokerId"].asString}-$interval")
            }.sortedByDescending { kotlin.math.abs(it.first) }
            ok(mapOf("assetId" to id, "dateInterval" to interval, "updateDate" to c["holdingDate"].asString,
                "buyData" to rows.filter { it.first > 0 }.map { it.second }, "sellData" to rows.filter { it.first < 0 }.map { it.second }))
        }
        // Capital flow of the day: the stock's trades summed by size (large from 500,000, mid from 100,000) and side.
        route("POST", "/api/mktinfo-core/open/wt/mktinfo_api/fetch_stk_money_flow") { req ->
            val id = params(req)?.get("assetId")?.asString
            val c = company(id) ?: return@route fail("3002", "unknown instrument $id")
            val sums = sortedMapOf<String, Double>()
            for (t in c.getAsJsonArray("trades").map { it.asJsonObject }) {
                val a = t["amount"].asDouble
                val size = if (a >= 500000) "large" else if (a >= 100000) "mid" else "small"
                for (side in listOf("In", "Out")) sums.merge(size + "Order" + side, if ((t["side"].asString == "B") == (side == "In")) a else 0.0, Double::plus)
            }
            ok(sums + mapOf("totalIn" to sums.filterKeys { it.endsWith("In") }.values.sum(),
                "totalOut" to sums.filterKeys { it.endsWith("Out") }.values.sum(), "assetId" to id, "ts" to System.currentTimeMillis().toString()))
        }
        // A stock's news (the data file's "news" of that stock) and notices, newest first, below sortNo.
        route("POST", "/api/zero-biz-cms/open/wt/mktinfo_api/search_stk_news") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val rows = StandInState.data.getAsJsonArray("news").map { it.asJsonObject }.filter { it["stock"].asString == p["assetId"].asString }
            page(rows, p) { mapOf("newsId" to it["newsId"].asLong, "title" to it["title"].asString, "issueTime" to it["issueTime"].asString,
                "sortNo" to it["sortNo"].asLong, "dataSource" to "stand-in", "category" to "") }
        }
        route("POST", "/api/zero-biz-cms/open/wt/mktinfo_api/search_stk_notice") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val rows = StandInState.data.getAsJsonArray("notices").map { it.asJsonObject }.filter { it["stock"].asString == p["assetId"].asString }
            page(rows, p) { mapOf("newsId" to it["newsId"].asLong, "title" to it["title"].asString, "issueTime" to it["issueTime"].asString,
                "sortNo" to it["sortNo"].asLong, "dataSource" to "stand-in", "url" to it["url"].asString) }
        }

        // Price alerts: save (replaces the stock's alert; none switched on removes it), the alert of a stock, the list with
        // names, the codes, remove.
        route("POST", MKTQUOT + "update_stk_price_reminder") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val id = p["assetId"].asString
            StandInState.instruments[id] ?: return@route fail("3002", "unknown instrument $id")
            // A remind switched on needs its price or change to be a number.
            listOf("priceUp", "priceDown", "changePctUp", "changePctDown").firstOrNull {
                p["${it}State"]?.asBoolean == true && p["${it}To"]?.asString?.toBigDecimalOrNull() == null
            }?.let { return@route fail("3009", "enter the ${if (it.startsWith("price")) "price" else "change"} to remind at") }
            p.addProperty("updateTime", System.currentTimeMillis().toString())
            // An alert with every remind switched off is no alert: it is removed.
            if (listOf("priceUp", "priceDown", "changePctUp", "changePctDown").none { p["${it}State"]?.asBoolean == true }) {
                alerts[owner(req)]?.remove(id)
                return@route ok(mapOf("assetId" to id, "updateTime" to p["updateTime"].asString))
            }
            alerts.getOrPut(owner(req)) { ConcurrentHashMap() }[id] = p
            ok(mapOf("assetId" to id, "updateTime" to p["updateTime"].asString))
        }
        route("POST", MKTQUOT + "fetch_stk_price_reminder") { req ->
            val id = params(req)?.get("assetId")?.asString
            ok(listOfNotNull(alerts[owner(req)]?.get(id)?.let { a ->
                mapOf("assetId" to id, "priceUpTo" to a["priceUpTo"].asString, "priceDownTo" to a["priceDownTo"].asString,
                    "changePctUpTo" to a["changePctUpTo"].asString, "changePctDownTo" to a["changePctDownTo"].asString,
                    "priceUpState" to a["priceUpState"].asBoolean, "priceDownState" to a["priceDownState"].asBoolean,
                    "changePctUpState" to a["changePctUpState"].asBoolean, "changePctDownState" to a["changePctDownState"].asBoolean,
                    "reminderRate" to a["reminderRate"].asInt, "reminderType" to 1, "remindered" to false,
                    "priceUpToCount" to 0, "priceDownToCount" to 0, "changePctUpToCount" to 0, "changePctDownToToCount" to 0,
                    "lang" to "en", "sessionUserId" to 0, "tenantId" to "", "updateTime" to a["updateTime"].asString)
            }))
        }
        route("POST", MKTQUOT + "fetch_reminder_detail_list") { req ->
            ok(alerts[owner(req)].orEmpty().values.sortedByDescending { it["updateTime"].asLong }.map { a ->
                val on = { k: String -> a["${k}State"].asBoolean }
                mapOf("assetId" to a["assetId"].asString, "stockName" to StandInState.instruments[a["assetId"].asString]?.name,
                    "priceUpTo" to a["priceUpTo"].asString.takeIf { on("priceUp") },
                    "priceDownTo" to a["priceDownTo"].asString.takeIf { on("priceDown") },
                    "changePctUpTo" to a["changePctUpTo"].asString.takeIf { on("changePctUp") },
                    "changePctDownTo" to a["changePctDownTo"].asString.takeIf { on("changePctDown") },
                    "reminderRate" to a["reminderRate"].asInt, "reminderType" to 1, "updateTime" to a["updateTime"].asString)
            })
        }
        route("POST", MKTQUOT + "findReminderList") { req -> ok(alerts[owner(req)].orEmpty().keys.sorted()) }
        route("POST", MKTQUOT + "isExist") { req -> ok(alerts[owner(req)].orEmpty().containsKey(params(req)?.get("assetId")?.asString)) }
        route("POST", MKTQUOT + "delete_stk_price_reminder") { req ->
            val id = params(req)?.get("assetId")?.asString
            if (alerts[owner(req)]?.remove(id) == null) return@route fail("3003", "no alert on $id")
            ok(mapOf("assetId" to id))
        }

        // IPOs open for subscription (the data file's "ipos" whose offer has not ended), with the owner's subscription.
        route("POST", "/api/zero-biz-trade/open/wt/trade/ipo_api/can_apply") { req ->
            val mine = subscriptions[owner(req)].orEmpty()
            ok(StandInState.data.getAsJsonArray("ipos").map { it.asJsonObject }.filter { !it["isEnd"].asBoolean }.map { i ->
                ipoRow(i, mine[i["assetId"].asString])
            })
        }
        route("POST", "/api/zero-biz-trade/open/wt/trade/ipo_api/stock_detail") { req ->
            val id = params(req)?.get("assetId")?.asString
            val i = ipo(id) ?: return@route fail("3002", "unknown IPO $id")
            ok(mapOf("stockDetail" to ipoRow(i, subscriptions[owner(req)]?.get(id)), "sponsorList" to i["sponsorList"],
                "investorList" to i["investorList"], "placingResult" to "", "sysDate" to i["startBuyDate"].asString))
        }
        // The calendar's other tabs, by the listing date: offers closed and not listed yet (the grey market the day
        // before listing), listed IPOs (first day and total change from the issue price, the instrument's price if it
        // trades), and the listing applications filed (the data file's "applications"), a page of pageSize.
        val today = { java.time.LocalDate.now().toString() }
        route("POST", "/api/zero-biz-trade/open/wt/trade/ipo_api/wait_listing") { req ->
            val mine = subscriptions[owner(req)].orEmpty()
            ok(StandInState.data.getAsJsonArray("ipos").map { it.asJsonObject }.filter { it["isEnd"].asBoolean && it["listedDate"].asString > today() }.map { i ->
                val cf = java.time.LocalDate.parse(i["listedDate"].asString).minusDays(1).toString()
                mapOf("assetId" to i["assetId"].asString, "stkName" to i["stkName"].asString, "priceFloor" to i["priceFloor"].asString,
                    "priceCeiling" to i["priceCeiling"].asString, "shares" to i["shares"].asString, "entranceMin" to i["entranceMin"].asString,
                    "endDate" to i["endDate"].asString, "resultDate" to i["resultDate"].asString, "listingDate" to i["listedDate"].asString,
                    "cfDate" to cf, "todayIsCf" to (cf == today()), "confidentialPrice" to "", "confidentialChange" to "", "confidentialChangePct" to "",
                    "secType" to i["stkType"].asString, "secsType" to i["stkType"].asString, "stkType" to i["stkType"].asString,
                    "stkSubType" to i["stkSubType"].asString, "subscribed" to if (mine.containsKey(i["assetId"].asString)) "1" else "0", "codesRate" to "")
            })
        }
        route("POST", "/api/mktinfo-core/open/wt/ipo_api/already_listing") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val rows = StandInState.data.getAsJsonArray("ipos").map { it.asJsonObject }.filter { it["listedDate"].asString <= today() }
                .sortedByDescending { it["listedDate"].asString }
            ok(pageOf(rows, p).map { i ->
                val issue = BigDecimal(i["priceCeiling"].asString)
                val price = StandInState.instruments[i["assetId"].asString]?.price?.let(::BigDecimal) ?: issue
                val pct = { to: BigDecimal -> to.subtract(issue).divide(issue, 4, RoundingMode.HALF_UP).toPlainString() }
                mapOf("assetId" to i["assetId"].asString, "stkName" to i["stkName"].asString, "issuePrice" to issue.toPlainString(),
                    "price" to price.toPlainString(), "listingDate" to i["listedDate"].asString, "firstChangePct" to pct(price),
                    "totalChangePct" to pct(price), "changePct" to "0", "unit" to i["shares"].asString, "secType" to i["stkType"].asString,
                    "stkType" to i["stkType"].asString, "stkSubType" to i["stkSubType"].asString, "isDelay" to false, "codesRate" to "",
                    "confidentialChange" to "", "confidentialChangePct" to "", "industry" to "", "issuePe" to "", "pe" to "",
                    "raiseCapital" to "", "totalVal" to "", "turnOver" to "", "volume" to "")
            })
        }
        route("POST", "/api/mktinfo-core/open/wt/ipo_api/find_application_listing") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val all = StandInState.data.getAsJsonArray("applications").map { it.asJsonObject }
                .filter { (p["selStatus"]?.asInt ?: 0) == 0 || it["status"].asString == p["selStatus"].asString }
                .sortedByDescending { it["applicationDate"].asString }
            ok(mapOf("total" to all.size, "list" to pageOf(all, p)))
        }
        // The margin lent for an IPO's subscriptions: each broker's (the data file's "margins", HKD 100m, most first; the
        // stand-in's own subscriptions are cash only), their total and its multiple of the offering's value at the top price.
        route("POST", "/api/mktinfo-core/open/wt/ipo_api/margin_info") { req ->
            val i = ipo(params(req)?.get("assetId")?.asString) ?: return@route fail("3002", "unknown IPO")
            val margins = i.getAsJsonObject("margins")?.entrySet().orEmpty().map { (id, amount) -> brokerName(id) to BigDecimal(amount.asString) }
            val total = margins.fold(BigDecimal.ZERO) { sum, m -> sum.add(m.second) }
            val offering = BigDecimal(i["totalOffering"].asString).multiply(BigDecimal(i["priceCeiling"].asString)).movePointLeft(8)
            ok(mapOf("margin" to mapOf("margininfo" to margins.sortedByDescending { it.second }.map { mapOf("ratingagency" to it.first, "latedmargin" to it.second.toPlainString()) },
                "totalmargin" to total.toPlainString(), "subscribed" to total.divide(offering, 2, RoundingMode.HALF_UP).toPlainString())))
        }
        // Before subscribing: price, lot, limits, the handling charge and the owner's cash left.
        route("POST", IPO + "to_apply") { req ->
            val id = params(req)?.get("assetId")?.asString
            val i = ipo(id) ?: return@route fail("3002", "unknown IPO $id")
            ok(applyDetail(i, owner(req)))
        }
        // Subscribes a whole number of lots at the top of the range: amount plus levies, plus the handling charge,
        // is frozen from the owner's cash.
        route("POST", IPO + "apply_sub") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val i = ipo(p["assetId"]?.asString) ?: return@route fail("3002", "unknown IPO")
            if (i["isEnd"].asBoolean) return@route fail("3004", "offer closed")
            val quantity = p["quantity"].asLong
            val lot = i["shares"].asLong
            if (quantity <= 0 || quantity % lot != 0L) return@route fail("3005", "quantity must be whole lots of $lot")
            val who = owner(req)
            val mine = subscriptions.getOrPut(who) { ConcurrentHashMap() }
            if (mine.containsKey(i["assetId"].asString)) return@route fail("3006", "already subscribed")
            val amount = amountOf(i, quantity)
            val fee = BigDecimal(i["handlingCharge"].asString)
            if (amount.add(fee) > cashOf(who)) return@route fail("3007", "insufficient cash")
            cash[who] = cashOf(who).subtract(amount).subtract(fee)
            mine[i["assetId"].asString] = Subscription(quantity, amount, fee)
            ok(applyDetail(i, who))
        }
        route("POST", IPO + "apply_cancel") { req ->
            val p = params(req) ?: return@route fail("3001", "no params")
            val who = owner(req)
            val s = subscriptions[who]?.remove(p["assetId"]?.asString) ?: return@route fail("3008", "no subscription to cancel")
            cash[who] = cashOf(who).add(s.amount).add(s.fee)
            ok(mapOf("assetId" to p["assetId"].asString, "refund" to s.amount.add(s.fee).toPlainString()))
        }
        // The user's unused trading cash coupons: the data file's "coupons" are fee coupons only, so there are none.
        route("POST", "/api/zero-biz-growth/open/activity/unused_trading_cash_coupon") { ok(emptyList<Any>()) }
        // Coupons of a kind (subType 0: all): usable ("0") when the fee asked about reaches the coupon's minimum fee.
        route("POST", "/app/v4/card/user/query/couponslist") { req ->
            val body = req.json as? JsonObject ?: return@route fail("3001", "no body")
            val fee = body["cashFee"]?.asString?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val subType = body["subType"]?.asInt ?: 0
            ok(StandInState.data.getAsJsonArray("coupons").map { it.asJsonObject }
                .filter { subType == 0 || it["subType"].asInt == subType }.groupBy { it["subType"].asInt }
                .map { (type, list) ->
                    mapOf("subType" to type, "list" to list.sortedByDescending { BigDecimal(it["rewardMoney"].asString) }.map { c ->
                        val usable = fee >= BigDecimal(c["minFee"].asString)
                        mapOf("cardName" to c["cardName"].asString, "id" to c["id"].asString, "currency" to "HKD",
                            "status" to "1", "time_limit" to "", "limit_data" to c["minFee"].asString, "type" to type.toString(),
                            "rewardMoney" to c["rewardMoney"].asString, "tip" to "", "flag" to if (usable) "0" else "1")
                    })
                })
        }
    }

    /** The company of an assetId, or of a bare code ("00700"). */
    private fun companyOf(id: String?): JsonObject? = company(id)
        ?: StandInState.data.getAsJsonObject("companies")?.entrySet()?.firstOrNull { it.key.substringBefore('.') == id }?.value?.asJsonObject

    private fun reports(c: JsonObject, type: String?) = c.getAsJsonArray("reports").map { it.asJsonObject }.filter { it["type"].asString == (type ?: "7") }

    private fun brokerName(id: String) =
        StandInState.data.getAsJsonArray("brokers").map { it.asJsonObject }.firstOrNull { it["brokerIdStr"].asString == id }?.get("enName")?.asString ?: id

    /** Millions of the data file as billions, two places. */
    private fun billions(v: com.google.gson.JsonElement) = BigDecimal(v.asString).divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)

    private fun percentOf(part: com.google.gson.JsonElement, whole: com.google.gson.JsonElement) =
        BigDecimal(part.asString).multiply(BigDecimal(100)).divide(BigDecimal(whole.asString), 2, RoundingMode.HALF_UP)

    /** A core indicator of a report (see the coreIndex route). */
    private fun coreValue(r: JsonObject, field: String): BigDecimal? = when (field) {
        "5" -> billions(r["revenue"]); "6" -> billions(r["netProfit"]); "7" -> billions(r["grossProfit"])
        "10" -> billions(r["operatingCash"]); "3" -> billions(r["totalAssets"]); "4" -> billions(r["totalDebts"])
        "8" -> BigDecimal(r["eps"].asString); "9" -> BigDecimal(r["nav"].asString)
        "2" -> percentOf(r["grossProfit"], r["revenue"])
        "1" -> BigDecimal(r["netProfit"].asString).multiply(BigDecimal(100))
            .divide(BigDecimal(r["totalAssets"].asString).subtract(BigDecimal(r["totalDebts"].asString)), 2, RoundingMode.HALF_UP)
        else -> null
    }

    /** Rows of the reports with each value's growth in % on the report before ("" for the first). */
    private fun series(reports: List<JsonObject>, value: (JsonObject) -> BigDecimal, row: (JsonObject, BigDecimal, String) -> Map<String, Any?>) =
        HttpStandIn.ok(reports.mapIndexed { i, r ->
            val v = value(r)
            val before = if (i > 0) value(reports[i - 1]) else null
            val growth = if (before == null || before.signum() == 0) "" else
                v.subtract(before).multiply(BigDecimal(100)).divide(before.abs(), 2, RoundingMode.HALF_UP).toPlainString()
            row(r, v, growth)
        })

    /** Page pageIndex (from 1) of pageSize rows. */
    private fun pageOf(rows: List<JsonObject>, p: JsonObject): List<JsonObject> {
        val size = p["pageSize"]?.asInt ?: 20
        return rows.drop(((p["pageIndex"]?.asInt ?: 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    private fun page(rows: List<JsonObject>, p: JsonObject, item: (JsonObject) -> Map<String, Any?>): HttpStandIn.Reply {
        val below = p["sortNo"]?.takeIf { !it.isJsonNull }?.asLong ?: Long.MAX_VALUE
        val all = rows.filter { it["sortNo"].asLong < below }.sortedByDescending { it["sortNo"].asLong }
        val page = all.take(p["count"]?.asInt ?: 20)
        return HttpStandIn.ok(mapOf("newsList" to page.map(item), "endFlag" to (all.size <= page.size)))
    }

    private fun ipoRow(i: JsonObject, s: Subscription?): JsonObject = i.deepCopy().apply {
        remove("sponsorList"); remove("investorList")
        addProperty("subscribed", if (s != null) "1" else "0")
        addProperty("quantityApply", (s?.quantity ?: 0).toString())
        addProperty("applyAmount", s?.amount?.toPlainString() ?: "0")
        // An offer still open is the user's to subscribe ("0") until subscribed ("1").
        if (!i["isEnd"].asBoolean) addProperty("applyStatus", if (s != null) "1" else "0")
        // The offer's steps as the IPO page lists them: subscription from start to end, the allotment result, the grey
        // market's session the day before listing, and the listing; the lot size. The steps' dates are yyyy/MM/dd, as the
        // page parses them (the grey market's date alone is yyyy-MM-dd).
        val slashed = { k: String -> i[k].asString.replace('-', '/') }
        addProperty("offeringStartDate", slashed("startBuyDate")); addProperty("offeringEndDate", slashed("endDate"))
        addProperty("datebeginsSf", i["startBuyDate"].asString); addProperty("dateendsSf", i["endDate"].asString)
        addProperty("publicationBidDate", slashed("resultDate")); addProperty("listingDate", slashed("listedDate"))
        addProperty("greyTradeDate", java.time.LocalDate.parse(i["listedDate"].asString).minusDays(1).toString())
        addProperty("greyTradeStartTime", "16:15"); addProperty("greyTradeEndTime", "18:30")
        addProperty("lotSize", i["shares"].asString); addProperty("sysTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
    }

    private fun applyDetail(i: JsonObject, owner: String) = mapOf(
        "issuePrice" to i["priceCeiling"].asString, "priceCeiling" to i["priceCeiling"].asString, "priceFloor" to i["priceFloor"].asString,
        "multiple" to i["shares"].asInt, "minamountSf" to amountOf(i, i["shares"].asLong).toPlainString(),
        "handlingCharge" to i["handlingCharge"].asString, "currency" to "HKD", "enableBalance" to cashOf(owner).toPlainString(),
        "datebeginsSf" to i["startBuyDate"].asString, "dateendsSf" to i["endDate"].asString,
        "internetCutofftime" to i["internetCutofftime"].asString,
        // The quantities one may apply for: 1 to 5, 10 and 20 lots, each with its amount (levies included).
        "levels" to listOf(1, 2, 3, 4, 5, 10, 20).map { lots ->
            val quantity = lots * i["shares"].asLong
            mapOf("quantity" to quantity, "amount" to amountOf(i, quantity),
                "cashEnable" to true, "financingEnable" to i["isFinancingFlag"].asBoolean, "financingAmount" to 0)
        },
    )
}

package server

import com.elmeto.nettylib.business.proto.VaPushPacket
import com.elmeto.nettylib.business.proto.VaPushSubscribe
import com.elmeto.nettylib.business.proto.VaRankingContents
import com.google.gson.JsonObject
import com.google.protobuf.Any as ProtoAny
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in endpoints of search (stocks, funds, brands), of the photo import (recognition, code check) and the
 * agreement PDFs, and of the coin (virtual asset) rankings with their VA push socket ([VaPushStandIn], whose port
 * goes to belnorex.local.vaTcpPort), computed from the instruments, brands and documents of standin-data.json:
 * an instrument matches a search when the query is part of its asset id or name (any case).
 */
object SearchStandIn {

    @JvmStatic
    fun install() = with(HttpStandIn) {
        System.setProperty("belnorex.local.vaTcpPort", VaPushStandIn.start().toString())
        // The coin rankings (the request's fields as the app fills them: rankField is the field shown, sortField the
        // one sorted by, sortDir 1 down, 0 up), count a page, page current.
        route("POST", "/api/mktquot-va/open/ranking/get_rank_list") { req ->
            val p = req.json as? JsonObject ?: return@route fail("3001", "no body")
            val shown = p["rankField"]?.asInt ?: 10
            val count = p["count"]?.asInt ?: 20
            val rows = rankedCoins(p["sortField"]?.asInt ?: shown, p["sortDir"]?.asInt ?: 1)
                .drop(((p["current"]?.asInt ?: 1) - 1) * count).take(count)
                .map {
                    mapOf("assetId" to it.assetId, "colorType" to BigDecimal(it.change).signum(), "icon" to "", "price" to it.price,
                        "rankValue" to fieldOf(it, shown), "stkName" to it.name, "stockCode" to it.assetId.substringBefore('.'), "stockType" to "2")
                }
            ok(mapOf("data" to rows))
        }
        // A coin's quote: the values of the asked field ids ("0|1|2|..."; the ids of CryptoParser), one row.
        route("POST", "/api/mktquot-va/open/market-data/get_quot") { req ->
            val p = req.json as? JsonObject ?: return@route fail("3001", "no body")
            val coin = StandInState.instruments[p["assetId"]?.asString.orEmpty()]?.takeIf { isCrypto(it.assetId) }
                ?: return@route fail("2001", "unknown coin")
            val code = coin.assetId.substringBefore('.')
            val row = p["fields"].asString.split('|').map { id ->
                when (id) {
                    "0" -> coin.assetId; "1" -> coin.name; "2" -> coin.price; "3", "603" -> coin.high; "4", "604" -> coin.low
                    "5" -> coin.open; "6" -> coin.prevClose; "7", "607" -> fieldOf(coin, 7); "8", "608" -> coin.totalVol
                    "9" -> coin.change; "10", "610" -> coin.changePct; "15" -> coin.ts.toString(); "36" -> "2"; "42" -> coin.status.toString()
                    "112" -> code.takeLast(3); "611" -> code.dropLast(3); "612" -> code.takeLast(3); else -> ""
                }
            }
            ok(mapOf("data" to listOf(row)))
        }
        // A coin's change over the last day (from its previous close) and over 7, 30, 90, 180 days and a year (from
        // its closes then, "closes" of the data file).
        route("POST", "/api/mktquot-va/open/market-data/get_his_chg") { req ->
            val id = (req.json as? JsonObject)?.get("assetId")?.asString.orEmpty()
            val coin = StandInState.instruments[id]?.takeIf { isCrypto(id) } ?: return@route fail("2001", "unknown coin")
            val closes = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
                .first { it["assetId"].asString == id }.getAsJsonObject("closes")
            fun since(key: String) = closes?.get(key)?.asString?.let {
                BigDecimal(coin.price).subtract(BigDecimal(it)).divide(BigDecimal(it), 4, java.math.RoundingMode.HALF_UP).toPlainString()
            }
            ok(mapOf("changePct" to coin.changePct, "changePct7d" to since("7d"), "changePct30d" to since("30d"),
                "changePct90d" to since("90d"), "changePct180d" to since("180d"), "changePct1y" to since("1y")))
        }
        // Stocks (params.tp "FUND": funds only; else everything but funds, narrowed by params.secTypes).
        route("POST", "/api/zero-search/open/assetInfo/search_stk_cct") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val query = p["condition"]?.asString.orEmpty()
            val funds = p["tp"]?.takeIf { !it.isJsonNull }?.asString == "FUND"
            val secTypes = p["secTypes"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            val watched = req.user?.let { StandInState.watchlists[it.uin] }.orEmpty()
            val rows = matching(query).filter { (it["type"]?.asString == "fund") == funds }
                .filter { secTypes.isNullOrEmpty() || secType(it).toString() in secTypes }
                .map { stockItem(it, it["assetId"].asString in watched) }
            ok(mapOf("stks" to rows))
        }
        // Funds whose asset id or name holds queryText (the fund list's search, a JSON body), as one page of name matches.
        route("POST", "/v1/f360/find_funds") { req ->
            val funds = matching(req.param("queryText").orEmpty()).filter { it["type"]?.asString == "fund" }
                .map { mapOf("isin" to it["isin"].asString, "productId" to it["assetId"].asString, "name" to it["name"].asString) }
            ok(mapOf("matched_name" to mapOf("funds" to funds, "page_num" to 1, "page_count" to 1)))
        }
        // Brands whose product or company name holds the keyword (kw), with the instrument of their company.
        route("GET", "/solr/brand/v1/smartBox") { req ->
            val kw = req.query["kw"].orEmpty().lowercase()
            val rows = (req.query["rows"]?.toIntOrNull() ?: 10)
            val docs = StandInState.data.getAsJsonArray("brands").map { it.asJsonObject }
                .filter { kw.isNotEmpty() && (kw in it["productName"].asString.lowercase() || kw in it["company"].asString.lowercase()) }
            val page = docs.take(rows).map { b ->
                val instrument = StandInState.instruments[b["assetId"].asString]
                mapOf(
                    "mkt" to instrument?.market, "code" to b["assetId"].asString.substringBefore('.'), "productID" to b["productID"].asString,
                    "productName" to b["productName"].asString, "name" to b["company"].asString, "secuName" to instrument?.name,
                    "thirdClass" to b["thirdClassName"].asString, "thirdClassName" to b["thirdClassName"].asString,
                )
            }
            HttpStandIn.Reply(200, com.google.gson.Gson().toJson(mapOf("response" to mapOf("start" to "0", "numFound" to docs.size.toString(), "docs" to page))))
        }
        // Recognises the stock codes in a picture (params: image, Base64): the text is read by the tesseract
        // OCR program (Debian's tesseract-ocr); each word that looks like a code (4-6 digits or 1-5 capitals) is kept.
        route("POST", "/app/v1/portfolio/user/query/generalocr") { req ->
            val image = req.param("image").orEmpty()
            if (image.isEmpty()) return@route fail("3001", "no image")
            val text = recognizeText(java.util.Base64.getMimeDecoder().decode(image)) ?: return@route fail("5001", "recognition failed")
            ok(Regex("[A-Za-z0-9]+").findAll(text).map { it.value }.filter { it.matches(CODE) }.distinct().toList())
        }
        // The codes (a JSON list) that name an instrument, as the instrument (a code may omit the market suffix).
        route("POST", "/app/v1/portfolio/user/query/verifycode") { req ->
            val codes = req.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: return@route fail("3001", "no codes")
            val all = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
            ok(codes.mapNotNull { code -> all.firstOrNull { it["assetId"].asString == code || it["assetId"].asString.substringBefore('.') == code } }
                .distinctBy { it["assetId"].asString }
                .map { mapOf("market_code" to it["market"].asString, "stock_code" to it["assetId"].asString, "stock_name" to it["name"].asString, "stock_type" to secType(it).toString()) })
        }
        // The agreement PDFs under the resources address (documents of the data file: path and title), made as a
        // one-page PDF that shows the title.
        StandInState.data.getAsJsonArray("documents").forEach { d ->
            val path = d.asJsonObject["path"].asString
            route("GET", path) { _ ->
                val doc = StandInState.data.getAsJsonArray("documents").map { it.asJsonObject }.firstOrNull { it["path"].asString == path }
                    ?: return@route HttpStandIn.Reply(404, "")
                HttpStandIn.Reply(200, pdfOf(doc["title"].asString), "application/pdf")
            }
        }
    }

    /** The instruments of the data file (as written there) whose asset id or name holds the query. */
    fun matching(query: String): List<JsonObject> {
        val q = query.trim().lowercase()
        if (q.isEmpty()) return emptyList()
        return StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
            .filter { q in it["assetId"].asString.lowercase() || q in it["name"].asString.lowercase() }
    }

    private val CODE = Regex("[0-9]{4,6}|[A-Z]{1,5}")

    /** The text that the tesseract program reads in the picture, or null when it can't run. */
    fun recognizeText(picture: ByteArray): String? = runCatching {
        val process = ProcessBuilder("tesseract", "stdin", "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        process.outputStream.use { it.write(picture) }
        val text = process.inputStream.readBytes().toString(Charsets.UTF_8)
        if (!process.waitFor(30, java.util.concurrent.TimeUnit.SECONDS) || process.exitValue() != 0) null else text
    }.getOrNull()

    /** A one-page PDF that shows the title (ASCII only). */
    fun pdfOf(title: String): String {
        val text = title.replace(Regex("[^ -~]"), "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = "BT /F1 18 Tf 50 780 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }

    // ---- virtual assets (crypto): the instruments of type "crypto" ----

    /** VA ranking push codes (RANKING_TOTALVAL, CHG_UP, CHG_DOWN, TURNOVER) to (sort field, shown field, 1 down / 0 up). */
    val RANKINGS = mapOf(640 to Triple(38, 38, 1), 641 to Triple(10, 10, 1), 642 to Triple(10, 10, 0), 643 to Triple(7, 7, 1))

    fun isCrypto(assetId: String) = StandInState.data.getAsJsonArray("instruments")
        .any { it.asJsonObject["assetId"].asString == assetId && it.asJsonObject["type"]?.asString == "crypto" }

    private fun supplyOf(assetId: String) = StandInState.data.getAsJsonArray("instruments").map { it.asJsonObject }
        .first { it["assetId"].asString == assetId }["supply"]?.asString ?: "0"

    /** A ranking field of a coin: 2 price, 10 change %, 7 turnover (the day's), 38 market value (price x supply). */
    fun fieldOf(coin: StandInState.Instrument, field: Int): String = when (field) {
        10 -> coin.changePct
        7 -> coin.turnover.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        38 -> BigDecimal(coin.price).multiply(BigDecimal(supplyOf(coin.assetId))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        else -> coin.price
    }

    /** The coins ordered by a field, 1 down (largest first), else up. */
    fun rankedCoins(sortField: Int, dir: Int): List<StandInState.Instrument> {
        val up = StandInState.instruments.values.filter { isCrypto(it.assetId) }.sortedBy { BigDecimal(fieldOf(it, sortField)) }
        return if (dir == 1) up.reversed() else up
    }

    /** 1 stock, 2 crypto, 5 fund. */
    fun secType(o: JsonObject) = when (o["type"]?.asString) {
        "crypto" -> 2
        "fund" -> 5
        else -> 1
    }

    fun stockItem(o: JsonObject, watched: Boolean): Map<String, Any?> {
        val assetId = o["assetId"].asString
        return mapOf(
            "engName" to o["name"].asString, "fav" to (if (watched) "1" else "0"), "id" to assetId, "lotSize" to o["lot"].asInt,
            "name" to o["name"].asString, "secStype" to secType(o), "secType" to secType(o),
            "secuCode" to (o["isin"]?.asString ?: assetId.substringBefore('.')), "secuMarket" to o["market"].asString,
            "status" to o["status"].asInt, "stkType" to secType(o), "trdChnName" to o["name"].asString, "mkt" to o["market"].asString,
        )
    }
}

/**
 * Stand-in for the VA (virtual asset) push socket, on 127.0.0.1: varint32-framed protobuf, VaReqPacket in and
 * VaResPacket out. Answers the handshake and pings and keeps each channel's ranking subscriptions (funcIds of
 * VaSubscribe); a subscribed ranking is pushed at once and again whenever StandInState.tick moves a crypto price.
 */
object VaPushStandIn {

    private val subscriptions = ConcurrentHashMap<Channel, MutableSet<Int>>()
    private var channel: Channel? = null

    @JvmStatic
    @Synchronized
    fun start(): Int {
        channel?.let { return (it.localAddress() as InetSocketAddress).port }
        val bound = PushStandIn.bind(VaPushPacket.VaReqPacket.getDefaultInstance()) { Handler() }
        channel = bound
        StandInState.onQuote { instrument ->
            if (SearchStandIn.isCrypto(instrument.assetId)) {
                subscriptions.forEach { (ch, codes) -> codes.forEach { ch.writeAndFlush(ranking(it)) } }
            }
        }
        return (bound.localAddress() as InetSocketAddress).port
    }

    private class Handler : SimpleChannelInboundHandler<VaPushPacket.VaReqPacket>() {
        override fun channelRead0(ctx: ChannelHandlerContext, msg: VaPushPacket.VaReqPacket) {
            val header = msg.header
            when (header.action) {
                VaPushPacket.VaEAction.HANDSHAKING -> {
                    val known = StandInState.userOfToken(header.authToken) != null || header.authToken.isEmpty()
                    ctx.writeAndFlush(reply(header, if (known) 0 else 4401, if (known) "ok" else "unknown token"))
                }
                VaPushPacket.VaEAction.CLIENT_PING -> ctx.writeAndFlush(reply(header, 0, "pong"))
                VaPushPacket.VaEAction.SUBSCRIBE -> {
                    val subscribe = msg.data.unpack(VaPushSubscribe.VaSubscribe::class.java)
                    val codes = funcCodes(subscribe.funcIds).filter { it in SearchStandIn.RANKINGS }
                    subscriptions.getOrPut(ctx.channel()) { ConcurrentHashMap.newKeySet() } += codes
                    ctx.writeAndFlush(reply(header, 0, "subscribed"))
                    codes.forEach { ctx.writeAndFlush(ranking(it)) }
                }
                VaPushPacket.VaEAction.UN_SUBSCRIBE -> {
                    val unSubscribe = msg.data.unpack(VaPushSubscribe.VaUnSubscribe::class.java)
                    subscriptions[ctx.channel()]?.removeAll(funcCodes(unSubscribe.funcIds).toSet())
                    ctx.writeAndFlush(reply(header, 0, "unsubscribed"))
                }
                else -> ctx.writeAndFlush(reply(header, 1, "unknown action"))
            }
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            subscriptions.remove(ctx.channel())
        }
    }

    private fun funcCodes(funcIds: String) = funcIds.split(',').mapNotNull { it.trim().toIntOrNull() }

    private fun reply(header: VaPushPacket.VaBaseHeader, code: Int, msg: String): VaPushPacket.VaResPacket =
        VaPushPacket.VaResPacket.newBuilder().setHeader(header).setFuncCode(VaPushPacket.VaFuncCode.EMPTY_CODE)
            .setCode(code).setMsg(msg).build()

    /** One push of a ranking (a VaFuncCode RANKING_* number): the first 20 coins in its order. */
    fun ranking(funcCode: Int): VaPushPacket.VaResPacket {
        val (sortField, rankField, dir) = SearchStandIn.RANKINGS.getValue(funcCode)
        val rankings = VaRankingContents.VaRankings.newBuilder()
        SearchStandIn.rankedCoins(sortField, dir).take(20).forEach { coin ->
            rankings.addRankings(
                VaRankingContents.VaRanking.newBuilder().setAssetId(coin.assetId).setStkName(coin.name).setPrice(coin.price)
                    .setRankValue(SearchStandIn.fieldOf(coin, rankField)).setSecType("2").setSecStype("2").setMktCode("HBL")
                    .setIcon("").setColorType(BigDecimal(coin.change).signum().toString()).setStockCode(coin.assetId.substringBefore('.'))
            )
        }
        val header = VaPushPacket.VaBaseHeader.newBuilder().setAction(VaPushPacket.VaEAction.SUBSCRIBE)
            .setReqTs(System.currentTimeMillis()).build()
        return VaPushPacket.VaResPacket.newBuilder().setHeader(header).setFuncCodeValue(funcCode)
            .setData(ProtoAny.pack(rankings.build())).build()
    }
}

package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the brokerage HTTP API of both Retrofit stacks (NetProviderService and InterfaceProviderService),
 * on 127.0.0.1. Replies are computed from StandInState; each part adds its endpoints with [route].
 * Replies use the envelope {"code": "0", "msg": "...", "data": ...}; a request that needs a login and carries no
 * valid token gets code "4401".
 */
object HttpStandIn {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val form: Map<String, String>,
        val json: JsonElement?,
        val headers: Map<String, String>,
    ) {
        /** The token of "Authorization: Bearer t" or of the cookie session=t. */
        val token: String?
            get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
                ?: headers["cookie"]?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("session=") }
                    ?.removePrefix("session=")

        val user: StandInState.User? get() = StandInState.userOfToken(token)

        fun param(name: String): String? = form[name] ?: query[name] ?: (json as? JsonObject)?.get(name)?.takeIf { !it.isJsonNull }?.asString
    }

    class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8", val stream: ((java.io.OutputStream) -> Unit)? = null)

    class SessionRequired : RuntimeException()

    private val gson = Gson()
    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private var server: HttpServer? = null

    fun ok(data: Any?): Reply = envelope("0", "success", data)

    fun fail(code: String, msg: String): Reply = envelope(code, msg, null)

    private fun envelope(code: String, msg: String, data: Any?): Reply {
        val root = JsonObject()
        root.addProperty("code", code)
        root.addProperty("msg", msg)
        root.add("data", gson.toJsonTree(data))
        root.addProperty("timestamp", System.currentTimeMillis())
        return Reply(200, gson.toJson(root))
    }

    /** The logged-in user of the request, or a "4401" reply. */
    fun Request.requireUser(): StandInState.User = user ?: throw SessionRequired()

    @JvmStatic
    fun route(method: String, path: String, handler: (Request) -> Reply) {
        routes["$method $path"] = handler
    }

    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "http-stand-in").apply { isDaemon = true } }
        s.start()
        server = s
        return s.address.port
    }

    private fun handle(exchange: HttpExchange) {
        val plain = try {
            val request = read(exchange)
            // A path of the user's own (/v1/users/{uin}/..., /v2/users/{uin}/..., with /clients/{clientId}/) is routed by its
            // pattern; the handler reads the uin from the path.
            val pattern = request.path.replace(Regex("^/(v[12])/users/\\d+/"), "/\$1/users/{uin}/").replace(Regex("/clients/\\d+/"), "/clients/{clientId}/")
            val handler = routes["${request.method} ${request.path}"] ?: routes["${request.method} $pattern"]
            if (handler == null) Reply(404, "{\"code\":\"404\",\"msg\":\"no route ${request.method} ${request.path}\"}")
            else try {
                handler(request)
            } catch (e: SessionRequired) {
                fail("4401", "")
            }
        } catch (e: Exception) {
            Reply(500, "{\"code\":\"500\",\"msg\":\"${e.javaClass.simpleName}\"}")
        }
        // A request that hands its AES key (RSA-wrapped, X-random-key: the app's encrypted clients) gets its JSON
        // reply encrypted with it: AES/CBC/PKCS5Padding under the IV both ends fix (zeros), Base64 without padding.
        val key = exchange.requestHeaders.getFirst("X-random-key")?.let { StandInState.decryptPassword(it) }
        val reply = if (key == null || !plain.type.startsWith("application/json")) plain else Reply(plain.status, String(Base64.getEncoder().withoutPadding().encode(
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(codec.HexCodec.decodeHex(key), "AES"), IvParameterSpec(ByteArray(16))) }
                .doFinal(plain.body.toByteArray()))), "text/encrypted; aver=1")
        println("== http ${exchange.requestMethod} ${exchange.requestURI.path} ${reply.status}")
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        reply.stream?.let { stream -> exchange.sendResponseHeaders(reply.status, 0); exchange.responseBody.use { stream(it) }; return }
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun read(exchange: HttpExchange): Request {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(";") }
        return Request(
            method = exchange.requestMethod,
            path = URI(exchange.requestURI.toString().substringBefore('?').replace(Regex("/{2,}"), "/")).path, // "//x" merged, as nginx does, then decoded ("%26" is "&")
            query = decode(exchange.requestURI.rawQuery),
            form = if (type.startsWith("application/x-www-form-urlencoded")) decode(body) else emptyMap(),
            json = if (type.contains("json") && body.isNotBlank()) JsonParser.parseString(body) else null,
            headers = headers,
        )
    }

    private fun decode(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            val v = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    init {
        // The API's root (the network check's HTTP probe): the server is up.
        route("GET", "/") { _ -> ok(null) }
        // The user's own invite code.
        route("GET", "/app/v1/auth/user/query/invitecode") { req ->
            ok(mapOf("invite_code" to req.requireUser().inviteCode))
        }
        // Records who invited the user: the code must be another user's.
        route("POST", "/app/v1/auth/user/create/invitecoderelation") { req ->
            val user = req.requireUser()
            val code = req.param("bcode").orEmpty()
            val inviter = StandInState.users.values.firstOrNull { it.inviteCode == code && it.uin != user.uin }
                ?: return@route fail("2001", "unknown invite code")
            if (user.invitedBy != null) return@route fail("2002", "already invited")
            user.invitedBy = inviter.uin
            ok(mapOf("invite_code" to user.inviteCode))
        }
        // Ads of the requested slots (params.posCodes) that show now, for the splash and banners.
        route("POST", "/api/zero-biz-cms/open/wt/common_api/find_ad_link") { req ->
            val codes = (req.json as? JsonObject)?.getAsJsonObject("params")?.getAsJsonArray("posCodes")
                ?.map { it.asString }.orEmpty()
            // An image path of the data file is served here (see ShellStandIn): its address is this server's.
            val base = "http://127.0.0.1:${server!!.address.port}"
            ok(mapOf("posCodes" to StandInState.adsOf(codes, System.currentTimeMillis()).map { ad ->
                ad.deepCopy().apply { if (ad["img"].asString.startsWith("/")) addProperty("img", base + ad["img"].asString) }
            }))
        }
        // The open-account page (a user without an account: the trade tab, the order page's refusal): a plain page that
        // names itself in the title bar.
        for (path in listOf("/resources/open-account/", "/h5/open-account/")) {
            route("GET", path) { _ -> Reply(200, NewsStandIn.bridgePage("Open account", "setNaviTitle" to "{\"title\":\"Open account\"}"), "text/html") }
        }
        // The order history page (the order list's empty view opens it; type 1 stocks, 2 funds): a plain page named by its kind.
        route("GET", "/h5/common/historyOrder") { req ->
            Reply(200, NewsStandIn.bridgePage(if (req.query["type"] == "2") "Fund order history" else "Order history"), "text/html")
        }
        // Update check from the appVersion header: 3 below minVer (must update), 2 below lastVer, else 1.
        route("GET", "/api/zero-biz-cms/open/wt/common_api/app_update_check") { req ->
            val r = StandInState.release
            val version = req.headers["appversion"].orEmpty()
            val code = when {
                StandInState.compareVersions(version, r["minVer"].asString) < 0 -> 3
                StandInState.compareVersions(version, r["lastVer"].asString) < 0 -> 2
                else -> 1
            }
            ok(
                mapOf(
                    "checkCode" to code, "checkMsg" to "", "lastVer" to r["lastVer"].asString, "md5" to r["md5"].asString,
                    "note" to r["note"].asString, "size" to r["size"].asString, "url" to r["url"].asString,
                )
            )
        }
    }
}

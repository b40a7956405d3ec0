package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * Stand-in for the login and device endpoints of the zero stack (IUserLoginProvider, CommonProvider): the
 * login by name or phone and password (the password RSA-encrypted with the env's public key), the SMS code and
 * the login by code, the account list and the company login's choice of trade account, logout, the device-info
 * upload, the margin upgrade status, the abnormal logins and the ad click report.
 */
object LoginStandIn {
    const val TOKEN = "/api/zero-auth-biz/open/oauth/token"
    const val LOGOUT = "/api/zero-auth-biz/open/oauth/logout"
    const val FETCH_CAPTCHA = "/api/zero-platform/open/fetch_captcha"
    const val ACCOUNT_LIST = "/api/zero-biz-cust/open/getAcctList"
    const val SWITCH_TRADE_ACCOUNT = "/api/zero-biz-cust/open/account/switch_trade_acct"
    const val UPLOAD_DEVICE = "/api/zero-biz-cust/open/upload_device"
    const val CUST_CLICK = "/api/zero-biz-cms/open/wt/common_api/cust_click"
    const val VALID_TRADE_PWD = "/api/zero-biz-cust/open/valid_pwd"
    const val MODIFY_TRADE_PWD = "/api/zero-biz-cust/open/modify_pwd"
    const val MARGIN_UPGRADE_STATUS = "/v2/users/{uin}/clients/{clientId}/changeapplications/status"
    const val ABNORMAL_LOGINS = "/v1/users/{uin}/abnormal/logins"

    private val gson = Gson()

    /** The users whose company login waits for their choice of trade account. */
    private val choosing = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // Form logins (grant_type "account": username or phone (in areaCode) and password; "register": area, phone and SMS code)
        // reply LoginResponse; the JSON login (params.certCode and params.pwd) replies the zero envelope.
        route("POST", TOKEN) { req ->
            val params = (req.json as? JsonObject)?.getAsJsonObject("params")
            if (params != null) return@route passwordLogin(params["certCode"]?.asString.orEmpty(), params["pwd"]?.asString.orEmpty())
            val login = if (req.param("grant_type") == "register") {
                StandInState.loginByCaptcha(req.param("area").orEmpty(), req.param("phone").orEmpty(), req.param("captchaKey").orEmpty(), req.param("captchaCode").orEmpty())
            } else {
                val name = req.param("username") ?: req.param("phone").orEmpty()
                StandInState.decryptPassword(req.param("password").orEmpty())?.let { StandInState.login(name, it, req.param("areaCode").orEmpty()) }
            }
            val (user, token) = login ?: return@route fail("1001", "wrong user name, password or code")
            println("== login ${req.param("grant_type")}: +${user.areaCode} ${user.phone}, uin ${user.uin}")
            // A company login ends when the user picks one of the accounts answered here (switch_trade_acct).
            if (req.param("grant_type") == "corp_author") choosing += user.uin
            // quotToken: LoginActionHelper.convertUserInfo stores it as the user id (IUserProtocol.getUserId, the uin of /v2/users/{uin}/...).
            ok(
                mapOf(
                    "access_token" to token, "custId" to user.uin, "client_id" to user.uin, "quotToken" to user.uin, "custPhone" to user.phone,
                    "nickName" to user.nickName, "avatar" to "", "custType" to "1", "token_type" to "bearer",
                    "acctList" to accounts(user),
                    // LoginActionHelper.convertUserInfo reads refresh_token.value: a new one with each login.
                    "refresh_token" to mapOf(
                        "value" to UUID.randomUUID().toString().replace("-", ""),
                        "expiration" to Instant.now().plus(30, ChronoUnit.DAYS).toString(),
                    ),
                )
            )
        }
        route("GET", LOGOUT) { req ->
            req.token?.let { StandInState.logout(it) }
            HttpStandIn.Reply(200, gson.toJson(mapOf("code" to "0", "message" to "success", "result" to JsonObject())))
        }
        route("POST", FETCH_CAPTCHA) { req ->
            val phone = req.param("phone") ?: return@route fail("1002", "no phone")
            ok(mapOf("captchaKey" to StandInState.sendCaptcha(phone)))
        }
        route("POST", ACCOUNT_LIST) { req -> ok(accounts(req.requireUser())) }
        // The company login's choice of one of the user's trade accounts.
        route("POST", SWITCH_TRADE_ACCOUNT) { req ->
            val account = req.param("tradeAccount")
            val user = req.user ?: StandInState.users.values.firstOrNull { u ->
                u.uin in choosing && accounts(u).any { it["tradeAccount"] == account }
            } ?: return@route fail("4401", "")
            val chosen = accounts(user).firstOrNull { it["tradeAccount"] == account }
                ?: return@route fail("1004", "not the user's trade account")
            choosing.remove(user.uin)
            ok(chosen)
        }
        // The trade password's check and change (tradeAccount is the login uin; the passwords RSA-encrypted): the
        // password must be the user's (OpenAccountStandIn.tradePasswordOf).
        route("POST", VALID_TRADE_PWD) { req ->
            val (_, matches) = tradePasswordOf(req) ?: return@route fail("2402", "no trade password set")
            if (matches) ok(null) else fail("2401", "wrong trade password")
        }
        route("POST", MODIFY_TRADE_PWD) { req ->
            val (uin, matches) = tradePasswordOf(req) ?: return@route fail("2402", "no trade password set")
            if (!matches) return@route fail("2401", "wrong trade password")
            OpenAccountStandIn.tradePasswords[uin] = StandInState.decryptPassword(req.param("newPassword").orEmpty())
                ?: return@route fail("5003", "password does not decrypt")
            ok(null)
        }
        route("POST", UPLOAD_DEVICE) { req ->
            val device = req.json as? JsonObject ?: return@route fail("1003", "no device info")
            val code = device["deviceCode"]?.asString ?: return@route fail("1003", "no deviceCode")
            StandInState.devices[code] = device
            ok(JsonObject())
        }
        // The margin upgrade applications of the path's user (its client's): the stand-in's accounts are cash accounts
        // (acctType 1 in accounts) and nothing applies for an upgrade, so the user has none.
        route("GET", MARGIN_UPGRADE_STATUS) { req ->
            if (req.path.split('/')[3] != req.requireUser().uin) return@route fail("5008", "not the user's")
            ok(mapOf("apps" to emptyList<Any>()))
        }
        // The path's user's logins from another place than their usual one, as the data file's "abnormalLogins" keeps
        // them (location, time, device), newest first, paged by start and count.
        route("GET", ABNORMAL_LOGINS) { req ->
            val uin = req.requireUser().uin
            if (req.path.split('/')[3] != uin) return@route fail("5008", "not the user's")
            val all = StandInState.data.getAsJsonObject("abnormalLogins")?.getAsJsonArray(uin)?.map { it.asJsonObject }.orEmpty()
                .sortedByDescending { it["logintime"].asString }
            val page = all.drop(req.param("start")?.toIntOrNull() ?: 0).take(req.param("count")?.toIntOrNull() ?: all.size)
            ok(mapOf("start" to (req.param("start")?.toIntOrNull() ?: 0), "count" to page.size, "total" to all.size, "records" to page))
        }
        route("POST", CUST_CLICK) { req ->
            StandInState.clicks += "${req.param("busType")}:${req.param("id")}"
            ok(JsonObject())
        }
    }

    /** The user's uin and whether `password` is the trade password set for the account, null when none is set. */
    private fun tradePasswordOf(req: HttpStandIn.Request): Pair<String, Boolean>? {
        val uin = with(HttpStandIn) { req.requireUser().uin }
        val expected = OpenAccountStandIn.tradePasswordOf(uin) ?: return null
        return uin to (StandInState.decryptPassword(req.param("password").orEmpty()) == expected)
    }

    // The stand-in's users hold their trade accounts themselves: the holder's name stands as the company's.
    private fun accounts(user: StandInState.User) = listOf(
        mapOf(
            "tradeAccount" to "T${user.uin}", "acctType" to "1", "isCurrent" to "1", "fundAccount" to "F${user.uin}",
            "insureAccount" to "", "companyName" to user.username, "companyNameEn" to user.username,
        )
    )

    /** The JSON login: certCode is the user name or phone, pwd the RSA-encrypted password. */
    private fun passwordLogin(certCode: String, encrypted: String): HttpStandIn.Reply {
        val login = StandInState.decryptPassword(encrypted)?.let { StandInState.login(certCode, it) }
        val body = if (login == null) {
            mapOf("code" to "1001", "message" to "wrong user name or password")
        } else {
            val (user, token) = login
            mapOf(
                "code" to "0", "message" to "success",
                "result" to mapOf(
                    "deviceCode" to "", "ef07000001VO" to JsonObject(), "isNewUser" to false, "sessionId" to token,
                    "userId" to user.uin.toLong(),
                    "userInfo" to mapOf(
                        "userId" to user.uin.toLong(), "username" to user.username, "nickname" to user.nickName,
                        "phoneNum" to user.phone, "email" to user.email, "trdAccount" to "T${user.uin}", "userCode" to user.uin,
                    ),
                ),
            )
        }
        return HttpStandIn.Reply(200, gson.toJson(body))
    }
}

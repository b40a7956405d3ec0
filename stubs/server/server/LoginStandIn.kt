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
 * upload and the ad click report.
 */
object LoginStandIn {
    const val TOKEN = "/api/zero-auth-biz/open/oauth/token"
    const val LOGOUT = "/api/zero-auth-biz/open/oauth/logout"
    const val FETCH_CAPTCHA = "/api/zero-platform/open/fetch_captcha"
    const val ACCOUNT_LIST = "/api/zero-biz-cust/open/getAcctList"
    const val SWITCH_TRADE_ACCOUNT = "/api/zero-biz-cust/open/account/switch_trade_acct"
    const val UPLOAD_DEVICE = "/api/zero-biz-cust/open/upload_device"
    const val CUST_CLICK = "/api/zero-biz-cms/open/wt/common_api/cust_click"

    private val gson = Gson()

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // Form logins (grant_type "account": username or phone and password; "register": phone and SMS code)
        // reply LoginResponse; the JSON login (params.certCode and params.pwd) replies the zero envelope.
        route("POST", TOKEN) { req ->
            val params = (req.json as? JsonObject)?.getAsJsonObject("params")
            if (params != null) return@route passwordLogin(params["certCode"]?.asString.orEmpty(), params["pwd"]?.asString.orEmpty())
            val login = if (req.param("grant_type") == "register") {
                StandInState.loginByCaptcha(req.param("phone").orEmpty(), req.param("captchaKey").orEmpty(), req.param("captchaCode").orEmpty())
            } else {
                val name = req.param("username") ?: req.param("phone").orEmpty()
                StandInState.decryptPassword(req.param("password").orEmpty())?.let { StandInState.login(name, it) }
            }
            val (user, token) = login ?: return@route fail("1001", "wrong user name, password or code")
            ok(
                mapOf(
                    "access_token" to token, "custId" to user.uin, "client_id" to user.uin, "custPhone" to user.phone,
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
            val chosen = accounts(req.requireUser()).firstOrNull { it["tradeAccount"] == req.param("tradeAccount") }
                ?: return@route fail("1004", "not the user's trade account")
            ok(chosen)
        }
        route("POST", UPLOAD_DEVICE) { req ->
            val device = req.json as? JsonObject ?: return@route fail("1003", "no device info")
            val code = device["deviceCode"]?.asString ?: return@route fail("1003", "no deviceCode")
            StandInState.devices[code] = device
            ok(JsonObject())
        }
        route("POST", CUST_CLICK) { req ->
            StandInState.clicks += "${req.param("busType")}:${req.param("id")}"
            ok(JsonObject())
        }
    }

    private fun accounts(user: StandInState.User) = listOf(
        mapOf(
            "tradeAccount" to "T${user.uin}", "acctType" to "1", "isCurrent" to "1", "fundAccount" to "F${user.uin}",
            "insureAccount" to "", "companyName" to "", "companyNameEn" to "",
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

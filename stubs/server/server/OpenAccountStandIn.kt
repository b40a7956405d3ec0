package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the account-opening endpoints of the zero stack (IUserLoginProvider, ITradeProvider): the user
 * info with the account's opening status, the agent info's, the customer's trade password status, the trade password (set and reset, sent RSA-encrypted) and the
 * Stock Connect agreements signed (HKIDR). Each user's account starts as [OPENED] lists it; an opened
 * account has no trade password until one is set (or the data file gives one). The trade password reset first checks a code sent to the
 * user's phone (2FA) and the account holder's ID number ("idCard" of the data file's user).
 */
object OpenAccountStandIn {
    const val USER_INFO = "/api/zero-biz-cust/open/fetch_user_info"
    const val RESET_TRADE_PWD = "/api/zero-biz-cust/open/resetTradePwd"
    const val NEED_GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/need_grant_hkidr"
    const val GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/grant_hkidr"
    const val FETCH_2FA_CODE = "/api/zero-biz-cust/open/get2faCaptcha"
    const val VERIFY_2FA_CODE = "/api/zero-biz-cust/open/trade2fa"
    const val CHECK_ID_CARD = "/api/zero-biz-cust/open/checkIdCard"
    const val CUSTOMER_INFO = "/v2/users/customer"
    const val TRADE_PWD_PROMPT = "/v2/users/{uin}/tradepassword/prompt"

    /** The users whose account is opened at the start (account level 3, opening status 5). */
    private val OPENED = setOf("1000001", "1000004")

    /** Account level by uin: 0 none, 3 opened. */
    val accountLevel = ConcurrentHashMap<String, Int>()

    fun levelOf(uin: String): Int = accountLevel.getOrPut(uin) { if (uin in OPENED) 3 else 0 }

    /** The trade password by uin, in plain text (as decrypted). */
    val tradePasswords = ConcurrentHashMap<String, String>()

    /** The user's trade password: the one set, else the data file's ("tradePassword" of the user), else none. */
    fun tradePasswordOf(uin: String): String? = tradePasswords[uin] ?: dataUser(uin)?.get("tradePassword")?.asString

    /** The capital account's type as the app reads it: "0" cash, "M" margin (the data file's "fundAccountType" of the user, else cash). */
    fun accountTypeOf(uin: String): String = dataUser(uin)?.get("fundAccountType")?.asString ?: "0"

    /** The user's entry in the data file, if the user is one of it. */
    private fun dataUser(uin: String): JsonObject? =
        StandInState.data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["uin"].asString == uin }

    /** The agreements signed by uin ("hkidr", "fini"). */
    val agreements = ConcurrentHashMap<String, MutableSet<String>>()

    @JvmStatic
    fun reset() {
        accountLevel.clear(); tradePasswords.clear(); agreements.clear()
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // The logged-in user's info: profile, trade account and the account's opening status.
        route("POST", USER_INFO) { req ->
            val user = req.requireUser()
            val level = levelOf(user.uin)
            ok(
                mapOf(
                    "userId" to user.uin.toLong(), "userCode" to user.uin, "username" to user.username, "nickName" to user.nickName,
                    "phoneNum" to user.phone, "areaCode" to user.areaCode, "custEmail" to user.email, "hasLoginPass" to true,
                    "privacy" to PassportStandIn.switchesOf(user.uin),
                    "acctType" to 1, "accountLevel" to level, "bcan" to "", "bstatus" to "",
                    "openStatus" to (if (level == 3) 5 else 0), "tradeAccount" to (if (level == 3) "T${user.uin}" else ""),
                    "fundAccount" to (if (level == 3) "F${user.uin}" else ""),
                    "capitalAccounts" to (if (level == 3) listOf(mapOf("capitalAccount" to "F${user.uin}", "accountType" to accountTypeOf(user.uin), "fundaccType" to 0)) else emptyList()),
                )
            )
        }
        // The logged-in user's profile edit (EditUserReq): a nick name given becomes the user's (the user info's nickName);
        // nasdaq_pi, the Nasdaq subscriber status of the main screen's dialog, is 1 or 2 (the app reads none back).
        route("POST", "/v1/users/{uin}/profile") { req ->
            val user = req.requireUser()
            val body = req.json as? JsonObject
            if (req.path.split('/')[3] != user.uin) return@route fail("5009", "not the user's profile")
            if (body?.get("nasdaq_pi")?.takeIf { !it.isJsonNull }?.asInt?.let { it !in 1..2 } == true) return@route fail("5010", "no such Nasdaq status")
            req.param("nick_name")?.trim()?.takeIf { it.isNotEmpty() }?.let { user.nickName = it }
            ok("")
        }
        // The logged-in user's agent info (IAgentProvider): the customer and whether the account is opened (1) or not (0).
        route("POST", "/api/zero-biz-agent/open/info/get_agent_info") { req ->
            val uin = req.requireUser().uin
            ok(mapOf("custId" to uin.toLong(), "accOpenStatus" to (if (levelOf(uin) == 3) "1" else "0")))
        }
        // The customer of the user's opened account (none without one): pwdstatus 1 with a trade password, else 5 (to set).
        route("GET", CUSTOMER_INFO) { req ->
            val uin = req.requireUser().uin
            ok(mapOf("customer" to (if (levelOf(uin) == 3) mapOf("customerid" to uin.toInt(), "pwdstatus" to (if (tradePasswordOf(uin) != null) 1 else 5)) else null)))
        }
        // Sets the trade password of the user's opened account (tradeAccount is the user's customer id, login name,
        // phone or trade account); newPassword is RSA-encrypted with the env's public key.
        route("POST", RESET_TRADE_PWD) { req ->
            val user = req.requireUser()
            if (levelOf(user.uin) != 3) return@route fail("5001", "no opened account")
            val account = req.param("tradeAccount").orEmpty()
            if (account !in setOf(user.uin, user.username, user.phone, "T${user.uin}")) return@route fail("5002", "not the user's account")
            val password = StandInState.decryptPassword(req.param("newPassword").orEmpty())
                ?: return@route fail("5003", "password does not decrypt")
            tradePasswords[user.uin] = password
            ok(null)
        }
        // The trade password prompt of the path's uin: accepted for the logged-in user's own opened account's customer.
        route("POST", TRADE_PWD_PROMPT) { req ->
            val uin = req.requireUser().uin
            val body = req.json as? JsonObject
            if (req.path.split('/')[3] != uin || levelOf(uin) != 3 || body?.get("customerId")?.asInt != uin.toInt()) return@route fail("5008", "not the user's customer")
            ok(null)
        }
        // A 2FA code sent to the logged-in user's phone, then checked (and used up) by its key.
        route("POST", FETCH_2FA_CODE) { req ->
            ok(mapOf("captchaKey" to StandInState.sendCaptcha(req.requireUser().phone)))
        }
        route("POST", VERIFY_2FA_CODE) { req ->
            val phone = req.requireUser().phone
            val sent = StandInState.captchas[phone]
            if (sent == null || sent.first != req.param("captchaKey") || sent.second != req.param("captcha")) return@route fail("5006", "wrong code")
            StandInState.captchas.remove(phone)
            ok(null)
        }
        // The ID number of the logged-in user's account holder.
        route("POST", CHECK_ID_CARD) { req ->
            val uin = req.requireUser().uin
            val holder = dataUser(uin)
            if (levelOf(uin) != 3 || holder?.get("idCard")?.asString?.equals(req.param("idCard"), ignoreCase = true) != true) fail("5007", "ID number does not match")
            else ok(null)
        }
        // Whether the user still has to sign the HKIDR / FINI agreements.
        route("GET", NEED_GRANT_HKIDR) { req ->
            val signed = agreements[req.requireUser().uin].orEmpty()
            ok(mapOf("needGrantHkidr" to ("hkidr" !in signed), "needFini" to ("fini" !in signed)))
        }
        // Signs the agreements whose status is 1.
        route("POST", GRANT_HKIDR) { req ->
            val user = req.requireUser()
            val body = req.json as? JsonObject ?: return@route fail("5005", "no body")
            val signed = agreements.getOrPut(user.uin) { ConcurrentHashMap.newKeySet() }
            if (body["hkidrStatus"]?.asInt == 1) signed += "hkidr"
            if (body["finiStatus"]?.asInt == 1) signed += "fini"
            ok(mapOf("needGrantHkidr" to ("hkidr" !in signed), "needFini" to ("fini" !in signed)))
        }
    }
}

package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the account-opening endpoints of the zero stack (IUserLoginProvider, ITradeProvider): the user
 * info with the account's opening status, the trade password (set and reset, sent RSA-encrypted) and the
 * Stock Connect agreements signed (HKIDR). Each user's account starts as [OPENED] lists it; an opened
 * account has no trade password until one is set.
 */
object OpenAccountStandIn {
    const val USER_INFO = "/api/zero-biz-cust/open/fetch_user_info"
    const val RESET_TRADE_PWD = "/api/zero-biz-cust/open/resetTradePwd"
    const val NEED_GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/need_grant_hkidr"
    const val GRANT_HKIDR = "/api/zero-biz-bpm/open/bpm_acct/grant_hkidr"

    /** The users whose account is opened at the start (account level 3, opening status 5). */
    private val OPENED = setOf("10001")

    /** Account level by uin: 0 none, 3 opened. */
    val accountLevel = ConcurrentHashMap<String, Int>()

    /** The trade password by uin, in plain text (as decrypted). */
    val tradePasswords = ConcurrentHashMap<String, String>()

    /** The agreements signed by uin ("hkidr", "fini"). */
    val agreements = ConcurrentHashMap<String, MutableSet<String>>()

    @JvmStatic
    fun reset() {
        accountLevel.clear(); tradePasswords.clear(); agreements.clear()
        StandInState.users.keys.forEach { accountLevel[it] = if (it in OPENED) 3 else 0 }
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // The logged-in user's info: profile, trade account and the account's opening status.
        route("POST", USER_INFO) { req ->
            val user = req.requireUser()
            val level = accountLevel[user.uin] ?: 0
            ok(
                mapOf(
                    "userId" to user.uin.toLong(), "userCode" to user.uin, "username" to user.username, "nickName" to user.nickName,
                    "phoneNum" to user.phone, "areaCode" to user.areaCode, "custEmail" to user.email, "hasLoginPass" to true,
                    "privacy" to PassportStandIn.switchesOf(user.uin),
                    "acctType" to 1, "accountLevel" to level, "bcan" to "", "bstatus" to "",
                    "openStatus" to (if (level == 3) 5 else 0), "tradeAccount" to (if (level == 3) "T${user.uin}" else ""),
                    "fundAccount" to (if (level == 3) "F${user.uin}" else ""),
                    "capitalAccounts" to (if (level == 3) listOf(mapOf("capitalAccount" to "F${user.uin}", "accountType" to "1", "fundaccType" to 0)) else emptyList()),
                )
            )
        }
        // Sets the trade password of the user's opened account (tradeAccount is the user's login name, phone or
        // trade account); newPassword is RSA-encrypted with the env's public key.
        route("POST", RESET_TRADE_PWD) { req ->
            val user = req.requireUser()
            if (accountLevel[user.uin] != 3) return@route fail("5001", "no opened account")
            val account = req.param("tradeAccount").orEmpty()
            if (account !in setOf(user.username, user.phone, "T${user.uin}")) return@route fail("5002", "not the user's account")
            val password = StandInState.decryptPassword(req.param("newPassword").orEmpty())
                ?: return@route fail("5003", "password does not decrypt")
            tradePasswords[user.uin] = password
            ok(null)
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

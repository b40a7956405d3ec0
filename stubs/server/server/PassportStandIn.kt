package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the passport endpoints: registration with an SMS or e-mail code (/v1/users),
 * the e-mail code, the login password reset by code, the phone/e-mail checks and re-binding, and
 * the personal centre's counts. Users, passwords, phones and e-mails are written to StandInState, so a later
 * login sees them; the codes are the ones StandInState.sendCaptcha issued, and each is used up once checked.
 */
object PassportStandIn {

    /** The news each user collected and the price reminders each user set, by uin (counted by the personal centre). */
    val collected = ConcurrentHashMap<String, MutableSet<String>>()
    val reminders = ConcurrentHashMap<String, MutableSet<String>>()

    /** Each user's switches ("Y"/"N" a character: notification types 1 to 4, then the quote pushes 5 and 6), all on at first. */
    val switches = ConcurrentHashMap<String, String>()

    fun switchesOf(uin: String): String = switches[uin] ?: "YYYYYY"

    fun reset() {
        collected.clear(); reminders.clear(); switches.clear()
    }

    @JvmStatic
    fun install() = with(HttpStandIn) {
        // A new user: registerName is "+<area><phone>" or an e-mail, verificationCode the code sent to it.
        route("POST", "/v1/users") { req ->
            val name = req.param("registerName").orEmpty()
            val pwd = req.param("pwd").orEmpty()
            val isEmail = name.contains('@')
            val phone = if (isEmail) "" else listOf("+86", "+852", "+853").firstOrNull { name.startsWith(it) }
                ?.let { name.removePrefix(it) } ?: name
            if (name.isEmpty() || pwd.isEmpty()) return@route fail("1201", "no account or password")
            if (StandInState.users.values.any { it.username == name || phone.isNotEmpty() && it.phone == phone || isEmail && it.email == name }) {
                return@route fail("1202", "account already registered")
            }
            val target = if (isEmail) name else phone
            if (StandInState.captchas[target]?.second != req.param("verificationCode")) return@route fail("1203", "wrong code")
            StandInState.captchas.remove(target)
            val uin = ((StandInState.users.keys.maxOfOrNull { it.toLong() } ?: 10000L) + 1).toString()
            val user = StandInState.User(uin, name, phone, pwd, "I$uin")
            if (isEmail) user.email = name
            if (!isEmail) user.areaCode = name.substring(1, name.length - phone.length)
            StandInState.users[uin] = user
            ok(mapOf("uin" to uin, "salt" to UUID.randomUUID().toString().take(8), "aver" to "1", "loginid" to uin.toLong()))
        }
        route("POST", "/api/zero-platform/open/fetch_email_captcha") { req ->
            val email = req.param("email")?.takeIf { it.contains('@') } ?: return@route fail("1002", "no email")
            ok(mapOf("captchaKey" to StandInState.sendCaptcha(email)))
        }
        // The login password reset by a code sent to the phone or e-mail; newPassword comes RSA-encrypted.
        route("POST", "/api/zero-biz-cust/open/reset_pwd") { req ->
            val email = req.param("email")
            val target = email ?: req.param("phone").orEmpty()
            val user = StandInState.users.values.firstOrNull { if (email != null) it.email == email else it.phone == target }
                ?: return@route fail("1101", "no such user")
            if (!useCode(target, req)) return@route fail("1203", "wrong code")
            user.password = StandInState.decryptPassword(req.param("newPassword").orEmpty())
                ?: return@route fail("1204", "password not readable")
            ok(mapOf<String, Any>())
        }
        // The logged-in user's login password changed: the old one (RSA-encrypted, empty for a forced change) must match.
        route("POST", "/api/zero-biz-cust/open/update_pwd") { req ->
            val user = req.requireUser()
            val old = req.param("oldPassword").orEmpty()
            if (old.isNotEmpty() && StandInState.decryptPassword(old) != user.password) return@route fail("1206", "wrong old password")
            user.password = StandInState.decryptPassword(req.param("newPassword").orEmpty())
                ?: return@route fail("1204", "password not readable")
            ok(mapOf<String, Any>())
        }
        // A phone or e-mail may be bound only when no other user holds it.
        for (path in listOf("check_phone", "check_open_phone")) {
            route("POST", "/api/zero-biz-cust/open/$path") { req ->
                val phone = req.param("phone").orEmpty()
                if (phone.isEmpty() || StandInState.users.values.any { it.phone == phone && it != req.user }) fail("1102", "phone already bound")
                else ok(mapOf<String, Any>())
            }
        }
        for (path in listOf("check_email", "check_open_email")) {
            route("POST", "/api/zero-biz-cust/open/$path") { req ->
                val email = req.param("email").orEmpty()
                if (!email.contains('@') || StandInState.users.values.any { it.email == email && it != req.user }) fail("1103", "e-mail already bound")
                else ok(mapOf<String, Any>())
            }
        }
        route("POST", "/api/zero-biz-cust/open/update_phone") { req ->
            val user = req.requireUser()
            val phone = req.param("phone").orEmpty()
            if (StandInState.users.values.any { it.phone == phone && it != user }) return@route fail("1102", "phone already bound")
            if (!useCode(phone, req)) return@route fail("1203", "wrong code")
            user.phone = phone
            user.areaCode = req.param("areaCode") ?: user.areaCode
            ok(mapOf<String, Any>())
        }
        route("POST", "/api/zero-biz-cust/open/update_email") { req ->
            val user = req.requireUser()
            val email = req.param("email").orEmpty()
            if (StandInState.users.values.any { it.email == email && it != user }) return@route fail("1103", "e-mail already bound")
            if (!useCode(email, req)) return@route fail("1203", "wrong code")
            user.email = email
            ok(mapOf<String, Any>())
        }
        // The user's shown name (the profile's gender and signature are not kept).
        route("POST", "/api/zero-biz-cust/open/set_nick_name") { req ->
            val user = req.requireUser()
            user.nickName = req.param("nickName")?.trim()?.takeIf { it.isNotEmpty() } ?: return@route fail("1205", "no nick name")
            ok(mapOf<String, Any>())
        }
        // One switch of the user, by its 1-based index, set to Y or N (fetch_user_info answers them as privacy).
        route("POST", "/api/zero-biz-cust/open/set_user_switch") { req ->
            val user = req.requireUser()
            val index = req.param("index")?.toIntOrNull() ?: 0
            val value = req.param("value").orEmpty()
            if (index !in 1..6 || value !in setOf("Y", "N")) return@route fail("1207", "no such switch")
            switches[user.uin] = switchesOf(user.uin).replaceRange(index - 1, index, value)
            ok(mapOf<String, Any>())
        }
        // The personal centre's counts: news collected, users this user invited, price reminders set.
        route("POST", "/api/zero-biz-cms/open/wt/mktinfo_api/fetch_personal_num") { req ->
            val user = req.requireUser()
            ok(
                mapOf(
                    "favorNum" to (collected[user.uin]?.size ?: 0),
                    "rewardNum" to StandInState.users.values.count { it.invitedBy == user.uin },
                )
            )
        }
        route("POST", "/api/mktquot-core/open/reminder_api/fetch_reminder_num") { req ->
            ok(reminders[req.requireUser().uin]?.size ?: 0)
        }
    }

    /** The code sent to the phone or e-mail under captchaKey matches captchaCode: it is used up. */
    private fun useCode(target: String, req: HttpStandIn.Request): Boolean {
        val sent = StandInState.captchas[target] ?: return false
        if (sent.first != req.param("captchaKey") || sent.second != req.param("captchaCode")) return false
        return StandInState.captchas.remove(target, sent)
    }
}

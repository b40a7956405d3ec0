package cn.belnorex.data.network.zeropocket

import java.security.MessageDigest

/**
 * The "Sign" header of the zero stack: lower-case hex SHA-256 of the signed text followed by the
 * request's timestamp (the "TS" header), so a changed body or timestamp no longer matches.
 */
object SignUtil {

    fun sign(content: String, timestamp: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest((content + timestamp).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

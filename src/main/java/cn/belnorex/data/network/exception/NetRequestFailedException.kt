/*
 * Throwable carrying a server code and message; toString prints both, showing "null" for any that
 * is absent.
 */
package cn.belnorex.data.network.exception

open class NetRequestFailedException(
    val code: String?,
    val msg: String?
) : Throwable(msg) {
    override fun toString(): String {
        return "NetRequestFailedException : code = $code, msg = $msg"
    }
}

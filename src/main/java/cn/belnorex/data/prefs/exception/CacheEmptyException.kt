/*
 * Throwable raised for empty cached data; the message defaults when omitted.
 */
package cn.belnorex.data.prefs.exception

class CacheEmptyException(msg: String = "cache data is empty") : Throwable(msg)

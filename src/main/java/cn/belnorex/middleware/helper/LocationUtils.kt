/*
 * Holds only a result type with overseas, mainland and denied flags.
 */
package cn.belnorex.middleware.helper

object LocationUtils {

    data class MainlandCheckResult(val isOverseas: Boolean, val isMainland: Boolean, val denied: Boolean)
}

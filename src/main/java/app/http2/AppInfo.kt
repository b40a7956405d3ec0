/*
 * Holds product name, version code, version name and locale; getProductVersion joins name and
 * version name with "||version=".
 */
package app.http2

import java.util.Locale

class AppInfo(private val productName: String, val versionCode: Int, private val versionName: String, val locale: Locale) {
    fun getProductVersion() = productName + "||version=" + versionName

    fun productName() = productName

    fun language(): Locale = locale
}

/*
 * Holds a single process-wide HashMap from string keys to string values.
 */
package cn.belnorex.base.extension

// String 缓存
object StringCache {
    val cache: HashMap<String, String> = HashMap<String, String>()
}

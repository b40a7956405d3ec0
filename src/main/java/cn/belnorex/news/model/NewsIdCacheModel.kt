/*
 * Wraps a two-level map of string keys to string-keyed long values so it can be serialized.
 */
package cn.belnorex.news.model

import java.io.Serializable

class NewsIdCacheModel(
    var items: HashMap<String, HashMap<String, Long>>
) : Serializable

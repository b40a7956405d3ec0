/*
 * Derives the ARouter group from a route path: the text between the leading slash and the next
 * slash, so "/user/detail" gives "user". extractGroup throws on a path that is empty or has no
 * leading slash, and returns null on its other failures. hasGroup only logs and answers false.
 */
package cn.belnorex.middleware.router.external

import android.text.TextUtils
import cn.belnorex.logger.Logs
import com.alibaba.android.arouter.exception.HandlerException

/**
 * 从路由路径中提取 group
 */
object PathGroupHelper {

    /**
     * Extract the default group from path.
     */
    fun extractGroup(path: String): String? {
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            throw HandlerException("ARouter:: Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
        }
        try {
            // With no second slash, indexOf returns -1 and substring throws. The catch below turns
            // that, and the empty-group exception, into a logged null; "//x" also ends as null.
            val defaultGroup = path.substring(1, path.indexOf("/", 1))
            if (TextUtils.isEmpty(defaultGroup)) {
                throw HandlerException("Extract the default group failed! There's nothing between 2 '/'!")
            } else {
                return defaultGroup
            }
        } catch (e: Exception) {
            Logs.wtf("ARouter:: Failed to extract default group! " + e.message)
        }
        return null
    }

    /**
     * Whether a default group can be extracted from path.
     */
    fun hasGroup(path: String): Boolean {
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            Logs.wtf("Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
        } else {
            val slashIndex = path.indexOf("/", 1)
            // The index is checked before substring, so "/user" gives false without throwing.
            val defaultGroup = if (slashIndex < 0) "" else path.substring(1, slashIndex)
            if (TextUtils.isEmpty(defaultGroup)) {
                Logs.wtf("Extract the default group failed! There's nothing between 2 '/'!")
            } else {
                return true
            }
        }
        return false
    }

}

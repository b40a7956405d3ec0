/*
 * Turns error-code strings into numbers, using Int.MIN_VALUE as the fallback, and recognises two
 * authentication error numbers.
 */
package app.errors

import app.util.NumberParser

object ErrorCodes {

    /**
     * 把错误码转换为数字
     */
    fun toErrorNumber(errorCode: String?): Int {
        return NumberParser.parseIntValueOrDefault(errorCode, Int.MIN_VALUE)
    }

    fun isAuthError(errorCode: Int): Boolean {
        return 401 == errorCode || 4401 == errorCode
    }
}

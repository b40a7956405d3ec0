/*
 * Receives each log call from Logger: isLoggable filters by level and tag, then log prints.
 */
package cn.belnorex.logger

/**
 * 日志打印的具体实现
 */
interface Printer {
    fun isLoggable(level: Int, tag: String): Boolean

    fun log(
            level: Int,
            tag: String,
            stackTrace: Array<StackTraceElement?>?,
            message: String?,
            throwable: Throwable?
    )
}

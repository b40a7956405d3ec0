/*
 * Each accepted entry becomes one text block, in this order: a thread line, one "at" line per
 * caller frame, the message, and then the throwable's trace. The block goes to the writer together
 * with the level and tag. Instances come only from LogConfigBuilder.
 */
package cn.belnorex.logger

import android.util.Log

/**
 * A Printer that lets through entries at or above its level, formats them (thread, caller stack,
 * throwable) and hands the text to its LogWriter2.
 */
class LogConfig private constructor(
    private val loggerLevel: Int,
    private val stackTraceEnabled: Boolean,
    private val threadInfoShown: Boolean,
    private val logPrinter: LogWriter2
) : Printer {

    /**
     * The tag plays no part. With loggerLevel 2, info (2) and error (4) pass, and debug (1) is
     * dropped.
     */
    override fun isLoggable(level: Int, tag: String): Boolean = level >= loggerLevel

    override fun log(
        level: Int,
        tag: String,
        stackTrace: Array<StackTraceElement?>?,
        message: String?,
        throwable: Throwable?
    ) {
        val text = StringBuilder()
        if (threadInfoShown) {
            text.append("Thread: ").append(Thread.currentThread().name).append('\n')
        }
        if (stackTraceEnabled && stackTrace != null) {
            stackTrace.filterNotNull().forEach { text.append("at ").append(it).append('\n') }
        }
        if (message != null) {
            text.append(message)
        }
        if (throwable != null) {
            // The separator is added only between a message and a trace, so an entry with only a
            // throwable does not start with a blank line.
            if (message != null) text.append('\n')
            // Android's getStackTraceString returns an empty string when the cause chain holds an
            // UnknownHostException. toString then keeps at least the type and message.
            text.append(Log.getStackTraceString(throwable).ifEmpty { throwable.toString() })
        }
        logPrinter.log(level, tag, text.toString())
    }

    class LogConfigBuilder {
        /**
         * With Int.MIN_VALUE, every level passes isLoggable.
         */
        private var loggerLevel = Int.MIN_VALUE
        private var stackTrace = false
        private var threadInfo = false
        private var logPrinter: LogWriter2 = LogcatPrinter()

        fun setLoggerLevel(level: Int) = apply { loggerLevel = level }

        fun enableStackTrace(enable: Boolean) = apply { stackTrace = enable }

        fun showThreadInfo(show: Boolean) = apply { threadInfo = show }

        fun setLogPrinter(printer: LogWriter2) = apply { logPrinter = printer }

        fun build(): LogConfig = LogConfig(loggerLevel, stackTrace, threadInfo, logPrinter)
    }
}

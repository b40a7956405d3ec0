/*
 * Fans each log call out to Printer objects, with levels 0 (verbose) to 4 (error) all funnelled
 * into printLog. configure sets a default tag and method count, which the set methods can override
 * for the next printLog on the calling thread only. printLog formats the message and captures
 * caller frames lazily, at most once per call and only after some printer accepts the level and
 * tag.
 */
package cn.belnorex.logger

import kotlin.math.min

class Logger {
    private val printers: ArrayList<Printer> = ArrayList()
    /**
     * Copy of printers rebuilt after every change, so printLog iterates a fixed array instead of
     * the mutable list.
     */
    private var printerArray: Array<Printer> = arrayOf()
    private val tagLocal: ThreadLocal<String> = ThreadLocal()
    private val methodCountLocal: ThreadLocal<Int> = ThreadLocal()
    private var tag: String = "Logs"
    /**
     * Zero disables caller frames entirely; a negative value asks for every frame above the
     * logging calls.
     */
    private var methodCount: Int = 0

    fun addPrinters(vararg printers: Printer): Logger {
        synchronized(this.printers) {
            this.printers.addAll(printers)
            this.printerArray = this.printers.toTypedArray()
        }
        return this@Logger
    }

    fun clearPrinters(): Logger {
        synchronized(this.printers) {
            this.printers.clear()
            this.printerArray = arrayOf()
        }
        return this@Logger
    }

    /** The configured logger, ready for its printers. */
    fun build(): Logger = this

    fun configure(tag: String, methodCount: Int): Logger {
        this.tag = tag
        this.methodCount = methodCount
        return this@Logger
    }

    // Returns the thread-local value once and resets it, or the default when none is set.
    fun <T> takeOrDefault(local: ThreadLocal<T>, default: T): T {
        val value: T? = local.get()
        if (value != null) {
            // Clearing makes the override apply to a single printLog on this thread; later calls
            // fall back to the default.
            local.set(null)
            return value
        }
        return default
    }

    // Replaces ValueSupplier arguments with their values; the array is copied only when one is found.
    fun resolveArgs(args: Array<out Any?>): Array<out Any?> {
        var resolvedArgs: Array<Any?>? = null
        var index = 0
        for (arg in args) {
            var value = arg
            if (value is ValueSupplier<*>) {
                value = value.get()
                if (resolvedArgs == null) {
                    resolvedArgs = arrayOfNulls(args.size)
                    // E.g. for ["a", supplier, 3], index 1 copies "a" before the loop stores the
                    // supplied value and then 3.
                    args.copyInto(resolvedArgs, startIndex = 0, endIndex = index)
                }
            }
            if (resolvedArgs != null) {
                resolvedArgs[index] = value
            }
            index++
        }
        return resolvedArgs ?: args
    }

    // Collects the caller's frames, skipping the first three frames and those of Logs.
    fun getCallerStackTrace(methodCount: Int): Array<StackTraceElement?> {
        val stackTrace = Throwable().stackTrace
        // When entered through a level method, frames 0 to 2 are this method, printLog and that
        // level method.
        var startIndex: Int = 3
        while (true) {
            if (startIndex >= stackTrace.size) {
                startIndex = -1
                break
            }
            val className = stackTrace[startIndex].className
            if (className != Logs::class.java.name &&
                            className != Logs.Companion::class.java.name
            ) {
                break
            }
            startIndex += 1
        }
        // If every remaining frame belongs to Logs, starting at the array size yields an empty
        // result instead of an out-of-range copy.
        val validStartIndex: Int = if (startIndex == -1) stackTrace.size else startIndex
        // E.g. 10 frames starting at 4 give 6 candidates: methodCount 3 keeps frames 4 to 6, while
        // -1 keeps all 6.
        val stackLength: Int =
                if (methodCount < 0)
                        stackTrace.size - validStartIndex
                else
                        min(
                                stackTrace.size - validStartIndex,
                                methodCount
                        )
        val elements = arrayOfNulls<StackTraceElement>(stackLength)
        stackTrace.copyInto(
                elements,
                startIndex = validStartIndex,
                endIndex = validStartIndex + stackLength
        )
        return elements
    }

    /**
     * Locks the Logger, so concurrent calls reach the printers one at a time.
     */
    @Synchronized
    fun printLog(level: Int, throwable: Throwable?, message: String?, args: Array<out Any?>?) {
        // Both overrides are read before the loop, so they are consumed even when no printer
        // accepts the call.
        val allTag: String = takeOrDefault(tagLocal, tag)
        val allMethodCount: Int = takeOrDefault(methodCountLocal, methodCount)
        var formatted = false
        var parsedMessage: String? = null
        var callerStackTrace: Array<StackTraceElement?>? = null
        for (item in printerArray) {
            if (item.isLoggable(level, allTag)) {
                // Formatting runs once, only after a printer accepts, so ValueSupplier values are
                // not computed for suppressed messages.
                if (!formatted) {
                    val resolvedArgs: Array<out Any?>? =
                            if (args != null && args.isNotEmpty()) resolveArgs(args) else null
                    // Without arguments the message goes through unformatted, so a literal percent
                    // sign is not parsed; throwable-only calls pass a null message.
                    if (message == null || resolvedArgs == null)
                            parsedMessage = message
                    else
                            parsedMessage = message.format(*resolvedArgs)
                    formatted = true
                }
                // Captured once and shared by all accepting printers; printers get null when the
                // method count is 0.
                if (allMethodCount != 0 && callerStackTrace == null) {
                    callerStackTrace = getCallerStackTrace(allMethodCount)
                }
                item.log(level, allTag, callerStackTrace, parsedMessage, throwable)
            }
        }
    }

    fun setMethodCount(methodCount: Int): Logger {
        this.methodCountLocal.set(methodCount)
        return this@Logger
    }

    fun setTag(tag: String): Logger {
        this.tagLocal.set(tag)
        return this@Logger
    }

    fun setTagAndMethodCount(tag: String, methodCount: Int): Logger {
        this.tagLocal.set(tag)
        this.methodCountLocal.set(methodCount)
        return this@Logger
    }

    /**
     * Levels run from 0 here up to 4 for error, and printers receive these numbers unchanged.
     */
    fun verbose(message: String, vararg args: Any?) {
        return printLog(0, null, message, args)
    }

    fun debug(message: String, vararg args: Any?) {
        return printLog(1, null, message, args)
    }

    fun info(message: String, vararg args: Any?) {
        return printLog(2, null, message, args)
    }

    fun warn(message: String, vararg args: Any?) {
        return printLog(3, null, message, args)
    }

    fun warn(throwable: Throwable, message: String, vararg args: Any?) {
        return printLog(3, throwable, message, args)
    }

    fun error(message: String, vararg args: Any?) {
        return printLog(4, null, message, args)
    }

    fun error(throwable: Throwable, message: String, vararg args: Any?) {
        return printLog(4, throwable, message, args)
    }

    fun info(throwable: Throwable) {
        return printLog(2, throwable, null, null)
    }

    fun debug(throwable: Throwable) {
        return printLog(1, throwable, null, null)
    }

    fun error(throwable: Throwable) {
        return printLog(4, throwable, null, null)
    }

    fun info2(throwable: Throwable) {
        return printLog(2, throwable, null, null)
    }

    fun log(level: Int, message: String, vararg args: Any?) {
        return printLog(level, null, message, args)
    }

    companion object {}
}

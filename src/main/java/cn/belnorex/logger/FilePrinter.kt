/*
 * Writes log entries to a file off the caller's thread. log enqueues each entry and lazily starts
 * a drain thread, which takes entries in order and formats them into logFile. The started flag,
 * guarded by the WriteThread monitor, allows one drain thread at a time. An interrupted thread
 * clears the flag so the next log call starts a replacement.
 */
package cn.belnorex.logger

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque

/**
 * 日志打印到文件的类
 */
class FilePrinter(private val logFile: FileLogger) : LogWriter2 {
    private var writer: WriteThread = WriteThread(this)

    override fun log(logLevel: Int, tag: String, message: String) {
        writer.ensureStarted()
        writer.enqueue(LogItem(logLevel, tag, message))
    }

    class WriteThread(private val printer: FilePrinter) : Runnable {
        private val queue: BlockingDeque<LogItem> = LinkedBlockingDeque<LogItem>()
        private var started = false

        fun enqueue(logItem: LogItem) {
            // The deque is created without a bound, so offer fails only at its maximum capacity; a
            // failure is printed and the entry is dropped.
            val added = queue.offer(logItem)
            if (!added) IllegalStateException("FilePrinter offer log item failed").printStackTrace()
        }

        @Synchronized
        fun ensureStarted() {
            if (!started) {
                Thread(this).start()
                started = true
            }
        }

        override fun run() {
            while (true) {
                try {
                    val logItem = queue.take()
                    printer.writeToFile(
                        logItem.level,
                        logItem.tag,
                        logItem.message
                    )
                } catch (e: InterruptedException) { // Lets ensureStarted() start a new thread
                    // This uses the same monitor as ensureStarted, so the reset cannot interleave
                    // with a start check.
                    synchronized(this) { started = false }
                    return
                }
            }
        }
    }

    // Levels: below 0 extra verbose, 0 verbose, 1 debug, 2 info, 3 warn, 4 error, above 4 extra error
    private fun toLevelName(level: Int): String {
        // Negative levels carry their distance below verbose, e.g. -2 gives V-2; levels above 4
        // give E+ and the excess, e.g. 6 gives E+2.
        if (level < 0) {
            return "V-" + (0 - level)
        }
        if (level == 0) {
            return "V"
        }
        if (level == 1) {
            return "D"
        }
        if (level == 2) {
            return "I"
        }
        if (level == 3) {
            return "W"
        }
        return if (level == 4) {
            "E"
        } else "E+" + (level - 4)
    }

    private fun writeToFile(logLevel: Int, tag: String, message: String) {
        // Includes date and time.
        val header = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()
        ).format(Date()) + " " + toLevelName(logLevel) + "/" + tag + ": "
        // Continuation lines are indented by the header's width so they align under the first
        // line's text.
        val spaces = " ".repeat(header.length)
        val lines = LineSeparators.newlineRegex.split(message)
        // message could end in a newline or have multiple embedded newlines. Avoid ambiguity by standardizing on a final newline.
        val builder = StringBuilder()
        for (line in lines) {
            builder.append(if (builder.isEmpty()) header else spaces).append(line)
                .append(LineSeparators.lineSeparator)
        }
        try {
            // Kotlin encodes with UTF-8 here; an IOException drops this entry but the writer
            // thread keeps running.
            logFile.write(builder.toString().toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    class LogItem(val level: Int, val tag: String, val message: String)
}

/*
 * Forwards log entries to Android logcat, collapsing the level scale onto logcat priorities.
 */
package cn.belnorex.logger

import android.util.Log

class LogcatPrinter : LogWriter2 {

    override fun log(logLevel: Int, tag: String, message: String) {
        var message = message
        // Multi-line messages gain a first line holding only a space, so their text starts on its
        // own logcat line.
        if (message.contains("\n")) {
            message = " \n" + message
        }
        Log.println(toAndroidPriority(logLevel), tag, message)
    }

    // Levels: 0 and below verbose, 1 debug, 2 info, 3 warn, 4 and above error
    private fun toAndroidPriority(level: Int): Int {
        if (level <= 0) {
            return Log.VERBOSE
        }

        if (level == 1) {
            return Log.DEBUG
        }

        if (level == 2) {
            return Log.INFO
        }

        return if (level == 3) {
            Log.WARN
        } else Log.ERROR
    }
}

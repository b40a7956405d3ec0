/*
 * Formats a millisecond duration as hh:mm:ss and drops the leftover milliseconds.
 */
package cn.belnorex.middleware.helper

object TimeFormatter {

    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // Hours do not wrap at 24 and grow past two digits: 3723000 ms gives 01:02:03, and
        // 360000000 ms gives 100:00:00.
        val formattedHours = if (hours < 10) "0$hours" else hours.toString()
        val formattedMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
        val formattedSeconds = if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds.toString()

        return "$formattedHours:$formattedMinutes:$formattedSeconds"
    }
}

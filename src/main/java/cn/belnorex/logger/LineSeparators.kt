/*
 * Supplies the platform line separator, falling back to "\n", and a regex matching LF or CRLF.
 */
package cn.belnorex.logger

object LineSeparators {
    val lineSeparator: String = System.getProperty("line.separator") ?: "\n"
    val newlineRegex = "\r?\n".toRegex()
}

/*
 * Declares a single log sink taking a numeric level, a tag and a message.
 */
package cn.belnorex.logger

interface LogWriter2 {

    fun log(level: Int, tag: String, message: String)
}

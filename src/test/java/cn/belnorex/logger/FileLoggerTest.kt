/*
 * Writes four 9-byte lines to a FileLogger created with 10 and 3, so each line lands in its own
 * file. Only the last three survive, and logFiles lists them newest first, the plain .log file
 * holding the newest.
 */
package cn.belnorex.logger

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileLoggerTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun rollsOverAndKeepsMaxFiles() {
        val logger = FileLogger(dir.root.path, "AppLogs", 10, 3)
        listOf("aaaaaaaa\n", "bbbbbbbb\n", "cccccccc\n", "dddddddd\n").forEach { logger.write(it.toByteArray()) }
        val files = logger.logFiles()
        assertEquals(listOf("AppLogs.log", "AppLogs.1.log", "AppLogs.2.log"), files.map { it.name })
        assertEquals(listOf("dddddddd\n", "cccccccc\n", "bbbbbbbb\n"), files.map { it.readText() })
    }
}

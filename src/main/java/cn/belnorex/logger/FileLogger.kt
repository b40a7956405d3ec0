package cn.belnorex.logger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Appends log bytes to `<dir>/<name>.log`. When the file passes maxFileSize it is rolled:
 * `<name>.log` becomes `<name>.1.log`, `.1` becomes `.2`, … and only maxFileCount files are kept.
 */
class FileLogger(
    val directory: String,
    val fileName: String,
    private val maxFileSize: Long,
    private val maxFileCount: Int
) {

    val currentFile: File get() = File(directory, "$fileName.log")

    private fun rolled(index: Int) = File(directory, "$fileName.$index.log")

    /** Every log file, the current one first. */
    fun logFiles(): List<File> =
        (listOf(currentFile) + (1 until maxFileCount).map { rolled(it) }).filter { it.exists() }

    @Synchronized
    @Throws(IOException::class)
    fun write(bytes: ByteArray) {
        val file = currentFile
        file.parentFile?.mkdirs()
        if (file.exists() && file.length() + bytes.size > maxFileSize) {
            roll()
        }
        FileOutputStream(file, true).use { it.write(bytes) }
    }

    private fun roll() {
        if (maxFileCount <= 1) {
            currentFile.delete()
            return
        }
        rolled(maxFileCount - 1).delete()
        for (i in maxFileCount - 2 downTo 1) {
            val from = rolled(i)
            if (from.exists()) from.renameTo(rolled(i + 1))
        }
        currentFile.renameTo(rolled(1))
    }
}

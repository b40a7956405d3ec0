/*
 * Closes a possibly null resource, printing and swallowing any IOException so callers need no try
 * block.
 */
package app.files

import java.io.Closeable
import java.io.IOException

internal object IoUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }
    }
}

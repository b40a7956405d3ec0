/*
 * Singleton that keeps the context passed to init and ignores the params; it stays null until init
 * runs.
 */
package app.share

import android.content.Context
import java.util.HashMap

object AppContextHolder : ShareInitializer{
    var appContext: Context? = null
        private set

    override fun init(context: Context, params: HashMap<String, Any>) {
        appContext = context
    }
}

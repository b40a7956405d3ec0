/*
 * Setup contract for share components, given a context and a parameter map.
 */
package app.share

import android.content.Context
import java.util.HashMap

interface ShareInitializer{
    fun init(context: Context, params: HashMap<String, Any>)
}

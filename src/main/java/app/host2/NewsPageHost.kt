package app.host2

import android.view.View
import android.view.ViewGroup
import app.host.HostContract
import app.ui.titlesubtitle.AppToolbar
import org.json.JSONObject

/**
 * Contract for page-level integration.
 */
interface NewsPageHost : HostContract {
    val container: ViewGroup
    /**
     * May be null, unlike container, so callers must handle a missing view.
     */
    val view: View?
    val presenter: AppToolbar
    fun reportEvent(eventName: String, withPayload: JSONObject?)
}

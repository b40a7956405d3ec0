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
    fun getContainer(): ViewGroup
    /**
     * May return null, unlike getContainer, so callers must handle a missing view.
     */
    fun getView(): View?
    fun getPresenter(): AppToolbar
    fun reportEvent(eventName: String, withPayload: JSONObject)
}

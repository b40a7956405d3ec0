package app.http2

import com.google.gson.JsonObject
import okhttp3.Request

/**
 * Sees every JSON reply with its code, e.g. to report a session error.
 */
interface JsonResponseHandler {
    fun handle(request: Request, response: JsonObject?, code: String?)
}

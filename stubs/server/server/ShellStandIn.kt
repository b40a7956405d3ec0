package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the shell's log endpoint (job 37): POST /supapp/logUpload takes {"data": [event, ...]} and keeps
 * each event it received, in order.
 */
object ShellStandIn {

    /** The events received by the log endpoint. */
    val logs = CopyOnWriteArrayList<JsonObject>()

    fun reset() = logs.clear()

    @JvmStatic
    fun install() = with(HttpStandIn) {
        route("POST", "/supapp/logUpload") { req ->
            val json = req.json?.takeIf { it.isJsonPrimitive }?.let { JsonParser.parseString(it.asString) } ?: req.json
            val events = (json as? JsonObject)?.getAsJsonArray("data") ?: return@route fail("3001", "no data")
            events.forEach { logs.add(it.asJsonObject) }
            ok(null)
        }
    }
}

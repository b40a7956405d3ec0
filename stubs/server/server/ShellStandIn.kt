package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the shell's endpoints: the log endpoint (POST /supapp/logUpload takes {"data": [event, ...]}
 * and keeps each event it received, in order), the start's maintenance notice, the trade maintenance notice and notification
 * boards from the data file's "maintenances" and "boards", and the ads' images (a plain placeholder picture for each ad's image path).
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
        // The maintenance notice in force now for this system and the user's login and opening state (1 yes, 2 no).
        route("POST", "/api/zero-biz-cms/open/wt/common_api/sys_maintenance_list") { req ->
            val p = JobsStandIn.params(req) ?: return@route fail("3001", "no params")
            val now = System.currentTimeMillis()
            val notice = StandInState.data.getAsJsonArray("maintenances").map { it.asJsonObject }.firstOrNull {
                it["sysType"].asInt == p["sysType"]?.asInt && p["loginState"]?.asInt in it.getAsJsonArray("loginStates").map { s -> s.asInt } &&
                    p["openState"]?.asInt in it.getAsJsonArray("openStates").map { s -> s.asInt } &&
                    it["startTimes"].asLong <= now && (it["endTimes"].asLong == 0L || now < it["endTimes"].asLong)
            }
            ok(notice?.let { mapOf("id" to it["id"].asString, "tipsContent" to it["tipsContent"].asString) })
        }
        // The trade maintenance notice as the app keeps it (its times, text and show count): the data file's latest.
        route("GET", "/api/zero-biz-trade/open/trade/auth_api/maintenance") { _ ->
            val m = StandInState.data.getAsJsonArray("maintenances").map { it.asJsonObject }.maxByOrNull { it["startTimes"].asLong }
            ok(m?.let { mapOf("version" to it["version"].asLong, "beginTime" to it["startTimes"].asLong, "endTime" to it["endTimes"].asLong,
                "count" to it["count"].asInt, "content" to it["tipsContent"].asString, "maintenance" to 1) })
        }
        // The notification boards of the asked positions, with the boards' newest version.
        route("POST", "/api/zero-biz-cms/open/wt/common_api/find_board_info") { req ->
            val asked = JobsStandIn.params(req)?.getAsJsonArray("posCodes")?.map { it.asString }.orEmpty()
            val boards = StandInState.data.getAsJsonArray("boards").map { it.asJsonObject }
            ok(mapOf("version" to (boards.maxOfOrNull { it["version"].asInt } ?: 0),
                "posCodes" to boards.filter { b -> b.getAsJsonArray("posCode").any { it.asString in asked } }
                    .map { b -> b.deepCopy().apply { remove("version") } }))
        }
        // Each ad's image: a solid picture in the ad slot's colour.
        StandInState.data.getAsJsonArray("ads").map { it.asJsonObject }.filter { it["img"].asString.startsWith("/") }.forEach { ad ->
            route("GET", ad["img"].asString) { _ ->
                val image = java.awt.image.BufferedImage(360, 600, java.awt.image.BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = java.awt.Color(0x1565C0 + ad["posCode"].asInt % 7 * 0x2A1100); fillRect(0, 0, 360, 600) }
                val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
                HttpStandIn.Reply(200, "", "image/png") { it.write(png) }
            }
        }
    }
}

package app.protocol

import cn.belnorex.user.service.UserManager
import com.google.gson.JsonObject

/**
 * Adds the current user's uin to every event ("" while logged out).
 */
class UinFiller : JsonFiller {
    override fun fill(json: JsonObject) {
        json.addProperty("uin", UserManager.getUin2())
    }
}

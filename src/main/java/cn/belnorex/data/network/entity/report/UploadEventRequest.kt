/*
 * Request body that carries a list of Gson JSON objects as events.
 */
package cn.belnorex.data.network.entity.report

import com.google.gson.JsonObject

class UploadEventRequest(val events: List<JsonObject>)

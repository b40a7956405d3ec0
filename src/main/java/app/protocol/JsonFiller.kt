package app.protocol

import com.google.gson.JsonObject

/**
 * Adds fields to an event's JSON before it is stored.
 */
fun interface JsonFiller {
    fun fill(json: JsonObject)
}

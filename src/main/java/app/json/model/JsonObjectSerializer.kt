/*
 * Reads and writes a JsonObject as a map from string keys to JSON elements, using
 * JsonElementSerializer for each value. Both directions first pass the decoder or encoder to
 * JsonInputCheck.
 */
package app.json.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonObjectSerializer : KSerializer<JsonObject> {

    /**
     * Takes every property of the string-to-element map descriptor but reports the JsonObject
     * serial name.
     */
    private object JsonObjectDescriptor :
        SerialDescriptor by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }

    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        JsonInputCheck.checkDecoder(decoder)
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        JsonInputCheck.checkEncoder(encoder)
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }
}

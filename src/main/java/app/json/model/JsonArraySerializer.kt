/*
 * Converts JsonArray2 to and from coded form. Each direction first checks the coder with a
 * verifyJson call, then hands the node list to the serializer built from JsonNodeSerializer. The
 * descriptor reuses that serializer's descriptor but reports the JsonArray serial name.
 */
package app.json.model

internal object JsonArraySerializer : sh.b_2<JsonArray2> {

    override val descriptor: uh.f_2 = JsonArrayDescriptor

    override fun deserialize(decoder: vh.e_2): JsonArray2 {
        verifyJsonDecoder(decoder)
        // Wraps the decoded node list in a new JsonArray2.
        return JsonArray2(th.a_2.g(JsonNodeSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: vh.f_2, value: JsonArray2) {
        verifyJsonEncoder(encoder)
        th.a_2.g(JsonNodeSerializer).serialize(encoder, value)
    }

    /**
     * List descriptor of JSON elements that reports the JSON array serial name.
     */
    private object JsonArrayDescriptor : uh.f_2 by th.a_2.g(JsonNodeSerializer).descriptor {
        private val serialName: String = "kotlinx.serialization.json.JsonArray"

        /**
         * Returns the fixed JsonArray name instead of the delegated descriptor's value.
         */
        override fun h(): String = serialName
    }
}

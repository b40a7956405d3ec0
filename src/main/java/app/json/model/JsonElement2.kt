/*
 * Sealed JSON node base whose text form comes from each subclass's describe().
 */
package app.json.model

sealed class JsonElement2 : JsonNode() {
    override fun toString(): String = describe()

    abstract fun describe(): String

    companion object {
        fun serializer(): sh.b_2<JsonElement2> = JsonElementSerializer
    }
}

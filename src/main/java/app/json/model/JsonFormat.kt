/*
 * Turns JSON text into values and values into JSON text, using one configuration and serializer
 * module per instance. The Default companion is built from a fresh configuration and the module
 * from d_2.a(). Each instance holds its own state object, which other code reads as schemaCache.
 */
package app.json.model

import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.json.internal.a0_2
import kotlinx.serialization.json.internal.b0_2
import kotlinx.serialization.json.internal.g0_2
import kotlinx.serialization.json.internal.k0_2
import kotlinx.serialization.json.internal.s
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.d_2

sealed class JsonFormat(val configuration: JsonConfiguration, open val serializersModule: SerializersModule) {

    companion object Default : JsonFormat(JsonConfiguration(), d_2.a())

    val state: s = s()

    fun <T> decodeFromString(deserializer: sh.a_2<out T>, string: String): T {
        val lexer = k0_2.a(this, string)
        /**
         * Reads one top-level value in object mode, then calls v() on the lexer after the value is
         * read.
         */
        return g0_2(this, WriteMode.OBJ, lexer, deserializer.descriptor, null).d(deserializer).also {
            lexer.v()
        }
    }

    fun <T> encodeToString(serializer: sh.e_2<in T>, value: T): String {
        val result: b0_2 = b0_2()
        try {
            a0_2.a(this, result, serializer, value)
            return result.toString()
        } finally {
            // Runs even when encoding throws, so g() is called on every buffer.
            result.g()
        }
    }
}

/*
 * Serializes ULong as an inline Long under the descriptor "kotlin.ULong", so formats see a signed
 * Long. serialize and deserialize pass straight through to serializeLong and deserializeLong.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [ULong] values, which are written as inline [Long] values.
 */
internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor(
            "kotlin.ULong",
            Long.serializer()
        )

    override fun deserialize(decoder: Decoder): ULong {
        return deserializeLong(decoder)
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        return serializeLong(encoder, value)
    }

    fun deserializeLong(decoder: Decoder): ULong {
        // toULong reinterprets the bits, so a decoded -1L becomes 18446744073709551615.
        return decoder.decodeInline(descriptor).decodeLong()
            .toULong()
    }

    fun serializeLong(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}

/*
 * Serializes ULongArray by writing and reading each element as an inline Long under the array's
 * descriptor. Decoded values are appended to a ULongArrayBuilder.
 */
package serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object ULongArraySerializer: PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(ULong.serializer()) {

    override fun collectionSize(collection: ULongArray): Int = collection.size
    override fun empty() = ULongArray(0)
    override fun toBuilder(collection: ULongArray) = ULongArrayBuilder(collection)
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ULongArrayBuilder,
        checkIndex: Boolean
    ) {
        // Elements are appended in arrival order, so index only selects the element for the
        // decoder.
        builder.append(
            decoder.decodeInlineElement(descriptor, index).decodeLong()
                .toULong()
        )
    }

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        encoder.run {
            repeat(size) {
                // toLong keeps the bit pattern, so ULong.MAX_VALUE is written as -1 and read back
                // unchanged by toULong.
                encodeInlineElement(descriptor, it).encodeLong(content[it].toLong())
            }
        }
    }
}

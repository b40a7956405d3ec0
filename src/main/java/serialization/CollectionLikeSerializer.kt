/*
 * Base for serializers of collection-like values that decode into a mutable builder and then
 * convert it to the result. readAll either decodes into a fresh builder or appends to one made
 * from a previous collection. Subclasses supply the builder operations, element reading and size
 * handling.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionLikeSerializer<Element, Collection, Builder> : KSerializer<Collection> {

    override fun deserialize(decoder: Decoder): Collection {
        return readAll(decoder, null)
    }

    fun readAll(decoder: Decoder, previous: Collection?): Collection {
        // A builder made from a previous collection keeps its elements, so startIndex offsets new
        // elements after them. For example, with 3 existing elements, decoded index 0 becomes
        // builder index 3.
        val builder: Builder = previous?.let { toBuilder(it) } ?: newBuilder()
        val startIndex = builderSize(builder)
        decoder.beginStructure(descriptor).run {
            // In sequential mode the size is read first, and the builder's capacity is grown
            // before all elements are read in one pass.
            if (decodeSequentially()) readAllElements(this, builder, startIndex, readSize(this, builder))
            else {
                while (true) {
                    // Otherwise elements arrive with explicit indices until DECODE_DONE, each
                    // shifted by startIndex.
                    val index = decodeElementIndex(descriptor)
                    if (index == CompositeDecoder.DECODE_DONE) break
                    readElement(this, startIndex + index, builder)
                }
            }
            // endStructure closes the structure opened by beginStructure before the builder is
            // converted.
            endStructure(descriptor)
        }
        return toResult(builder)
    }

    abstract fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Builder,
        checkIndex: Boolean = true
    )

    abstract fun newBuilder(): Builder
    abstract fun builderSize(builder: Builder): Int
    abstract fun toResult(builder: Builder): Collection
    abstract fun toBuilder(collection: Collection): Builder
    abstract fun readAllElements(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int)

    fun readSize(decoder: CompositeDecoder, builder: Builder): Int {
        val size = decoder.decodeCollectionSize(descriptor)
        ensureBuilderCapacity(builder, size)
        return size
    }

    abstract fun ensureBuilderCapacity(builder: Builder, size: Int)
    abstract fun collectionSize(collection: Collection): Int


    abstract fun collectionIterator(collection: Collection): Iterator<Element>
}

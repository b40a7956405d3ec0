/*
 * Base for serializers that handle a polymorphic hierarchy rooted at baseClass. Subclasses pick
 * the concrete strategy by class name when decoding and by the value itself when encoding. Both
 * lookups may return null.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

public abstract class AbstractPolymorphicSerializer<T : Any> : KSerializer<T> {
    /**
     * The base class of the polymorphic hierarchy handled by this serializer.
     */
    public abstract val baseClass: KClass<T>

    public abstract fun findPolymorphicDecoder(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<T>?
    public abstract fun findPolymorphicEncoder(encoder: Encoder, value: T): SerializationStrategy<T>?
}

package app.serial

import uh.f_2
import serialization.b_2

/**
 * Polymorphic serializer for objects of type [T].
 */
class DefaultSerialCodec<T : Any> : b_2<T>() {
    /**
     * Every read of this property throws NullPointerException.
     */
    override val descriptor: f_2
        get() = throw NullPointerException()
}

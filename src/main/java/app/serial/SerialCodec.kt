/*
 * Combines Serializer and Deserializer for one type, sharing one descriptor.
 */
package app.serial

import uh.f_2

interface SerialCodec<T> : Serializer<T>, Deserializer<T> {
    override val descriptor: f_2
}

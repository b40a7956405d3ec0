/*
 * Contract that writes a value of T to a vh.f_2 encoder, with a descriptor.
 */
package app.serial

import uh.f_2

interface Serializer<in T> {
    val descriptor: f_2
    fun serialize(encoder: vh.f_2, value: T)
}

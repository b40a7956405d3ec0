/*
 * Contract that produces a T from an e_2 decoder and exposes an f_2 descriptor.
 */
package app.serial

import uh.f_2
import vh.e_2

interface Deserializer<out T> {
    val descriptor: f_2
    fun deserialize(decoder: e_2): T
}

/*
 * Declares one read-only LiveEvent carrying Boolean values for implementers to supply.
 */
package app.data.source

import bus.LiveEvent

interface FlagSource {
    val flag: LiveEvent<Boolean>
}

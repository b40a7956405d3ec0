/*
 * Declares one read-only LiveEvent carrying Boolean values, exposed as enabled.
 */
package app.data.source

import bus.LiveEvent

interface SwitchSource {
    val enabled: LiveEvent<Boolean>
}

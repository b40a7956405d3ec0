/*
 * Declares one read-only LiveEvent carrying LoginStatusMessenger values for implementers to
 * supply.
 */
package app.data.source

import app.messenger.LoginStatusMessenger
import bus.LiveEvent

interface ConfigSource {
    val config: LiveEvent<LoginStatusMessenger>
}

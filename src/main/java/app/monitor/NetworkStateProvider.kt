/*
 * Service interface that supplies the LiveEvent NetworkMonitor dispatches network types into.
 */
package app.monitor

import bus.LiveEvent
import events.OptionalIndex

interface NetworkStateProvider {
    fun observeState(): LiveEvent<OptionalIndex>
}

package event

import bus.LiveEvent

interface StatusLoadedEvent {
    /**
     * The open-account status was loaded: (success, no reject reasons).
     */
    fun emitter(): LiveEvent<Pair<Boolean, Boolean>>
}

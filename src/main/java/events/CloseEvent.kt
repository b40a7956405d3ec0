package events

import bus.LiveEvent

interface CloseEvent {
    /**
     * Closes the open-account guide.
     */
    val liveEvent: LiveEvent<Boolean>
}

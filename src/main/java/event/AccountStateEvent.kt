package event

import bus.LiveEvent

interface AccountStateEvent {
    /**
     * The account's opening state changed.
     */
    val liveEvent: LiveEvent<Boolean>
}

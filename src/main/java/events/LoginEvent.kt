package events

import bus.LiveEvent

interface LoginEvent {
    /**
     * true after a login, false after a logout.
     */
    val liveEvent: LiveEvent<Boolean>
}

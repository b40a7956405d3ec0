package events

import bus.LiveEvent

interface AccountStatusEvent {
    /**
     * The user's base info was updated, so the account status is to be checked again.
     */
    fun liveEvent(): LiveEvent<Boolean>
}

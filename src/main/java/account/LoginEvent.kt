package account

import bus.LiveEvent

/**
 * The login event: true once a user has logged in, false after a logout.
 */
interface LoginEvent {
    val liveEvent: LiveEvent<Boolean>
}

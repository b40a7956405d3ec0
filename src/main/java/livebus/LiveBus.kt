package livebus

import bus.LiveEvent

/**
 * The app's message bus by key or by event interface.
 */
object LiveBus {

    /** The event of one key. */
    fun get(key: String): LiveEvent<Any?> = LiveEvent(key)

    /** An event interface whose properties are events: the channels of [bus.EventBus], where every module's
     *  declaration of one event (account.LoginEvent, events.LoginEvent) meets its observers. */
    fun <T : Any> channel(type: Class<T>): T = bus.EventBus.of(type)
}

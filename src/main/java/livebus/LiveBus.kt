package livebus

import bus.LiveEvent
import java.lang.reflect.Proxy

/**
 * The app's message bus by key or by event interface.
 */
object LiveBus {

    /** The event of one key. */
    fun get(key: String): LiveEvent<Any?> = LiveEvent(key)

    /**
     * An event interface whose properties are events. An interface of one event is keyed by its
     * simple name, so the modules' own declarations of one event (account.LoginEvent,
     * app.event.LoginEvent, ...) meet on the same key; with more events the property name is added.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> channel(type: Class<T>): T {
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.name
                else -> LiveEvent<Any?>(
                    if (type.methods.size == 1) type.simpleName else type.simpleName + "." + method.name.removePrefix("get")
                )
            }
        } as T
    }
}

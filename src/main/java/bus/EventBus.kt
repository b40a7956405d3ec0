package bus

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * Typed event channels: an event interface declares one member per event, each returning a
 * [LiveEvent]. The bus hands out a proxy of that interface whose members return the channel keyed
 * by the interface's simple name and the member's name, so every caller of one member shares one
 * channel. Plain channels are keyed by a string.
 */
object EventBus {

    private val proxies = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> of(type: Class<T>): T =
        proxies.getOrPut(type) {
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> if (method.parameterTypes.size == 1) proxy === args?.get(0) else channelOf(type, method)
                    "hashCode" -> if (method.parameterTypes.isEmpty()) System.identityHashCode(proxy) else channelOf(type, method)
                    "toString" -> if (method.parameterTypes.isEmpty()) "EventBus(${type.simpleName})" else channelOf(type, method)
                    else -> channelOf(type, method)
                }
            }
        } as T

    private fun channelOf(type: Class<*>, method: Method): LiveEvent<Any?> {
        // A property `val x` and a function `fun x()` name the same event.
        val name = method.name.let {
            if (it.length > 3 && it.startsWith("get") && method.parameterTypes.isEmpty()) {
                it[3].lowercaseChar() + it.substring(4)
            } else {
                it
            }
        }
        return LiveEvent("${type.simpleName}.$name")
    }

    fun <T : Any> get(type: Class<T>): T = of(type)

    fun <T : Any> with(type: Class<T>): T = of(type)

    fun <T : Any> channel(type: Class<T>): T = of(type)

    fun <T : Any> getEvent(type: Class<T>): T = of(type)

    fun <T : Any> getProvider(type: Class<T>): T = of(type)

    fun <T : Any> ofClass(type: Class<T>): T = of(type)

    fun <T : Any> forType(type: Class<T>): T = of(type)

    fun <T> get(key: String): LiveEvent<T> = LiveEvent(key)

    fun <T> channel(key: String): LiveEvent<T> = LiveEvent(key)

    fun <T> getEvent(key: String): LiveEvent<T> = LiveEvent(key)

    fun <T> ofKey(key: String): LiveEvent<T> = LiveEvent(key)

    fun <T> forKey(key: String): LiveEvent<T> = LiveEvent(key)
}

typealias ModuleEventBus = EventBus

typealias AppEventBus = EventBus

typealias EventHub = EventBus

typealias LiveDataBus = EventBus

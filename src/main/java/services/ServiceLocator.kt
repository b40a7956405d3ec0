package services

import app.monitor.NetworkStateProvider
import bus.LiveEvent
import events.OptionalIndex

/**
 * The app's shared services by interface. Each is made once and handed to every caller, so
 * dispatchers and observers that fetch one separately meet the same instance.
 */
object ServiceLocator {

    private val services = mutableMapOf<Class<*>, Any>()

    init {
        register(NetworkStateProvider::class.java, object : NetworkStateProvider {
            private val state = LiveEvent<OptionalIndex>("network_state")
            override fun observeState(): LiveEvent<OptionalIndex> = state
        })
    }

    @Synchronized
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @Synchronized
    fun <T : Any> getService(type: Class<T>): T =
        type.cast(services[type] ?: throw IllegalStateException("no service ${type.name}"))
}

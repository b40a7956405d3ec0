/*
 * Keeps one channel per key for the process; shared and getInstance both return this object.
 */
package bus

import androidx.lifecycle.BelnoRexMessageBusLiveData

internal object MessageBus {

    val channels: MutableMap<String, BelnoRexMessageBusLiveData<*>> by lazy {
        mutableMapOf()
    }

    fun <T : Any?> getChannel(key: String): BelnoRexMessageBusLiveData<T> {
        // getOrPut creates the channel on the first request for a key and returns the same
        // instance on every later request.
        val channel = channels.getOrPut(key) { BelnoRexMessageBusLiveData<T>(key) }
        // The cast is unchecked, so callers must use one type per key.
        return channel as BelnoRexMessageBusLiveData<T>
    }

    val shared: MessageBus
        get() = this

    fun getInstance(): MessageBus = this
}

/*
 * Process-wide registry that gives out one message-bus LiveData per string key, creating it on the
 * first request and returning that same instance afterwards.
 */
package cn.belnorex.base.livedata.core

import androidx.lifecycle.BelnoRexMessageBusLiveData

/** 事件总线管理类 */
class LiveDataBusCore {
    companion object {
        private val INSTANCE = LiveDataBusCore()
        val default: LiveDataBusCore
            get() = INSTANCE
    }

    val busMap: MutableMap<String, BelnoRexMessageBusLiveData<*>> by lazy { mutableMapOf() }

    fun <T> with(key: String): BelnoRexMessageBusLiveData<T> {
        if (!busMap.containsKey(key)) {
            busMap[key] = BelnoRexMessageBusLiveData<T>(key)
        }
        // The cast is unchecked, so each key must always be used with the same T.
        return busMap[key] as BelnoRexMessageBusLiveData<T>
    }

}

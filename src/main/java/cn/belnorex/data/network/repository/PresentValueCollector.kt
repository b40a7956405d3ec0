/*
 * Forwards only present Optionals to the wrapped collector and silently drops absent ones.
 */
package cn.belnorex.data.network.repository

import com.google.common.base.Optional
import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅仅收集有值的数据 Optional。
 */
internal class PresentValueCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be an Optional at runtime, or this cast throws ClassCastException.
        if ((value as Optional<*>).isPresent) {
            collector.emit(value)
        }
    }
}

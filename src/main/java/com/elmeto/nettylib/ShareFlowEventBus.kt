/*
 * Keeps one shared event bus per key, and each bus writes every event to two shared flows: one
 * delivers only new events, the other also replays the latest event to late collectors. register
 * collects the plain flow in a lifecycle owner's scope and runs actions on Main, while
 * registerSticky collects the replaying flow in a caller's scope. When a registered collection
 * ends or its owner is destroyed, the bus leaves the map if neither flow has subscribers.
 */
package com.elmeto.nettylib

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object ShareFlowEventBus {

    private val buses = mutableMapOf<Any, EventBus<*>>()

    @Synchronized
    fun <T> getOrCreateBus(key: Any): EventBus<T> {
        // Returns the stored bus for the key or creates and stores one, so repeated calls with one
        // key share a bus.
        var bus = buses[key] as EventBus<T>?
        if (bus == null) {
            bus = EventBus(key)
            buses[key] = bus
        }
        return bus
    }

    class EventBus<T>(private val key: Any) : LifecycleObserver {

        /**
         * No replay; five extra slots, and when they are full the oldest buffered event is
         * dropped, so tryEmit never fails.
         */
        private val events =
            MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 5, BufferOverflow.DROP_OLDEST)
        private val eventFlow: SharedFlow<T> = events.asSharedFlow()

        private val stickyEvents =
            MutableSharedFlow<T>(replay = 1, extraBufferCapacity = 5, BufferOverflow.DROP_OLDEST)
        private val stickyEventFlow: SharedFlow<T> = stickyEvents.asSharedFlow()

        suspend fun emit(event: T) {
            events.emit(event)
            stickyEvents.emit(event)
        }

        fun register(
            lifecycleOwner: LifecycleOwner, action: (T) -> Unit
        ) {
            lifecycleOwner.lifecycle.addObserver(this)
            lifecycleOwner.lifecycleScope.launch {
                eventFlow.collect {
                    // Each event runs in its own child coroutine on Main, so a throwing action is
                    // only logged and collection continues.
                    launch(Dispatchers.Main) {
                        try {
                            action(it)
                        } catch (e: Throwable) {
                            Log.e(
                                "NettyClient_EventBus",
                                String.format("Emit event KEY:%s-----Error:%s", key, e.message)
                            )
                        }
                    }
                }
            }.invokeOnCompletion { onDestroy() }
        }

        /**
         * Collection lasts as long as the caller's scope; unlike register, it adds no lifecycle
         * observer and never calls onDestroy.
         */
        fun CoroutineScope.registerSticky(
            action: (T) -> Unit
        ) {
            launch {
                stickyEventFlow.collect {
                    launch(Dispatchers.Main) {
                        try {
                            action(it)
                        } catch (e: Throwable) {
                            Log.e(
                                "NettyClient_EventBus",
                                String.format("Emit sticky event KEY:%s-----Error:%s", key, e.message)
                            )
                        }
                    }
                }
            }
        }

        fun post(event: T) {
            events.tryEmit(event)
            stickyEvents.tryEmit(event)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            val subscriptionCount1 = events.subscriptionCount.value
            val subscriptionCount2 = stickyEvents.subscriptionCount.value

            // Both flows must be idle, so a sticky collector alone keeps the bus in the map.
            if (subscriptionCount1 <= 0 && subscriptionCount2 <= 0) {
                synchronized(ShareFlowEventBus) { buses.remove(key) }
            }
        }
    }
}

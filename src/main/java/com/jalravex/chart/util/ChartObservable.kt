/*
 * Forwards each chart event it receives, as an observer itself, to every observer in its list, in
 * list order, while holding a lock on that list.
 */
package com.jalravex.chart.util

abstract class ChartObservable : ChartObserver {
    val observers = mutableListOf<ChartObserver>()

    override fun onDataChange(x: Int) {
        notifyObservers { it.onDataChange(x) }
    }

    override fun onHistoryAppend(size: Int) {
        notifyObservers { it.onHistoryAppend(size) }
    }

    override fun onReplace(size: Int) {
        notifyObservers { it.onReplace(size) }
    }

    override fun onNewsAppend(size: Int) {
        notifyObservers { it.onNewsAppend(size) }
    }

    fun notifyObservers(action: (ChartObserver) -> Unit) {
        // Holding the list's lock keeps addObserver from changing the list during iteration.
        synchronized(observers) {
            for (observer in observers) {
                action(observer)
            }
        }
    }

    fun addObserver(observer: ChartObserver) {
        synchronized(observers) {
            // A duplicate throws IllegalStateException, so no observer receives each event twice.
            check(observers.contains(observer).not()) { "Observer $observer is already registered." }
            observers.add(observer)
        }
    }
}

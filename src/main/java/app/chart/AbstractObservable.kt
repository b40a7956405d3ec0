/*
 * Relays each of the four Observer2 callbacks it receives to every registered observer, so one
 * instance can fan events out to several listeners. Each override hands a companion function to
 * forEachObserver, which applies it to each observer in registration order. Registration and
 * iteration both lock the same list, so callbacks run while that lock is held.
 */
package app.chart

abstract class AbstractObservable : Observer2 {
    private val observers = mutableListOf<Observer2>()

    override fun onValueChanged(itemCount: Int) = forEachObserver {
        notifyValueChanged(
            itemCount, it
        )
    }

    override fun onSizeChanged(itemCount: Int) = forEachObserver {
        notifySizeChanged(
            itemCount, it
        )
    }

    override fun onItemsRemoved(itemCount: Int) = forEachObserver {
        notifyItemsRemoved(
            itemCount, it
        )
    }

    override fun onItemsAdded(itemCount: Int) = forEachObserver {
        notifyItemsAdded(
            itemCount, it
        )
    }

    /**
     * The action runs inside the lock on the live list, so it must not register observers on this
     * instance, because that would change the list while forEach iterates it.
     */
    fun forEachObserver(action: (Observer2) -> Unit) {
        synchronized(observers) {
            observers.forEach { observer ->
                action(observer)
            }
        }
    }

    fun addObserver(observer: Observer2) {
        synchronized(observers) {
            // Duplicates are found through equals and rejected with an exception, so each observer
            // receives each event once.
            if (observer in observers) throw IllegalStateException("Observer $observer is already registered.")
            observers += observer
        }
    }

    companion object {
        fun notifyValueChanged(itemCount: Int, observer: Observer2) = observer.onValueChanged(
            itemCount
        )

        fun notifySizeChanged(itemCount: Int, observer: Observer2) = observer.onSizeChanged(
            itemCount
        )

        fun notifyItemsAdded(itemCount: Int, observer: Observer2) = observer.onItemsAdded(
            itemCount
        )

        fun notifyItemsRemoved(itemCount: Int, observer: Observer2) = observer.onItemsRemoved(
            itemCount
        )
    }
}

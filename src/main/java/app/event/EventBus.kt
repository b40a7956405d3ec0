/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and
 * observeEvents filters that stream by class. Events posted while nobody is subscribed are
 * dropped, not buffered.
 */
package app.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

internal class EventBus {

    private val subject: Subject<Any> =
        PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        // PublishSubject never replays, so late subscribers miss earlier events.
        if (subject.hasObservers()) {
            subject.onNext(event)
        }
    }

    fun <T> observeEvents(eventType: Class<T>): Observable<T> {
        return subject.ofType(eventType)
    }

    private val subscribers: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    companion object {
        @Volatile
        private var instance: EventBus? = null

        // Uses double-checked locking; @Volatile makes the created instance visible across
        // threads.
        fun getInstance(): EventBus {
            if (instance == null) {
                synchronized(EventBus::class.java) {
                    if (instance == null) {
                        instance = EventBus()
                    }
                }
            }
            return instance!!
        }
    }
}

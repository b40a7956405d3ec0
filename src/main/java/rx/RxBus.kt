package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * An app-wide event bus: every posted event goes to the observers of its type that are subscribed
 * at that moment.
 */
class RxBus private constructor() {

    companion object {
        val default: RxBus by lazy { RxBus() }

        @JvmStatic
        fun getInstance(): RxBus = default
    }

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T : Any> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)
}

/*
 * Gives typed access to one keyed channel from MessageBus, so every LiveEvent built with the same
 * key shares one live data instance and its observers. Observing is passed straight through, and
 * post goes through dispatchValue.
 */
package bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.BelnoRexMessageBusLiveData

class LiveEvent<T : Any?>(key: String) {

    private val liveData: BelnoRexMessageBusLiveData<T> = MessageBus.shared.getChannel<T>(key)

    private val isMainThread: Boolean
        /**
         * 判断是否在主线程
         */
        get() = Looper.getMainLooper().thread == Thread.currentThread()

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    fun observeForever(observer: Observer<in T>) {
        liveData.observeForever(observer)
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observeSticky(owner, observer)
    }

    fun post(value: T) = dispatchValue(value)

    fun dispatchValue(value: T) {
        // On the main thread the value is set at once through value; from any other thread
        // postValue hands it over to the main thread to be applied later.
        if (isMainThread) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}

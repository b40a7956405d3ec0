/*
 * Relays values so that observe and observeForever deliver only values set after registration,
 * while the sticky variants pass the caller's observer straight through. Each non-sticky observer
 * gets one wrapper, mapped from the original observer so later removal can find what LiveData
 * actually holds; posted values are set on the main looper.
 */
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import bus.MessageBus

/**
 * 通过包装外部 observer，observe / observeForever 只分发注册之后的新值；
 * observeSticky / observeStickyForever 直接注册，会收到最后一次的值
 */
class BelnoRexMessageBusLiveData<T>(private val mKey: String) : MutableLiveData<T>() {
    private val observers: MutableMap<Observer<in T>, ExternalObserverWrapper> = mutableMapOf()
    private val mMainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onInactive() {
        super.onInactive()
        // Runs once no registered observers remain at all, active or not.
        if (!hasObservers()) {
            //无观察者时remove全局对象；
            MessageBus.getInstance().channels.remove(mKey)
        }
    }

    open inner class ExternalObserverWrapper(val observer: Observer<in T>) :
            Observer<T> {
        /**
         * Captures the LiveData version at wrapping time: wrapped at version 3, the redispatch of
         * that same value is skipped, and the next setValue (version 4) is forwarded and recorded.
         */
        private var lastVersion: Int = version

        open fun isAttachedTo(owner: LifecycleOwner): Boolean = false

        override fun onChanged(t: T) {
            if (lastVersion >= version) {
                return
            }
            lastVersion = version

            observer.onChanged(t)
        }
    }

    inner class LifecycleExternalObserver(
            observer: Observer<in T>,
            private val owner: LifecycleOwner
    ) :
            ExternalObserverWrapper(observer), LifecycleObserver {
        /**
         * Only lifecycle-bound wrappers can match an owner, so removeObservers keeps
         * forever-registered wrappers in the map.
         */
        override fun isAttachedTo(owner: LifecycleOwner): Boolean = owner == this.owner

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Drops the map entry on destroy; LiveData unregisters its own lifecycle-bound
            // registration itself.
            observers.remove(observer)
            owner.lifecycle.removeObserver(this)
        }
    }

    inner class AlwaysExternalObserver(observer: Observer<in T>) :
            ExternalObserverWrapper(observer)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = observers[observer] ?: LifecycleExternalObserver(observer, owner).also {
            observers[observer] = it
            owner.lifecycle.addObserver(it)
            observers[observer] = it
        }
        super.observe(owner, wrapper)
    }

    @MainThread
    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        // Registered unwrapped and unmapped, so it receives the current value, and removeObserver
        // falls back to removing it directly.
        super.observe(owner, observer)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = observers[observer] ?: AlwaysExternalObserver(observer).also {
            observers[observer] = it
            observers[observer] = it
        }
        super.observeForever(wrapper)
    }

    @MainThread
    fun observeStickyForever(observer: Observer<T>) {
        super.observeForever(observer)
    }

    override fun postValue(value: T) {
        // Each post runs its own setValue on the main thread, so consecutive posts are all
        // dispatched rather than merged into the latest one.
        mMainHandler.post { setValue(value) }
    }

    private fun exactRemove(observer: Observer<in T>) {
        val wrapper = observers.remove(observer)
        // Unmapped observers, such as sticky ones, are removed as passed.
        val target: Observer<in T> = wrapper ?: observer
        super.removeObserver(target)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        if (observer is BelnoRexMessageBusLiveData<*>.ExternalObserverWrapper) {
            // 传入的是包装对象时，移除所有映射到它的外部 observer
            val removingList = observers.mapNotNull {
                if (it.value == observer) {
                    it.key
                } else {
                    null
                }
            }
            for (carefulObserver in removingList) {
                exactRemove(carefulObserver)
            }
        } else {
            exactRemove(observer)
        }
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        val iterator = observers.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value.isAttachedTo(owner)) {
                iterator.remove()
            }
        }
        super.removeObservers(owner)
    }
}

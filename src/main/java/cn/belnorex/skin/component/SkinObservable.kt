package cn.belnorex.skin.component

import app.skin.SkinObserver

/**
 * Keeps the skin observers and tells each of them, in the order they were added, when the skin
 * changes.
 */
open class SkinObservable {

    private val observers = ArrayList<SkinObserver>()

    @Synchronized
    fun addObserver(observer: SkinObserver?) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer)
        }
    }

    @Synchronized
    fun removeObserver(observer: SkinObserver?) {
        observers.remove(observer)
    }

    fun notifyUpdateSkin(data: Any? = null) {
        val copy = synchronized(this) { observers.toList() }
        copy.forEach { it.onUpdate(this, data) }
    }
}

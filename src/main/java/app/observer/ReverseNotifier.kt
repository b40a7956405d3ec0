/*
 * Lets Observer2 instances register on an Android Observable and notifies them from last
 * registered to first.
 */
package app.observer

import android.database.Observable

/**
 * 逆序通知观察者
 */
class ReverseNotifier : Observable<Observer2>() {

    fun notifyListeners() {

        for (i in mObservers.lastIndex downTo 0) {

            val listener = mObservers[i]
            listener.onChanged()
        }
    }
}

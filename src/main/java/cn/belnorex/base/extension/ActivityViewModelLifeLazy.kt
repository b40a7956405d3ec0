/*
 * Registers a lazily created ViewModel as a lifecycle observer of the owning activity or fragment,
 * but only when the ViewModel implements LifecycleObserver.
 */
package cn.belnorex.base.extension

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

//注册观察者
private fun ComponentActivity.addLifecycleObserver(lazyModel: ViewModelLazy<ViewModel>) {
    // Reading value creates the ViewModel on first access, so this check forces its creation; a
    // model that is not an observer is left unregistered.
    if (lazyModel.value is LifecycleObserver) {
        lifecycle.addObserver(lazyModel.value as LifecycleObserver)
    }
}

private fun Fragment.addLifecycleObserver(lazyModel: ViewModelLazy<ViewModel>) {
    if (lazyModel.value is LifecycleObserver) {
        lifecycle.addObserver(lazyModel.value as LifecycleObserver)
    }
}

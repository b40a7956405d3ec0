/*
 * Attaches a lazily created view model to an activity's lifecycle, but only when the model
 * implements LifecycleObserver.
 */
package cn.belnorex.quote.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

class ActivityLifecycleObserverRegistration(
    private val lazyModel: ViewModelLazy<ViewModel>,
    private val activity: ComponentActivity
) {

    fun register() {
        // Reading value creates the model on first access.
        val model = lazyModel.value
        if (model is LifecycleObserver) {
            activity.lifecycle.addObserver(model)
        }
    }
}

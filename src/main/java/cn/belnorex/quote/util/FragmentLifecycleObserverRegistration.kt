/*
 * Attaches a lazily created view model to the fragment's own lifecycle, not its view lifecycle,
 * when the model implements LifecycleObserver.
 */
package cn.belnorex.quote.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

class FragmentLifecycleObserverRegistration(
    private val lazyModel: ViewModelLazy<ViewModel>,
    private val fragment: Fragment
) {

    fun register() {
        // Reading value creates the model on first access.
        val model = lazyModel.value
        if (model is LifecycleObserver) {
            fragment.lifecycle.addObserver(model)
        }
    }
}

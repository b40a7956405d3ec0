/*
 * Supplies the activity's view model store as a no-argument function, reading it only when
 * invoked.
 */
package cn.belnorex.quote.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

/*
 * Supplies the fragment's view model store as a no-argument function, read only when invoked.
 */
package cn.belnorex.quote.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}

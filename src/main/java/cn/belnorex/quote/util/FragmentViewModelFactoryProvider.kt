/*
 * Supplies the fragment's default view model factory on demand, in the function shape a lazy view
 * model producer takes.
 */
package cn.belnorex.quote.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.defaultViewModelProviderFactory
}

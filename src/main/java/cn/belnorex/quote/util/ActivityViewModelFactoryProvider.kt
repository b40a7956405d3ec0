/*
 * Supplies the activity's default view model factory on demand, in the function shape a lazy view
 * model producer takes.
 */
package cn.belnorex.quote.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

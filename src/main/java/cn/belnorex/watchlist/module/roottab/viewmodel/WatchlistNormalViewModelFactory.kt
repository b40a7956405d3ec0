/*
 * Builds WatchlistNormalViewModel instances for ViewModelProvider, passing along the tab id,
 * scope, runners and model case it was constructed with.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.modelcase.WatchlistModelCase
import kotlinx.coroutines.CoroutineScope

class WatchlistNormalViewModelFactory(
    val application: Application,
    val tabId: String,
    val scope: CoroutineScope,
    val netControlledRunner: ControlledRunner<WatchlistResult>,
    val netSingleRunner: SingleRunner,
    val modelCase: WatchlistModelCase,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so a WatchlistNormalViewModel is returned for any requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every view model this factory creates shares the same scope, runners and model case.
        return WatchlistNormalViewModel(
            application,
            tabId,
            scope,
            netControlledRunner,
            netSingleRunner,
            modelCase
        ) as T
    }

}

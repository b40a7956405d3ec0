/*
 * Watchlist view model that passes all of its dependencies to the base class and only sets the
 * total-count limit check.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import android.app.Application
import androidx.annotation.Keep
import cn.belnorex.base.utils.ControlledRunner
import cn.belnorex.base.utils.SingleRunner
import cn.belnorex.watchlist.module.roottab.model.WatchlistResult
import cn.belnorex.watchlist.module.roottab.modelcase.WatchlistModelCase
import kotlinx.coroutines.CoroutineScope

/**
 *
 * @param application Application
 */
@Keep
class WatchlistNormalViewModel(
    application: Application,
    tabId: String,
    scope: CoroutineScope,
    netControlledRunner: ControlledRunner<WatchlistResult>,
    netSingleRunner: SingleRunner,
    modelCase: WatchlistModelCase
) : WatchlistBaseViewModel(
    application,
    tabId,
    scope,
    netControlledRunner,
    netSingleRunner,
    modelCase
) {
    init {
        // Null stock data counts as zero entries; with 299 entries the check returns false, with
        // 300 or more it returns true.
        checkTotalCountLimitAction = {
            val value = stockData.value
            (value?.size ?: 0) >= 300
        }
    }
}

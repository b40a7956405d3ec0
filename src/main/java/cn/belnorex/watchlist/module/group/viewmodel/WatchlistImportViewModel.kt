/*
 * Lists every watchlist group other than the current tab, each filled with its stored stocks, and
 * publishes the list through stockImportList. It also adds a chosen set of assets to the current
 * tab through the middleware watchlist provider. Both methods run on viewModelScope. A failure
 * while loading is only logged. A failure while importing is logged and also passed to the
 * caller's onError.
 */
package cn.belnorex.watchlist.module.group.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.watchlist.module.roottab.model.Watchs
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsGroup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WatchlistImportViewModel : ViewModel() {

    private class ImportExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("get stock import list failed, error = $exception")
        }
    }


    /**
     * Keeps the tab id and the caller's callback, so a failed import is both logged and reported
     * back. ImportExceptionHandler only logs.
     */
    private class ImportFailureHandler(
        private val tabId: String,
        private val onError: (Throwable) -> Unit,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error("import watchlist for $tabId failed, error = $exception")
            onError.invoke(exception)
        }
    }

    val stockImportList = MutableLiveData<List<WatchsGroup>>()

    fun getStockImportList(tabId: String) {
        viewModelScope.launch(ImportExceptionHandler()) {
            val groups = WatchsDBManagaer.getDatabase()
                ?.getGroupDao()
                ?.getAll()
                ?.filter {
                    // Leaves out the target tab, so the list offers only groups other than the one
                    // being imported into.
                    it.id != tabId
                }?.onEach {
                    WatchsDBManagaer.getDatabase()?.getStockDao()?.let { dao ->
                        dao.findByGroup(it.id)?.also { stocks ->
                            it.stocks = stocks.toMutableList()
                            // position becomes the stock count, so a group with 3 stocks gets
                            // position 3. A group whose findByGroup returns null keeps its
                            // previous stocks and position.
                            it.position = stocks.size
                        }
                    }
                } ?: emptyList()

            // When the database or group DAO is null, the elvis fallback posts an empty list
            // rather than null.
            stockImportList.postValue(groups)
        }
    }

    fun importWatchlist(
        tabId: String,
        portfolio: List<Watchs>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ): Job {
        return viewModelScope.launch(ImportFailureHandler(tabId, onError)) {
            Logs.wtf("start import watchlist for $tabId")
            // When the callback reports false, neither onSuccess nor onError runs. onError only
            // receives exceptions thrown inside the coroutine.
            MiddlewareManager.newWatchlistProvider.addAssetIdsToGroups(
                groupIdList = listOf(tabId),
                assetIdList = portfolio.map { it.assetId },
                isNeedToast = true
            ) { success ->
                if (success) onSuccess.invoke()
            }
        }
    }
}

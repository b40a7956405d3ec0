package cn.belnorex.watchlist.module.roottab.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WatchlistTabViewModel {
    /**
     * Logs and forwards to the watchlist provider only; no tab model is marked failed here.
     */
    private class InitWatchlistExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "init watchlist stock failed")
            MiddlewareManager.getWatchlistProvider().handleWatchlistError(exception)
        }
    }

    /**
     * Sets the tab's model to Failed, then forwards to the provider and logs with tabId in the
     * message.
     */
    private class InitTabExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val tabId: String) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            MiddlewareManager.getWatchlistProvider().handleWatchlistError(exception)
            Logs.error(exception, "init $tabId watchlist stock failed")
        }
    }

    /**
     * Neither logs nor notifies the provider; it marks the model Failed and reports the quote
     * error at the given index.
     */
    private class QuotErrorExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val index: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            model.fetchQuotError(index)
        }
    }

    /**
     * Top failures are logged at debug level only, with no status change.
     */
    private class TopStockExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug("top watchlist stock failed, error = $exception")
        }
    }

    /**
     * Log only: no model status change and no provider notification.
     */
    private class LoadPersistExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "load latest persist watchlist failed")
        }
    }

    /**
     * Like the load handler, this only logs.
     */
    private class AutoPushExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.error(exception, "auto push watchlist stock failed")
        }
    }

    private class ManualRefreshExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: WatchlistBaseViewModel, private val tabId: String) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.updateTargetStatus(Status.Failed(exception))
            MiddlewareManager.getWatchlistProvider().handleWatchlistError(exception)
            Logs.error(exception, "manual refresh $tabId watchlist stock failed")
            // Always index 1, unlike QuotErrorExceptionHandler, which takes its index from the
            // caller.
            model.fetchQuotError(1)
        }
    }
}

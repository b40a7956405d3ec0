/*
 * Only logs uncaught coroutine exceptions as a failed full watchlist update. The caller supplies
 * the key, which must be CoroutineExceptionHandler.Key for the context to find this handler.
 */
package cn.belnorex.watchlist

import cn.belnorex.logger.Logs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 全量刷新自选：低版本更新错误捕获
 */
class LowVersionErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception, "low version error, all stock update failed")
    }
}

/*
 * Catches exceptions from updateNorthAgreeStatus and only logs them, so a failed update leaves
 * northAgreeStatus unchanged and reports nothing to observers.
 */
package cn.belnorex.mine.business

import cn.belnorex.logger.Logs
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class NorthAgreeErrorHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception)
    }
}

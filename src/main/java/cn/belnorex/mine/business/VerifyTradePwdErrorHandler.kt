/*
 * Handles exceptions from verifyTradePwd, such as the NetRequestFailedException for a non-success
 * code: it logs at debug level and sets verifyStatus to Status.Failed with the exception.
 */
package cn.belnorex.mine.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class VerifyTradePwdErrorHandler(private val model: BaseAccountInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.debug("fail to check trade password status, error = $exception")
        model.verifyStatus.value = Status.Failed(exception)
    }
}

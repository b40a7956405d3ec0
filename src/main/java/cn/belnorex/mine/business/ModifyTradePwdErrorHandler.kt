/*
 * Handles an exception escaping modifyTradePwd, including the NetRequestFailedException thrown for
 * a non-success code: it logs the error and sets modifyStatus to Status.Failed with that
 * exception.
 */
package cn.belnorex.mine.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class ModifyTradePwdErrorHandler(private val model: BaseAccountInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error(exception)
        model.modifyStatus.value = Status.Failed(exception)
    }
}

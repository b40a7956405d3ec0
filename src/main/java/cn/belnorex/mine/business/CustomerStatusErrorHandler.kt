/*
 * Reports a failure of updateCustomerAndCheckTradePwdStatus: it logs the exception at debug level
 * and sets Status.Failed carrying it on the view model's customerStatus, so observers see it
 * instead of Success.
 */
package cn.belnorex.mine.business

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

class CustomerStatusErrorHandler(private val model: BaseAccountInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.debug("fail to check trade password status, error = $exception")
        model.customerStatus.value = Status.Failed(exception)
    }
}

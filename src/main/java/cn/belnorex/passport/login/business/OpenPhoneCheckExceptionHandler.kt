/*
 * Reports failures of checkOpenPhone, the coroutine that receives this handler from launch in
 * ModifyLoginAccountViewModel, by posting Status.Failed and the failure's code as text to
 * phoneCheckState.
 */
package cn.belnorex.passport.login.business

import util.parseIntValueOrDefault
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OpenPhoneCheckExceptionHandler(private val model: ModifyLoginAccountViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? NetRequestFailedException)?.let {
            // -1 is the fallback given to parseIntValueOrDefault; PhoneCheckExceptionHandler
            // writes this same LiveData.
            model.phoneCheckState.value = Pair(Status.Failed(exception), parseIntValueOrDefault(it.code, -1).toString())
        }
    }
}

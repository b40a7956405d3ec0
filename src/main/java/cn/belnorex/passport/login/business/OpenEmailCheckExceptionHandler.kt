/*
 * Reports failures of checkOpenEmail. ModifyLoginAccountViewModel passes it to launch, so it
 * receives that coroutine's uncaught exceptions and writes to emailCheckState, the same LiveData
 * that EmailCheckExceptionHandler and both email checks update.
 */
package cn.belnorex.passport.login.business

import util.parseIntValueOrDefault
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OpenEmailCheckExceptionHandler(private val model: ModifyLoginAccountViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? NetRequestFailedException)?.let {
            model.emailCheckState.value = Pair(Status.Failed(exception), parseIntValueOrDefault(it.code, -1).toString())
        }
    }
}

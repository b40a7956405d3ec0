/*
 * Reports failures of the email check started by ModifyLoginAccountViewModel.checkEmail, which
 * passes this handler to launch so that uncaught exceptions from that coroutine land here instead
 * of crashing the app.
 */
package cn.belnorex.passport.login.business

import util.parseIntValueOrDefault
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmailCheckExceptionHandler(private val model: ModifyLoginAccountViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? NetRequestFailedException)?.let {
            // The failure's code goes through parseIntValueOrDefault with -1 as the fallback, then
            // becomes text.
            model.emailCheckState.value = Pair(Status.Failed(exception), parseIntValueOrDefault(it.code, -1).toString())
        }
    }
}

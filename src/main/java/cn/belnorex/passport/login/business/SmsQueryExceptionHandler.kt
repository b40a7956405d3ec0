/*
 * Handles uncaught exceptions from the querySms coroutine, which ModifyLoginAccountViewModel
 * launches with this handler. It turns a failed SMS code request into Status.Failed with the
 * failure's code on queryCodeState.
 */
package cn.belnorex.passport.login.business

import util.parseIntValueOrDefault
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SmsQueryExceptionHandler(private val model: ModifyLoginAccountViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? NetRequestFailedException)?.let {
            // The code runs through parseIntValueOrDefault with -1 as the default, then is turned
            // back into a String to fit the Pair<Status, String> type.
            model.queryCodeState.value =
                Pair(
                    Status.Failed(exception),
                    parseIntValueOrDefault(
                        it.code, -1
                    ).toString()
                )
        }
    }
}

/*
 * Catches uncaught exceptions from the checkPhone coroutine, which ModifyLoginAccountViewModel
 * launches with this handler, and turns a NetRequestFailedException into a failed phoneCheckState
 * entry.
 */
package cn.belnorex.passport.login.business

import util.parseIntValueOrDefault
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.middleware.model.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PhoneCheckExceptionHandler(private val model: ModifyLoginAccountViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? NetRequestFailedException)?.let {
            model.phoneCheckState.value = Pair(Status.Failed(exception), parseIntValueOrDefault(it.code, -1).toString())
        }
    }
}

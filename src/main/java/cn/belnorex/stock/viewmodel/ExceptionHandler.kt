/*
 * Serves as a coroutine exception handler tied to one BriefInfoViewModel, logging a failure and
 * publishing it as Result.Failed.
 */
package cn.belnorex.stock.viewmodel

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(key: CoroutineContext.Key<*>,val model: BriefInfoViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error("failed to getFundList, error = $exception")
        model.briefInfoLiveData.setValue(
            Result.Failed(
                Action.InitLoading(),
                model.briefInfoLiveData.value?.data,
                exception
            )
        )
    }
}

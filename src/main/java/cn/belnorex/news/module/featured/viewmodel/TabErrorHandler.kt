/*
 * Handles failures of the tab fetch: it logs the exception and passes it to
 * ErrorHelper.handleErrorAlt with the application context.
 */
package cn.belnorex.news.module.featured.viewmodel

import cn.belnorex.base.component.BaseApp
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Tab数据异常处理类
 * @constructor
 */
class TabErrorHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logs.error("get information news tab failed, error = $exception")
        // BaseApp.getContext() is used because the handler does not hold an Activity or other
        // context of its own.
        ErrorHelper.handleErrorAlt(BaseApp.getContext(), exception)
    }
}

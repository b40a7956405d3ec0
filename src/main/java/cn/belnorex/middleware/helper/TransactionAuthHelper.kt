/*
 * Runs a next-step action only after a login check and the trade password check, with the work
 * running as a coroutine started by a loading dialog. The coroutine checks login off the main
 * thread and moves to the main thread only for the password check. Failures are logged, and the
 * next step is not run.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TransactionAuthHelper {

    /**
     * The trade password flow runs as the loading dialog's coroutine action.
     */
    fun routeToUrlAfterCheckTradePwdStatus(context: Context, onNextStepAction: () -> Unit) {
        // The lambda receives the dialog and returns the Job of the route coroutine.
        DialogManager.createLoadingDialog(
            context,
            loadingActionCoroutine = {
                startRouteCoroutine(context, onNextStepAction, it)
            }
        )
    }

    fun startRouteCoroutine(
        context: Context,
        onNextStepAction: () -> Unit,
        dialog: LifecycleDialog
    ): Job {
        // No dispatcher is given, so the login check runs on Dispatchers.Default; the fresh
        // SupervisorJob keeps this coroutine outside any caller's scope.
        return CoroutineScope(SupervisorJob()).launch(TradeAuthErrorHandler()) {
            if (MiddlewareManager.userProtocol.isLoggedIn()) {
                withContext(Dispatchers.Main) {
                    //交易密码弹窗
                    TradePwdHelper.checkTradePasswordState(context, onNextStepAction)
                }
            } else {
                // When the user is logged out the flow ends here, and onNextStepAction is never
                // called.
                Logs.debug("failed to update customer info and persist for check trade password status, user is not login")
            }
        }
    }

    private class TradeAuthErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * This only logs the error; the caller's action is not run and the user sees no message.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.debug(
                "failed to update customer info and persist " +
                        "for check trade password status, error = $exception"
            )
        }
    }
}

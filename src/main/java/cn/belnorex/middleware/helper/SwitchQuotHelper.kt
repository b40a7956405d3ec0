/*
 * Sends the quote-level switch request off the main thread and reports the result to the user with
 * a toast and to the caller through an optional callback. Results and thrown errors are both
 * reported on the main thread. The quote level is refreshed after each request that returns.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.base.component.BaseApp
import cn.belnorex.data.network.zeropocket.repository.LV2Repository
import cn.belnorex.middleware.widget.CustomToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import resources.ResourceIds

/**
 * 切换行情工具类
 */
object SwitchQuotHelper {

    /**
     * Every call shares this scope; the SupervisorJob stops one failed switch from cancelling
     * other switches still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 行情等级切换
     */
    fun switchQuotLevel(action: ((Boolean)->Unit)? = null) {
        scope.launch(QuotErrorHandler(action)) {
            // A null result is treated as a timeout, not as an exception; a thrown exception skips
            // the rest of this block and goes to QuotErrorHandler.
            val data = LV2Repository.switchQuotLevel()
            launch(Dispatchers.Main) {
                if (null == data) {
                    CustomToast.showInfoText(
                        BaseApp.getContext(),
                        BaseApp.getContext().getString(ResourceIds.str_all_res_time_out_please_try_again_later)
                    )
                    action?.invoke(false)
                } else {
                    CustomToast.showInfoText(
                        BaseApp.getContext(),
                        BaseApp.getContext().getString(ResourceIds.str_all_bourse_auth_success)
                    )
                    action?.invoke(true)
                }
            }
            // This runs on IO as soon as the main-thread child is queued, without waiting for it,
            // and it also runs when the result is null.
            QuotLevelHelper.updateQuotLevel()
        }
    }

    /**
     * 行情等级异常捕获
     */
    private class QuotErrorHandler(private val action: ((Boolean) -> Unit)?) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * This is called off the main thread, so the toast and the false callback are posted to
         * Main through GlobalScope.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            GlobalScope.launch(Dispatchers.Main) {
                CustomToast.showInfoText(
                    BaseApp.getContext(),
                    BaseApp.getContext().getString(ResourceIds.str_all_res_time_out_please_try_again_later)
                )
                action?.invoke(false)
            }
        }
    }
}

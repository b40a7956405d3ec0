/*
 * Asks the server whether a newer app version exists and, if so, queues an optional or forced
 * update dialog. The caller's checkUpdateAction runs after the check on both the success and
 * failure paths. updateCheck sends the version name, channel and device code, then on Main
 * compares the returned lastVer with the installed version. checkCode 2 builds a two-button dialog
 * and 3 a single-button one; any other code, or no newer version, queues nothing.
 * UpdateErrorHandler logs failures and still invokes checkUpdateAction, so a caller's follow-up
 * step is not lost.
 */
package cn.belnorex.supery.update

import android.content.Context
import app.AppInfo
import cn.belnorex.base.extension.ResourceExt
import cn.belnorex.base.utils.ChannelUtil
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.login.AppUpdateCheckRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.update.UpdateManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.zenbedex.finance.app.R
import dialogqueue.DialogQueue
import dialogtask.DialogTask
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UpdateUtil : CoroutineScope {

    /**
     * Nothing in this object cancels this scope. Launches through coroutineContext use its Main
     * dispatcher.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    fun updateCheck(context: Context, mDialogQueue: DialogQueue<DialogTask>, checkUpdateAction: () -> Unit) {
        launch(UpdateErrorHandler(CoroutineExceptionHandler, checkUpdateAction)) {
            // This is captured by the nested launch and stays null unless one of the two cases
            // below assigns it.
            var dialogV2 : LifecycleDialog? = null
            val request = AppUpdateCheckRequest(
                AppInfo.getVersionName(),
                ChannelUtil.getChannel(),
                ZeroUtil.getDeviceCode(),
                1L,
                0L
            )
            val response = LoginRepository.checkAppUpdate(request)
            // As a child of the outer launch, exceptions thrown here also reach
            // UpdateErrorHandler.
            launch(Dispatchers.Main) {
                if (UpdateManager.hasNewVersion(AppInfo.getVersionName(), response.lastVer)) {
                    when (response.checkCode) {
                        2 -> {
                            // Update now calls startUpdate with false. The other two callbacks do
                            // nothing.
                            dialogV2 = DialogManager.createDoubleButtonDialog(
                                context, response.checkMsg, response.note,
                                ResourceExt.getString(R.string.middleware_give_up),
                                ResourceExt.getString(R.string.middleware_update_now),
                                { helper, callback -> UpdateManager.startUpdate(false, response.lastVer, response.url) },
                                { helper, callback -> },
                                { helper, callback -> },
                                false,
                                0,
                                8388611
                            )
                        }
                        3 -> {
                            // Here startUpdate gets true. With cancelable and autoDismiss false,
                            // the dialog offers only the update action.
                            dialogV2 = DialogManager.createSingleButtonDialog(
                                context, response.checkMsg, response.note,
                                ResourceExt.getString(R.string.middleware_update_now),
                                { helper, callback -> UpdateManager.startUpdate(true, response.lastVer, response.url) },
                                { helper, callback -> },
                                false,
                                cancelable = false,
                                gravity = 8388611,
                                autoDismiss = false
                            )
                        }
                    }
                }

                // This is null when no newer version exists or when checkCode is neither 2 nor 3.
                dialogV2?.let {
                    mDialogQueue.enqueue(
                        arrayOf(
                            DialogTask.Builder(it).priority(8).build()
                        )
                    )
                }
                // This runs after any enqueue, whether or not a dialog was queued.
                checkUpdateAction()
            }
        }
    }

    private class UpdateErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val checkUpdateAction: () -> Unit
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("app update check failed, error = $exception")
            // Calling the action here as well lets the caller continue when the request or dialog
            // setup throws.
            checkUpdateAction()
        }
    }
}

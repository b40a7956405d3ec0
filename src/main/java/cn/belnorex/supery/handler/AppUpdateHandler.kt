/*
 * Decides whether an app update prompt goes into the main lifecycle dialog queue. execute sends
 * the current version name, channel and device code to the update check and returns its data
 * unchanged. createDialogs builds a dialog only when the returned lastVer is newer than the
 * running version. checkCode 2 gives an optional two-button dialog and 3 a forced single-button
 * one; any other code, or null data, gives none. Either confirm button hands lastVer and url to
 * AppUpdateChecker.handleUpdate, and the first argument tells forced from optional.
 */
package cn.belnorex.supery.handler

import android.content.Context
import android.view.Gravity
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.data.network.repository.LoginRepository
import cn.belnorex.data.network.zeropocket.ZeroUtil
import cn.belnorex.data.network.zeropocket.request.login.AppUpdateCheckRequest
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.update.AppUpdateChecker
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import com.zenbedex.finance.app.R
import app.common.BuildInfo
import app.dialogqueue.QueueEntry
import dialog.DialogView
import kotlinx.coroutines.CoroutineScope

class AppUpdateHandler : LifecycleDialogHandler<AppUpdateCheckResponse.Data?> {

    companion object {
        private const val OPTIONS_CONTINUE = 2
        private const val OPTIONS_MUST = 3
    }

    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): AppUpdateCheckResponse.Data? {
        Logs.debug("start to request app update check")
        // There is no try/catch here, so a failing request propagates to the caller of execute.
        return LoginRepository.appUpdateCheck(AppUpdateCheckRequest(
                BuildInfo.getVersionName(),
                AppInfoUtils.getChannel(),
                ZeroUtil.getDeviceCode(),
                1L,
                0L
        ))
    }

    override fun createDialogs(
        context: Context,
        data: AppUpdateCheckResponse.Data?,
        scope: CoroutineScope
    ): MutableList<QueueEntry> {
        // The version comparison runs first, and checkCode only matters when lastVer is newer. A
        // response with a newer lastVer and checkCode 2 gives the two-button dialog; the same
        // response with checkCode 1 gives none.
        val dialog: LifecycleDialog? = if(AppUpdateChecker.isNewerVersion(BuildInfo.getVersionName(), data?.lastVer)) {
            if(data != null && data.checkCode == OPTIONS_CONTINUE) {
                // The give-up and dismiss callbacks do nothing, so declining only closes the
                // dialog. Tapping outside does not close it.
                DialogManager.createTwoButtonDialog(
                    context = context,
                    title = data.checkMsg,
                    alertMsg = data.note,
                    leftButton = getStringValue(R.string.middleware_give_up),
                    rightButton = getStringValue(R.string.middleware_update_now),
                    confirmAction = { c, v ->
                        startOptionalUpdate(data, c, v)
                    },
                    leftBtnAction = ::onGiveUpUpdate,
                    dismissAction = ::onDismissUpdate,
                    isCanceledOnTouchOutside = false,
                    titleGravity = Gravity.NO_GRAVITY,
                    alertMsgGravity = Gravity.START
                )
            } else if(data != null && data.checkCode == OPTIONS_MUST) {
                // Not cancelable, one button that does not close the dialog: updating is the only
                // action offered.
                DialogManager.createSingleButtonDialog(
                    context = context,
                    title = data.checkMsg,
                    alertMsg = data.note,
                    button = getStringValue(R.string.middleware_update_now),
                    confirmAction = { c, v ->
                        startForcedUpdate(data, c, v)
                    },
                    cancelable = false,
                    alertMsgGravity = Gravity.START,
                    confirmToClose = false
                )
            } else {
                null
            }
        } else {
            null
        }
        // Priority 90 is the highest among these handlers, with 60 for ads and 10 for IPO. A null
        // dialog yields an empty list.
        return dialog?.let { mutableListOf(QueueEntry.Builder(it).setPriority(90).build()) } ?: mutableListOf()
    }

    private fun startForcedUpdate(data: AppUpdateCheckResponse.Data, c: Context, v: DialogView) {
        // true marks the update as forced; startOptionalUpdate passes false for the same fields.
        AppUpdateChecker.handleUpdate(true, data.lastVer, data.url)
    }

    private fun onLaterUpdate(context: Context, dialogView: DialogView) {
    }

    private fun startOptionalUpdate(data: AppUpdateCheckResponse.Data, c: Context, v: DialogView) {
        AppUpdateChecker.handleUpdate(false, data.lastVer, data.url)
    }

    private fun onGiveUpUpdate(context: Context, dialogView: DialogView) {
        //用户点击了放弃更新
    }

    private fun onDismissUpdate(context: Context, dialogView: DialogView) {
    }
}

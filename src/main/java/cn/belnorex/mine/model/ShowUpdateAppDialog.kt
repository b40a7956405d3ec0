/*
 * Shows the result of an update check. When the pair's flag is true, it opens a two-button dialog
 * whose confirm lambda passes the response data to AppUpdateChecker. Otherwise it shows a toast
 * saying the app is already the latest version.
 */
package cn.belnorex.mine.model

import android.content.Context
import android.view.Gravity
import app.res3.StringIds
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.update.AppUpdateChecker
import cn.belnorex.middleware.widget.CustomToast

fun showUpdateAppDialog(newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>?, context: Context) {
    // A null pair and a false flag both fall through to the toast branch.
    if (newVersion?.first == true) {
        val title = context.getString(StringIds.update_dialog_title)
        val message = context.getString(StringIds.update_dialog_content)
        val negativeText = context.getString(StringIds.update_dialog_negative)
        val positiveText = context.getString(StringIds.update_dialog_positive)
        DialogManager.createTopBottomDialog(
            context,
            title,
            message,
            negativeText,
            positiveText,
            { context, dialog ->
                updateConfirm(newVersion)
            },
            alertMsgGravity = Gravity.START,
        ).show()
    } else {
        val hint = context.getString(StringIds.already_latest_version)
        CustomToast.showErrorText(context,hint)
    }
}

private fun updateConfirm(newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>?) {
    val data = newVersion?.second
    // Only a checkCode of exactly 3 sets forceUpdate; null data gives false. A missing version or
    // url becomes an empty string.
    val forceUpdate = data?.checkCode == 3
    val appVersion = data?.lastVer ?: ""
    val url = data?.url ?: ""
    AppUpdateChecker.handleUpdate(forceUpdate, appVersion, url)
}

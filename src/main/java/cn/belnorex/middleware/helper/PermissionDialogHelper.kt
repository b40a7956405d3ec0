/*
 * Shows a two-button dialog saying the camera permission is needed. Cancel gets no action, while
 * confirm opens the app's system settings page through PermissionUtils, where the user can grant
 * it.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.utils.android.permission.PermissionUtils
import cn.belnorex.middleware.R
import cn.belnorex.middleware.manager.DialogManager

object PermissionDialogHelper {

    fun showCameraDefinedDialog(context: Context) {
        DialogManager.createTwoButtonDialog(context,
            context.getString(R.string.middleware_notify),
            context.getString(R.string.middleware_permission_use_camera),
            context.getString(R.string.middleware_cancel),
            context.getString(R.string.middleware_permission_go_to),
            leftBtnAction = null,
            confirmAction = { _, _ ->
                PermissionUtils.openAppSettings(context)
            }
        ).show()
    }

}

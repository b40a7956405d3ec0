/*
 * Shows a two-button dialog whose text comes from string resources, with a positive button that
 * opens the system settings and no action attached to the negative button.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import resources.ResourceIds
import cn.belnorex.base.utils.SettingsNavigator
import cn.belnorex.middleware.manager.DialogManager

/**
 * 提示对话框 Helper
 */
object PromptDialogHelper {

    /**
     * 显示跳转系统设置的确认对话框
     */
    fun showConfirmDialog(context: Context) {
        val title = context.getString(ResourceIds.settingsPromptTitle)
        val message = context.getString(ResourceIds.settingsPromptMessage)
        val negativeText = context.getString(ResourceIds.settingsPromptNegative)
        val positiveText = context.getString(ResourceIds.settingsPromptPositive)
        // The positive click lambda ignores both of its arguments and reuses the context given to
        // showConfirmDialog to open settings. show() is called at once, so the caller gets no
        // handle to the dialog.
        DialogManager.createTwoButtonDialog(
            context,
            title,
            message,
            negativeText,
            positiveText,
            null,
            { _, _ ->
                SettingsNavigator.openSystemSettings(context)
            }
        ).show()
    }
}

/*
 * Wraps an ActionCallback as a function that takes a Context and DialogHandle, for use as a dialog
 * callback.
 */
package cn.belnorex.middleware.component.tradedialog.helper

import android.content.Context
import callback.ActionCallback
import dialog.DialogHandle

/**
 * 协议弹窗的回调，执行传入的 action
 */
internal class ShowAgreementDialogAction(
    private val action: ActionCallback
) : (Context, DialogHandle) -> Unit {
    override fun invoke(context: Context, dialog: DialogHandle) {
        // Both arguments are ignored; only the wrapped callback runs.
        action.call()
    }
}

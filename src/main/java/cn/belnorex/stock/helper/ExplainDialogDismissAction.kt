/*
 * A dialog callback that dismisses the dialog it receives and ignores the context.
 */
package cn.belnorex.stock.helper

import android.content.Context
import ui.DialogHandle

internal object ExplainDialogDismissAction : (Context, DialogHandle) -> Unit {
    override fun invoke(context: Context, dialog: DialogHandle) {
        dialog.dismiss()
    }
}

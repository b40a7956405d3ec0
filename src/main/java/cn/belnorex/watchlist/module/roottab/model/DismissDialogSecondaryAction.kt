/*
 * Dialog button action with the same body as DismissDialogAction: the context goes unused and the
 * passed dialog is dismissed.
 */
package cn.belnorex.watchlist.module.roottab.model

import android.content.Context
import dialog.DialogView

internal object DismissDialogSecondaryAction : (Context, DialogView) -> Unit {
    override fun invoke(context: Context, dialog: DialogView) {
        dialog.dismiss()
    }

}

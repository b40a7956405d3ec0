/*
 * Dialog button action that ignores the context and only dismisses the dialog it is given.
 */
package cn.belnorex.watchlist.module.roottab.model

import android.content.Context
import dialog.DialogView

internal object DismissDialogAction : (Context, DialogView) -> Unit {
    override fun invoke(context: Context, dialog: DialogView) {
        dialog.dismiss()
    }

}

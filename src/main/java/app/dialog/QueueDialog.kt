package app.dialog

import android.content.DialogInterface

/**
 * A dialog the dialog queue can show, dismiss and watch for dismissal.
 */
interface QueueDialog {

    fun show()

    fun dismiss()

    fun addDismissListener(listener: DialogInterface.OnDismissListener)

    fun removeDismissListener(listener: DialogInterface.OnDismissListener?)
}

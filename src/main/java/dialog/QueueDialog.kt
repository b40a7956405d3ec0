package dialog

import android.content.DialogInterface

/**
 * The queued dialog as the sequential queue (dialog.queue) sees it: the queue dialog of app.dialog,
 * whose dismiss listeners it adds and removes under these names.
 */
interface QueueDialog : app.dialog.QueueDialog {

    fun addOnDismissListener(listener: DialogInterface.OnDismissListener)

    fun removeOnDismissListener(listener: DialogInterface.OnDismissListener?)
}

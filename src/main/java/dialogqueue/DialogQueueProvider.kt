package dialogqueue

import app.dialogqueue.QueueEntry

/**
 * A screen that owns a dialog queue, such as the main screen.
 */
interface DialogQueueProvider {

    fun getDialogQueue(): DialogQueue<QueueEntry>?
}

/*
 * Supplies a DialogQueueManager as the queue, then registers on the unwrapped context's lifecycle
 * when it is a LifecycleOwner. The queue property is initialised before the init block, so events
 * dispatched during addObserver already find it set.
 */
package cn.belnorex.middleware.widget.dialogqueue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.dialogqueue.DialogQueueManager
import app.dialogqueue.QueueEntry
import queue.DialogQueue

class PriorityDialogQueueWrapper(
    context: Context,
    onDestroy: (Context) -> Unit
) : DialogQueueWrapper<QueueEntry>(context, onDestroy) {
    override val queue: DialogQueue<QueueEntry> = DialogQueueManager()


    init {
        val activity = unwrapContext(context)
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }
}

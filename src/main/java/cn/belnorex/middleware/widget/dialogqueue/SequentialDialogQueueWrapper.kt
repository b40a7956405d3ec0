/*
 * Same lifecycle hookup as the priority wrapper, but backed by a SequentialDialogQueue.
 * Registration runs in init after the queue property is assigned, and a context that is not a
 * LifecycleOwner gets no pause or resume forwarding.
 */
package cn.belnorex.middleware.widget.dialogqueue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import queue.DialogQueue
import dialog.queue.DialogEntry
import sequential.SequentialDialogQueue

class SequentialDialogQueueWrapper(
    context: Context,
    onDestroy: (Context) -> Unit
) : DialogQueueWrapper<DialogEntry>(context, onDestroy) {
    override val queue: DialogQueue<DialogEntry> = SequentialDialogQueue()


    init {
        val activity = unwrapContext(context)
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }
}

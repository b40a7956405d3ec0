/*
 * Gives each Context its own priority dialog queue, looked up in a map whose keys refer to
 * contexts weakly. enqueueDialog first drops entries whose context has been collected. It then
 * finds or creates the wrapper for the given context and enqueues into it; a new wrapper gets a
 * callback that removes its entry again. showDialogWithPriority only turns its arguments into a
 * queue entry and goes through enqueueDialog.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.IntRange
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.dialogqueue.PriorityDialogQueueWrapper
import app.dialog.queue.QueueDialogConfig
import app.dialog.queue.WeakKey
import app.dialogqueue.QueueEntry
import java.lang.ref.WeakReference

/**
 * 优先级队列
 */
internal object DialogQueueManager : ContextCallback {

    @JvmField
    val queueWrappersByContext = LinkedHashMap<WeakReference<Context>, PriorityDialogQueueWrapper>()

    private fun removeQueueForContext(context: Context, callbackContext: Context) {
        queueWrappersByContext.remove(WeakKey(context))
    }

    /**
     * This discards the queued dialogs of the context. A context with no queue is ignored.
     */
    override fun onContextAvailable(context: Context) {
        val queueWrapper = queueWrappersByContext[WeakKey(context)]
        queueWrapper?.queue?.discardAll()
    }

    fun enqueueDialog(context: Context, element: QueueEntry) {
        var result: PriorityDialogQueueWrapper? = null
        // 清理已回收的 Context，并查找当前 Context 对应的队列
        val iterator = queueWrappersByContext.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entryContext = entry.key.get()
            if (entryContext == null) {
                // Removing through the iterator is what keeps the sweep from throwing
                // ConcurrentModificationException on this LinkedHashMap.
                iterator.remove()
                continue
            }
            // Contexts are matched with ==, that is equals. The loop keeps going after a match so
            // the sweep still covers every entry.
            if (entryContext == context) {
                result = entry.value
            }
        }

        if (result == null) {
            result = PriorityDialogQueueWrapper(context) { removeQueueForContext(context, it) }
            queueWrappersByContext[WeakKey(context)] = result
        }
        result?.queue?.enqueue(element)
    }

    fun showDialogWithPriority(
        context: Context,
        lifecycleDialog: LifecycleDialog,
        discardLower: Boolean,
        @IntRange(from = -1, to = Integer.MAX_VALUE.toLong()) priority: Int,
        single: Boolean
    ) {
        // discardLower sets flag 1 and otherwise no flag. single chooses a QueueDialogConfig entry
        // over a plain QueueEntry, with the same flag and priority.
        if (single) {
            enqueueDialog(context, QueueDialogConfig.Builder(lifecycleDialog)
                .addFlags(if (discardLower) 1 else 0)
                .setPriority(priority)
                .build()!!)
        } else {
            enqueueDialog(context, QueueEntry.Builder(lifecycleDialog)
                .addFlags(if (discardLower) 1 else 0)
                .setPriority(priority)
                .build()!!)
        }
    }
}

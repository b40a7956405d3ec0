/*
 * Keeps one sequential dialog queue per Context in a ConcurrentHashMap keyed by WeakKey.
 * enqueueDialog drops entries whose context was collected, reuses or creates the wrapper for the
 * context and enqueues the entry. Each wrapper's callback removes its entry, and
 * onContextAvailable discards everything queued for the context.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.IntRange
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.dialogqueue.SequentialDialogQueueWrapper
import app.dialog.queue.WeakKey
import dialog.queue.DialogEntry
import java.util.concurrent.ConcurrentHashMap

internal object SequentialDialogQueueManager : ContextCallback {

    @JvmField
    val queueWrappersByContext = ConcurrentHashMap<WeakKey<Context>, SequentialDialogQueueWrapper>()

    private fun removeQueueForContext(context: Context, callbackContext: Context) {
        queueWrappersByContext.remove(WeakKey(context))
    }

    override fun onContextAvailable(context: Context) {
        val queueWrapper = queueWrappersByContext[WeakKey(context)]
        queueWrapper?.queue?.discardAll()
    }

    internal fun enqueueDialog(context: Context, element: DialogEntry) {
        var result: SequentialDialogQueueWrapper? = null
        // 清理已回收的 Context，并查找当前 Context 对应的队列
        val iterator = queueWrappersByContext.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entryContext = entry.key.get()
            if (entryContext == null) {
                // ConcurrentHashMap iterators are weakly consistent and support remove, so the
                // sweep can delete entries while other threads add them.
                iterator.remove()
                continue
            }
            if (entryContext == context) {
                result = entry.value
            }
        }

        if (result == null) {
            result = SequentialDialogQueueWrapper(context) { removeQueueForContext(context, it) }
            queueWrappersByContext[WeakKey(context)] = result
        }
        result?.queue?.enqueue(element)
    }

    fun showDialogInSequence(
        context: Context,
        lifecycleDialog: LifecycleDialog,
        @IntRange(from = 0, to = 4) sequenceType: Int,
        @IntRange(from = 0, to = Integer.MAX_VALUE.toLong()) priority: Int
    ) {
        // sequenceType, 0 to 4, becomes the entry's flags. Priority starts at 0 here, while the
        // priority manager also allows -1.
        enqueueDialog(context, DialogEntry.Builder(lifecycleDialog)
            .setFlags(sequenceType)
            .setPriority(priority)
            .build()!!
        )
    }
}

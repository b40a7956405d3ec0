/*
 * Mirrors the priority manager for sequential dialogs: one SequentialDialogQueueWrapper per
 * Context, created on the first enqueue and removed through the callback it is given.
 * enqueueDialog builds an element from version (0 to 4) and priority (0 upward) before delegating
 * to enqueue.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.IntRange
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.dialogqueue.SequentialDialogQueueWrapper
import dialogsupport.WeakKey
import java.util.concurrent.ConcurrentHashMap
import sequentialdialog.SequentialDialogElement

object SequentialDialogManager : ContextDialogDismisser {

    /**
     * Concurrent map, so the iterator in enqueue can remove stale entries while other threads read
     * without a ConcurrentModificationException.
     */
    private val queueWrappers = ConcurrentHashMap<WeakKey<Context>, SequentialDialogQueueWrapper>()

    override fun dismissDialogs(context: Context) {
        queueWrappers[WeakKey(context)]?.queue?.dismissAll()
    }

    fun enqueueDialog(context: Context, dialog: LifecycleDialog, @IntRange(from = 0, to = 4) version: Int, @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) priority: Int) {
        val element = SequentialDialogElement.SequentialDialogElementBuilder(dialog).setVersion(version).setPriority(priority).build()
        enqueue(context, element)
    }

    fun enqueue(context: Context, element: SequentialDialogElement) {
        val ite = queueWrappers.entries.iterator()
        var queueWrapper: SequentialDialogQueueWrapper? = null
        // Entries whose context has been collected are removed on the way, and a live context
        // equal to the given one selects its existing wrapper.
        while (ite.hasNext()) {
            val entry = ite.next()
            val reference = entry.key.get()
            if (null == reference) {
                ite.remove()
            } else {
                if (reference == context) {
                    queueWrapper = entry.value
                }
            }
        }
        if (null == queueWrapper) {
            queueWrapper = SequentialDialogQueueWrapper(context) {
                queueWrappers.remove(WeakKey(context))
            }
            queueWrappers[WeakKey(context)] = queueWrapper
        }
        queueWrapper.queue?.add(element)
    }
}

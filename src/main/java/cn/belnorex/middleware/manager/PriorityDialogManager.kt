/*
 * Keeps one priority dialog queue wrapper per Context and routes dialogs into it. enqueueDialog
 * turns a LifecycleDialog into a PriorityDialogElement and passes it to enqueue. enqueue finds or
 * creates the wrapper for that context, and prunes entries whose context has been collected along
 * the way. Each new wrapper gets a callback that removes its own entry. dismissDialogs looks up
 * the wrapper stored under WeakKey(context) and dismisses everything in its queue.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import androidx.annotation.IntRange
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.dialogqueue.PriorityDialogQueueWrapper
import dialogsupport.DialogElementFactory
import dialogsupport.WeakKey
import java.lang.ref.WeakReference
import prioritydialog.PriorityDialogElement

object PriorityDialogManager : ContextDialogDismisser {

    /**
     * Insertion-ordered map whose keys hold the context weakly, so an entry can outlive its
     * context until enqueue prunes it.
     */
    private val queueWrappers = linkedMapOf<WeakReference<Context>, PriorityDialogQueueWrapper>()

    override fun dismissDialogs(context: Context) {
        queueWrappers[WeakKey(context)]?.queue?.dismissAll()
    }

    /**
     *
     * @param dialog LifecycleDialog
     * @param isPreemptive Boolean 是否是抢占式的
     * @param priority Int 优先级
     * @param createElementByFactory Boolean true 使用 [DialogElementFactory] false使用PriorityDialogElement对象来创建
     */
    fun enqueueDialog(context: Context, dialog: LifecycleDialog, isPreemptive: Boolean, @IntRange(from = -1, to = Int.MAX_VALUE.toLong()) priority: Int, createElementByFactory: Boolean) {
        // Both branches map isPreemptive to preemptive type 1 or 0 and pass priority unchanged.
        // Only the builder differs, and enqueue accepts the result of either.
        val element = if (createElementByFactory) {
            DialogElementFactory.Builder(dialog)
                .setPreemptiveType(if (isPreemptive) 1 else 0)
                .setPriority(priority)
                .build()
        } else {
            PriorityDialogElement
                .PriorityDialogElementBuilder(dialog)
                .setPreemptiveType(if (isPreemptive) 1 else 0)
                .setPriority(priority)
                .build()
        }
        enqueue(context, element)
    }

    fun enqueue(context: Context, element: PriorityDialogElement) {
        val ite = queueWrappers.entries.iterator()
        var queueWrapper: PriorityDialogQueueWrapper? = null
        // Scans every entry instead of stopping at the first match, so one pass removes all
        // entries whose context was collected.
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
            queueWrapper = PriorityDialogQueueWrapper(context) {
                queueWrappers.remove(WeakKey(context))
            }
            queueWrappers[WeakKey(context)] = queueWrapper
        }
        // If the wrapper exposes no queue, the element is dropped without error.
        queueWrapper.queue?.add(element)
    }
}

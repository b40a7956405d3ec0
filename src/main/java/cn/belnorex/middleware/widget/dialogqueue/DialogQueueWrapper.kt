/*
 * Ties a dialog queue to a screen's lifecycle by forwarding resume and pause events to the queue.
 * On destroy, the wrapper removes itself from the unwrapped activity's lifecycle and passes the
 * context to the destroy callback. Subclasses supply the queue and register the observer.
 */
package cn.belnorex.middleware.widget.dialogqueue

import android.content.Context
import androidx.appcompat.widget.TintContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import queue.DialogQueue
import java.lang.ref.WeakReference

abstract class DialogQueueWrapper<Element>(
    context: Context,
    onDestroy: (Context) -> Unit
) : LifecycleEventObserver {
    val destroyCallback: (Context) -> Unit = onDestroy
    /**
     * Held weakly so this field alone does not keep the screen reachable; if the context is
     * already cleared at ON_DESTROY, neither the observer removal nor the callback runs.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)

    abstract val queue: DialogQueue<Element>

    // TintContextWrapper 包装的 context 需要取出原始的 context
    fun unwrapContext(context: Context): Context =
        if (context is TintContextWrapper) context.baseContext else context

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> queue.resume()
            Lifecycle.Event.ON_PAUSE -> queue.pause()
            Lifecycle.Event.ON_DESTROY -> {
                val context = contextRef.get()
                if (context != null) {
                    val activity = unwrapContext(context)
                    if (activity is LifecycleOwner) {
                        activity.lifecycle.removeObserver(this)
                    }
                    destroyCallback(context)
                }
            }
            else -> {}
        }
    }

}

/*
 * Drives DialogQueueManager with fake dialogs that record each show in a shared list and run their
 * dismiss listeners at once. A test steps the queue by dismissing the dialog on screen and idling
 * the main looper.
 */
package app.dialogqueue

import android.content.DialogInterface
import android.os.Looper
import app.dialog.QueueDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DialogQueueOrderTest {

    private val shown = mutableListOf<String>()

    private inner class FakeDialog(val name: String) : QueueDialog {
        private val listeners = mutableListOf<DialogInterface.OnDismissListener>()
        override fun show() { shown.add(name) }
        // Iterates over a copy, so a listener that removes itself during dismiss does not break
        // the loop.
        override fun dismiss() { listeners.toList().forEach { it.onDismiss(null) } }
        override fun addDismissListener(listener: DialogInterface.OnDismissListener) { listeners.add(listener) }
        override fun removeDismissListener(listener: DialogInterface.OnDismissListener?) { listeners.remove(listener) }
    }

    private fun entry(name: String, priority: Int, flags: Int = 0) =
        QueueEntry.Builder(FakeDialog(name)).setPriority(priority).addFlags(flags).build()

    private fun dismissShowing(queue: DialogQueueManager) {
        queue.queue.first { queue.getState(it) == 1 }.dialog.dismiss()
        // Advances the main looper by 300 ms so any work the manager posted after the dismissal
        // runs before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
    }

    @Test
    fun showsOneAtATimeByPriority() {
        val queue = DialogQueueManager()
        // Pausing lets all three entries be queued before any shows, so the first one shown is the
        // highest priority rather than the first enqueued.
        queue.pause()
        queue.enqueue(entry("low", 1), entry("high", 9), entry("mid", 5))
        queue.resume()
        assertEquals(listOf("high"), shown)
        dismissShowing(queue)
        dismissShowing(queue)
        assertEquals(listOf("high", "mid", "low"), shown)
    }

    @Test
    fun urgentEntryDropsLowerOnes() {
        val queue = DialogQueueManager()
        queue.pause()
        // Flag 1 marks the urgent entry: higher (7) shows first, then urgent (5), while low (1),
        // ranked below the urgent entry, is dropped, leaving the queue empty.
        queue.enqueue(entry("low", 1), entry("urgent", 5, flags = 1), entry("higher", 7))
        queue.resume()
        dismissShowing(queue)
        dismissShowing(queue)
        assertEquals(listOf("higher", "urgent"), shown)
        assertEquals(0, queue.queue.size)
    }

    @Test
    fun aShowingUrgentEntryStaysWhenALowerUrgentOneArrives() {
        val queue = DialogQueueManager()
        val top = entry("top", 9, flags = 1)
        queue.enqueue(top)
        queue.enqueue(entry("lower", 5, flags = 1), entry("low", 1))
        assertEquals(listOf("top"), shown)
        assertEquals(1, queue.getState(top))
        assertEquals(listOf(top), queue.queue)
    }
}

/*
 * Drives a SequentialDialogQueue with fake dialogs that only record, in shown, the order in which
 * they are shown. Each test checks that list. Dismissing a fake calls the queue's listeners
 * directly, and the test idles the main looper before checking for the waiting entry.
 */
package dialog.queue

import android.content.DialogInterface
import android.os.Looper
import dialog.QueueDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sequential.SequentialDialogQueue
import java.util.concurrent.TimeUnit

/** The rules of the sequential dialog queue that DialogManager's type-1000 dialogs go through. */
@RunWith(RobolectricTestRunner::class)
class SequentialDialogQueueTest {

    private val shown = mutableListOf<String>()

    private inner class FakeDialog(val name: String) : QueueDialog {
        private val listeners = mutableListOf<DialogInterface.OnDismissListener>()
        override fun show() { shown.add(name) }
        // Listeners are called on a copy of the list, so one that removes itself while being
        // called does not break the loop; the dialog argument is null.
        override fun dismiss() { listeners.toList().forEach { it.onDismiss(null) } }
        override fun addDismissListener(listener: DialogInterface.OnDismissListener) { listeners.add(listener) }
        override fun removeDismissListener(listener: DialogInterface.OnDismissListener?) { listeners.remove(listener) }
        override fun addOnDismissListener(listener: DialogInterface.OnDismissListener) { listeners.add(listener) }
        override fun removeOnDismissListener(listener: DialogInterface.OnDismissListener?) { listeners.remove(listener) }
    }

    private fun entry(name: String, priority: Int = 0, flags: Int = 0) =
        DialogEntry.Builder(FakeDialog(name)).setPriority(priority).setFlags(flags).build()

    /**
     * Advances the main looper's clock by 300 ms and runs whatever is due, giving posted or
     * delayed queue steps their chance to run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)

    @Test
    fun followEntriesWaitForTheHeadOthersShowAtOnce() {
        val queue = SequentialDialogQueue()
        val first = entry("first")
        // These entries are enqueued together: the unflagged third shows at once beside the head,
        // while the FOLLOW entry waits until the head is dismissed.
        queue.enqueue(first, entry("waits", flags = DialogEntry.Flag.FOLLOW), entry("at once"))
        assertEquals(listOf("first", "at once"), shown)
        first.dialog.dismiss()
        idle()
        assertEquals(listOf("first", "at once", "waits"), shown)
    }

    @Test
    fun limitPriorityRejectsEqualOrLowerAndDismissOtherClears() {
        val queue = SequentialDialogQueue()
        queue.enqueue(entry("limit", priority = 5, flags = DialogEntry.Flag.LIMIT_PRIORITY))
        // Both are refused while the LIMIT_PRIORITY entry at 5 is showing: 5 is equal and 3 is
        // lower.
        queue.enqueue(entry("equal", priority = 5), entry("lower", priority = 3))
        assertEquals(listOf("limit"), shown)
        queue.enqueue(entry("higher", priority = 6, flags = DialogEntry.Flag.DISMISS_OTHER))
        assertEquals(listOf("limit", "higher"), shown)
        // After the DISMISS_OTHER entry shows, the queue is expected to hold one entry.
        assertEquals(1, queue.queue.size)
    }

    @Test
    fun pausedQueueShowsNothingUntilResumed() {
        val queue = SequentialDialogQueue()
        queue.pause()
        queue.enqueue(entry("later"))
        assertEquals(emptyList<String>(), shown)
        queue.resume()
        assertEquals(listOf("later"), shown)
    }
}

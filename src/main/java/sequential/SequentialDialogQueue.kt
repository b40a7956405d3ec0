package sequential

import dialog.queue.DialogEntry
import dialog.queue.DialogQueue

/**
 * The sequential dialog queue of dialog.queue, seen as an app.dialog.DialogQueue: enqueue offers
 * the entries.
 */
class SequentialDialogQueue : DialogQueue(), app.dialog.DialogQueue<DialogEntry> {

    override fun enqueue(vararg elements: DialogEntry) {
        offer(*elements)
    }
}

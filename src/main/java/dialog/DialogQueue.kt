package dialog

/**
 * A queue that offers dialogs and shows them in turn (implemented by dialog.queue.DialogQueue).
 */
interface DialogQueue<E> {

    fun offer(vararg elements: E)

    fun discardAll()

    fun pause()

    fun resume()
}

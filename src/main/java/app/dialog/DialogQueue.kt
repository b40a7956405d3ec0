package app.dialog

/**
 * A queue that shows its dialogs one after another.
 */
interface DialogQueue<E> {

    fun enqueue(vararg elements: E)

    fun discardAll()

    fun pause()

    fun resume()
}

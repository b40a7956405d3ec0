package queue

/** The dialog queue under the package other callers name. */
typealias DialogQueue<E> = app.dialog.DialogQueue<E>

package dialogqueue

/** The dialog queue under the package other callers name. */
typealias DialogQueue<E> = app.dialog.DialogQueue<E>

/** The queued dialog under the package other callers name. */
typealias QueueDialog = app.dialog.QueueDialog

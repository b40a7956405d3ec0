package dialog

/** The queued dialog under the package other callers name. */
typealias QueueDialog = app.dialog.QueueDialog

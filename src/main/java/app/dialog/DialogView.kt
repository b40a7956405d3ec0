package app.dialog

/** The same dialog under the package other callers name. */
typealias DialogView = dialog.DialogView

package ui

/** The dialog that DialogManager's callbacks receive, under the name its callers use. */
typealias DialogHandle = dialog.DialogView

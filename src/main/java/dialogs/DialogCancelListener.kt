package dialogs

/**
 * Called when a dialog is cancelled (back key or a touch outside).
 */
fun interface DialogCancelListener {
    fun onCancel()
}

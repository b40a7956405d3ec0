package app.stock.listener

/**
 * Told when an input of the reminder form changes.
 */
interface OnInputChangedListener {
    fun onInputChanged()

    /** A changed value counts as a changed input. */
    fun onDataChanged() = onInputChanged()
}

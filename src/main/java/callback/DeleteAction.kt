package callback

/**
 * Deletes the last input, as the delete key of a keyboard does.
 */
fun interface DeleteAction {
    fun call()
}

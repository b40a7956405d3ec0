package callback

/**
 * An action without arguments, run when the user confirms or taps.
 */
fun interface ActionCallback {
    fun call()
}

package callback

/**
 * An action without arguments.
 */
fun interface Action {
    fun call()
}

package callback

/**
 * A callback without arguments, run once the work it waits on is done.
 */
fun interface Callback {
    fun invoke()
}

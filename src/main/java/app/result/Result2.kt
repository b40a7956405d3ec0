/*
 * Sealed result with an integer value and an error that is set after construction.
 */
package app.result

sealed class Result2(val value: Int) {
    var error: Throwable? = null

    companion object
}

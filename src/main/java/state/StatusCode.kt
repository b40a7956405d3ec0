/*
 * Four fixed status values, zero to three, each a singleton.
 */
package state

sealed class StatusCode(val status: Int) {
    object StatusThree : StatusCode(3)
    object StatusZero : StatusCode(0)
    object StatusOne : StatusCode(1)
    object StatusTwo : StatusCode(2)
}

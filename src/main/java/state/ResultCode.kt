/*
 * Fixed result codes zero to five, plus CodeUnset, whose status is null.
 */
package state

sealed class ResultCode(val status: Int? = null) {
    object CodeUnset: ResultCode()
    object CodeZero: ResultCode(0)
    object CodeOne: ResultCode(1)
    object CodeTwo: ResultCode(2)
    object CodeThree: ResultCode(3)
    object CodeFour: ResultCode(4)
    object CodeFive: ResultCode(5)
}

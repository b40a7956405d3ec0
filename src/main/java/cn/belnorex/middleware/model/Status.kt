/*
 * Models a load lifecycle; only Failed carries data, namely the thrown error.
 */
package cn.belnorex.middleware.model

sealed class Status {
    object Init : Status()
    object Loading : Status()
    object Success : Status()
    data class Failed(val error: Throwable) : Status()
}

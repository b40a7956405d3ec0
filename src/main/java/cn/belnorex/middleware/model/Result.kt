/*
 * Both outcomes carry data and an Action; only Failed also holds a Throwable.
 */
package cn.belnorex.middleware.model

sealed class Result<T>(val data: T) {
    class Success<T>(val action: Action, data: T) : Result<T>(data)
    class Failed<T>(val action: Action, data: T, val error: Throwable) : Result<T>(data)
}

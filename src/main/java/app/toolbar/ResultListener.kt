/*
 * Callbacks for an invalid gesture, finish, cancel, or success with a typed result.
 */
package app.toolbar

interface ResultListener<T: Any> {
    fun onGestureInvalid()
    fun onFinish()
    fun onCancel()
    fun onSuccess(result: T)
}

/*
 * Callback type that the request fragments call with either a path or a cancel.
 */
package cn.belnorex.screenshot

internal class ResultCallback<T> {

    fun onResult(t: T) {
        throw NullPointerException()
    }

    fun onCancel() {
        throw NullPointerException()
    }

}

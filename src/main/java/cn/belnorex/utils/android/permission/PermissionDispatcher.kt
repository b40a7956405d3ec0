/*
 * Forwards a request's outcome to its observer; dispatchDenied returns false when no onDenied
 * handler exists, so callers can show a fallback.
 */
package cn.belnorex.utils.android.permission

class PermissionDispatcher<T>(
        val observer: PermissionObserver<T>
) {

    fun dispatchDenied(list: List<String>): Boolean {
        if (observer.onDenied != null) {
            observer.onDenied.invoke(list)
            return true
        }
        return false
    }

    fun dispatchSuccess(t: T) {
        observer.onSuccess.invoke(t)
    }
}

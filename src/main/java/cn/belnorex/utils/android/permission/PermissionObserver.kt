/*
 * Holds a request's success callback and optional denial callback.
 */
package cn.belnorex.utils.android.permission

class PermissionObserver<T>(
    val onSuccess: (T) -> Unit = {},
    val onDenied: ((List<String>) -> Unit)?
) {

}

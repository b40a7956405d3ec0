/*
 * Lazy permission request: nothing runs until subscribe or observe, which wraps the observer in a
 * new dispatcher and invokes the stored action; each subscription runs it again.
 */
package cn.belnorex.utils.android.permission

class PermissionRequest<T> private constructor(private val subscribe: (PermissionDispatcher<T>) -> Unit) {

    fun subscribe(observer: PermissionObserver<T>) {
        subscribe.invoke(PermissionDispatcher(observer))
    }

    fun observe(onSuccess: (T) -> Unit = {}, onDenied: ((List<String>) -> Unit)?) {
        subscribe(PermissionObserver(onSuccess, onDenied))
    }

    companion object {
        //subscribe 订阅时的处理
        internal fun <T> create(subscribe: (PermissionDispatcher<T>) -> Unit): PermissionRequest<T> {
            return PermissionRequest<T>(subscribe)
        }
    }
}

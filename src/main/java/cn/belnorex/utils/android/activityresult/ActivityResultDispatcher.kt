/*
 * Forwards each notify call to the matching callback of the one observer it wraps; the result
 * fragments call notifyBefore first, then one outcome.
 */
package cn.belnorex.utils.android.activityresult

/**
 * 通知监听器
 */
class ActivityResultDispatcher<T> (private val observer: ActivityResultObserver<T>) {
    fun notifyBefore(){
        observer.onBefore()
    }

    fun notifySuccess(data: T){
        observer.onSuccess(data)
    }

    fun notifyCanceled(){
        observer.onCanceled()
    }

    fun notifyDefined(resultCode: Int, data: T?){
        observer.onDefined(resultCode, data)
    }
}

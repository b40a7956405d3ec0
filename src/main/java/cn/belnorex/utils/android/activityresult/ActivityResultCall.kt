/*
 * Wraps a deferred start: the function passed to create is held and only runs when observe is
 * called, receiving a new ActivityResultDispatcher built around the given observer. The observeX,
 * onResult and handleResult variants each build an ActivityResultObserver with some callbacks set
 * and leave the rest as the observer's no-op defaults, so the caller picks which outcomes it
 * hears.
 */
package cn.belnorex.utils.android.activityresult

/**
 * 类似网络请求，订阅后获取返回的结果
 */
class ActivityResultCall<T> (private val subscribe: (ActivityResultDispatcher<T>) -> Unit) {

    companion object {
        // 提供创建此Call的方法
        fun <T> create(subscribe: (ActivityResultDispatcher<T>) -> Unit): ActivityResultCall<T> {
            return ActivityResultCall(subscribe)
        }
    }

    /**
     * 订阅消息
     */
    fun observe(observer: ActivityResultObserver<T>){
        val dispatcher = ActivityResultDispatcher(observer)
        // Each observe call runs subscribe again with its own dispatcher, so observing the same
        // call twice subscribes twice.
        subscribe(dispatcher)
    }

    /**
     * 只订阅成功消息
     */
    fun observeSuccess(onSuccess:(T) -> Unit){
        // Cancel and other result codes still reach this observer, but they hit its no-op defaults
        // and are dropped.
        return observe(
            ActivityResultObserver(
                onSuccess = onSuccess
            )
        )
    }

    /**
     * 订阅成功或取消消息
     */
    fun observeSuccessOrCanceled(onSuccess:(T) -> Unit, onCanceled:() -> Unit){
        return observe(
            ActivityResultObserver(
                onSuccess = onSuccess,
                onCanceled = onCanceled
            )
        )
    }

    /**
     * 订阅所有消息
     */
    fun observeAll(onSuccess:(T) -> Unit, onCanceled:() -> Unit, onDefined:(Int, T?) -> Unit){
        return observe(
            ActivityResultObserver(
                onSuccess = onSuccess,
                onCanceled = onCanceled,
                onDefined = onDefined
            )
        )
    }

    // The same subscriptions under the names the callers use.
    fun onResult(onSuccess: (T) -> Unit) = observeSuccess(onSuccess)

    fun onResult(onSuccess: (T) -> Unit, onCanceled: () -> Unit) = observeSuccessOrCanceled(onSuccess, onCanceled)

    fun handleResult(onSuccess: (T) -> Unit, onCanceled: () -> Unit, onDefined: (Int, T?) -> Unit) =
        observeAll(onSuccess, onCanceled, onDefined)
}

/*
 * Extension helpers over RequestWrapperData that read its internal value field directly; each
 * branches on whether that field is a Failure, then passes the value on, runs a callback or
 * rethrows the stored exception.
 */
@file:JvmName("RequestWrapperDataKt")

package cn.belnorex.data.network.entity

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    RequestWrapperData.Failure(exception)
inline fun <R, T: R> RequestWrapperData<T>.getOrDefault(defaultValue: R): R {
    if (isFailure) return defaultValue
    return value as T
}
inline fun <R, T: R> RequestWrapperData<T>.getOrElse(onFailure: (exception: Throwable) -> R): R {
    val exception = exceptionOrNull()
    return if (exception == null) value as T else onFailure(exception)
}
fun <T> RequestWrapperData<T>.getOrThrow(): T {
    throwOnFailure()
    return value as T
}
/**
 * A failure is rewrapped with the same Failure object, so the exception passes through unchanged
 * and transform is not called.
 */
inline fun <R, T> RequestWrapperData<T>.map(transform: (value: T) -> R): RequestWrapperData<R> {
    return when {
        isSuccess -> RequestWrapperData.success(transform(value as T))
        else -> RequestWrapperData<R>(value)
    }
}
inline fun <T> RequestWrapperData<T>.onFailure(action: (error: Throwable) -> Unit): RequestWrapperData<T> {
    exceptionOrNull()?.let {  action(it) }
    return this
}
inline fun <T> RequestWrapperData<T>.onSuccess(action: (value: T) -> Unit): RequestWrapperData<T> {
    if (isSuccess) action(value as T)
    return this
}
fun RequestWrapperData<*>.throwOnFailure() {
    if (value is RequestWrapperData.Failure) throw value.exception
}
/**
 * Catches every Throwable from block, errors included, and returns it as a failure instead of
 * throwing.
 */
inline fun <R> yyCatching(block: () -> R): RequestWrapperData<R> {
    return try {
        RequestWrapperData.success(block())
    } catch (e: Throwable) {
        RequestWrapperData.failure(e)
    }
}

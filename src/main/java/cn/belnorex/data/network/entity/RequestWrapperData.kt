/*
 * Holds either a success value or a Failure wrapping a Throwable in one untyped field, so every
 * check on success or failure is a type test on that field.
 */
package cn.belnorex.data.network.entity

/**
 * 请求结果包装：成功时持有数据，失败时持有 [Failure]
 */
class RequestWrapperData<out T>(
    @PublishedApi
    internal val value: Any?) {

    companion object {
        inline fun <T> success(value: T): RequestWrapperData<T> = RequestWrapperData(value)
        inline fun <T> failure(exception: Throwable): RequestWrapperData<T> =
            RequestWrapperData(createFailure(exception))
    }

    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    /**
     * The cast is unchecked, so a success that holds null also returns null here.
     */
    fun getOrNull(): T? =
        when {
            isFailure -> null
            else -> value as T
        }

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * This mutable flag sits apart from the result; success, failure and map never set it, so it
     * starts false on each new wrapper.
     */
    var isCacheResp = false
    @PublishedApi
    internal class Failure(@JvmField val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}

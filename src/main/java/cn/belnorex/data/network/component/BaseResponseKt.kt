@file:JvmName("BaseResponseKt")

package cn.belnorex.data.network.component

import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.data.network.exception.NetRequestFailedWithDataException
import cn.belnorex.data.network.exception.ResponseDataEmptyException

fun <T, R> BaseResponse<T>.map(block: (BaseResponse<T>) -> R): R {
    return block(this)
}

/**
 * code == "0"; the data may be null.
 */
@Throws(NetRequestFailedWithDataException::class)
fun <T> BaseResponse<T>.mapCodeSuccess(): T? {
    if (!isCodeSuccess) {
        throw NetRequestFailedWithDataException(code, msg, data)
    }
    return data
}

/**
 * code == "0" && data != null
 */
@Throws(NetRequestFailedWithDataException::class)
fun <T> BaseResponse<T>.mapStrictSuccess(): T {
    if (!isStrictSuccess) {
        throw NetRequestFailedWithDataException(code, msg, data)
    }
    return data!!
}

/**
 * A failed business code throws NetRequestFailedException; a success without data throws ResponseDataEmptyException.
 */
@Throws(NetRequestFailedException::class, ResponseDataEmptyException::class)
fun <T> BaseResponse<T>.mapBusinessSuccess(): T {
    if (!isBusinessSuccess) {
        throw NetRequestFailedException(code, msg)
    }
    return data ?: throw ResponseDataEmptyException()
}

/**
 * The same check for callers that pass the response as an argument.
 */
@JvmName("mapStrictSuccessOf")
@Throws(NetRequestFailedWithDataException::class)
fun <T> mapStrictSuccess(response: BaseResponse<T>): T = response.mapStrictSuccess()

/**
 * The business check for callers that pass the response as an argument: the data on a business
 * success, else null, so the caller builds its own error from the response.
 */
@JvmName("mapBusinessSuccessOf")
fun <T> mapBusinessSuccess(response: BaseResponse<T>): T? = if (response.isBusinessSuccess) response.data else null

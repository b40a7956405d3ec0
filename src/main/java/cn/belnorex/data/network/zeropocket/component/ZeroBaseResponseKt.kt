/*
 * Extension helpers that turn a ZeroBaseResponse into its result, or throw
 * NetRequestFailedWithDataException carrying the code, message and result when the success check
 * fails.
 */
@file:JvmName("ZeroBaseResponseKt")

package cn.belnorex.data.network.zeropocket.component

import cn.belnorex.data.network.exception.NetRequestFailedWithDataException

/**
 * Hands the whole response to block and returns what it produces, with no success check.
 */
fun <T> ZeroBaseResponse<T>.map(block: (ZeroBaseResponse<T>) -> T): T {
    return block(this)
}

/**
 * ZeroResponse api 返回的JSON里，明确携带了code字段，code === "0" 为成功。
 */
@Throws(NetRequestFailedWithDataException::class)
fun <T> ZeroBaseResponse<T>.mapCodeSuccess(): T? {
    // Only the code is checked here, so code "0" with a null result returns null.
    if (!isCodeSuccess) {
        throw NetRequestFailedWithDataException(code, message, result)
    }
    return result
}

/**
 * 同时满足 code==0 && result!=null
 */
@Throws(NetRequestFailedWithDataException::class)
fun <T> ZeroBaseResponse<T>.mapStrictSuccess(): T {
    if (!isStrictSuccess) {
        throw NetRequestFailedWithDataException(code, message, result)
    }
    return result!!
}

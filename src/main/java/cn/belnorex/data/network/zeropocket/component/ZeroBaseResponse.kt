/*
 * Holds a response's code, message and result, and judges success from a code of "0", optionally
 * also requiring a non-null result.
 */
package cn.belnorex.data.network.zeropocket.component

open class ZeroBaseResponse<T> {
    var code: String? = null
        get() = field.orEmpty()
    var message: String? = null
    val result: T? = null

    open val isCodeSuccess: Boolean
        get() = code == "0"

    /**
     * 同时满足 code==0 && result!=null 才算成功
     */
    open val isStrictSuccess: Boolean
        get() = code == "0" && result != null
}

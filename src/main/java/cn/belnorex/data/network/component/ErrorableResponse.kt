package cn.belnorex.data.network.component

/**
 * A reply whose data the caller does not read: only its code and msg matter.
 */
open class ErrorableResponse : BaseResponse<Any>()

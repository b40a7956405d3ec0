/*
 * Throwable for an empty response payload, with a default message when none is given.
 */
package cn.belnorex.data.network.exception

class ResponseDataEmptyException(msg: String = "response data is empty") : Throwable(msg)

/*
 * A request failure that also carries the response payload as untyped data.
 */
package cn.belnorex.data.network.exception

class NetRequestFailedWithDataException(code: String?, msg: String?, val data: Any?) :
    NetRequestFailedException(code, msg)

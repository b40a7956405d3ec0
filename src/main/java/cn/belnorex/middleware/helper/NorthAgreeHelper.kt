/*
 * Reads a client's north agreement data through MiddlewareManager and turns it into a Date or a
 * NorthAgreeStatus.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.NorthAgreeStatus
import java.util.Date

/**
 * 北向协议工具类
 */
object NorthAgreeHelper {

    /**
     * 获取签署时间
     */
    fun getNorthAgreeDate(): Date {
        val client = MiddlewareManager.userClientProtocol.getCurrentClient()
        if (client != null) {
            // northAgreeTime is taken as milliseconds since the epoch; without a current client
            // the current time is returned instead.
            val ms: Long = client.northAgreeTime
            return Date(ms)
        }
        return Date()
    }

    /**
     * 获取北向协议的状态值
     */
    fun getNorthAgreeStatus(clientId: Int = MiddlewareManager.userProtocol.getCurrentClientId()): NorthAgreeStatus {

        // The default clientId is read on each call. The northAgree value is compared by its
        // string form with each status's text; a missing client, a null value or text matching
        // none of the four statuses gives Unknown.
        val statusText = MiddlewareManager.userClientProtocol.getClientById(clientId)?.northAgree?.toString() ?: NorthAgreeStatus.Unknown.status

        if (statusText != NorthAgreeStatus.Unknown.status) {
            if (statusText == NorthAgreeStatus.Applying.status) {
                return NorthAgreeStatus.Applying
            }
            if (statusText == NorthAgreeStatus.Rejected.status) {
                return NorthAgreeStatus.Rejected
            }

            if (statusText == NorthAgreeStatus.Success.status) {
                return NorthAgreeStatus.Success
            }
            if (statusText == NorthAgreeStatus.Closed.status) {
                return NorthAgreeStatus.Closed
            }
        }
        return NorthAgreeStatus.Unknown
    }

}

/*
 * Holds session and user ids, either of which may be null.
 */
package cn.belnorex.data.network.zeropocket.response

class RebindAccountResponse(
    val sessionId: String?,
    val userId: String?
)

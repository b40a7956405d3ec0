/*
 * Holds one event received on the push connection, with an integer id and an optional event name
 * and data string. The companion defines integer codes for quote, order and ticker events and a
 * separate code for the heartbeat packet.
 */
package cn.belnorex.data.network.entity.pushevent

/**
 * 长连接返回事件
 */
class EventSourceResponse(
    val id: Int,
    val event: String?,
    val data: String?
) {

    override fun toString(): String {
        return "EventSourceResp{" +
                "id=" + id +
                ", event='" + event + '\'' +
                ", data='" + data + '\'' +
                '}'
    }

    companion object {

        const val QUOTE = 100
        const val ORDER = 101
        const val TICKER = 102

        // 心跳的包
        const val HEART_BEAT = 200
    }
}

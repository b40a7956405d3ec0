/*
 * Broker queues for one assetId; the buy and sell sides each carry their own update time.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class BrokerQueueVo(
    val assetId: String,
    //买盘队列
    val buyQueue: List<QueueItemVo>,
    val buyUpdateTime: Long,
    //卖盘队列
    val sellQueue: List<QueueItemVo>,
    val sellUpdateTime: Long
)

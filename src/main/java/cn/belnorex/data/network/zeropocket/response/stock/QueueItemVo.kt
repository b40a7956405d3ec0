/*
 * One queue entry pairing a queue level flag with the share count at that level.
 */
package cn.belnorex.data.network.zeropocket.response.stock

data class QueueItemVo(
    //排队档位
    val flag: Int,
    //档位股数
    val stocker:Int
)

package cn.belnorex.data.network.entity.stock

/**
 * 经纪队列中的一个经纪：经纪号 code 与名称 name（未知时为 "--"）。
 */
class BrokerBean(
    var code: String?,
    var name: String?
)

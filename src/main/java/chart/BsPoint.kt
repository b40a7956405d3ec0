package chart

import cn.belnorex.graph.constant.BSPointType

/**
 * 买卖点数据
 */
class BsPoint(
    val bsPointType: BSPointType,
    /**
     * 扩展属性
     */
    val extra: Any?
) {
    /** The buy/sell kind, under the name the chart renderers read. */
    val type: BSPointType get() = bsPointType
}

package chart.marker

import cn.belnorex.graph.constant.BSPointType

/**
 * A buy/sell point placed on the chart: its type and the canvas position its icon sits on.
 */
class BsMarker(
    val type: BSPointType,
    val x: Float,
    val y: Float
)

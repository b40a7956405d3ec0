package cn.belnorex.graph.helper

/**
 * One K line request of a graph: its graph type and price adjustment (right).
 */
class KLineHelper(val graphType: Int, val right: Int)

package treemap

/**
 * Places the nodes inside the bounds, each with an area in proportion to its weight.
 */
interface TreeLayoutAlgorithm {
    fun arrange(nodes: Array<MapNode>, bounds: Bounds)
}

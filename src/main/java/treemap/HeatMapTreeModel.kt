package treemap

/**
 * The tiles of one heat map. build() turns the items into the node array, heaviest first.
 */
class HeatMapTreeModel(private val items: List<HeatMapClickItem>) {
    var nodes: Array<MapNode> = emptyArray()
        private set

    fun build() {
        nodes = items.sortedByDescending { it.weight }.toTypedArray<MapNode>()
    }
}

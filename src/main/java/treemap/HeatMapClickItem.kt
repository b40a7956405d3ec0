package treemap

/**
 * A tile of the heat map that the user can tap: its name, its change in percent and the data
 * it was made from.
 */
class HeatMapClickItem(
    weight: Double,
    val label: String,
    val change: Double,
    private val data: Any?
) : MapNode(weight) {
    fun payload(): Any? = data
}

package treemap

import kotlin.math.max
import kotlin.math.min

/**
 * Squarified tree map: the nodes, heaviest first, are laid in rows along the shorter side of the
 * space left; a node joins the current row while that does not make the row's worst aspect ratio
 * worse, otherwise the row is fixed and a new one starts. Nodes without a positive weight get
 * empty bounds.
 */
class SquarifiedLayout : TreeLayoutAlgorithm {

    override fun arrange(nodes: Array<MapNode>, bounds: Bounds) {
        nodes.forEach { it.setBounds(bounds.x, bounds.y, 0.0, 0.0) }
        val items = nodes.filter { it.weight > 0 }.sortedByDescending { it.weight }
        val total = items.sumOf { it.weight }
        if (items.isEmpty() || bounds.w <= 0 || bounds.h <= 0) return
        val scale = bounds.w * bounds.h / total
        var x = bounds.x
        var y = bounds.y
        var w = bounds.w
        var h = bounds.h
        val row = ArrayList<MapNode>()
        var i = 0
        while (i < items.size) {
            val side = min(w, h)
            val next = items[i]
            if (row.isEmpty() || worst(row, next, side, scale) <= worst(row, null, side, scale)) {
                row.add(next)
                i++
                if (i < items.size) continue
            }
            // Fix the row along the shorter side and shrink the free space.
            val rowArea = row.sumOf { it.weight } * scale
            if (w >= h) {
                val rowW = rowArea / h
                var cy = y
                row.forEach { val nh = it.weight * scale / rowW; it.setBounds(x, cy, rowW, nh); cy += nh }
                x += rowW; w -= rowW
            } else {
                val rowH = rowArea / w
                var cx = x
                row.forEach { val nw = it.weight * scale / rowH; it.setBounds(cx, y, nw, rowH); cx += nw }
                y += rowH; h -= rowH
            }
            row.clear()
        }
    }

    private fun worst(row: List<MapNode>, extra: MapNode?, side: Double, scale: Double): Double {
        var sum = 0.0
        var rMax = 0.0
        var rMin = Double.MAX_VALUE
        (if (extra == null) row else row + extra).forEach {
            val a = it.weight * scale
            sum += a; rMax = max(rMax, a); rMin = min(rMin, a)
        }
        val s2 = side * side
        return max(s2 * rMax / (sum * sum), sum * sum / (s2 * rMin))
    }
}

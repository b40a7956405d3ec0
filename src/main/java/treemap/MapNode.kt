package treemap

import android.graphics.RectF

/**
 * One tile of a tree map: its weight decides its area, the layout writes its bounds.
 */
open class MapNode(val weight: Double) {
    val bounds = RectF()

    fun setBounds(x: Double, y: Double, w: Double, h: Double) {
        bounds.set(x.toFloat(), y.toFloat(), (x + w).toFloat(), (y + h).toFloat())
    }
}

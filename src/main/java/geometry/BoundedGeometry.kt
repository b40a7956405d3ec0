/*
 * Geometry whose vertices are 2D points, adding a pass that computes the bounding box of the
 * vertex buffer.
 */
package geometry

import android.graphics.RectF

abstract class BoundedGeometry : VertexGeometry() {
    final override val componentCount = 2

    /**
     * Reads from the buffer's position to its limit, then rewinds so later reads start at 0. Top
     * gets the largest y and bottom the smallest; for the quad this gives -1, 1, 1, -1. An empty
     * buffer leaves the ±Float.MAX_VALUE starting values.
     */
    fun computeBounds(rect: RectF) {
        var Xmin = Float.MAX_VALUE
        var Xmax = -Float.MAX_VALUE
        var Ymin = Float.MAX_VALUE
        var Ymax = -Float.MAX_VALUE
        // 偶数下标为 x，奇数下标为 y
        var index = 0
        while (buffer.hasRemaining()) {
            val value = buffer.get()
            if (index % 2 == 0) {
                Xmin = Math.min(Xmin, value)
                Xmax = Math.max(Xmax, value)
            } else {
                Ymax = Math.max(Ymax, value)
                Ymin = Math.min(Ymin, value)
            }
            index++
        }
        buffer.rewind()
        rect.set(Xmin, Ymax, Xmax, Ymin)
    }
}

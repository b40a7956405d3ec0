/*
 * Base for GL geometry backed by a float buffer: the vertex count and byte stride follow from
 * componentCount, while subclasses supply the buffer and the draw call.
 */
package geometry

import app.gl.core.GlComponent
import app.gl.core.GlUtils
import app.gl.ext.copyValues
import java.nio.FloatBuffer

abstract class VertexGeometry : GlComponent() {

    abstract val buffer: FloatBuffer

    abstract val componentCount: Int

    open val vertexCount: Int
        get() {
            // Uses limit, not capacity; for example, 8 floats with 2 components give 4 vertices.
            return buffer.limit() / componentCount
        }

    open val strideBytes: Int
        get() {
            // Four bytes per float.
            return componentCount * 4
        }

    var offset = 0
        private set

    val vertices = copyValues(GlUtils.DEFAULT_VALUES)

    abstract fun draw()
}

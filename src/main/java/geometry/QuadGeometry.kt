/*
 * A quad spanning -1 to 1 on both axes, stored as four 2D corners and drawn with a single array
 * call placed between GL error checks.
 */
package geometry

import android.opengl.GLES20
import app.gl.buffer.allocateFloatBuffer
import app.gl.core.GlUtils
import app.gl.ext.drawMode
import java.nio.FloatBuffer

open class QuadGeometry : BoundedGeometry() {
    override val buffer: FloatBuffer

    init {
        // Initialize the buffers.
        buffer = allocateFloatBuffer(QUAD_VERTICES.size).apply {
            // clear() resets position to 0 and limit to capacity after put, so reads start at the
            // first corner and vertexCount is 8 / 2 = 4.
            put(QUAD_VERTICES).clear()
        }
    }

    override fun draw() {
        GlUtils.checkGlError("glDrawArrays start")
        // Draws vertexCount vertices from index 0 in the mode that drawMode() returns.
        GLES20.glDrawArrays(drawMode(), 0, vertexCount)
        GlUtils.checkGlError("glDrawArrays end")
    }

    companion object {
        @Deprecated("")
        private val QUAD_VERTICES = floatArrayOf(
                -1f, -1f,
                1f, -1f,
                -1f, 1f,
                1f, 1f)
    }
}

/*
 * Allocates direct, native-byte-order buffers with the limit at full capacity; allocateFloatBuffer
 * reserves four bytes per float, so size 3 gives 12 bytes.
 */
package app.gl.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

fun allocateByteBuffer(size: Int): ByteBuffer {
    return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()).also {
        it.limit(it.capacity())
    }
}

fun allocateFloatBuffer(size: Int): FloatBuffer {
    return allocateByteBuffer(size * 4).asFloatBuffer()
}

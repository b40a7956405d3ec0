/*
 * Growable ULongArray buffer seeded with an existing array, with position set past its last
 * element. Appends grow the buffer to at least twice its size, and build trims the result to
 * position.
 */
package serialization

internal class ULongArrayBuilder(bufferWithData: ULongArray) : PrimitiveArrayBuilder<ULongArray>() {

    private var buffer: ULongArray = bufferWithData
    override var position: Int = bufferWithData.size
        private set

    init {
        ensureCapacity(10)
    }

    fun append(c: ULong) {
        ensureCapacity()
        buffer[position++] = c
    }

    override fun build(): ULongArray = buffer.copyOf(position)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity)
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
    }
}

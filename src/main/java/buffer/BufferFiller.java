/*
 * Builds a byte array of the requested length from a ByteSource. It copies a prefix when the
 * source is long enough, and otherwise repeats the source bytes.
 */
package buffer;

public class BufferFiller {
    public static byte[] fillBytes(ByteSource source, int bufferSizePlatformIndependentBytes) {
        byte[] bytes = new byte[bufferSizePlatformIndependentBytes];

        // Sizes are compared in bits, so 8 requested bytes need at least 64 source bits.
        if (bufferSizePlatformIndependentBytes * 8 <= source.getSizeBits()) {
            System.arraycopy(source.getBytes(), 0, bytes, 0, bufferSizePlatformIndependentBytes);

        } else {
            // Repeat the source bytes until the buffer is full
            for (int i = 0, step = source.getSizeBits() / 8; i < bufferSizePlatformIndependentBytes; i += step) {
                // A 3-byte source filling 8 bytes is copied at offsets 0 and 3, then only 2 bytes
                // are copied at offset 6.
                byte[] sourceBytes = source.getBytes();
                if (sourceBytes.length <= bufferSizePlatformIndependentBytes - i) {
                    System.arraycopy(sourceBytes, 0, bytes, i, sourceBytes.length);
                } else {
                    System.arraycopy(sourceBytes, 0, bytes, i, bufferSizePlatformIndependentBytes - i);
                }
            }
        }
        return bytes;
    }
}

/*
 * Supplies a byte array together with its size measured in bits.
 */
package buffer;

public interface ByteSource {
    byte[] getBytes();

    int getSizeBits();
}

package util;

import codec.HexCodec;

/**
 * Keys and IVs of the request config arrive as hex text.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] toBytes(String hex) {
        return HexCodec.decodeHex(hex);
    }
}

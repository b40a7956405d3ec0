package encoding;

import codec.HexCodec;

/**
 * The random keys of the login and trade certificates arrive as hex text.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] decode(String hex) {
        return HexCodec.decodeHex(hex);
    }
}

/*
 * Converts between bytes and uppercase hexadecimal text, two digits per byte, using one
 * 16-character lookup string in both directions.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HexCodec {

    private static final String ALPHABET = "0123456789ABCDEF";

    public static byte[] decodeHex(String data) {
        ByteArrayOutputStream baos;
        byte[] original;
        int i;

        baos = new ByteArrayOutputStream();
        for(byte b : data.getBytes())
            if(!Character.isWhitespace((char) b))
                baos.write(b);
        original = baos.toByteArray();

        // Once whitespace is removed, an odd digit count cannot form whole bytes, so null is
        // returned.
        if((original.length % 2) != 0)
            return null;

        baos.reset();
        DataOutputStream oos = new DataOutputStream(baos);

        for(i = 0; i < original.length; i += 2)
            try {
                // Digits are uppercased before lookup, so "ff" decodes like "FF" to 0xFF.
                oos.writeByte(((byte) ALPHABET.indexOf(Character.toUpperCase((char) original[i])) << 4) + (byte) ALPHABET.indexOf(Character.toUpperCase((char) original[i + 1])));
            } catch(IOException e) {
                // not thrown when writing to a ByteArrayOutputStream
            }

        return baos.toByteArray();
    }

    public static String encodeHex(byte[] original) {
        ByteArrayOutputStream baos;
        short b;

        baos = new ByteArrayOutputStream();

        for(byte s : original) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so the shift gives 15
            // and "FF" is written.
            b = (short) (s & 0xff);
            baos.write(ALPHABET.charAt((byte) (b >> 4)));
            baos.write(ALPHABET.charAt((byte) (b & 0xf)));
        }

        return new String(baos.toByteArray());
    }
}

/*
 * Converts bytes to and from standard base64 text using a 65-character string whose last entry,
 * '=', sits at index 64. encode maps each 3-byte group to four indices and uses 64 for padding.
 * decode looks symbols up in the same string, treats index 64 as padding and rejects padded blocks
 * whose unused bits are nonzero. lines wraps encode's output for display.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class Base64Codec {

    /* encodes data and splits it into lines of breakAt chars, each prefixed with tabs */
    public static String lines(byte[] data, int breakAt, String tabs, boolean stripFirstAndLast) {
        String b64 = encode(data);
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < b64.length(); i += breakAt) {
            sb.append(tabs);
            // The last chunk gets no trailing newline, and stripFirstAndLast only adds " )" after
            // it; with breakAt 10 and 25 symbols, the chunks are 10, 10 and 5 long.
            if(i + breakAt >= b64.length()) {
                sb.append(b64.substring(i));
                if(stripFirstAndLast)
                    sb.append(" )");
            } else {
                sb.append(b64, i, i + breakAt);
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    public static byte[] decode(String b64) {
        ByteArrayOutputStream baos;
        DataOutputStream oos;
        byte[] original;
        short b64int[] = new short[4], v;
        short bBuffer[] = new short[3];

        // remove whitespace
        baos = new ByteArrayOutputStream();
        for(byte b : b64.getBytes())
            if(!Character.isWhitespace((char) b))
                baos.write(b);
        original = baos.toByteArray();

        // After whitespace is removed the length must be a multiple of 4, otherwise null is
        // returned, so unpadded input is rejected.
        if((original.length % 4) != 0)
            return null;

        baos.reset();
        oos = new DataOutputStream(baos);

        for(int i = 0; i < (original.length + 3) / 4; i++) {
            /* look up the 4 symbol indices */
            for(v = 0; v < 4; v++) {
                b64int[v] = (short) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".indexOf(original[i * 4 + v]);
                // A symbol outside the 65-character string makes the whole decode return null.
                if(b64int[v] < 0)
                    return null;
            }

            bBuffer[0] = (short) ((b64int[0] << 2) + (b64int[1] >> 4));
            if(b64int[2] == 64) {
                /* padding from the third symbol on: one byte, unused bits must be zero */
                bBuffer[2] = bBuffer[1] = -1;
                if((b64int[1] & 0xf) != 0)
                    return null;
            } else {
                if(b64int[3] == 64) {
                    bBuffer[1] = (short) (((b64int[1] << 4) + (b64int[2] >> 2)) & 0xff);
                    bBuffer[2] = -1;
                    // With one '=', two bytes decode and the low 2 bits of symbol 2 must be zero:
                    // in "QUI=", 'I' is 8 with low bits 0, giving bytes 0x41 0x42.
                    if((b64int[2] & 0x3) != 0)
                        return null;
                } else {
                    bBuffer[1] = (short) (((b64int[1] << 4) + (b64int[2] >> 2)) & 0xff);
                    bBuffer[2] = (short) (((b64int[2] << 6) + b64int[3]) & 0xff);
                }
            }

            for(v = 0; v < 3; v++)
                try {
                    if(bBuffer[v] >= 0)
                        oos.writeByte(bBuffer[v]);
                } catch(IOException e) {
                    break;
                }
        }

        return baos.toByteArray();
    }

    public static String encode(byte[] original) {
        ByteArrayOutputStream baos;
        short bBuffer[] = new short[3], v;
        short b64int[] = new short[4];

        baos = new ByteArrayOutputStream();
        // (length + 2) / 3 rounds up; positions past the end become -1 so the branches below can
        // emit padding.
        for(int i = 0; i < (original.length + 2) / 3; i++) {
            for(v = 0; v < 3; v++)
                if((i * 3 + v) < original.length)
                    bBuffer[v] = (short) (original[i * 3 + v] & 0xff);
                else
                    bBuffer[v] = -1;

            b64int[0] = (byte) (bBuffer[0] >> 2);
            if(bBuffer[1] == -1)
                b64int[1] = (byte) ((bBuffer[0] & 0x3) << 4);
            else
                b64int[1] = (byte) (((bBuffer[0] & 0x3) << 4) + (bBuffer[1] >> 4));

            if(bBuffer[1] == -1) {
                // A single trailing byte gives two symbols and two '='.
                b64int[3] = b64int[2] = 64;
            } else {
                if(bBuffer[2] == -1) {
                    b64int[2] = (byte) ((bBuffer[1] & 0xf) << 2);
                    // Two trailing bytes give three symbols and one '='.
                    b64int[3] = 64;
                } else {
                    b64int[2] = (byte) (((bBuffer[1] & 0xf) << 2) + (bBuffer[2] >> 6));
                    b64int[3] = (byte) (bBuffer[2] & 0x3f);
                }
            }

            for(v = 0; v < 4; v++)
                baos.write("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".charAt(b64int[v]));
        }

        return new String(baos.toByteArray());
    }
}

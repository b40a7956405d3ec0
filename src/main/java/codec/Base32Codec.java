/*
 * Converts bytes to and from base32 text, in blocks of 5 bytes that become eight 5-bit symbols
 * taken from the caller's alphabet string. encode uses paddingFor to learn how many trailing
 * symbols a short block leaves out. decode uses bytesFor to turn a block's padding back into a
 * byte count, so the two tables must stay inverses of each other.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base32 encoding over a configurable 32-symbol alphabet.
 * <p>
 *      {@link #alphabet alphabet} String: the 32 char lookup string<br/>
 *      {@link #strict strict} boolean: whether '=' padding is written when encoding and required when decoding<br/>
 *      {@link #lowerCase lowerCase} boolean: whether encoded output is lowercased<br/>
 */
public class Base32Codec {

    public String alphabet;    /* the 32 symbols to be used */
    public boolean strict;     /* whether = padding is written and required */
    public boolean lowerCase;  /* whether encoded output is lowercased */

    public Base32Codec(String alphabet, boolean strict, boolean lowerCase) {
        this.alphabet = alphabet;
        this.strict = strict;
        this.lowerCase = lowerCase;
    }

    /**
     * Maps the number of real bytes in a block to its unused trailing symbols: 1 byte is 8 bits,
     * which fill 2 symbols and leave 6 of 8 unused. Counts outside 1 to 5 give -1.
     */
    public static int paddingFor(int bytes) {
        switch(bytes) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 0;
            default:
        }
        return - 1;
    }

    /**
     * Inverse of paddingFor; padding counts 2, 5 and 7 match no block size and give -1, which
     * decode treats as malformed input.
     */
    public static int bytesFor(int padding) {
        switch(padding) {
            case 0:
                return 5;
            case 1:
                return 4;
            case 3:
                return 3;
            case 4:
                return 2;
            case 6:
                return 1;
            default:
        }
        return - 1;
    }

    public String encode(byte[] original) {
        ByteArrayOutputStream baos;
        short blockBytes[] = new short[5], v, z;
        int bPadding, bytes, i, v32[] = new int[8];

        baos = new ByteArrayOutputStream();
        // (length + 4) / 5 rounds up, so 7 bytes give 2 blocks, the second holding 2 real bytes
        // and 3 zero bytes; empty input gives no blocks and an empty string.
        for(i = 0; i < (original.length + 4) / 5; i++) {
            for(bytes = 5, v = 0; v < 5; v++)
                if((i * 5 + v) < original.length)
                    blockBytes[v] = (short) (original[i * 5 + v] & 0xff);
                else {
                    blockBytes[v] = 0;
                    bytes--;
                }

            bPadding = paddingFor(bytes);

            v32[0] = (byte) ((blockBytes[0] >> 3) & 0x1f);
            v32[1] = (byte) ((blockBytes[0] & 0x7) << 2 | ((blockBytes[1] >> 6) & 0x3));
            v32[2] = (byte) ((blockBytes[1] >> 1) & 0x1f);
            v32[3] = (byte) ((blockBytes[1] & 0x1) << 4 | (blockBytes[2] >> 4) & 0xf);
            v32[4] = (byte) ((blockBytes[2] & 0xf) << 1 | (blockBytes[3] >> 7) & 0x1);
            v32[5] = (byte) ((blockBytes[3] >> 2) & 0x1f);
            v32[6] = (byte) (blockBytes[4] >> 5) & 0x7 | (blockBytes[3] & 0x3) << 3;
            v32[7] = (byte) (blockBytes[4] & 0x1f);

            // Writes only the symbols that carry real bits; for a 2-byte block that is 8 - 4 = 4
            // symbols.
            for(z = 0; z < 8 - bPadding; z++) {
                char c = alphabet.charAt(v32[z]);
                if(this.lowerCase)
                    c = Character.toLowerCase(c);
                baos.write(c);
            }

            if(this.strict)
                for(z = (short) (8 - bPadding); z < 8; z++)
                    baos.write('=');
        }

        return new String(baos.toByteArray());
    }

    /**
     * Decodes a base32 string; whitespace is skipped and symbols are uppercased before lookup.
     *
     * @param b32 the base32 string
     * @return decoded bytes or null if non-parsable
     */
    public byte[] decode(String b32) {
        ByteArrayOutputStream baos;
        DataOutputStream oos;
        byte[] b32buffer;
        short v;
        int padding, bytes, arg, v32[], blockBytes[] = new int[5], i;

        /* remove whitespace and uppercase */
        baos = new ByteArrayOutputStream();
        for(byte b : b32.getBytes())
            if(!Character.isWhitespace((char) b))
                baos.write((byte) Character.toUpperCase((char) b));

        if(this.strict) {
            if((baos.size() % 8) != 0)
                return null;
        } else {
            // Non-strict input is filled out with '=' to a multiple of 8 so every block can be
            // read the same way; 13 symbols become 16.
            while((baos.size() % 8) != 0)
                baos.write('=');
        }

        b32buffer = baos.toByteArray();
        baos.reset();
        oos = new DataOutputStream(baos);

        for(i = 0; i < (b32buffer.length / 8); i++) {
            /* symbols after the padding count as 0 */
            v32 = new int[8];
            // padding goes down once for each symbol read before the first '=', so it ends as the
            // number of positions from that '=' to the end of the block.
            padding = 8;
            for(v = 0; v < 8; v++)
                if((char) b32buffer[i * 8 + v] == '=')
                    break;
                else {
                    // Lookup uses the uppercased byte, so the alphabet must hold uppercase symbols
                    // for lowercase input to decode.
                    v32[v] = this.alphabet.indexOf(b32buffer[i * 8 + v]);
                    if(v32[v] < 0)
                        return null;        /* illegal symbol */
                    padding--;
                }

            // A padding count that no block size produces, such as 2, rejects the whole string
            // with null.
            if((bytes = bytesFor(padding)) < 0)
                return null;

            blockBytes[0] = (short) (v32[0] << 3 | v32[1] >> 2);
            blockBytes[1] = (short) (v32[1] & 0x3) << 6 | (v32[2] << 1) | (v32[3] >> 4);
            blockBytes[2] = (short) (v32[3] & 0xf) << 4 | ((v32[4] >> 1) & 0xf);
            blockBytes[3] = (short) (v32[4] << 7 | v32[5] << 2 | (v32[6] >> 3));
            blockBytes[4] = (short) (v32[6] << 5 | v32[7]);

            // Writes only as many bytes as the padding allows, dropping the zero-filled bits of a
            // short final block.
            for(arg = 0; arg < bytes; arg++) {
                try {
                    oos.writeByte((byte) (blockBytes[arg] & 0xff));
                } catch(IOException e) {
                    break;
                }
            }
        }

        return baos.toByteArray();
    }
}

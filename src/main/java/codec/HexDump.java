/*
 * Formats a byte range as a header with its length and optional category, followed by
 * space-separated hex byte pairs wrapped to fit 80 columns.
 */
package codec;

public class HexDump {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String dump(String cat, byte[] dump) {
        return dumpRange(cat, dump, 0, dump.length);
    }

    public static String dumpRange(String cat, byte[] dump, int off, int len) {
        StringBuilder dsb, sb = new StringBuilder();

        dsb = new StringBuilder();
        dsb.append(len);
        dsb.append("b");
        if(cat != null) {
            dsb.append(" (");
            dsb.append(cat);
            dsb.append(")");
        }
        dsb.append(':');

        // Header width rounded up to the next tab stop
        int leading = (dsb.toString().length() + 8) & ~7;
        sb.append(dsb.toString());
        sb.append('\t');
        int i;
        // With the header "16b:" (4 chars), leading is 8 and (80 - 8) / 3 gives 24 bytes per line,
        // each taking 3 columns.
        int maxPerLine = (80 - leading) / 3;

        for(i = 0; i < len; i++) {
            if((i != 0) && (i % maxPerLine) == 0) {
                sb.append('\n');
                // Indent continuation lines to the header width
                for(int y = 0; y < leading / 8; y++)
                    sb.append('\t');
            }
            // Reads from off onward, so positions off through off + len - 1 must lie inside the
            // array.
            byte b = dump[i + off];
            sb.append(HEX_DIGITS[(b & 0xff) >> 4]).append(HEX_DIGITS[b & 0x0f]).append(' ');
        }

        sb.append('\n');

        return sb.toString();
    }
}

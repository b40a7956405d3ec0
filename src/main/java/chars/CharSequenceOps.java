/*
 * Declares length, copying characters between buffers, comparing two sources, and first and last
 * character access.
 */
package chars;

import text.CharBuffer;

public interface CharSequenceOps {
    int length();

    void copyChars(CharBuffer target, CharBuffer data, int length);

    int compare(CharSource left, CharSource right);

    char firstChar();

    char lastChar();
}

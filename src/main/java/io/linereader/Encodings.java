package io.linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader reads: it splits lines on the LF byte, which only a single-byte
 * charset keeps apart.
 */
final class Encodings {
    static final Charset supportedCharset = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}

/*
 * String helpers for display width, blank and zero checks, joining, bounds-checked substrings and
 * full-width to half-width conversion; the methods taking a defaultValue return it for null, empty
 * or out-of-range input instead of throwing.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public final class StringUtils {
    public static int displayWidth(@NonNull String str) {
        String unit;
        int width = 0;
        for (int i = 0, l = str.length(); i < l; i++) {
            unit = str.substring(i, i + 1);
            if (unit.matches("[\u0391-\uFFE5]")) {
                width += 2;
            } else {
                width++;
            }
        }
        return width;
    }


    public static boolean isNotBlank(@Nullable String str) {
        // String.trim strips only chars up to U+0020, so a string holding only U+3000 counts as
        // not blank.
        return str != null && str.trim().length() > 0;
    }

    public static boolean isZero(@Nullable String str) {
        // Exact match only: "0.0", "00" and " 0" are not zero.
        return "0".equals(str);
    }

    @Nullable
    public static String joinIterable(@NonNull String separator,
                                     @Nullable String defaultValue,
                                     Iterable<? extends CharSequence> words) {
        if (words == null) {
            return defaultValue;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A null iterable returns defaultValue but an empty one returns "", and a null element is
        // appended as "null".
        for (Iterator<? extends CharSequence> iterator = words.iterator(); iterator.hasNext(); ) {
            stringBuilder.append(iterator.next());
            if (iterator.hasNext()) {
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }

    @Nullable
    public static String joinVarargs(@NonNull String separator,
                                     @Nullable String defaultValue,
                                     CharSequence ... words) {
        if (words.length == 0) {
            return defaultValue;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Separators go only between elements, so ("-", d, "a", "b") gives "a-b" and a single word
        // comes back as is.
        stringBuilder.append(words[0]);
        for (int i = 1; i < words.length; i++) {
            stringBuilder.append(separator).append(words[i]);
        }
        return stringBuilder.toString();
    }

    @NonNull
    public static String substringRange(@Nullable String src, int from, int to, @NonNull String defaultValue) {
        // Returns defaultValue for null or empty src, negative from, to past the end or to before
        // from; from equal to to gives "".
        if (TextUtils.isEmpty(src) || from < 0 || to > src.length() || to - from < 0) return defaultValue;
        return src.substring(from, to);
    }

    @NonNull
    public static String substringFrom(@Nullable String src, int from, @NonNull String defaultValue) {
        if (TextUtils.isEmpty(src) || from > src.length() || from < 0) return defaultValue;
        return src.substring(from);
    }

    @Nullable
    public static String toHalfWidth(@Nullable String input, @Nullable String defaultValue) {
        if (TextUtils.isEmpty(input)) return defaultValue;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 maps to a plain space and chars strictly between 65280 and 65375 move down by
            // 65248, e.g. 65281 becomes 33, which is '!'.
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    @NonNull
    public static String nullToEmpty(@Nullable CharSequence str) {
        return str == null ? "" : str.toString();
    }

}

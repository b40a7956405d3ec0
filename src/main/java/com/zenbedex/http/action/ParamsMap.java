/*
 * Collects key/value pairs in a HashMap and renders them with a linker between key and value and a
 * separator between pairs, as in cookie strings. Output order follows HashMap iteration, not
 * insertion.
 */
package com.zenbedex.http.action;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamsMap {

    private final HashMap<String, String> map = new HashMap<>();
    private final StringBuilder builder = new StringBuilder();
    private final String linker;
    private final String separator;
    private final boolean acceptNull;

    public ParamsMap(String linker, String separator) {
        this(linker, separator, false);
    }

    public ParamsMap(String linker, String separator, boolean acceptNull) {
        this.linker = linker == null ? "" : linker;
        this.separator = separator == null ? "" : separator;
        this.acceptNull = acceptNull;
    }

    private String fixValue(String value) {
        // When acceptNull is true, a null value is appended and prints as "null"; otherwise it
        // prints as empty text.
        return acceptNull ? value : value == null ? "" : value;
    }

    public void clear() {
        map.clear();
    }

    public void put(String ref) {

        if (TextUtils.isEmpty(ref)) {
            return;
        }

        // Both separator and linker are used as regex patterns by split. Example with "=" and ";":
        // "a=1; b" gives a→1 and b→"", while "c=1=2" splits into three parts and is dropped.
        for (String keyValue: separator.isEmpty() ? new String[]{ref} : ref.split(separator)) {
            String[] strings = keyValue.trim().split(linker);

            if (strings.length == 1) {
                map.put(strings[0], "");
            } else if (strings.length == 2) {
                map.put(strings[0], strings[1]);
            }
        }
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public String toString() {

        if (map.isEmpty()) {
            return "";
        }

        builder.setLength(0);

        for (Map.Entry<String, String> entry: map.entrySet()) {

            builder.append(separator)
                    .append(entry.getKey())
                    .append(linker)
                    .append(fixValue(entry.getValue()));
        }

        // Each pair was prefixed with the separator, so deleting one separator length removes the
        // leading one: ";a=1;b=2" becomes "a=1;b=2".
        builder.delete(0, separator.length());

        return builder.toString();
    }
}

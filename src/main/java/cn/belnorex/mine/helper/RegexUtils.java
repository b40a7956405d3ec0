/*
 * Regex helpers; isValidName accepts a non-empty string made only of CJK ideographs, ASCII
 * letters, digits, dot, underscore, space and hyphen.
 */
package cn.belnorex.mine.helper;

import java.util.regex.Pattern;

public final class RegexUtils {

    public static boolean matches(String regex, String input) {
        return Pattern.compile(regex).matcher(input).matches();
    }

    public static boolean isValidName(String input) {
        String regex = "^[\\u4e00-\\u9fa5A-Za-z0-9._ -]+$";
        return matches(regex, input);
    }
}

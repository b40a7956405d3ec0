package app.text;

import java.util.Locale;

public final class StringUtils {
  /**
   * Converts all of the characters in the given {@code String} to lower
   * case using the rules of {@code Locale.ENGLISH}.
   */
  public static String toLowerCase(String str) {
    return str.toLowerCase(Locale.ENGLISH);
  }

  public static String normalize(String str) {
    return toLowerCase(str).trim();
  }
}

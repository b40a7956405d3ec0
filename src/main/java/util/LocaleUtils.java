/*
 * Maps a Locale to one of three language tags, zh-hans, zh-hant or en, from a key built as
 * language-country or language-script-country.
 */
package util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleUtils {
  public static String getLanguageTag(@NonNull Locale locale) {
    String localeKey = getLocaleKey(locale);
    // A script subtag decides first, so zh-Hant-CN gives zh-hant; without one the region decides,
    // and any other key, such as zh- for plain zh, gives en.
    if (localeKey.contains("Hans")) return "zh-hans";
    if (localeKey.contains("Hant")) return "zh-hant";
    switch (localeKey) {
      case "zh-CN":
      case "zh-SG":
        return "zh-hans";
      case "zh-HK":
      case "zh-MO":
      case "zh-TW":
        return "zh-hant";
      default:
        return "en";
    }
  }

  public static String getLocaleKey(@NonNull Locale locale) {
    String script = locale.getScript();
    return TextUtils.isEmpty(script)
        ? locale.getLanguage() + "-" + locale.getCountry()
        : locale.getLanguage() + "-" + script + "-" + locale.getCountry();
  }
}

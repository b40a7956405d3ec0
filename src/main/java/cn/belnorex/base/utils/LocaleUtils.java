/*
 * Chooses the app's language among three supported locales and applies it to resources. The saved
 * choice under APP_CUSTOM_LANGUAGE (default "system") is looked up in localeByName, and any value
 * not found there falls back to mapping the system locale through matchLocale. currentLocale
 * caches that answer for getLocale, and changeLanguage and wrapContext refresh it. updateAppLocale
 * rewrites the application's own resources, while createLocaleContext returns a new context for
 * one component; both pin fontScale to 1.0.
 */
package cn.belnorex.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.ArrayMap;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import cn.belnorex.base.component.BaseApp;
import cn.belnorex.base.rxjava.AppLanguageChangedNotifier;
import cn.belnorex.logger.Logs;

import com.google.common.collect.ImmutableBiMap;

import callback.Callback;
import events.EventBus;
import app.startup.AppInitializer;

import java.util.Locale;
import java.util.Map;

import static cn.belnorex.utils.android.LocaleHelper.ENGLISH;
import static cn.belnorex.utils.android.LocaleHelper.SIMPLIFIED_CHINESE;
import static cn.belnorex.utils.android.LocaleHelper.TRADITIONAL_CHINESE_HK;
import static cn.belnorex.utils.android.LocaleHelper.getAppLocale;
import static cn.belnorex.utils.android.LocaleHelper.getLocaleTag;
import static cn.belnorex.utils.android.LocaleHelper.getSystemLocale;

/**
 * 管理应用的Locale信息
 */
public class LocaleUtils {

    /**
     * Immutable two-way map, so a Locale can also be looked up back to its saved name.
     */
    public static final com.google.common.collect.BiMap<String, Locale> localeByName = ImmutableBiMap
            .<String, Locale>builder()
            .put("simplified", SIMPLIFIED_CHINESE)
            .put("traditional", TRADITIONAL_CHINESE_HK)
            .put("english", ENGLISH)
            .build();

    /**
     * 当前语言
     */
    public static Locale currentLocale;

    /**
     * Loaded once, lazily; a changed preference is seen only after changeLanguage or wrapContext
     * resets the cache.
     */
    public static Locale getLocale() {
        if (currentLocale == null) {
            currentLocale = loadLocale();
        }
        return currentLocale;
    }

    /**
     * Anything other than the two Chinese locales maps to "en".
     */
    public static String getLanguageTag() {
        final Locale locale = getLocale();
        if (locale.equals(SIMPLIFIED_CHINESE)) {
            return "zh-hans";
        } else if (locale.equals(TRADITIONAL_CHINESE_HK)) {
            return "zh-hant";
        } else {
            return "en";
        }
    }

    public static Map<String, String> getLanguageHeaders() {
        Map<String, String> headers = new ArrayMap<>();
        headers.put("lang", getLanguageTag());
        return headers;
    }

    /**
     * 获取用户当前语言，如果用户没有选择语言则取Android中对应语言，不支持就取英文
     * @return 用户当前语言
     */
    public static Locale loadLocale() {
        // "system" is not a key, so the default follows the device language.
        final String language = SpUtils.getString("APP_CUSTOM_LANGUAGE", "system");
        if (localeByName.containsKey(language)) {
            return localeByName.get(language);
        } else {
            return matchLocale(getSystemLocale());
        }
    }

    /**
     * These read the preference again rather than the cache and compare by identity, which holds
     * because loadLocale returns the same constant objects.
     */
    public static boolean isEnglish() {
        return loadLocale() == ENGLISH;
    }

    public static boolean isSimplified() {
        return loadLocale() == SIMPLIFIED_CHINESE;
    }

    public static boolean isTraditional() {
        return loadLocale() == TRADITIONAL_CHINESE_HK;
    }

    @NonNull
    public static Locale matchLocale(Locale src) {
        // Script subtags are checked first, so a tag containing zh-Hans or zh-Hant decides the
        // result whatever its region. Otherwise the whole tag decides: zh-TW gives traditional,
        // zh-SG gives simplified, and any other tag, such as fr-FR, gives English.
        final String tag = getLocaleTag(src);
        if (tag.contains("zh-Hans")) {
            return SIMPLIFIED_CHINESE;
        } else if (tag.contains("zh-Hant")) {
            return TRADITIONAL_CHINESE_HK;
        }
        switch (tag) {
            case "zh-CN":
                return SIMPLIFIED_CHINESE;
            case "zh-HK":
            case "zh-TW":
            case "zh-MO": {
                return TRADITIONAL_CHINESE_HK;
            }
            case "zh-SG": {
                return SIMPLIFIED_CHINESE;
            }
            default:
                return ENGLISH;
        }
    }

    public static void updateAppLocale(Locale locale) {
        Logs.debug("Update applicationContext language tag = " + locale.toLanguageTag());
        final Context context = AppInitializer.getInstance().getApplication();
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Pinned to 1.0 so the system font-size setting does not scale app text.
        config.fontScale = 1.0f;
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }

    public static void changeLanguage(Context appContext, String lang, Callback callback) {
        // Saved first so the loadLocale call below reads the new choice.
        SpUtils.putString("APP_CUSTOM_LANGUAGE", lang);
        final Locale localeOfApp = getAppLocale(BaseApp.getAppContext());
        Locale desiredLocale = loadLocale();
        if (currentLocale != desiredLocale) {
            currentLocale = desiredLocale;
        }
        // If the app's resources already use the desired locale, nothing is applied, the callback
        // is skipped and no event is posted; otherwise the callback runs before the change event
        // is posted.
        if (!localeOfApp.equals(desiredLocale)) {
            updateAppLocale(desiredLocale);
            if (callback != null) {
                callback.invoke();
            }
            EventBus.getInstance().post(AppLanguageChangedNotifier.INSTANCE);
        }
    }

    @MainThread
    public static Context wrapContext(Context context) {
        final Locale current = getAppLocale(BaseApp.getAppContext());
        final Locale desiredLocale = loadLocale();
        if (!current.equals(desiredLocale)) {
            updateAppLocale(desiredLocale);
        }
        // Also changes the process default locale, which parseDate and other default-locale
        // formatting then use.
        Locale.setDefault(desiredLocale);

        // Languages has been changed
        if (currentLocale != desiredLocale) {
            Logs.warn("Language change: cached=%s desired=%s", currentLocale, desiredLocale);
            currentLocale = desiredLocale;
        }

        return createLocaleContext(context, desiredLocale);
    }

    public static Context createLocaleContext(Context context, Locale locale) {
        // Copies the configuration, so the passed context's resources are left unchanged.
        final Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.fontScale = 1.0f;
        return context.createConfigurationContext(config);
    }


}

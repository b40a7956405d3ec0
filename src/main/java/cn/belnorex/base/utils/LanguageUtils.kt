package cn.belnorex.base.utils

import java.util.Locale

/**
 * The app language, as LocaleUtils keeps it.
 */
object LanguageUtils {

    @JvmStatic
    fun getLocale(): Locale = LocaleUtils.getLocale()

    @JvmStatic
    fun updateAppLocale(locale: Locale) = LocaleUtils.updateAppLocale(locale)

    /** The app language's tag, e.g. "zh-hant". */
    @JvmStatic
    fun getLanguage(): String = LocaleUtils.getLanguageTag()

    @JvmStatic
    fun isEnglish(): Boolean = LocaleUtils.isEnglish()

    /** Simplified or traditional Chinese. */
    @JvmStatic
    fun isChinese(): Boolean = LocaleUtils.isSimplified() || LocaleUtils.isTraditional()
}

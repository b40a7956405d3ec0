package cn.belnorex.base.utils

import java.util.Locale

/**
 * The app's language settings under the names the quote, stock, watchlist and mine screens use.
 * Each one reads the locale that [LocaleUtils] holds. The unit style of amounts follows the
 * language: English units (K/M/B) for English, Chinese units otherwise.
 */
object AppSettings {

    @JvmStatic
    val locale: Locale
        get() = LocaleUtils.getLocale()

    /** The current app locale, which the amount formatters take to choose their units. */
    @JvmStatic
    fun getLanguage(): Locale = LocaleUtils.getLocale()

    @JvmStatic
    fun isEnglish(): Boolean = LocaleUtils.isEnglish()

    @JvmStatic
    fun isSimplifiedChinese(): Boolean = LocaleUtils.isSimplified()

    @JvmStatic
    fun isTraditionalChinese(): Boolean = LocaleUtils.isTraditional()

    @JvmStatic
    fun isChineseLanguage(): Boolean = isSimplifiedChinese() || isTraditionalChinese()

    /** True when amounts take English units. */
    @JvmStatic
    fun getNumberUnit(): Boolean = isEnglish()

    /** True when amounts take English units. */
    @JvmStatic
    fun getUnitStyle(): Boolean = isEnglish()

    /** True when amounts take English units. */
    @JvmStatic
    fun languageType(): Boolean = isEnglish()

    /** The Chinese name is shown in a Chinese language. */
    @JvmStatic
    val isShowName: Boolean
        get() = isChineseLanguage()

    /** The other (English) name is shown in English. */
    @JvmStatic
    val isShowNameAlt: Boolean
        get() = isEnglish()

    /** The pinyin is shown in simplified Chinese. */
    @JvmStatic
    val isShowPinyin: Boolean
        get() = isSimplifiedChinese()
}

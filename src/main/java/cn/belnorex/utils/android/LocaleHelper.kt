package cn.belnorex.utils.android

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The three app languages, and the locales of the system and of a context.
 */
object LocaleHelper {

    @JvmField
    val SIMPLIFIED_CHINESE: Locale = Locale.SIMPLIFIED_CHINESE

    @JvmField
    val TRADITIONAL_CHINESE_HK: Locale = Locale("zh", "HK")

    @JvmField
    val ENGLISH: Locale = Locale.ENGLISH

    /** The first locale of the device settings. */
    @JvmStatic
    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    /** The first locale of the context's resources. */
    @JvmStatic
    fun getAppLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** The BCP 47 tag, e.g. "zh-Hant-HK" or "en". */
    @JvmStatic
    fun getLocaleTag(locale: Locale): String = locale.toLanguageTag()
}

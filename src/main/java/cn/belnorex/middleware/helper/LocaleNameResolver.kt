/*
 * Chooses which of a simplified Chinese, traditional Chinese or English string to show, based on
 * the app language that LocaleUtils reports, and turns that language into a short tag.
 * pickLocalizedName holds the main rule: it takes the current language's variant, and if that is
 * empty it falls back to English, then traditional, then simplified. The nullable wrappers at the
 * end turn null into an empty string and hand off to it or to pickChineseOrEnglishName. A separate
 * helper builds Resources for a chosen Locale.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import cn.belnorex.base.utils.LocaleUtils
import java.util.Locale

/**
 * 统一处理多语言名称选择。
 */
object LocaleNameResolver {
    /**
     * Keys are the three tags getCurrentLocaleTag can return, so its result can be used to look up
     * an entry here.
     */
    internal val LOCALE_SERVER_CONFIG_KEYS = mapOf(
        "zh-hans" to "NEW_SERVER_CONFIG_URL_SC",
        "zh-hant" to "NEW_SERVER_CONFIG_URL_TC",
        "en" to "NEW_SERVER_CONFIG_URL_EN"
    )

    @JvmStatic
    fun pickLocalizedName(simplifiedName: String, traditionalName: String, englishName: String): String {
        val value: String
        // English is tested before simplified, and every language that is neither ends up on the
        // traditional variant.
        if (LocaleUtils.isEnglish()) {
            value = englishName
        } else if (LocaleUtils.isSimplified()) {
            value = simplifiedName
        } else {
            value = traditionalName
        }

        // Example: in simplified mode with simplified "", traditional "A" and English "B", the
        // result is "B", because English is tried before traditional; if all three are empty the
        // result is "".
        if (value.isNotEmpty()) {
            return value
        }
        if (englishName.isNotEmpty()) {
            return englishName
        }
        if (traditionalName.isNotEmpty()) {
            return traditionalName
        }
        return simplifiedName
    }

    @JvmStatic
    fun pickChineseOrEnglishName(chineseName: String, englishName: String): String {
        // An empty English name falls back to the Chinese name, which is returned even when it is
        // empty too.
        if (LocaleUtils.isEnglish() && englishName.isNotEmpty()) {
            return englishName
        }
        return chineseName
    }

    @JvmStatic
    fun pickSimplifiedOrTraditionalName(simplifiedName: String?, traditionalName: String?): String? {
        // Each branch falls back to the other Chinese form on null, so null comes back only when
        // both are null; English mode prefers traditional.
        if (LocaleUtils.isSimplified()) {
            return simplifiedName ?: traditionalName
        }
        if (LocaleUtils.isTraditional()) {
            return traditionalName ?: simplifiedName
        }
        return traditionalName ?: simplifiedName
    }

    @JvmStatic
    fun pickLocalizedValue(simplifiedValue: String?, traditionalValue: String?, englishNameValue: String?): String? {
        // Unlike pickLocalizedName there is no fallback: a null for the current language is
        // returned as is, even when the other values are set.
        if (LocaleUtils.isEnglish()) {
            return englishNameValue
        }
        if (LocaleUtils.isSimplified()) {
            return simplifiedValue
        }
        return traditionalValue
    }

    /**
     * 按指定语言构造资源。
     */
    fun createLocalizedResources(context: Context, desiredLocale: Locale): Resources {
        // Copies the configuration so that the incoming context's own configuration stays
        // unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(desiredLocale)
        val localizedContext = context.createConfigurationContext(configuration)
        return localizedContext.resources
    }

    @JvmStatic
    fun getCurrentLocaleTag(): String {
        if (LocaleUtils.isSimplified()) {
            return "zh-hans"
        }
        if (LocaleUtils.isTraditional()) {
            return "zh-hant"
        }
        if (LocaleUtils.isEnglish()) {
            return "en"
        }
        return "zh-hans"
    }

    // The names AssetKeyUtils callers use (AssetKeyUtils is this object under another name).

    fun buildAssetKey(simplifiedName: String?, traditionalName: String?, englishName: String?): String =
        pickLocalizedName(simplifiedName.orEmpty(), traditionalName.orEmpty(), englishName.orEmpty())

    fun buildDisplayName(simplifiedName: String?, traditionalName: String?, englishName: String?): String =
        pickLocalizedName(simplifiedName.orEmpty(), traditionalName.orEmpty(), englishName.orEmpty())

    fun getStockName(simplifiedName: String?, traditionalName: String?, englishName: String?): String =
        pickLocalizedName(simplifiedName.orEmpty(), traditionalName.orEmpty(), englishName.orEmpty())

    fun pickName(simplifiedName: String?, traditionalName: String?, englishName: String?): String =
        pickLocalizedName(simplifiedName.orEmpty(), traditionalName.orEmpty(), englishName.orEmpty())

    fun getDisplayName(cnName: String?, englishName: String?): String =
        pickChineseOrEnglishName(cnName.orEmpty(), englishName.orEmpty())
}

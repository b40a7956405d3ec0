/*
 * Stores the user's skin choice in preferences and reports whether the dark skin or the system
 * night mode is active. The stored choice and the applied skin are separate: getSkinType reads the
 * preference, defaulting to system, while isDarkSkin asks SkinManager for the skin currently
 * applied.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.content.res.Configuration
import cn.belnorex.skin.component.SkinManager
import app.prefs.PreferenceFacade

object SkinHelper {
    private const val KEY_APP_SKIN_TYPE = "app_skin_type"

    /**
     * 获取皮肤类型
     */
    fun getSkinType(): String? {
        return PreferenceFacade.readStringWithSuffixOrDefault(
            KEY_APP_SKIN_TYPE,
            "",
            "system"
        )
    }

    /**
     * 是否为深色皮肤
     */
    fun isDarkSkin(): Boolean {
        return "dark" == SkinManager.getInstance().getSkinName()
    }

    /**
     * 系统是否为深色模式
     */
    fun isDarkMode(context: Context): Boolean {
        return try {
            // Only the night bits of uiMode count; missing resources or configuration, or any
            // exception, is treated as not dark.
            context.resources?.configuration?.let {
                (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 存储皮肤类型
     */
    fun setSkinType(type: String) {
        // The suffix argument matches the one getSkinType reads, so both use the same stored
        // entry.
        PreferenceFacade.writeStringWithSuffix(KEY_APP_SKIN_TYPE, "", type)
    }
}

/*
 * Loads the app's four fonts once, when the object is first accessed, using the application
 * context from BaseApp. Each font falls back to a system typeface if the resource cannot be
 * loaded. Semi-bold falls back to the same bold default as bold.
 */
package ui.text

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.resources.FontResourceIds
import cn.belnorex.base.component.BaseApp

/** Centralized font holder with system fallbacks */
object AppTypefaces {
    val regularFont: Typeface =
        ResourcesCompat.getFont(BaseApp.getAppContext(), FontResourceIds.font_regular) ?: Typeface.DEFAULT
    /**
     * The medium fallback is created by family name, not taken from a Typeface constant.
     */
    val mediumFont: Typeface =
        ResourcesCompat.getFont(BaseApp.getAppContext(), FontResourceIds.font_medium)
            ?: Typeface.create("sans-serif-medium", Typeface.NORMAL)
    val boldFont: Typeface =
        ResourcesCompat.getFont(BaseApp.getAppContext(), FontResourceIds.font_bold)
            ?: Typeface.DEFAULT_BOLD
    val semiBoldFont: Typeface =
        ResourcesCompat.getFont(BaseApp.getAppContext(), FontResourceIds.font_semi_bold)
            ?: Typeface.DEFAULT_BOLD
}

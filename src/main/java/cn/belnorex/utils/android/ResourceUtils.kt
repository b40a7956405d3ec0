package cn.belnorex.utils.android

import android.content.Context
import android.util.TypedValue

/**
 * Resources resolved from the theme.
 */
object ResourceUtils {

    /** The resource id that the theme attribute points at, 0 when the theme does not set it. */
    @JvmStatic
    fun resolveThemeResourceId(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}

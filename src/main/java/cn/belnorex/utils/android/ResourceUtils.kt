package cn.belnorex.utils.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import java.io.IOException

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

    /** The drawable of the app package with the given name, null when there is none. */
    @JvmStatic
    fun getDrawableByName(context: Context, name: String?): Drawable? {
        if (name.isNullOrEmpty()) return null
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else ResourcesCompat.getDrawable(context.resources, id, context.theme)
    }

    /** The image at the asset path as a drawable, null when it cannot be read. */
    @JvmStatic
    fun loadDrawableFromAssets(context: Context, path: String?): Drawable? {
        if (path.isNullOrEmpty()) return null
        return try {
            context.assets.open(path).use { Drawable.createFromStream(it, path) }
        } catch (e: IOException) {
            null
        }
    }
}

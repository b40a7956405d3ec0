package cn.belnorex.skin.content.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import cn.belnorex.skin.component.SkinManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads resources for the current skin: a resource `name` of the default skin is replaced by the
 * resource `name_<skin>` of the same type and package, when the app has one; otherwise the
 * resource itself is used.
 */
class SkinCompatResources {

    companion object {
        private val targets = ConcurrentHashMap<Int, Int>()

        @JvmStatic
        fun clearCache() {
            targets.clear()
        }

        /** The id to read for resId under the current skin (resId itself when the skin has none). */
        @JvmStatic
        fun getTargetResId(context: Context, resId: Int): Int {
            val skin = SkinManager.getInstance().getCurSkinName()
            if (resId == 0 || skin.isEmpty()) {
                return resId
            }
            return targets.getOrPut(resId) {
                val res = context.resources
                try {
                    val id = res.getIdentifier(
                        res.getResourceEntryName(resId) + "_" + skin,
                        res.getResourceTypeName(resId),
                        res.getResourcePackageName(resId)
                    )
                    if (id != 0) id else resId
                } catch (e: Resources.NotFoundException) {
                    resId
                }
            }
        }

        @JvmStatic
        fun getSkinResId(context: Context, resId: Int): Int = getTargetResId(context, resId)

        @JvmStatic
        fun resolveResId(context: Context, resId: Int): Int = getTargetResId(context, resId)

        @JvmStatic
        fun resolveColorRes(context: Context, resId: Int): Int = getTargetResId(context, resId)

        @JvmStatic
        fun resolve(context: Context, resId: Int): Int = getTargetResId(context, resId)

        @JvmStatic
        fun getColor(context: Context, resId: Int): Int =
            ContextCompat.getColor(context, getTargetResId(context, resId))

        @JvmStatic
        fun resolveColor(context: Context, resId: Int): Int = getColor(context, resId)

        /** The skinned colours of resIds, in their order. */
        @JvmStatic
        fun resolveColors(context: Context, vararg resIds: Int): IntArray =
            IntArray(resIds.size) { getColor(context, resIds[it]) }

        @JvmStatic
        fun getColorStateList(context: Context, resId: Int): ColorStateList? =
            ContextCompat.getColorStateList(context, getTargetResId(context, resId))

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? =
            ContextCompat.getDrawable(context, getTargetResId(context, resId))

        @JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? = getDrawable(context, resId)

        @JvmStatic
        fun resolveDrawable(context: Context, resId: Int): Drawable? = getDrawable(context, resId)
    }
}

package cn.belnorex.skin.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.core.graphics.drawable.WrappedDrawable

/**
 * Reaches the drawable inside a wrapper (a tint wrapper of AndroidX) or a container (inset, scale,
 * clip and the other platform DrawableWrappers), so the skin can rebuild the inner one.
 */
object SkinDrawableUtils {

    @JvmStatic
    fun isWrapper(drawable: Drawable): Boolean = drawable is WrappedDrawable

    @JvmStatic
    fun unwrap(drawable: Drawable): Drawable? = (drawable as? WrappedDrawable)?.wrappedDrawable

    @JvmStatic
    fun setWrapped(drawable: Drawable, child: Drawable) {
        (drawable as? WrappedDrawable)?.wrappedDrawable = child
    }

    @JvmStatic
    fun isContainer(drawable: Drawable): Boolean = drawable is DrawableWrapper

    @JvmStatic
    fun getContainerChild(drawable: Drawable): Drawable? = (drawable as? DrawableWrapper)?.drawable

    @JvmStatic
    fun setContainerChild(drawable: Drawable, child: Drawable) {
        (drawable as? DrawableWrapper)?.drawable = child
    }
}

/*
 * Skinnable rotate image button whose background and image come from helpers that applySkin
 * replays.
 */
package cn.belnorex.ui.skin.compat.widget

import uires.DefaultStyleAttrs
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.RotateImageButton

class SkinCompatRotateImageButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyleAttrs.imageButtonStyle
) : RotateImageButton(context, attrs, defStyleAttr),
    Skinnable {

    // The overrides below may run from the superclass constructor, before these are set
    private val backgroundHelper = ViewBackgroundHelper(this)
    /**
     * Assigned in init rather than at declaration, after backgroundHelper has loaded its
     * attributes.
     */
    private val imageHelper: ImageViewHelper

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        imageHelper = ImageViewHelper(this)
        imageHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        // The ?. operators are used on non-null types because these overrides can run during
        // superclass construction, while both fields are still null. In that case the calls are
        // skipped.
        backgroundHelper?.applySkin()
        imageHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // Every image id goes through imageHelper. While the superclass constructor is still
        // running, imageHelper is null and this does nothing.
        imageHelper?.setImageResId(resId)
    }

}

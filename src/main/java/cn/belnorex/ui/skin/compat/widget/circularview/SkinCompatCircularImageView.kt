/*
 * Makes CircularImageView skinnable with two helpers, one for the background and one for the image
 * source. Both read the same attrs and defStyleAttr in init, and applySkin reapplies them in that
 * order: background first, then image.
 */
package cn.belnorex.ui.skin.compat.widget.circularview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.circularview.CircularImageView
import app.skin.Skinnable
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper

@SuppressLint("RestrictedApi")
class SkinCompatCircularImageView constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : CircularImageView(context, attrs), Skinnable{

    private val backgroundHelper = ViewBackgroundHelper(this)
    private val imageHelper = ImageViewHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        imageHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        imageHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    /**
     * Unlike setBackgroundResource, this does not call super, so the image id reaches the view
     * only through imageHelper's setImageResId.
     */
    override fun setImageResource(@DrawableRes resId: Int) {
        imageHelper.setImageResId(resId)
    }
}

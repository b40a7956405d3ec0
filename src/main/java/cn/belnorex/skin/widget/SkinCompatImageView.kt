/*
 * A subclass of AppCompatImageView with a background helper and an image helper. Each reads
 * attributes in init and reapplies in applySkin, and the two id setters forward their ids after
 * super.
 */
package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import app.skin.Skinnable
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * An image view whose background and image follow the skin.
 */
open class SkinCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Skinnable {

    // The platform may call the setters below from its constructor, before these exist.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)
    private val imageHelper: ImageViewHelper? = ImageViewHelper(this)

    init {
        backgroundHelper?.loadFromAttributes(attrs, defStyleAttr)
        imageHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        // The image helper runs after the background helper, and either is skipped if its field is
        // null.
        backgroundHelper?.applySkin()
        imageHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        // Super sets the image first so it shows at once; the image helper then gets the id.
        super.setImageResource(resId)
        imageHelper?.setImageResId(resId)
    }
}

/*
 * Makes a PhotoView follow skin changes. A background helper and an image helper load their
 * resource ids from the layout attributes at construction, and applySkin has both of them reapply
 * those ids.
 */
package cn.belnorex.middleware.widget.skincompat

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.github.chrisbanes.photoview.PhotoView
import app.skin.Skinnable
import app.skin.widget.ImageViewHelper
import app.skin.widget.ViewBackgroundHelper

class SkinCompatPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : PhotoView(context, attrs, defStyle), Skinnable {

    private var backgroundHelper: ViewBackgroundHelper? = null
    private var imageHelper: ImageViewHelper? = null

    init {
        backgroundHelper = ViewBackgroundHelper(this)
        backgroundHelper?.loadFromAttributes(attrs, defStyle)

        imageHelper = ImageViewHelper(this)
        imageHelper?.loadFromAttributes(attrs, defStyle)
    }

    override fun applySkin() {
        backgroundHelper?.applySkin()
        imageHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }

    /**
     * Unlike setBackgroundResource, this does not call the superclass; the id is handed only to
     * the image helper.
     */
    override fun setImageResource(@DrawableRes resId: Int) {
        imageHelper?.setImageResId(resId)
    }
}

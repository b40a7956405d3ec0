/*
 * Tracks two image resource ids for an ImageView, src and image, and sets the matching skinned
 * drawable in applySkin. The src id takes priority: once it resolves to a non-zero id, the image
 * id is not looked at. loadFromAttributes fills both ids from the XML attributes before the first
 * apply, and setImageResId switches the view over to the image id.
 */
package app.skin.widget

import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import cn.belnorex.skin.content.res.SkinCompatResources

class ImageViewHelper(private val view: ImageView) : SkinCompatHelper() {
    private var imageResId = 0
    private var srcResId = 0

    fun applySkin() {
        srcResId = resolveResId(srcResId)
        // A non-zero src id skips the else branch entirely, so a null src drawable leaves the view
        // unchanged rather than falling back to imageResId.
        if (srcResId != 0) {
            val drawable = SkinCompatResources.getDrawable(view.context, srcResId)
            if (drawable != null) {
                view.setImageDrawable(drawable)
                return
            }
        } else {
            imageResId = resolveResId(imageResId)
            if (imageResId != 0) {
                val drawable = SkinCompatResources.getDrawable(view.context, imageResId)
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                }
            }
        }
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        var typedArray: TypedArray? = null
        try {
            typedArray = view.context.obtainStyledAttributes(
                attrs,
                res.styleable.StyleableIds.preferenceAttrs,
                defStyleAttr,
                0
            )
            // Both ids default to 0 when their attribute is missing, which overwrites any earlier
            // value; typedArray is nullable so recycle is skipped if obtainStyledAttributes
            // throws.
            imageResId = typedArray.getResourceId(res.styleable.StyleableIds.progressAttrs, 0)
            srcResId = typedArray.getResourceId(res.styleable.StyleableIds.rangeAttrs, 0)
        } finally {
            typedArray?.recycle()
        }
        applySkin()
    }

    /**
     * Clears srcResId so that src does not take precedence over this image in applySkin.
     */
    fun setImageResId(resId: Int) {
        imageResId = resId
        srcResId = 0
        applySkin()
    }

    companion object {
        val TAG: String = ImageViewHelper::class.java.simpleName
    }
}

/*
 * Keeps a view's background as a resource id and sets the skinned drawable through ViewCompat each
 * time applySkin runs. The id comes either from the XML attributes in loadFromAttributes or from
 * setBackgroundResId, and both paths apply it immediately.
 */
package app.skin.widget

import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import cn.belnorex.skin.content.res.SkinCompatResources

class ViewBackgroundHelper(private val view: View) : SkinCompatHelper() {
    private var backgroundResId = 0

    fun applySkin() {
        backgroundResId = resolveResId(backgroundResId)
        if (backgroundResId != 0) {
            val drawable = SkinCompatResources.getDrawable(view.context, backgroundResId)
            if (drawable != null) {
                // Padding is saved before the background is set and restored afterwards, because a
                // background drawable with its own padding can change the view's padding.
                val paddingLeft = view.paddingLeft
                val paddingTop = view.paddingTop
                val paddingRight = view.paddingRight
                val paddingBottom = view.paddingBottom
                ViewCompat.setBackground(view, drawable)
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = view.context.obtainStyledAttributes(
            attrs,
            res.styleable.StyleableIds.pickerAttrs,
            defStyleAttr,
            0
        )
        try {
            // When the attribute is missing the stored id is kept, so a background set earlier is
            // not cleared.
            if (typedArray.hasValue(res.styleable.StyleableIds.popupAttrs)) {
                backgroundResId = typedArray.getResourceId(res.styleable.StyleableIds.popupAttrs, 0)
            }
        } finally {
            typedArray.recycle()
        }
        applySkin()
    }

    fun setBackgroundResId(resId: Int) {
        backgroundResId = resId
        applySkin()
    }
}

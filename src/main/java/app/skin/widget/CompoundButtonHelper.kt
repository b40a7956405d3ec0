/*
 * Keeps a compound button's button drawable and button tint as resource ids, and reapplies both
 * through the skin resources each time applySkin runs. loadFromAttributes reads the two ids from
 * the XML attributes and applies them at once, while setButtonResId replaces only the drawable id.
 * The ids stay in the fields between calls, so a later applySkin reloads the same resources for
 * whatever skin is current.
 */
package app.skin.widget

import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.widget.CompoundButtonCompat
import cn.belnorex.skin.content.res.SkinCompatResources

class CompoundButtonHelper(private val view: CompoundButton) : SkinCompatHelper() {
    private var buttonDrawableResId = 0
    private var tintResId = 0

    fun applySkin() {
        // The resolved id is stored back, so every later call starts from it; a result of 0 skips
        // this step and leaves the current button drawable as it is.
        buttonDrawableResId = resolveResId(buttonDrawableResId)
        if (buttonDrawableResId != 0) {
            view.setButtonDrawable(
                SkinCompatResources.getDrawable(
                    view.context,
                    buttonDrawableResId
                )
            )
        }
        tintResId = resolveResId(tintResId)
        if (tintResId != 0) {
            val tintList = SkinCompatResources.getColorStateList(view.context, tintResId)
            CompoundButtonCompat.setButtonTintList(view, tintList)
        }
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = view.context.obtainStyledAttributes(
            attrs,
            res.styleable.StyleableIds.collapsingToolbarAttrs,
            defStyleAttr,
            0
        )
        try {
            // The hasValue checks keep an id that was set earlier when the attribute is absent,
            // rather than resetting it to 0.
            if (typedArray.hasValue(res.styleable.StyleableIds.twoCount)) {
                buttonDrawableResId =
                    typedArray.getResourceId(res.styleable.StyleableIds.twoCount, 0)
            }
            if (typedArray.hasValue(res.styleable.StyleableIds.compoundButtonAttrs)) {
                tintResId =
                    typedArray.getResourceId(res.styleable.StyleableIds.compoundButtonAttrs, 0)
            }
        } finally {
            typedArray.recycle()
        }
        applySkin()
    }

    fun setButtonResId(resId: Int) {
        buttonDrawableResId = resId
        applySkin()
    }
}

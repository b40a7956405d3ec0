/*
 * Extends ConstraintLayout with one background helper that reads the XML attributes in init, is
 * told of each background set by id, and reapplies on applySkin.
 */
package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * A ConstraintLayout whose background follows the skin.
 */
open class SkinCompatConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        // The platform draws the new background first; the helper then receives the same id.
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }
}

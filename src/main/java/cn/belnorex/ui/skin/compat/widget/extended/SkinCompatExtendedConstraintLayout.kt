/*
 * Skinnable ExtendedConstraintLayout whose only skinned property is its background.
 * ViewBackgroundHelper loads it from the layout attributes, applySkin reapplies it, and
 * setBackgroundResource calls the framework before giving the helper the same id.
 */
package cn.belnorex.ui.skin.compat.widget.extended

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import cn.belnorex.ui.core.extended.ExtendedConstraintLayout
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * 皮肤兼容View
 */
@SuppressLint("RestrictedApi")
class SkinCompatExtendedConstraintLayout constructor(context: Context,  attrs: AttributeSet? = null,                  @AttrRes defStyleAttr: Int = 0) : ExtendedConstraintLayout(context, attrs, defStyleAttr), Skinnable {

    /**
     * Declared before init so that it already exists when loadFromAttributes runs.
     */
    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }
}

package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.widget.NestedScrollView
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * A nested scroll view whose background follows the skin.
 */
open class SkinCompatNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), Skinnable {

    // The platform may call the setters below from its constructor, before these exist.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)

    init {
        backgroundHelper?.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }
}

package cn.belnorex.skin.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

/**
 * A pull-to-refresh layout whose background follows the skin.
 */
open class SkinCompatSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs), Skinnable {

    // The platform may call setBackgroundResource from its constructor, before this exists.
    private val backgroundHelper: ViewBackgroundHelper? = ViewBackgroundHelper(this)

    init {
        backgroundHelper?.loadFromAttributes(attrs, 0)
    }

    override fun applySkin() {
        backgroundHelper?.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper?.setBackgroundResId(resId)
    }
}

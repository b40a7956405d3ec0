/*
 * Adds skin support to the fixed-unspecified-height RecyclerView for its background only. The
 * helper loads background attributes at construction, applySkin replays it, and it is handed any
 * id later passed to setBackgroundResource.
 */
package cn.belnorex.ui.skin.compat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.FixUnspecifiedHeightRecyclerView

class SkinCompatFixUnspecifiedHeightRecyclerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FixUnspecifiedHeightRecyclerView(context, attrs, defStyleAttr),
    Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Called after super, so the helper and the view hold the same id.
        backgroundHelper.setBackgroundResId(resId)
    }
}

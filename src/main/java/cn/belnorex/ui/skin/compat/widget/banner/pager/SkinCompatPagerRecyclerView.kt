/*
 * Wraps PagerRecyclerView so that its background follows skin changes. In init, a
 * ViewBackgroundHelper reads the layout attributes, applySkin asks it to reapply them, and
 * background resources set in code are passed to it as well.
 */
package cn.belnorex.ui.skin.compat.widget.banner.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import cn.belnorex.ui.core.banner.pager.PagerRecyclerView
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

@SuppressLint("RestrictedApi")
class SkinCompatPagerRecyclerView constructor(context: Context,  attrs: AttributeSet? = null,                  @AttrRes defStyleAttr: Int = 0) : PagerRecyclerView(context, attrs, defStyleAttr), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // The framework call runs first so the view shows the drawable at once, and then the
        // helper receives the same id.
        backgroundHelper.setBackgroundResId(resId)
    }

}

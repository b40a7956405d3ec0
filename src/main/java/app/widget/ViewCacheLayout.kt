/*
 * Layout whose background follows the app skin. A ViewBackgroundHelper reads the background from
 * attributes at construction, reapplies it in applySkin, and records each background resource set
 * later.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import app.ui.pager.BaseLayout

/**
 * 支持换肤背景的布局
 */
class ViewCacheLayout : BaseLayout,Skinnable {

    private val mHelper = ViewBackgroundHelper(this)

    @JvmOverloads
    constructor(context: Context,attrs: AttributeSet? = null, defStyle:Int = 0) : super(context, attrs, defStyle) {
        mHelper.loadFromAttributes(attrs, defStyle)
    }

    override fun applySkin() {
        mHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        mHelper.setBackgroundResId(resId)
    }

}

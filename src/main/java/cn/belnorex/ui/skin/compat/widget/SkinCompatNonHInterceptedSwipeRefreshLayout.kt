/*
 * Swipe-refresh layout that keeps the color resource ids it is given and turns them into colors
 * through SkinCompatResources, so each applySkin call re-resolves the same ids, along with the
 * background, against the current skin. The resource setters store the id first and then pass the
 * resolved colors to the superclass color setters.
 */
package cn.belnorex.ui.skin.compat.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.ui.core.NonHInterceptedSwipeRefreshLayout
import app.skin.Skinnable
import app.skin.widget.SkinCompatHelper
import app.skin.widget.ViewBackgroundHelper

/**
 * 皮肤自适应刷新布局
 *
 * - 支持皮肤自适应
 * - 通过代码修改颜色
 *
 */
class SkinCompatNonHInterceptedSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : NonHInterceptedSwipeRefreshLayout(context, attrs), Skinnable {

    /** 用于加载背景图片 */
    private val backgroundHelper = ViewBackgroundHelper(this)
    private var colorSchemeResources = intArrayOf()
    private var progressBackgroundColorRes = 0

    init {
        backgroundHelper.loadFromAttributes(attrs, 0)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()

        // An empty array means no scheme was ever set, so the existing colors are left alone.
        if (colorSchemeResources.isNotEmpty()) {
            setColorSchemeResources(*colorSchemeResources)
        }

        if (SkinCompatHelper.checkResourceId(progressBackgroundColorRes) != Resources.ID_NULL) {
            setProgressBackgroundColorSchemeResource(progressBackgroundColorRes)
        }
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }

    override fun setColorSchemeResources(vararg colorResIds: Int) {
        colorSchemeResources = colorResIds
        // Calls the superclass color setter rather than the resource variant, so the skin-resolved
        // values are applied instead of the plain resources.
        super.setColorSchemeColors(
            *SkinCompatResources.resolveColors(context, *colorResIds)
        )
    }

    override fun setProgressBackgroundColorSchemeResource(colorRes: Int) {
        progressBackgroundColorRes = colorRes
        super.setProgressBackgroundColorSchemeColor(
            SkinCompatResources.resolveColor(context, colorRes)
        )
    }
}

/*
 * Base for CoordinatorLayout behaviors that follow a header view with id R.id.header, whose height
 * spans 68dp collapsed to 210dp expanded. layoutDependsOn captures that header and the parent.
 * Subclasses then read currentHeight and progress to place or tint their own child.
 */
package cn.belnorex.news.behavior

import android.animation.ArgbEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.belnorex.news.R
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.ViewUtil

abstract class BaseFeaturedHeaderInfoBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    protected val collapsedHeight: Int = ScreenUtils.dpToPx(68f)

    protected val expandedHeight: Int = ScreenUtils.dpToPx(210f)
    protected val currentHeight: Int
        get() {
            return ViewUtil.getViewHeight(dependentView)
        }

    private var colorEvaluator = ArgbEvaluator()
    /**
     * Set in layoutDependsOn; reading currentHeight or progress before then throws, because a
     * lateinit property is still unset.
     */
    protected lateinit var dependentView: View
    private var parentLayout: CoordinatorLayout? = null

    /**
     * 0 when expanded and 1 when collapsed; halfway, at 139dp, it is 1 - 71/142 = 0.5. Heights
     * outside the range give values outside 0..1.
     */
    protected val progress: Float
        get() = 1 - (currentHeight - collapsedHeight) * 1f / (expandedHeight - collapsedHeight)

    /**
     * ArgbEvaluator blends each ARGB channel: progress 0 returns lightColor and progress 1 returns
     * darkColor.
     */
    protected fun evaluateColor(progress: Float, lightColor: Int, darkColor: Int): Int {
        return colorEvaluator.evaluate(progress, lightColor, darkColor) as Int
    }

    protected fun setViewHeight(view: View, height: Int) {
        ViewUtil.setViewHeight(view, height)
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        if (dependency.id == R.id.header) {
            dependentView = dependency
            parentLayout = parent
            return true
        }
        return super.layoutDependsOn(parent, child, dependency)
    }

    /**
     * A mutable holder, so a reference shared through a view tag sees later changes to flag.
     */
    class ScrollFlag {
        var flag = false
    }
}

/*
 * Keeps a title TextView sitting 20dp above the header's bottom edge and fades it as the header
 * collapses. At full height (progress 0 or below) the text is drawn in titleColor with a dark
 * shadow. Once collapsing starts, the shadow is dropped and the colour blends toward transparent.
 */
package cn.belnorex.news.behavior

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import cn.belnorex.news.R
import cn.belnorex.utils.android.ScreenUtils

class FeaturedTitleTextBehavior constructor(context: Context, attrs: AttributeSet ) :
    BaseFeaturedHeaderInfoBehavior<TextView>(context, attrs) {

    private val bottomPadding = ScreenUtils.dpToPx(20f)

    private val titleColor = ContextCompat.getColor(context, R.color.colorWhitePrimary)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ): Boolean {
        // For example, a 210dp header, 24dp text and 20dp padding put the text's top at 166dp.
        child.translationY = (currentHeight - child.height - bottomPadding).toFloat()

        val progress = progress
        if (progress > 0) {
            child.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)

            // At progress 0.5 the colour is halfway to transparent; at 1 the text is fully
            // transparent.
            child.setTextColor(evaluateColor(progress, titleColor, Color.TRANSPARENT))
        } else {
            child.setShadowLayer(4f, 0f, 2f, ContextCompat.getColor(child.context, R.color.darkened))

            child.setTextColor(titleColor)
        }

        return super.onDependentViewChanged(parent, child, dependency)
    }
}

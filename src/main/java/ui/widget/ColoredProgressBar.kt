/*
 * Wraps ValueProgressBar so its progress drawable color and background follow skin changes.
 * ProgressBarHelper and ViewBackgroundHelper are loaded from the same attributes. applySkin
 * refreshes both helpers, re-resolves the stored color and reapplies the current value.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ProgressBarHelper
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.ValueProgressBar

class ColoredProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ValueProgressBar(context, attrs, defStyleAttr), Skinnable {
    private var progressColor = 0
    private val progressHelper = ProgressBarHelper(this)
    private val attrHelper: ViewBackgroundHelper

    init {
        progressHelper.loadFromAttributes(attrs, defStyleAttr)
        attrHelper = ViewBackgroundHelper(this)
        attrHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    // The helpers are not set yet while the superclass constructor is still running
    override fun applySkin() {
        progressHelper?.applySkin()
        attrHelper?.applySkin()
        setProgressDrawableColor(progressColor)
        // Sets the current value again after the color change; value comes from ValueProgressBar.
        setProgressValue(value)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper?.setBackgroundResId(resid)
    }

    /**
     * A color of 0 is stored but not passed on, so until a nonzero id is set, neither this call
     * nor applySkin changes the drawable's color.
     */
    override fun setProgressDrawableColor(color: Int) {
        progressColor = color
        if (progressColor != 0) {
            super.setProgressDrawableColor(SkinResolver.resolveResId(context, progressColor))
        }
    }
}

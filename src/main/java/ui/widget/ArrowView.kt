/*
 * Wraps the core ArrowView so its arrow color and background follow skin changes. The arrow color
 * is kept as a resource id and passed through SkinResolver each time it is applied, and
 * ViewBackgroundHelper tracks the background. Init reads av_color and applies it, and applySkin
 * repeats both steps.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import theme.R
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper

class ArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : cn.belnorex.ui.core.ArrowView(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    private var arrowColor = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowView)
        // When av_color is missing, this falls back to defaultArrowColor of the core class.
        arrowColor = ta.getResourceId(
            R.styleable.ArrowView_av_color,
            cn.belnorex.ui.core.ArrowView.defaultArrowColor
        )
        ta.recycle()
        applyArrowColor()
    }

    private fun applyArrowColor() {
        setArrowColor(arrowColor)
    }

    override fun applySkin() {
        attrHelper.applySkin()
        applyArrowColor()
    }

    /**
     * Stores the raw id before resolving it, so applySkin can resolve it again under the next
     * skin.
     */
    override fun setArrowColor(color: Int) {
        arrowColor = color
        super.setArrowColor(SkinResolver.resolveResId(context, arrowColor))
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }
}

/*
 * Wraps FineLine so its line color and background follow skin changes. The color is held as an
 * unresolved resource id. setLineColor records that id and hands the SkinResolver result to
 * FineLine. applySkin re-runs that call after ViewBackgroundHelper reapplies the background.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.compat.SkinResolver
import app.skin.widget.ViewBackgroundHelper
import theme.R
import cn.belnorex.ui.core.FineLine

class ColoredFineLine @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FineLine(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    /**
     * Color resource ID, resolved again on every applySkin; it is FineLine.defaultLineColor when
     * fl_color is absent.
     */
    private var lineColor = 0

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.FineLine)
        lineColor =
            ta.getResourceId(R.styleable.FineLine_fl_color, FineLine.defaultLineColor)
        ta.recycle()
        applyLineColor()
    }

    private fun applyLineColor() {
        setLineColor(lineColor)
    }

    override fun applySkin() {
        attrHelper.applySkin()
        applyLineColor()
    }

    /**
     * Passes the id on to attrHelper only after the platform call, so the helper's applySkin, run
     * on each skin change, has the latest background id.
     */
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }

    override fun setLineColor(color: Int) {
        lineColor = color
        super.setLineColor(SkinResolver.resolveResId(context, lineColor))
    }
}

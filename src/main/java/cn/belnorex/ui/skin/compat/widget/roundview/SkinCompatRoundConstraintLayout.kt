/*
 * Wraps the round constraint layout so it can be reskinned at runtime. At construction, two
 * helpers read the background and round-shape attributes from XML. applySkin later asks each
 * helper to reapply them, the background helper first and the round delegate second. The round
 * delegate also acts as the view's delegate through getDelegate.
 */
package cn.belnorex.ui.skin.compat.widget.roundview

import android.content.Context
import android.util.AttributeSet
import app.skin.Skinnable
import skinwidget.ViewBackgroundHelper
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import skinview.RoundBackgroundDelegate

class SkinCompatRoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr), Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)
    private val skinDelegate: RoundBackgroundDelegate =
        RoundBackgroundDelegate(this, context, attrs)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        skinDelegate.loadAttributes(attrs)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
        skinDelegate.applySkin()
    }

    override fun getDelegate(): ui.style.ViewBackgroundHelper = skinDelegate

    /**
     * Sets the background through the base view first, then passes the id to the helper, so a
     * later applySkin works from this resource rather than the XML one.
     */
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        backgroundHelper.setBackgroundResId(resId)
    }
}

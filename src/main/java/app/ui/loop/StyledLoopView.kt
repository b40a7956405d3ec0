/*
 * A LoopView that takes part in skinning. A ViewBackgroundHelper loads the background from the
 * layout attributes, is told about any background resource set later, and reapplies it when
 * applySkin is called.
 */
package app.ui.loop

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper

class StyledLoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    cn.belnorex.ui.core.loopview.LoopView(context, attrs, defStyleAttr), Skinnable {
    private val viewDelegate: ViewBackgroundHelper = ViewBackgroundHelper(this)

    init {
        viewDelegate.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Passes the id to the helper after the normal set, so a later skin change can reload it.
     */
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        viewDelegate.setBackgroundResId(resId)
    }

    override fun applySkin() {
        viewDelegate.applySkin()
    }
}

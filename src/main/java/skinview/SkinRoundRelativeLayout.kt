/*
 * Relative layout whose rounded background follows the app skin. A round-colour delegate and a
 * background helper are built and loaded from attributes at construction, helper first. applySkin
 * repeats that order, so the delegate's colours are set last.
 */
package skinview

import android.content.Context
import android.util.AttributeSet
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.roundview.RoundRelativeLayout

class SkinRoundRelativeLayout : RoundRelativeLayout, Skinnable {
    private val helper: ViewBackgroundHelper = ViewBackgroundHelper(this)
    private val skinDelegate: RoundBackgroundDelegate

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        skinDelegate = RoundBackgroundDelegate(this, context, attrs)
        helper.loadFromAttributes(attrs, defStyleAttr)
        skinDelegate.loadAttributes(attrs)
    }

    override fun applySkin() {
        helper.applySkin()
        skinDelegate.applySkin()
    }

    override fun getDelegate(): ui.style.ViewBackgroundHelper {
        return skinDelegate
    }

    /**
     * The base applies the resource first, and then the helper is given the same id.
     */
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        helper.setBackgroundResId(resId)
    }
}

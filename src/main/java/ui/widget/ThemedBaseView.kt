/*
 * Lets InsetSpaceView take part in skin changes through its background only. ViewBackgroundHelper
 * is loaded from the attributes at construction and updated after each setBackgroundResource. It
 * reapplies the background whenever applySkin is called.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.InsetSpaceView

class ThemedBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InsetSpaceView(context, attrs, defStyleAttr), Skinnable {
    private val attrHelper = ViewBackgroundHelper(this)

    init {
        attrHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        attrHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        attrHelper.setBackgroundResId(resid)
    }
}

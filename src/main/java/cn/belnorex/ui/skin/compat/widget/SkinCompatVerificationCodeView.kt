/*
 * Gives the verification code view a skinnable background. The helper reads background attributes
 * at construction, applySkin replays it, and it receives each id passed to setBackgroundResource.
 */
package cn.belnorex.ui.skin.compat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import app.skin.Skinnable
import app.skin.widget.ViewBackgroundHelper
import cn.belnorex.ui.core.VerificationCodeView

class SkinCompatVerificationCodeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerificationCodeView(context, attrs, defStyleAttr),
    Skinnable {

    private val backgroundHelper = ViewBackgroundHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun applySkin() {
        backgroundHelper.applySkin()
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Passed after super has applied it, so both hold the same id.
        backgroundHelper.setBackgroundResId(resId)
    }
}
